/*
 * Abstract binding for a detail screen that nests an included title bar binding. It holds left,
 * middle, right and bottom layouts, two icons, title and date texts, a RichTextView for content
 * and a count text. It also carries a TitleData field, with setTitleData left to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.richtextview.RichTextView;

abstract public class TitleDetailBinding extends ViewDataBinding {

    /**
     * Binding of the included title bar layout, registered as a child of this binding in the
     * constructor.
     */
    @NonNull
    public final TitleBarBindingBase2 includedTitle;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RichTextView contentView;
    @NonNull
    public final TextView countText;

    /**
     * Public and not written in this class, so it is null until a subclass's setTitleData or other
     * code assigns it.
     */
    public hw.code.learningcloud.pojo.TitleData titleData;
    public TitleDetailBinding(Object component, View root, int index, TitleBarBindingBase2 includedTitle
        , ImageView leftIcon, ImageView includedTitleRightImage, ImageView rightIcon
        , ImageView includedTitleLeftImage, LinearLayout leftLayout, LinearLayout middleLayout
        , LinearLayout rightLayout, LinearLayout bottomLayout, TextView titleText
        , TextView includedTitleTitle, TextView dateText, RichTextView contentView
        , TextView countText, TextView includedTitleRightText
    ) {
        // The local-field count index goes to ViewDataBinding before any field is set.
        super(component, root, index);

        this.includedTitle = includedTitle;
        // Registers the title bar binding as contained by this one, so its rebind requests are
        // forwarded through this binding.
        setContainedBinding(this.includedTitle);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftLayout = leftLayout;
        this.middleLayout = middleLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.contentView = contentView;
        this.countText = countText;
    }

    public abstract void setTitleData( @Nullable hw.code.learningcloud.pojo.TitleData titleData);
}
