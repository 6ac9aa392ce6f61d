/*
 * Abstract data-binding base for a rich-text editing page with a plain input, a RichTextEditor, an
 * included title-bar binding, an image and a label. It also has a titleData field for subclasses
 * to fill through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

abstract public class RichTextEditBinding extends ViewDataBinding {
    public RichTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , RichTextEditor richtextEditor
        , TitleBarBindingBase2 titleBar
        , ImageView ivReplacePic
        , LinearLayout llEditMenu
        , TextView tvMedicalImags
        , View viewMenu
        , View viewMenuPos
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = editText;
        this.richTextEditor = richtextEditor;
        this.titleBar = titleBar;
        // Registering the title bar as a contained binding ties it to this binding, so its rebind
        // requests go through this one. The call must come after the field is assigned, or it
        // would receive null.
        setContainedBinding(this.titleBar);
        // ivReplacePic is kept as secondText and tvMedicalImags as thirdText. llEditMenu, viewMenu
        // and viewMenuPos are not stored in any field.
        this.secondText = ivReplacePic;
        this.thirdText = tvMedicalImags;
    }
    public final EditText input;
    public final RichTextEditor richTextEditor;
    public final TitleBarBindingBase2 titleBar;
    public final ImageView secondText;
    public final TextView thirdText;
    public abstract void setTitleData(TitleData titleData);
    public TitleData titleData;
}
