/*
 * Concrete binding for a hotel entry. Its LinearLayout root holds a title row, a hotel row with
 * picture, name and address, and a detail row, all handed to ListHeaderBinding. It accepts
 * variable id 4 for class info and returns false for any other id. executeBindings only clears the
 * dirty flag and writes nothing to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.test.R;

public class HotelItemBinding extends ListHeaderBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    static {
        // There are seven slots: 0 is the root and the six ids take slots 1 to 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_hotel_title, 1);
        viewIds.put(R.id.ll_hotel, 2);
        viewIds.put(R.id.iv_hotel_pic, 3);
        viewIds.put(R.id.tv_hotel_name, 4);
        viewIds.put(R.id.tv_hotel_address, 5);
        viewIds.put(R.id.ll_hotel_detail, 6);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    public HotelItemBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, includes, viewIds));
    }

    public HotelItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The order follows the superclass parameters, not the ids: picture 3, hotel row 2, detail
        // row 6, title row 1, address 5, name 4.
        super(component, view, 0
        ,(ImageView) bindings[3]
        ,(LinearLayout) bindings[2]
        ,(LinearLayout) bindings[6]
        ,(LinearLayout) bindings[1]
        ,(TextView) bindings[5]
        ,(TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                // A false result tells the caller that the id is not a variable of this layout.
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
