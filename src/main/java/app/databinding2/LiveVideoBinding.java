/*
 * Concrete binding for a live-video layout with a RelativeLayout root. The cover frame, cover
 * image, play, back and share buttons, tvLijiZixun text and WebView are found by id and passed to
 * LiveBaseBinding. It accepts variable id 15 for title data. Its dirty flag only serves
 * hasPendingBindings, and executeBindings clears it without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class LiveVideoBinding extends LiveBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    static {
        // The ids take slots 1 to 7 and slot 0 is the root, giving the eight slots passed to
        // mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fl_cover, 1);
        viewIds.put(R.id.iv_cover, 2);
        viewIds.put(R.id.iv_cover_play, 3);
        viewIds.put(R.id.iv_cover_back, 4);
        viewIds.put(R.id.iv_cover_share, 5);
        viewIds.put(R.id.wv_live_webview, 6);
        viewIds.put(R.id.tv_liji_zixun, 7);
    }
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;

    public LiveVideoBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, includes, viewIds));
    }

    public LiveVideoBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots follow LiveBaseBinding's parameter order, so back (slot 4) comes before play (slot
        // 3), and the WebView (slot 6) comes after the text (slot 7). Since back and play are both
        // ImageViews, swapping them would still compile but would bind each button to the other's
        // field.
        super(component, view, 0
        ,(FrameLayout) bindings[1]
        ,(ImageView) bindings[2]
        ,(ImageView) bindings[4]
        ,(ImageView) bindings[3]
        ,(ImageView) bindings[5]
        ,(TextView) bindings[7]
        ,(WebView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
                if (15 == variableId) {
            setTitleData((TitleData) variable);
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
    public void setTitleData(TitleData titleData) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }
}
