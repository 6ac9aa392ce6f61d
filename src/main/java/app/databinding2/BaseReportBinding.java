/*
 * Abstract data-binding base for a report detail list with an included title bar. It holds the
 * title bar binding, a RecyclerView and a SmartRefreshLayout, and declares the TitleData variable.
 * Its fields and constructor steps match the questionnaire base one for one.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class BaseReportBinding extends ViewDataBinding {
    public final TitleBarBindingBase2 mTitleBar;
    public final RecyclerView mRecyclerView;
    public final SmartRefreshLayout mRefreshLayout;
    // variables
    public TitleData mTitleData;

    public BaseReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBindingBase2 includeTitlebar
        , RecyclerView mRvReportDeatil
        , SmartRefreshLayout mSrlReportDeatil
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleBar = includeTitlebar;
        // The title bar is passed to setContainedBinding(...) right after it is assigned, before the list fields.
        // ReportDetailBinding supplies it from slot 1.
        setContainedBinding(this.mTitleBar);
        this.mRecyclerView = mRvReportDeatil;
        this.mRefreshLayout = mSrlReportDeatil;
    }
    public abstract void setTitleData(TitleData titleData);
}
