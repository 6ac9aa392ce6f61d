/*
 * Abstract binding base for a layout with an included title bar binding, a RecyclerView and a
 * SmartRefreshLayout. It keeps nullable title data, and subclasses must implement the setter for
 * it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TitleBarBindingBase2 titleBar;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;
    @androidx.annotation.Nullable
    public TitleData titleData;

    public TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBindingBase2 titleBar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registers the title bar as this binding's child, so rebind requests from the included
        // layout are routed through this parent.
        setContainedBinding(titleBar);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitleData(TitleData titleData);
}
