/*
 * Base binding for an exam list item: it keeps the title, icon, status and date views given by the
 * subclass constructor and declares a bindable MyExamList whose setter the subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.my.MyExamList;

public abstract class MyExamBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView dateView;

    @Bindable
    public MyExamList myExam;

    public MyExamBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, ImageView iconView, TextView statusView, TextView dateView, TextView noteView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.dateView = dateView;
    }

    public abstract void setMyExam(@Nullable MyExamList myExam);
}
