/*
 * Abstract data-binding base for a list screen with an included title bar, a RecyclerView, an
 * EmptyLayout and a SmartRefreshLayout, all exposed as public final fields. It also declares the
 * TitleData variable, whose setter concrete bindings implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.EmptyLayout;

public abstract class BaseTitleListBinding extends ViewDataBinding {
    public final RecyclerView mRecyclerView;
    public final EmptyLayout mEmptyLayout;
    public final TitleBarBindingBase2 mTitleBar;
    public final SmartRefreshLayout mRefreshLayout;
    // variables
    public TitleData mTitleData;

    /**
     * Unlike the report and questionnaire bases, this constructor takes the title bar as its third
     * argument, between the empty layout and the refresh layout. Subclasses must pass the views in
     * exactly this order.
     */
    public BaseTitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView mRecyclerView
            , EmptyLayout mEmptyView
            , TitleBarBindingBase2 includeTitlebar
            , SmartRefreshLayout mRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.mEmptyLayout = mEmptyView;
        this.mTitleBar = includeTitlebar;
        // The title bar goes to setContainedBinding(...) as soon as it is assigned, before the refresh layout.
        setContainedBinding(this.mTitleBar);
        this.mRefreshLayout = mRefreshLayout;
    }
    public abstract void setTitleData(TitleData titleData);
}
