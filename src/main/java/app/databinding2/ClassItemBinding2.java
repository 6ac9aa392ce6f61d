/*
 * Abstract data-binding base for a class list item with a cover image and four text labels, all
 * kept under their argument names, plus a classInfo field for the bound bean.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

abstract public class ClassItemBinding2 extends ViewDataBinding {
    public ClassItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverImage
        , TextView nameText
        , TextView codeText
        , TextView dateText
        , TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.codeText = codeText;
        this.dateText = dateText;
        this.statusText = statusText;
    }
    public final ImageView coverImage;
    public final TextView nameText;
    public final TextView codeText;
    public final TextView dateText;
    public final TextView statusText;
    /**
     * Declared abstract so each concrete binding decides how a ClassAndTrainBean reaches the
     * views; the field below is where it can be kept.
     */
    public abstract void setClassInfo(ClassAndTrainBean classInfo);
    public ClassAndTrainBean classInfo;
}
