package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a class or training card with a cover image and five texts. The subclass
 * implements setBean, which fills mBean.
 */
public abstract class ClassAndTrainBinding extends ViewDataBinding {
    public final TextView homeHotDescTv;
    public final ImageView homeHotCoverIv;
    public final TextView homeHotNameTv;
    public final TextView tvCourseType;
    public final TextView tvPayItem;
    public final TextView tvPayPrice;
    public hw.code.learningcloud.pojo.home.ClassAndTrainBean mBean;

    /**
     * The five TextViews share a type, so arguments out of order compile but bind the wrong texts.
     */
    public ClassAndTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView homeHotCoverIv, TextView homeHotDescTv, TextView homeHotNameTv,
        TextView tvCourseType, TextView tvPayItem, TextView tvPayPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeHotDescTv = homeHotDescTv;
        this.homeHotCoverIv = homeHotCoverIv;
        this.homeHotNameTv = homeHotNameTv;
        this.tvCourseType = tvCourseType;
        this.tvPayItem = tvPayItem;
        this.tvPayPrice = tvPayPrice;
    }
    public abstract void setBean(hw.code.learningcloud.pojo.home.ClassAndTrainBean Bean);
}
