/*
 * Concrete binding for a row whose LinearLayout root holds the view_xvxian1 view and two texts,
 * tv_day_date and tv_wenxintishi_text, all handed to DividerBinding. It accepts variable id 4 for
 * class info and keeps a dirty flag for pending-binding checks. executeBindings only clears that
 * flag and writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class DayTipBinding extends DividerBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    static {
        // There are four binding slots: 0 for the root and 1 to 3 for the three ids.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_xvxian1, 1);
        viewIds.put(R.id.tv_day_date, 2);
        viewIds.put(R.id.tv_wenxintishi_text, 3);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public DayTipBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, includes, viewIds));
    }

    public DayTipBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots go to the superclass as 2, 3, 1 to match its parameter order: the date text, the
        // tv_wenxintishi_text view, then the view_xvxian1 view.
        super(component, view, 0
        ,(TextView) bindings[2]
        ,(TextView) bindings[3]
        ,(View) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                if (4 == variableId) {
            setClassInfo((ClassAndTrainBean) variable);
        }else {
            return false;
        }
        return true;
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
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public void setClassInfo(ClassAndTrainBean classInfo) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }
}
