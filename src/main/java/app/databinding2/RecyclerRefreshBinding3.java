package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;

/**
 * Abstract binding base holding an included title bar, a list, a refresh layout and a linear
 * layout as non-null fields. It also keeps title data, whose abstract setter subclasses implement
 * to rebind the title bar.
 */
public abstract class RecyclerRefreshBinding3 extends ViewDataBinding {

    @NonNull
    public final TitleBarBindingBase2 titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout markAllReadButton;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public TitleData titleData;

    public RecyclerRefreshBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBindingBase2 titleBar
        , LinearLayout contentLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registers the title bar as a child binding of this one as soon as it is stored.
        setContainedBinding(this.titleBar);
        // The layout passed as the second view argument is exposed under the name
        // markAllReadButton.
        this.markAllReadButton = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations store the data, set a dirty bit and request a rebind.
     */
    public abstract void setTitleData(@Nullable TitleData titleData);
}
