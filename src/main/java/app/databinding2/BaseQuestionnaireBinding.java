/*
 * Abstract data-binding base for a refreshable list screen under an included title bar. It holds
 * the title bar's binding, a RecyclerView and a SmartRefreshLayout, and declares the TitleData
 * variable that concrete bindings pass on to the title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class BaseQuestionnaireBinding extends ViewDataBinding {
    public final TitleBarBindingBase2 mTitleBar;
    public final RecyclerView mRecyclerView;
    public final SmartRefreshLayout mRefreshLayout;
    // variables
    public TitleData mTitleData;

    public BaseQuestionnaireBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBindingBase2 includeTitlebar
        , RecyclerView mRvWenjuanList
        , SmartRefreshLayout mSrlWenjuanList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleBar = includeTitlebar;
        // As in the report base, the title bar goes to setContainedBinding(...) right after assignment.
        // QuestionnaireListBinding supplies it from slot 1.
        setContainedBinding(this.mTitleBar);
        this.mRecyclerView = mRvWenjuanList;
        this.mRefreshLayout = mSrlWenjuanList;
    }
    public abstract void setTitleData(TitleData titleData);
}
