/*
 * Connects a LectureFragment to the views of its inflated layout and routes their clicks to the
 * fragment's handler methods. The constructor looks up every view by resource id under the given
 * root and stores most of them in the fragment's fields. For each clickable view it installs a
 * debouncing listener that calls a fragment method, and it also keeps that view in a field of this
 * binding. unbind() can only follow the constructor and may run at most once: it nulls the
 * fragment's view fields and removes every listener recorded here.
 */
package com.bokecc.ccsskt.example.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.ccdocview.DocView;
import com.bokecc.ccdocview.DocWebView;
import com.github.rongi.rotate_layout.layout.RotateLayout;

import hw.code.learningcloud.test.R;

/**
 * LectureFragment view的Binding
 */
public class LectureFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that received the bindings. It stays set until unbind(), which treats null here as
     * proof that the bindings were already cleared.
     */
    public LectureFragment target;

    /**
     * Views that got a click listener, kept only so unbind() can detach those listeners later.
     * Views bound solely to a fragment field are not stored in this class.
     */
    public View docAreaView;
    public View docBackView;
    public View docForwardView;
    public View imgGridView;
    public View fullScreenView;
    public View exitFullScreenView;
    public View clearView;
    public View barDocBackView;
    public View barDocForwardView;
    public View drawPaintView;
    public View undoView;
    /**
     * Bound only to doExitVideoFullScreen, so this is the one clickable view with no matching
     * fragment field.
     */
    public View videoExitView;

    /**
     * Runs every lookup eagerly. If an id is missing from source, findRequiredView throws an
     * exception whose message uses the description string. If a view has the wrong class, castView
     * fails. The layout must therefore contain every id below with the listed widget type.
     * Assignments happen one at a time, so a failure leaves the earlier fragment fields already
     * set.
     */
    public LectureFragment_ViewBinding(final LectureFragment fragment, View source) {
        this.target = fragment;

        // Reused for each view that needs both a field and a listener, so the same instance is
        // cast, stored in the fragment, recorded here and wired.
        View view;
        // The description string only feeds error messages. It names both the field and the
        // handler because this one view serves as both.
        view = Utils.findRequiredView(source, R.id.id_lecture_doc_area, "field 'mDocArea' and method 'toggleOperatingArea'");
        fragment.mDocArea = Utils.castView(view, R.id.id_lecture_doc_area, "field 'mDocArea'", RelativeLayout.class);
        docAreaView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
        // the handler twice. The anonymous listener captures the fragment parameter directly
        // rather than reading target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.toggleOperatingArea();
            }
        });
        // A plain field binding needs no listener, so findRequiredViewAsType does the lookup and
        // the cast in one call and the view is not kept in this class.
        fragment.mDocBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_lecture_doc_bottom_layout, "field 'mDocBottomLayout'", RelativeLayout.class);
        fragment.mDocProgress = Utils.findRequiredViewAsType(source, R.id.id_lecture_doc_progress, "field 'mDocProgress'", ProgressBar.class);
        fragment.mDocView = Utils.findRequiredViewAsType(source, R.id.id_lecture_doc_display, "field 'mDocView'", DocView.class);
        fragment.mDocWebView = Utils.findRequiredViewAsType(source, R.id.id_lecture_docppt_display, "field 'mDocWebView'", DocWebView.class);
        view = Utils.findRequiredView(source, R.id.id_lecture_doc_back, "field 'mDocBack' and method 'docBack'");
        fragment.mDocBack = Utils.castView(view, R.id.id_lecture_doc_back, "field 'mDocBack'", ImageButton.class);
        docBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.docBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_lecture_doc_forward, "field 'mDocForward' and method 'docForward'");
        fragment.mDocForward = Utils.castView(view, R.id.id_lecture_doc_forward, "field 'mDocForward'", ImageButton.class);
        docForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.docForward();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_lecture_doc_img_grid, "field 'mImgGrid' and method 'showDocImgGrid'");
        fragment.mImgGrid = Utils.castView(view, R.id.id_lecture_doc_img_grid, "field 'mImgGrid'", ImageButton.class);
        imgGridView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.showDocImgGrid();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_lecture_doc_fullscreen, "field 'mFullScreen' and method 'docFullScreen'");
        fragment.mFullScreen = Utils.castView(view, R.id.id_lecture_doc_fullscreen, "field 'mFullScreen'", ImageButton.class);
        fullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.docFullScreen();
            }
        });
        // The preparation layout, its progress bar and the update tip only get field bindings;
        // nothing in this class reacts to them.
        fragment.mPrepareLayout = Utils.findRequiredViewAsType(source, R.id.id_lecture_prepare_layout, "field 'mPrepareLayout'", RelativeLayout.class);
        fragment.mPrepareBar = Utils.findRequiredViewAsType(source, R.id.id_lecture_pb, "field 'mPrepareBar'", ProgressBar.class);
        fragment.mUpdateTip = Utils.findRequiredViewAsType(source, R.id.id_lecture_doc_update_tip, "field 'mUpdateTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_lecture_doc_exit_fullscreen, "field 'mExitFullScreen' and method 'docExitFullScreen'");
        fragment.mExitFullScreen = Utils.castView(view, R.id.id_lecture_doc_exit_fullscreen, "field 'mExitFullScreen'", ImageButton.class);
        exitFullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.docExitFullScreen();
            }
        });
        fragment.mVVideoLayout = Utils.findRequiredViewAsType(source, R.id.id_lecture_v_video_layout, "field 'mVVideoLayout'", RelativeLayout.class);
        fragment.mHVideoLayout = Utils.findRequiredViewAsType(source, R.id.id_lecture_h_video_layout, "field 'mHVideoLayout'", RelativeLayout.class);
        fragment.mVideoFullScreenLayout = Utils.findRequiredViewAsType(source, R.id.id_lecture_video_full_screen_layout, "field 'mVideoFullScreenLayout'", RelativeLayout.class);
        fragment.mSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.id_lecture_video_full_screen_container, "field 'mSurfaceContainer'", RelativeLayout.class);
        fragment.mOtherLayout = Utils.findRequiredViewAsType(source, R.id.id_lecture_video_full_screen_other_layout, "field 'mOtherLayout'", RelativeLayout.class);
        fragment.mMicClose = Utils.findRequiredViewAsType(source, R.id.id_lecture_video_full_screen_mic_close, "field 'mMicClose'", ImageView.class);
        // RotateLayout comes from an external library. Requiring that exact type means the layout
        // must declare this widget class for the id, or castView fails.
        fragment.mDocRotate = Utils.findRequiredViewAsType(source, R.id.id_lecture_doc_rotate, "field 'mDocRotate'", RotateLayout.class);
        fragment.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.id_lecture_video_layout, "field 'mVideoLayout'", RelativeLayout.class);
        fragment.mVideoSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.id_lecture_video_container, "field 'mVideoSurfaceContainer'", RelativeLayout.class);
        fragment.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.id_lecture_drag_child, "field 'mDrawLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_lecture_draw_clear, "field 'mClear' and method 'doClear'");
        fragment.mClear = Utils.castView(view, R.id.id_lecture_draw_clear, "field 'mClear'", ImageButton.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.doClear();
            }
        });
        fragment.mPageChangeLayout = Utils.findRequiredViewAsType(source, R.id.id_lecture_page_change_layout, "field 'mPageChangeLayout'", LinearLayout.class);
        // The bar back and forward buttons are wired to barDocBack and barDocForward. These are
        // separate fragment handlers on separate ids, not the docBack and docForward bound
        // earlier.
        view = Utils.findRequiredView(source, R.id.id_lecture_bar_doc_back, "field 'mBarDocBack' and method 'barDocBack'");
        fragment.mBarDocBack = Utils.castView(view, R.id.id_lecture_bar_doc_back, "field 'mBarDocBack'", ImageButton.class);
        barDocBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.barDocBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_lecture_bar_doc_forward, "field 'mBarDocForward' and method 'barDocForward'");
        fragment.mBarDocForward = Utils.castView(view, R.id.id_lecture_bar_doc_forward, "field 'mBarDocForward'", ImageButton.class);
        barDocForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.barDocForward();
            }
        });
        view = Utils.findRequiredView(source, R.id.id_lecture_draw_paint, "field 'mDrawPaint' and method 'showPaint'");
        fragment.mDrawPaint = Utils.castView(view, R.id.id_lecture_draw_paint, "field 'mDrawPaint'", ImageButton.class);
        drawPaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.showPaint();
            }
        });
        fragment.mDocIndex = Utils.findRequiredViewAsType(source, R.id.id_lecture_bar_doc_index, "field 'mDocIndex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_lecture_draw_undo, "field 'mUndo' and method 'doUndo'");
        fragment.mUndo = Utils.castView(view, R.id.id_lecture_draw_undo, "field 'mUndo'", ImageButton.class);
        undoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.doUndo();
            }
        });

        // Looked up without castView because only a listener is attached, which is why the
        // description string mentions just the method.
        view = Utils.findRequiredView(source, R.id.id_lecture_video_exit, "method 'doExitVideoFullScreen'");
        this.videoExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.doExitVideoFullScreen();
            }
        });
    }

    /**
     * A second call throws IllegalStateException, because the first call already set target to
     * null. After this returns, every view field set by the constructor is null, so the fragment
     * must not touch them.
     */
    @Override
    public void unbind() {
        LectureFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before anything else is what makes any later unbind() call fail at
            // the check above.
            this.target = null;
            // Nulls exactly the fragment fields the constructor assigned. This drops the
            // fragment's references to views of the discarded hierarchy so they can be
            // garbage-collected.
            fragment.mDocArea = null;
            fragment.mDocBottomLayout = null;
            fragment.mDocProgress = null;
            fragment.mDocView = null;
            fragment.mDocWebView = null;
            fragment.mDocBack = null;
            fragment.mDocForward = null;
            fragment.mImgGrid = null;
            fragment.mFullScreen = null;
            fragment.mPrepareLayout = null;
            fragment.mPrepareBar = null;
            fragment.mUpdateTip = null;
            fragment.mExitFullScreen = null;
            fragment.mVVideoLayout = null;
            fragment.mHVideoLayout = null;
            fragment.mVideoFullScreenLayout = null;
            fragment.mSurfaceContainer = null;
            fragment.mOtherLayout = null;
            fragment.mMicClose = null;
            fragment.mDocRotate = null;
            fragment.mVideoLayout = null;
            fragment.mVideoSurfaceContainer = null;
            fragment.mDrawLayout = null;
            fragment.mClear = null;
            fragment.mPageChangeLayout = null;
            fragment.mBarDocBack = null;
            fragment.mBarDocForward = null;
            fragment.mDrawPaint = null;
            fragment.mDocIndex = null;
            fragment.mUndo = null;
            // Each listener must be removed because the anonymous listeners hold the fragment
            // itself. If one stayed set, a view outliving this binding would keep the fragment
            // reachable, and a click could still call a handler after its fields were nulled.
            this.docAreaView.setOnClickListener(null);
            this.docAreaView = null;
            this.docBackView.setOnClickListener(null);
            this.docBackView = null;
            this.docForwardView.setOnClickListener(null);
            this.docForwardView = null;
            this.imgGridView.setOnClickListener(null);
            this.imgGridView = null;
            this.fullScreenView.setOnClickListener(null);
            this.fullScreenView = null;
            this.exitFullScreenView.setOnClickListener(null);
            this.exitFullScreenView = null;
            this.clearView.setOnClickListener(null);
            this.clearView = null;
            this.barDocBackView.setOnClickListener(null);
            this.barDocBackView = null;
            this.barDocForwardView.setOnClickListener(null);
            this.barDocForwardView = null;
            this.drawPaintView.setOnClickListener(null);
            this.drawPaintView = null;
            this.undoView.setOnClickListener(null);
            this.undoView = null;
            // videoExitView has no fragment field to null above, so removing this listener and
            // dropping the reference is its only cleanup.
            this.videoExitView.setOnClickListener(null);
            this.videoExitView = null;
        }
    }
}
