/*
 * Abstract binding base for a rich-text editing layout that exposes the editor, the included title
 * bar binding, two ImageViews and a TextView as final fields. It also holds a titleData value that
 * subclasses set through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

public abstract class RichTextEditBinding2 extends ViewDataBinding {
    public final ImageView ivPhotoGallery;
    public final ImageView ivScreenShot;
    public final RichTextEditor richTextEditor;
    public TitleData titleData;
    public final TitleBarBindingBase2 titleBar;
    public final TextView tvSaveContent;

    public abstract void setTitleData(TitleData titleData);

    public RichTextEditBinding2(Object _bindingComponent, View _root, int _localFieldCount, RichTextEditor richTextEditor, TitleBarBindingBase2 titleBar, ImageView ivIsOpen, ImageView ivPhotoGallery, ImageView ivScreenShot, LinearLayout llBottom, TextView tvSaveContent, View viewLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.richTextEditor = richTextEditor;
        this.titleBar = titleBar;
        // Registers the included title bar binding as nested in this one, so its rebind requests
        // are routed through this binding.
        setContainedBinding(titleBar);
        this.ivPhotoGallery = ivPhotoGallery;
        this.ivScreenShot = ivScreenShot;
        this.tvSaveContent = tvSaveContent;
    }
}
