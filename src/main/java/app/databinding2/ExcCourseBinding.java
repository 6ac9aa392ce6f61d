/*
 * Abstract binding for a course list screen. It exposes three toggle buttons, a search icon and
 * edit field, a RecyclerView inside a SmartRefreshLayout and an EmptyLayout as final, non-null
 * fields. It also carries a CategoryHeaderActions presenter field. Subclasses implement
 * setPresenter and decide how clicks on these views reach the presenter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.EmptyLayout;

abstract public class ExcCourseBinding extends ViewDataBinding {

    @NonNull
    public final ToggleButton firstToggle;
    @NonNull
    public final ToggleButton secondToggle;
    @NonNull
    public final ToggleButton thirdToggle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseList;
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEdit;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Public and mutable. The subclass's setPresenter writes it and its click handling reads it,
     * so it stays null until a presenter is set.
     */
    public hw.code.learningcloud.page.ExcCourseActivity.CategoryHeaderActions mpresenter;
    public ExcCourseBinding(Object component, View root, int index, ToggleButton firstToggle
        , ToggleButton secondToggle, ToggleButton thirdToggle
        , androidx.recyclerview.widget.RecyclerView courseList, EmptyLayout emptyLayout
        , ImageView searchIcon, androidx.appcompat.widget.AppCompatEditText searchEdit, LinearLayout linearLayout
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
        // Index is the local-field count given to ViewDataBinding; the views are stored only after
        // this call returns.
        super(component, root, index);

        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.courseList = courseList;
        this.emptyLayout = emptyLayout;
        this.searchIcon = searchIcon;
        this.searchEdit = searchEdit;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPresenter( @Nullable hw.code.learningcloud.page.ExcCourseActivity.CategoryHeaderActions presenter);
}
