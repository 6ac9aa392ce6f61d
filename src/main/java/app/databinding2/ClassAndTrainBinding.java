/*
 * Abstract ViewDataBinding base that keeps a card's cover image and five text views in final
 * fields and holds a ClassAndTrainBean for a subclass to bind. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding, then stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a class or training card with a cover image and five texts. The subclass
 * implements setBean, which fills bean.
 */
public abstract class ClassAndTrainBinding extends ViewDataBinding {
    public final TextView descText;
    public final ImageView coverImage;
    public final TextView nameText;
    public final TextView typeText;
    public final TextView categoryText;
    public final TextView priceText;
    public hw.code.learningcloud.pojo.home.ClassAndTrainBean bean;

    /**
     * Argument order is set by the caller, not by the field order: the cover image comes first,
     * then description, name, course type, pay item and pay price, and the pay item lands in
     * categoryText.
     */
    public ClassAndTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView homeHotCoverIv, TextView homeHotDescTv, TextView homeHotNameTv,
        TextView tvCourseType, TextView tvPayItem, TextView tvPayPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = homeHotDescTv;
        this.coverImage = homeHotCoverIv;
        this.nameText = homeHotNameTv;
        this.typeText = tvCourseType;
        this.categoryText = tvPayItem;
        this.priceText = tvPayPrice;
    }
    public abstract void setBean(hw.code.learningcloud.pojo.home.ClassAndTrainBean Bean);
}
