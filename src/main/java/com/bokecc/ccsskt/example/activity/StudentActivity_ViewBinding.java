/*
 * Connects the StudentActivity screen's layout to the activity by looking up each view by resource
 * id, storing it in the activity's fields and attaching click handlers that forward to activity
 * methods. Construction does all lookups in one pass over the given root view and also copies four
 * bitrate labels from string resources. The binder keeps its own references to every clickable
 * view so that unbind can later detach those listeners and clear the activity's view fields. The
 * required order is: construct once, after the layout has been set on the activity, then call
 * unbind at most once.
 */
package com.bokecc.ccsskt.example.activity;

import android.content.res.Resources;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

import hw.code.learningcloud.test.R;

/**
 * Implements the Unbinder contract, so callers hold this object only to call unbind when the
 * activity's views must be released.
 */
public class StudentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is the marker that bindings have
     * already been released.
     */
    public StudentActivity target;

    /**
     * Each of these fields holds a view that received a click listener, including views the
     * activity keeps no field for. Unbind needs them to remove those listeners.
     */
    public View classUserListView;
    public View videoControllerView;
    public View lianmaiStyleView;
    public View clickDismissChatView;
    public View chatView;
    public View chatImageLayoutView;
    public View drawPaintView;
    public View drawClearView;
    public View drawTbcView;
    public View handupView;
    public View resolutionView;
    public View shareScreenExitView;
    public View hasImproveExitView;
    public View remoteVideoExitView;
    public View docBackView;
    public View docForwardView;
    public View closeView;
    public View drawUndoView;
    public View chatSendView;
    public View chatOpenImgView;
    public View sendFlowerView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set. Otherwise the required lookups below fail.
     */
    public StudentActivity_ViewBinding(StudentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Resolves every view under source, so the same binder works with any root that contains these
     * ids. The first id that is missing or of the wrong type aborts construction, and the activity
     * fields set before it stay assigned.
     */
    public StudentActivity_ViewBinding(final StudentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view is not the requested class. It never returns null here.
        target.mOtherScenes = Utils.findRequiredViewAsType(source, R.id.id_student_other_layout, "field 'mOtherScenes'", RelativeLayout.class);
        target.mNoClassLayout = Utils.findRequiredViewAsType(source, R.id.id_student_noclass_layout, "field 'mNoClassLayout'", LinearLayout.class);
        target.mTeacherGoneLayout = Utils.findRequiredViewAsType(source, R.id.id_student_teacher_gone_layout, "field 'mTeacherGoneLayout'", RelativeLayout.class);
        // mClassMsg is bound as a plain View with no cast, so any widget type at this id is
        // accepted.
        target.mClassMsg = Utils.findRequiredView(source, R.id.id_student_class_user_list, "field 'mClassMsg' and method 'classUserList'");
        // The same instance serves as the activity field and the listener holder. Unbind nulls the
        // field, then still reaches the view through classUserListView to remove its listener.
        classUserListView = target.mClassMsg;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, so rapid taps do not call the handler twice.
        classUserListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.classUserList();
            }
        });
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.id_student_top_layout, "field 'mTopLayout'", RelativeLayout.class);
        // Views that are both a field and a click target are looked up once as a View, then cast.
        // The description string names both the field and the method so a lookup failure points at
        // either use.
        videoControllerView = Utils.findRequiredView(source, R.id.id_student_video_controller, "field 'mVideoController' and method 'showOrDismissVideos'");
        // castView throws if the view at this id is not an ImageButton. The listener is only
        // attached after the cast succeeds.
        target.mVideoController = Utils.castView(videoControllerView, R.id.id_student_video_controller, "field 'mVideoController'", ImageButton.class);
        videoControllerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showOrDismissVideos();
            }
        });
        target.mRoomTimerLayout = Utils.findRequiredViewAsType(source, R.id.id_student_timer, "field 'mRoomTimerLayout'", RelativeLayout.class);
        target.mTimerValue = Utils.findRequiredViewAsType(source, R.id.id_student_timer_value, "field 'mTimerValue'", TextView.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_student_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        // The click handler on this button is requestMai. Its description pairs the field name
        // with that method.
        lianmaiStyleView = Utils.findRequiredView(source, R.id.id_student_lianmaistyle, "field 'mLianmaiStyle' and method 'requestMai'");
        target.mLianmaiStyle = Utils.castView(lianmaiStyleView, R.id.id_student_lianmaistyle, "field 'mLianmaiStyle'", Button.class);
        lianmaiStyleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestMai();
            }
        });
        // Tapping this frame calls clickDismissChatLayout.
        clickDismissChatView = Utils.findRequiredView(source, R.id.id_student_click_dismiss_chat, "field 'mClickDismissChatLayout' and method 'clickDismissChatLayout'");
        target.mClickDismissChatLayout = Utils.castView(clickDismissChatView, R.id.id_student_click_dismiss_chat, "field 'mClickDismissChatLayout'", FrameLayout.class);
        clickDismissChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDismissChatLayout();
            }
        });
        // The chat area is bound in pieces: container, message list, text input and the toggle
        // button. chatSend and openImg are bound further down without fields.
        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_student_chat_layout, "field 'mChatLayout'", RelativeLayout.class);
        target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_student_chat_list, "field 'mChatList'", RecyclerView.class);
        target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_student_chat_input, "field 'mChatInput'", EditText.class);
        chatView = Utils.findRequiredView(source, R.id.id_student_chat, "field 'mChatBtn' and method 'chat'");
        target.mChatBtn = Utils.castView(chatView, R.id.id_student_chat, "field 'mChatBtn'", Button.class);
        chatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chat();
            }
        });
        // The full-screen image container dismisses itself on tap through dismissChatImage. The
        // image view inside it is bound separately on the next lookup.
        chatImageLayoutView = Utils.findRequiredView(source, R.id.id_student_chat_img_fullscreen_layout, "field 'mChatImageLayout' and method 'dismissChatImage'");
        target.mChatImageLayout = Utils.castView(chatImageLayoutView, R.id.id_student_chat_img_fullscreen_layout, "field 'mChatImageLayout'", RelativeLayout.class);
        chatImageLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismissChatImage();
            }
        });
        target.mChatImage = Utils.findRequiredViewAsType(source, R.id.id_student_chat_img, "field 'mChatImage'", ImageView.class);
        // The drawing toolbar's container is bound here. Its paint, clear and tbc buttons each get
        // a field and a handler, and its undo button gets only a handler further down.
        target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.id_student_drag_child, "field 'mDrawLayout'", LinearLayout.class);
        drawPaintView = Utils.findRequiredView(source, R.id.id_student_draw_paint, "field 'mDrawPaint' and method 'showDrawStyle'");
        target.mDrawPaint = Utils.castView(drawPaintView, R.id.id_student_draw_paint, "field 'mDrawPaint'", ImageButton.class);
        drawPaintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDrawStyle();
            }
        });
        drawClearView = Utils.findRequiredView(source, R.id.id_student_draw_clear, "field 'mDrawClear' and method 'drawClear'");
        target.mDrawClear = Utils.castView(drawClearView, R.id.id_student_draw_clear, "field 'mDrawClear'", ImageButton.class);
        drawClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.drawClear();
            }
        });
        drawTbcView = Utils.findRequiredView(source, R.id.id_student_draw_tbc, "field 'mDrawTBC' and method 'showActionBar'");
        target.mDrawTBC = Utils.castView(drawTbcView, R.id.id_student_draw_tbc, "field 'mDrawTBC'", ImageButton.class);
        drawTbcView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showActionBar();
            }
        });
        // The button field is named mHandup but the click handler is autoHandup.
        handupView = Utils.findRequiredView(source, R.id.id_student_handup, "field 'mHandup' and method 'autoHandup'");
        target.mHandup = Utils.castView(handupView, R.id.id_student_handup, "field 'mHandup'", Button.class);
        handupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.autoHandup();
            }
        });
        resolutionView = Utils.findRequiredView(source, R.id.id_student_resolution, "field 'mResolution' and method 'selectResolution'");
        target.mResolution = Utils.castView(resolutionView, R.id.id_student_resolution, "field 'mResolution'", Button.class);
        resolutionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectResolution();
            }
        });
        // The share-screen, hasImprove and remote-video sections follow one pattern: a FrameLayout
        // container, a rendering surface and an exit ImageView whose click calls the matching exit
        // method.
        target.mShareScreenContainer = Utils.findRequiredViewAsType(source, R.id.id_student_share_screen_container, "field 'mShareScreenContainer'", FrameLayout.class);
        // The view at this id must be a CCSurfaceRenderer or a subclass of it, or the cast check
        // throws.
        target.mShareScreen = Utils.findRequiredViewAsType(source, R.id.id_student_share_screen, "field 'mShareScreen'", CCSurfaceRenderer.class);
        shareScreenExitView = Utils.findRequiredView(source, R.id.id_student_share_screen_exit, "field 'mShareScreenExit' and method 'exitShareScreen'");
        target.mShareScreenExit = Utils.castView(shareScreenExitView, R.id.id_student_share_screen_exit, "field 'mShareScreenExit'", ImageView.class);
        shareScreenExitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exitShareScreen();
            }
        });
        target.mHasImproveContainer = Utils.findRequiredViewAsType(source, R.id.id_student_hasImprove_container, "field 'mHasImproveContainer'", FrameLayout.class);
        target.mHasImprove = Utils.findRequiredViewAsType(source, R.id.id_student_hasImprove, "field 'mHasImprove'", CCSurfaceRenderer.class);
        hasImproveExitView = Utils.findRequiredView(source, R.id.id_student_hasImprove_exit, "field 'mHasImproveScreenExit' and method 'exithasImprove'");
        target.mHasImproveScreenExit = Utils.castView(hasImproveExitView, R.id.id_student_hasImprove_exit, "field 'mHasImproveScreenExit'", ImageView.class);
        hasImproveExitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exithasImprove();
            }
        });
        target.mRemoteVideoContainer = Utils.findRequiredViewAsType(source, R.id.id_student_remote_video_container, "field 'mRemoteVideoContainer'", FrameLayout.class);
        // The remote video surface is a plain SurfaceView rather than a CCSurfaceRenderer, so a
        // CCSurfaceRenderer placed at this id would pass as long as it extends SurfaceView.
        target.mRemoteVideo = Utils.findRequiredViewAsType(source, R.id.id_student_remote_video, "field 'mRemoteVideo'", SurfaceView.class);
        target.mRemoteVideoPause = Utils.findRequiredViewAsType(source, R.id.id_student_remote_video_pause, "field 'mRemoteVideoPause'", FrameLayout.class);
        remoteVideoExitView = Utils.findRequiredView(source, R.id.id_student_remote_video_exit, "field 'mRemoteVideoExit' and method 'exitRemoteVideo'");
        target.mRemoteVideoExit = Utils.castView(remoteVideoExitView, R.id.id_student_remote_video_exit, "field 'mRemoteVideoExit'", ImageView.class);
        remoteVideoExitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exitRemoteVideo();
            }
        });
        // These bandwidth and document-paging views get fields only. Of the paging controls, only
        // the back and forward buttons below also get click handlers.
        target.mBandwidthContainer = Utils.findRequiredViewAsType(source, R.id.id_student_bandwidth_container, "field 'mBandwidthContainer'", FrameLayout.class);
        target.mBandwidthText = Utils.findRequiredViewAsType(source, R.id.id_student_bandwidth_num, "field 'mBandwidthText'", TextView.class);
        target.mPageChangeLayout = Utils.findRequiredViewAsType(source, R.id.id_student_page_change_layout, "field 'mPageChangeLayout'", LinearLayout.class);
        target.mDocIndex = Utils.findRequiredViewAsType(source, R.id.id_student_doc_index, "field 'mDocIndex'", TextView.class);
        docBackView = Utils.findRequiredView(source, R.id.id_student_doc_back, "field 'mDocBack' and method 'docBack'");
        target.mDocBack = Utils.castView(docBackView, R.id.id_student_doc_back, "field 'mDocBack'", ImageButton.class);
        docBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.docBack();
            }
        });
        docForwardView = Utils.findRequiredView(source, R.id.id_student_doc_forward, "field 'mDocForward' and method 'docForward'");
        target.mDocForward = Utils.castView(docForwardView, R.id.id_student_doc_forward, "field 'mDocForward'", ImageButton.class);
        docForwardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.docForward();
            }
        });

        // The warm-up video views, buffering progress bar and reward animation views get fields
        // only. Nothing in this class attaches listeners to them.
        target.mWarmUpVideo = Utils.findRequiredViewAsType(source, R.id.id_student_tv_warm_up_video, "field 'mWarmUpVideo'", SurfaceView.class);
        target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
        target.mWarmUpVideoLayout = Utils.findRequiredViewAsType(source, R.id.id_student_warm_up_video_layout, "field 'mWarmUpVideoLayout'", RelativeLayout.class);

        target.mAnimaReward = Utils.findRequiredViewAsType(source, R.id.id_student_reward, "field 'mAnimaReward'", RelativeLayout.class);
        target.mAnimaImage = Utils.findRequiredViewAsType(source, R.id.id_student_animation_image, "field 'mAnimaImage'", ImageView.class);
        target.mAnimaFlowerImage = Utils.findRequiredViewAsType(source, R.id.id_student_flower_animation_image, "field 'mAnimaFlowerImage'", ImageView.class);
        target.mAnimaText = Utils.findRequiredViewAsType(source, R.id.id_student_reward_text, "field 'mAnimaText'", TextView.class);

        // This and the following four lookups bind a click handler with no activity field. The
        // stored View is the only reference to them, and unbind uses it to remove the listener.
        closeView = Utils.findRequiredView(source, R.id.id_student_close, "method 'close'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        drawUndoView = Utils.findRequiredView(source, R.id.id_student_draw_undo, "method 'undo'");
        drawUndoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.undo();
            }
        });
        chatSendView = Utils.findRequiredView(source, R.id.id_student_chat_send, "method 'chatSend'");
        chatSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chatSend();
            }
        });
        chatOpenImgView = Utils.findRequiredView(source, R.id.id_student_chat_open_img, "method 'openImg'");
        chatOpenImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openImg();
            }
        });
        sendFlowerView = Utils.findRequiredView(source, R.id.id_student_send_flower, "method 'sendFlower'");
        sendFlowerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendFlower();
            }
        });
        // Strings come from the resources of source's context. When source is the activity's decor
        // view, that is normally the activity itself, so current configuration qualifiers such as
        // locale apply.
        Resources res = source.getContext().getResources();
        // Plain String copies are stored in the activity. Unbind does not clear them, so they
        // outlive the view bindings.
        target.mBitrateTip = res.getString(R.string.setting_bitrate);
        target.super_definition = res.getString(R.string.setting_bitrate_720p);
        target.high_definition = res.getString(R.string.setting_bitrate_480p);
        target.standard_definition = res.getString(R.string.setting_bitrate_240p);
    }

    @Override
    public void unbind() {
        StudentActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing, so
        // callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so the binder counts as released even if a
        // later step throws.
        this.target = null;

        // Only view fields are nulled. The four bitrate strings set at the end of the constructor
        // keep their values.
        target.mOtherScenes = null;
        target.mNoClassLayout = null;
        target.mTeacherGoneLayout = null;
        target.mClassMsg = null;
        target.mTopLayout = null;
        target.mVideoController = null;
        target.mRoomTimerLayout = null;
        target.mTimerValue = null;
        target.mBottomLayout = null;
        target.mLianmaiStyle = null;
        target.mClickDismissChatLayout = null;
        target.mChatLayout = null;
        target.mChatList = null;
        target.mChatInput = null;
        target.mChatBtn = null;
        target.mChatImageLayout = null;
        target.mChatImage = null;
        target.mDrawLayout = null;
        target.mDrawPaint = null;
        target.mDrawClear = null;
        target.mDrawTBC = null;
        target.mHandup = null;
        target.mResolution = null;
        target.mShareScreenContainer = null;
        target.mShareScreen = null;
        target.mShareScreenExit = null;
        target.mHasImproveContainer = null;
        target.mHasImprove = null;
        target.mHasImproveScreenExit = null;
        target.mRemoteVideoContainer = null;
        target.mRemoteVideo = null;
        target.mRemoteVideoPause = null;
        target.mRemoteVideoExit = null;
        target.mBandwidthContainer = null;
        target.mBandwidthText = null;
        target.mPageChangeLayout = null;
        target.mDocIndex = null;
        target.mDocBack = null;
        target.mDocForward = null;
        target.mWarmUpVideo = null;
        target.bufferProgressBar = null;
        target.mWarmUpVideoLayout = null;
        target.mAnimaReward = null;
        target.mAnimaImage = null;
        target.mAnimaFlowerImage = null;
        target.mAnimaText = null;

        // Removing each listener stops a later tap from reaching the activity after release. Every
        // stored view was set by the constructor, so none is null here after a successful
        // construction.
        classUserListView.setOnClickListener(null);
        classUserListView = null;
        videoControllerView.setOnClickListener(null);
        videoControllerView = null;
        lianmaiStyleView.setOnClickListener(null);
        lianmaiStyleView = null;
        clickDismissChatView.setOnClickListener(null);
        clickDismissChatView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        chatImageLayoutView.setOnClickListener(null);
        chatImageLayoutView = null;
        drawPaintView.setOnClickListener(null);
        drawPaintView = null;
        drawClearView.setOnClickListener(null);
        drawClearView = null;
        drawTbcView.setOnClickListener(null);
        drawTbcView = null;
        handupView.setOnClickListener(null);
        handupView = null;
        resolutionView.setOnClickListener(null);
        resolutionView = null;
        shareScreenExitView.setOnClickListener(null);
        shareScreenExitView = null;
        hasImproveExitView.setOnClickListener(null);
        hasImproveExitView = null;
        remoteVideoExitView.setOnClickListener(null);
        remoteVideoExitView = null;
        docBackView.setOnClickListener(null);
        docBackView = null;
        docForwardView.setOnClickListener(null);
        docForwardView = null;
        // The five handler-only views are released the same way as those with fields, because the
        // listeners were attached to them in the same way.
        closeView.setOnClickListener(null);
        closeView = null;
        drawUndoView.setOnClickListener(null);
        drawUndoView = null;
        chatSendView.setOnClickListener(null);
        chatSendView = null;
        chatOpenImgView.setOnClickListener(null);
        chatOpenImgView = null;
        sendFlowerView.setOnClickListener(null);
        sendFlowerView = null;
    }
}
