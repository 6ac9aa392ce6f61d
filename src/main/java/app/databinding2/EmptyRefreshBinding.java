/*
 * Abstract binding base that keeps an EmptyLayout, a SmartRefreshLayout and a RecyclerView as
 * final public fields, set once from the constructor arguments so subclasses and callers can reach
 * them directly.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.view.EmptyLayout;

public abstract class EmptyRefreshBinding extends ViewDataBinding {
    public final EmptyLayout emptyLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public EmptyRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyLayout emptyLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
