/*
 * Abstract binding that keeps a RecyclerView and a SmartRefreshLayout as public final fields,
 * copied from the constructor after the component, root and local field count go to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    public final RecyclerView listView;
    public final SmartRefreshLayout refreshLayout;
    public RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
          RecyclerView rv, SmartRefreshLayout srl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = rv;
        this.refreshLayout = srl;
    }
}
