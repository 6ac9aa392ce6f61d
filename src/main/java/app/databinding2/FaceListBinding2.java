/*
 * Abstract binding base for a list screen. It exposes a RecyclerView, a SmartRefreshLayout and an
 * EmptyLayout as non-null final fields, each assigned once by the constructor from views a
 * subclass has already located.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.view.EmptyLayout;

public abstract class FaceListBinding2 extends ViewDataBinding {
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses must pass the views in this order: list, empty layout, refresh layout. The empty
     * layout argument is stored under the name emptyLayout.
     */
    public FaceListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , EmptyLayout idFaceEmptyLayout
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyLayout = idFaceEmptyLayout;
        this.refreshLayout = refreshLayout;
    }
}
