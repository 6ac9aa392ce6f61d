/*
 * Abstract data-binding base for a row with a circular progress view, an image and four labels,
 * plus a classInfo field that subclasses fill through setClassInfo. All six views from the
 * constructor are kept, under new names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.view.CircleProgressView;

abstract public class CircleProgressBinding extends ViewDataBinding {
    public CircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleProgressView cpView
        , ImageView ivHead
        , TextView tvName
        , TextView tvProgress
        , TextView tvProgressText
        , TextView tvType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Mapping: ivHead becomes iconView, tvName titleText, tvProgress percentText,
        // tvProgressText detailText and tvType statusText.
        this.progressView = cpView;
        this.iconView = ivHead;
        this.titleText = tvName;
        this.percentText = tvProgress;
        this.detailText = tvProgressText;
        this.statusText = tvType;
    }
    public final CircleProgressView progressView;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView percentText;
    public final TextView detailText;
    public final TextView statusText;
    public abstract void setClassInfo(ClassAndTrainBean classInfo);
    public ClassAndTrainBean classInfo;
}
