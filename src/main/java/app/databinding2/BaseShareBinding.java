/*
 * Abstract data-binding base for a share screen. It keeps a CardView and three FrameLayout targets
 * as public final fields and declares the TitleData variable; the concrete class holds the
 * included title bar binding itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class BaseShareBinding extends ViewDataBinding {
    public final CardView mCardView;
    public final FrameLayout mWechatLayout;
    public final FrameLayout mWechatMomentLayout;
    public final FrameLayout mSaveFileLayout;
    // variables
    public TitleData mTitleData;

    /**
     * The parameter list puts the save-file layout second, but its field comes last. Callers must
     * follow this parameter list, not the field order.
     */
    public BaseShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView mCardView
        , FrameLayout mSaveFileLayout
        , FrameLayout mWechatLayout
        , FrameLayout mWechatMomentLayout
        , FrameLayout mWelinkLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCardView = mCardView;
        this.mWechatLayout = mWechatLayout;
        this.mWechatMomentLayout = mWechatMomentLayout;
        this.mSaveFileLayout = mSaveFileLayout;
    }
    public abstract void setTitleData(TitleData titleData);
}
