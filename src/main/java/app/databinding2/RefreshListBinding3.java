/*
 * Abstract binding base that exposes a list, a refresh layout and two text views as non-null
 * fields, each assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView satisfactionText;
    @NonNull
    public final TextView statusText;

    /**
     * Argument order decides the names: the first text view becomes satisfactionText and the
     * second becomes statusText, so subclasses must pass them in that order.
     */
    public RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView textView1
        , TextView textView2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.satisfactionText = textView1;
        this.statusText = textView2;
    }
}
