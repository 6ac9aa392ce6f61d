/*
 * Abstract binding base holding a LinearLayout and a SmartRefreshLayout as final public fields,
 * assigned once from the constructor arguments after the superclass is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshBinding2 extends ViewDataBinding {
    public final LinearLayout llToCheng;
    public final SmartRefreshLayout refreshLayout;

    public RefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llToCheng, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llToCheng = llToCheng;
        this.refreshLayout = refreshLayout;
    }
}
