/*
 * Abstract binding base for a layout with three AppCompatEditText fields. It also holds a nullable
 * InforUpdateActivity.SaveListener handler and a nullable TitleData, which subclasses receive
 * through the two abstract setters.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.activity.InforUpdateActivity;
import hw.code.learningcloud.pojo.TitleData;

/**
 * Base binding with three edit fields. mHandler and mTitleData start null, and subclasses implement
 * their setters.
 */
public abstract class InforUpdateBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final AppCompatEditText editFirst;
    @androidx.annotation.NonNull
    public final AppCompatEditText editSecond;
    @androidx.annotation.NonNull
    public final AppCompatEditText editThird;
    @androidx.annotation.Nullable
    public InforUpdateActivity.SaveListener mHandler;
    @androidx.annotation.Nullable
    public TitleData mTitleData;

    public InforUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText editFirst
        , AppCompatEditText editSecond
        , AppCompatEditText editThird
    ) {
        // ViewDataBinding has to be constructed first. The three edit fields are then stored once
        // in final fields, so a subclass cannot replace them later.
        super(_bindingComponent, _root, _localFieldCount);
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
    }

    public abstract void setHandler(InforUpdateActivity.SaveListener handler);

    public abstract void setTitleData(TitleData titleData);
}
