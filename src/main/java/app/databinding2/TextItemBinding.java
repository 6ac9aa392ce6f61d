/*
 * Abstract binding for a layout with a single TextView. It also exposes a String variable whose
 * value subclasses receive through setText.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class TextItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * Not assigned in this class, so it is null until setText or other code writes it.
     */
    public java.lang.String text;
    public TextItemBinding(Object component, View root, int index, TextView textView
    ) {
        super(component, root, index);

        this.textView = textView;
    }

    public abstract void setText( @Nullable java.lang.String text);
}
