/*
 * Abstract data-binding base for a course list page: two toggle buttons, two RecyclerViews, an
 * EmptyLayout and a SmartRefreshLayout, plus a listener slot of the fragment's FilterRefresher
 * type. The constructor forwards the component, root and field count to ViewDataBinding and stores
 * each view in the field of the same name. Subclasses supply setListener, which accepts null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.page.CourseListFragment;
import hw.code.learningcloud.view.EmptyLayout;

public abstract class CourseListBinding4 extends ViewDataBinding {
  @NonNull
  public final ToggleButton toggleOne;

  @NonNull
  public final ToggleButton toggleTwo;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is public and mutable, unlike the view fields; nothing in this class assigns it, so
   * it is null until set elsewhere.
   */
  public CourseListFragment.FilterRefresher listener;

  public CourseListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton toggleOne, ToggleButton toggleTwo, RecyclerView recyclerOne,
      RecyclerView recyclerTwo, EmptyLayout emptyLayout, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleOne = toggleOne;
    this.toggleTwo = toggleTwo;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setListener(@Nullable CourseListFragment.FilterRefresher listener);
}
