/*
 * Concrete binding for a card with a CardView root, one image and two text views. mapBindings
 * fills a 4-slot array, and the second constructor passes the image and texts to
 * ImageTwoTextBinding. It keeps the root and requests a first rebind. setVariable routes id 7 to
 * setUserVoice, and dirtyFlags records pending work that executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.UserVoiceData;
import hw.code.learningcloud.test.R;

public class UserVoiceItemBinding extends ImageTwoTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_hot_cover_iv, 1);
        sViewsWithIds.put(R.id.home_hot_name_tv, 2);
        sViewsWithIds.put(R.id.home_hot_desc_tv, 3);
    }

    public final CardView cardRoot;
    public long dirtyFlags = -1;

    public UserVoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are 4 slots: the root at 0 and the three table ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public UserVoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Texts follow the super constructor's order, slot 3 first and then slot 2.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unlike the other bindings here, this one answers to id 7; a value that is not
        // UserVoiceData throws ClassCastException.
        if (7 == variableId) {
            setUserVoice((UserVoiceData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public void setUserVoice(UserVoiceData UserVoiceData) {
    }
}
