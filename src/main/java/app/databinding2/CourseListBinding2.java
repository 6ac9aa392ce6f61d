/*
 * Abstract ViewDataBinding base whose constructor forwards the component, root and local field
 * count to ViewDataBinding and copies each view into a final field. setListener is abstract, so a
 * concrete subclass decides how the LevelBinder is stored and bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.view.EmptyLayout;

/**
 * Abstract base for a course list with three toggle buttons, a RecyclerView, an empty view and a
 * refresh layout. The subclass setter fills listener.
 */
public abstract class CourseListBinding2 extends ViewDataBinding {
    public final ToggleButton tabOneToggle;
    public final RecyclerView courseList;
    public final EmptyLayout emptyLayout;
    public final ToggleButton tabTwoToggle;
    public final SmartRefreshLayout refreshLayout;
    public final ToggleButton tabThreeToggle;
    public hw.code.learningcloud.page.CourseList2Fragment.LevelBinder listener;

    /**
     * The three toggles arrive first, in the order bencike, guili, zhenggao, and become
     * tabOneToggle, tabTwoToggle and tabThreeToggle; callers must keep that order or the tabs
     * swap.
     */
    public CourseListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ToggleButton bencikeButton, ToggleButton guiliButton, ToggleButton zhenggaoButton,
        RecyclerView courseList, EmptyLayout emptyLayout, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabOneToggle = bencikeButton;
        this.courseList = courseList;
        this.emptyLayout = emptyLayout;
        this.tabTwoToggle = guiliButton;
        this.refreshLayout = refreshLayout;
        this.tabThreeToggle = zhenggaoButton;
    }
    public abstract void setListener(hw.code.learningcloud.page.CourseList2Fragment.LevelBinder Listener);
}
