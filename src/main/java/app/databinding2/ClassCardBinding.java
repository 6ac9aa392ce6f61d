/*
 * Concrete binding for a card layout whose MaterialCardView root holds an image, name and
 * class-code labels, a LeanTextView and a date text. setVariable reports any id as handled without
 * storing a value. executeBindings only clears the dirty flag and writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import hw.code.learningcloud.test.R;
import hw.code.learningcloud.view.LeanTextView;

public class ClassCardBinding extends LeanTextBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    static {
        // Slot 0 is the card root and the seven ids take slots 1 to 7, which is why mapBindings is
        // asked for eight slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_head, 1);
        viewIds.put(R.id.tv_name_text, 2);
        viewIds.put(R.id.tv_name, 3);
        viewIds.put(R.id.tv_classcode_text, 4);
        viewIds.put(R.id.tv_classcode, 5);
        viewIds.put(R.id.lean_tv, 6);
        viewIds.put(R.id.tv_card_date, 7);
    }
    public final MaterialCardView cardView;
    public long dirtyFlags = -1;

    public ClassCardBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, includes, viewIds));
    }

    public ClassCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slots are passed as 1,
        // 6, 7, 5, 4, 3, 2 rather than in id order. Keep this list aligned with that constructor
        // when adding a view.
        super(component, view, 0
        ,(ImageView) bindings[1]
        ,(LeanTextView) bindings[6]
        ,(TextView) bindings[7]
        ,(TextView) bindings[5]
        ,(TextView) bindings[4]
        ,(TextView) bindings[3]
        ,(TextView) bindings[2]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                return true;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
