/*
 * Abstract binding base for a refreshable list screen. It keeps the container layout, the
 * RecyclerView and the SmartRefreshLayout as final, non-null fields, so screens can reach them
 * directly after inflation.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

abstract public class ListRefreshBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public ListRefreshBinding2(Object component, View root, int index, LinearLayout container
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout
    ) {
        // The component, root and local-field count go to ViewDataBinding first; the three views
        // are stored only after that call returns.
        super(component, root, index);

        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
