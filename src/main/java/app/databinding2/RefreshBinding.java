/*
 * Abstract data-binding base that exposes its LinearLayout root and a SmartRefreshLayout, the
 * latter renamed from smartFreshLayout to refreshLayout. Both are final and set once in the
 * constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

abstract public class RefreshBinding extends ViewDataBinding {
    public RefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , SmartRefreshLayout smartFreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.refreshLayout = smartFreshLayout;
    }
    public final LinearLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;

}
