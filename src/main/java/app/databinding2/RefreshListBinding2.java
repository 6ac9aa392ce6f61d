/*
 * Abstract binding base that stores a LinearLayout and a SmartRefreshLayout in public final
 * fields. ReplyListBinding passes its root as refreshLayout and its slot 1 view as huichengLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    public final LinearLayout huichengLayout;
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llHuicheng, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.huichengLayout = llHuicheng;
        this.refreshLayout = refreshLayout;
    }
}
