/*
 * Binds a score list card to a ScoreList held under variable id 7, showing its content in textOne
 * and its creation date in textTwo. setScore stores the value, sets dirty bit 0x1, notifies
 * observers and requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock and refreshes both texts when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.learningcloud.test.R;

public class ScoreItemBinding2 extends ScoreItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only score_tv is found by ID, in slot 3. Slots 0 to 2 are not listed here; the
        // constructor clears the tags on textOne, the root and textTwo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.score_tv, 3);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView root;

    // notify change flag long
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ScoreItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ScoreItemBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 1, 2 and 3 go to ScoreItemBinding in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.textOne.setTag(null);
        // The root is a CardView from slot 0 and is kept in this class's own root field.
        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        this.textTwo.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted and other ids return false. A non-null object that is not a
        // ScoreList throws ClassCastException.
        if (7 == variableId) {
            setScore((hw.code.learningcloud.pojo.score.ScoreList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScore(@Nullable hw.code.learningcloud.pojo.score.ScoreList Score) {
        // Assigned before the flag, so the pass that sees 0x1 reads this score.
        this.score = Score;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear in one locked step, so a setScore during the pass queues another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scoreCreationDate = null;
        java.lang.String scoreContent = null;
        hw.code.learningcloud.pojo.score.ScoreList score = this.score;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: a null score leaves both strings null and empties both views. A score
                // with content but a null creation date fills textOne and empties textTwo.
                if (score != null) {
                    // read score.creationDate
                    scoreCreationDate = score.getCreationDate();
                    // read score.content
                    scoreContent = score.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views refresh together whenever bit 0x1 or 0x2 was set.
            TextViewBindingAdapter.setText(this.textOne, scoreContent);
            TextViewBindingAdapter.setText(this.textTwo, scoreCreationDate);
        }
    }
}
