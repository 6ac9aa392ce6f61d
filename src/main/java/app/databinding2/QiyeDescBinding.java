/*
 * Concrete binding for a block with a LinearLayout root holding the iv_qiye_pic image and the
 * tv_desc text, passed to ImageTextBinding2. setVariable reports every id as handled, and
 * executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.test.R;

public class QiyeDescBinding extends ImageTextBinding2 {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    static {
        // There are three slots: 0 for the root, 1 for the image and 2 for the text.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_qiye_pic, 1);
        viewIds.put(R.id.tv_desc, 2);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public QiyeDescBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, includes, viewIds));
    }

    public QiyeDescBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
        ,(ImageView) bindings[1]
        ,(TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // Here the invalid state is the single bit 1. hasPendingBindings reports it as
                // pending until the next executeBindings clears it.
                this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
