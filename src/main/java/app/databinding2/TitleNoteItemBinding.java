/*
 * Abstract binding for a note item whose constructor accepts two TextViews and a View but stores
 * none of them, passing only the component, root and field count on.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleNoteItemBinding extends ViewDataBinding {


    public TitleNoteItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView TextView01
            , TextView TextView04
            , View View02
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
