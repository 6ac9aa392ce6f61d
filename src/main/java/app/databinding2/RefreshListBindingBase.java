/*
 * Base binding for a pull-to-refresh list layout: the subclass constructor hands over the root
 * LinearLayout, a RecyclerView and a SmartRefreshLayout, and this class keeps all three as
 * non-null final fields for callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBindingBase extends ViewDataBinding{
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
