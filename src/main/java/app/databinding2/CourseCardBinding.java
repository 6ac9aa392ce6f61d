/*
 * Abstract base that CourseCardItemBinding extends; its constructor takes a card's image view and
 * five text views along with the binding component, root view and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CourseCardBinding extends ViewDataBinding {

    public CourseCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCourseBg, TextView tvCourseType, TextView tvDesc, TextView tvPay, TextView tvPayPrice, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
