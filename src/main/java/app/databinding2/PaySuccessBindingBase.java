package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

/**
 * Base for the payment result screen (activity_pay_result): the included title bar, the result
 * picture and texts, and the buttons shown after a successful or a failed payment.
 */
public abstract class PaySuccessBindingBase extends ViewDataBinding {

    public final TitleBarBindingBase2 titleBar;
    public final ImageView resultImage;
    /** The group shown after a successful payment. */
    public final LinearLayout successButton;
    /** Pay again, shown after a failed payment. */
    public final TextView failedButton;
    public final TextView backButton;
    public final TextView orderListButton;
    public final TextView titleText;
    public final TextView detailText;

    public TitleData titleData;

    public PaySuccessBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TitleBarBindingBase2 titleBar
            , ImageView ivPayState
            , LinearLayout llPaySucess
            , TextView tvRePay
            , TextView tvReturnIndex
            , TextView tvSeeOrder
            , TextView tvText1
            , TextView tvText2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.resultImage = ivPayState;
        this.successButton = llPaySucess;
        this.failedButton = tvRePay;
        this.backButton = tvReturnIndex;
        this.orderListButton = tvSeeOrder;
        this.titleText = tvText1;
        this.detailText = tvText2;
    }

    public abstract void setTitleData(TitleData titleData);
}
