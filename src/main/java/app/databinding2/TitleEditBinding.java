/*
 * Abstract binding for a title editing screen. It holds a save button, four EditText fields, title
 * and subtitle text views, and the container, scroll container and ScrollView as final, non-null
 * fields. It also carries a TitleData field, with setTitleData left to subclasses to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class TitleEditBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText titleEdit;
    @NonNull
    public final EditText subtitleEdit;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final EditText noteEdit;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RelativeLayout scrollContainer;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * Public and not written in this class, so it stays null until something assigns it.
     */
    public hw.code.learningcloud.pojo.TitleData mtitleData;
    public TitleEditBinding(Object component, View root, int index, Button saveButton
        , EditText titleEdit, EditText subtitleEdit, EditText contentEdit
        , EditText noteEdit, LinearLayout container, RelativeLayout scrollContainer
        , ScrollView scrollView, TextView titleView, TextView subtitleView
    ) {
        // The local-field count index goes to ViewDataBinding before any view field is set.
        super(component, root, index);

        // Each view argument is stored in the field of the same name.
        this.saveButton = saveButton;
        this.titleEdit = titleEdit;
        this.subtitleEdit = subtitleEdit;
        this.contentEdit = contentEdit;
        this.noteEdit = noteEdit;
        this.container = container;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitleData( @Nullable hw.code.learningcloud.pojo.TitleData titleData);
}
