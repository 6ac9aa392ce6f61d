/*
 * Concrete binding for the video player layout that only locates views and binds no data.
 * mapBindings walks the root with thirty slots: slot 0 is the root RelativeLayout, and slots 1 to
 * 29 come from the resource ids in sViewsWithIds. The second constructor casts each slot and hands
 * it to VideoPdfBinding in that class's parameter order, which differs from the slot order.
 * dirtyFlags is 1 after invalidateAll and 0 after executeBindings, whose only work is to clear it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import hw.code.learningcloud.test.R;

public class VideoPlayerBinding extends VideoPdfBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each id's value is the index of its slot in the array mapBindings returns, so the casts
        // in the constructor must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baseVideoView, 1);
        sViewsWithIds.put(R.id.fl_pdf, 2);
        sViewsWithIds.put(R.id.pdf_view, 3);
        sViewsWithIds.put(R.id.rl_pdf, 4);
        sViewsWithIds.put(R.id.iv_full_screen, 5);
        sViewsWithIds.put(R.id.iv_fling_mode, 6);
        sViewsWithIds.put(R.id.iv_pdf_up_page, 7);
        sViewsWithIds.put(R.id.tv_page_index, 8);
        sViewsWithIds.put(R.id.tv_totle_index, 9);
        sViewsWithIds.put(R.id.iv_pdf_down_page, 10);
        sViewsWithIds.put(R.id.iv_pdf_turn_back, 11);
        sViewsWithIds.put(R.id.iv_share_pdf, 12);
        sViewsWithIds.put(R.id.fl_cover, 13);
        sViewsWithIds.put(R.id.iv_cover, 14);
        sViewsWithIds.put(R.id.iv_cover_play, 15);
        sViewsWithIds.put(R.id.iv_cover_back, 16);
        sViewsWithIds.put(R.id.iv_cover_share, 17);
        sViewsWithIds.put(R.id.ll_frg, 18);
        sViewsWithIds.put(R.id.video_play_tab, 19);
        sViewsWithIds.put(R.id.video_palyer_vp, 20);
        sViewsWithIds.put(R.id.llBottom, 21);
        sViewsWithIds.put(R.id.ll_active_course, 22);
        sViewsWithIds.put(R.id.tv_zixun_form, 23);
        sViewsWithIds.put(R.id.tv_add_shop_car, 24);
        sViewsWithIds.put(R.id.tv_active_course, 25);
        sViewsWithIds.put(R.id.tv_bm_learn, 26);
        sViewsWithIds.put(R.id.ll_write_note, 27);
        sViewsWithIds.put(R.id.ll_write_discuss, 28);
        sViewsWithIds.put(R.id.ll_write_bookmark, 29);
    }

    public final RelativeLayout videoPlayRoot;

    public long dirtyFlags = -1L;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 30 is one more than the highest index in sViewsWithIds, leaving room for the root at
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. As an example of the remapping, bindings[13], found by fl_cover,
        // fills the flCover parameter, and bindings[4], found by rl_pdf, fills rlPdf, which
        // VideoPdfBinding does not keep.
        super(bindingComponent, root, 0
                , (BaseVideoView) bindings[1]
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[14]
                , (ImageView) bindings[16]
                , (ImageView) bindings[15]
                , (ImageView) bindings[17]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[27]
                , (PDFView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[26]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[23]
                , (ViewPager) bindings[20]
                , (TabLayout) bindings[19]
        );
        // Slot 0 is the layout root, kept in its own field.
        this.videoPlayRoot = (RelativeLayout) bindings[0];
        this.videoPlayRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Returns true for any id without storing the value.
        return true;
    }
}
