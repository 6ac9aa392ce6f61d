/*
 * Abstract binding base that pairs an included title bar binding with a TouchImageView. It keeps
 * nullable title data, which is set through a subclass setter.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.TouchImageView;

public abstract class TouchImageBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TitleBarBindingBase2 titleBar;
    @androidx.annotation.NonNull
    public final TouchImageView imageView;
    @androidx.annotation.Nullable
    public TitleData titleData;

    public TouchImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBindingBase2 titleBar
        , TouchImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Makes the title bar a child of this binding, so its rebinds are coordinated through this
        // one.
        setContainedBinding(titleBar);
        this.imageView = imageView;
    }

    public abstract void setTitleData(TitleData titleData);
}
