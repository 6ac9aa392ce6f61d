/*
 * Abstract binding for a page with an included title bar and a RichTextView, plus a titleData
 * variable whose setter subclasses implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextView;

public abstract class TitleRichTextBinding extends ViewDataBinding {

    public final TitleBarBindingBase2 titleBar;

    public final RichTextView richTextView;

    // variables
    public TitleData titleData;

    public TitleRichTextBinding(Object bindingComponent, View root, int localFieldCount
            , TitleBarBindingBase2 titleBar
            , RichTextView tvRichContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Marks the title bar binding as contained in this one, so its rebind requests reach this
        // parent.
        setContainedBinding(this.titleBar);
        this.richTextView = tvRichContent;
    }

    public abstract void setTitleData(TitleData titleData);

}
