/*
 * Abstract data-binding base for a pull-to-refresh list. It exposes a RecyclerView and the
 * SmartRefreshLayout around it as public final fields, which the constructor assigns once, in
 * argument order, after the ViewDataBinding superclass is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseRefreshRecyclerBinding extends ViewDataBinding {
    public final RecyclerView mRecyclerView;
    public final SmartRefreshLayout mRefreshLayout;

    public BaseRefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView mRecyclerView
        , SmartRefreshLayout mRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
    }
}
