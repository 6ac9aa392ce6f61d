/*
 * Binds the views of an inspector screen layout onto fields of the activity and wires click
 * handlers that forward to activity methods, then undoes all of it in unbind. The constructor
 * looks up every view by resource id through Butter Knife's Utils helpers, which throw if a
 * required view is missing or has the wrong type, so the layout must be in place before binding.
 * Views that carry a listener are also kept in this class's own fields so that unbind can detach
 * each listener. unbind clears the activity's fields, then the listeners, and may run only once
 * per binding.
 */
package com.bokecc.ccsskt.example.activity;

import android.view.SurfaceView;
import android.view.View;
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

public class InspectorActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public InspectorActivity target;

    /**
     * References to the clicked views, kept only so unbind can remove their listeners; the
     * two-argument constructor assigns all of them.
     */
    public View classUserListView;
    public View videoControllerView;
    public View clickDismissChatView;
    public View chatImageLayoutView;
    public View shareScreenExitView;
    public View remoteVideoExitView;

    /**
     * The close button has no matching activity field, so this reference is the only handle unbind
     * has on it.
     */
    public View closeView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the first required lookup throws.
     */
    public InspectorActivity_ViewBinding(InspectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted description passed with each lookup appears in the exception message when that id
     * is absent or the view has another class.
     */
    public InspectorActivity_ViewBinding(final InspectorActivity target, View source) {
        this.target = target;

        target.mOtherScenes = Utils.findRequiredViewAsType(source, R.id.id_inspector_other_layout, "field 'mOtherScenes'", RelativeLayout.class);
        target.mNoClassLayout = Utils.findRequiredViewAsType(source, R.id.id_inspector_noclass_layout, "field 'mNoClassLayout'", LinearLayout.class);
        target.mTeacherGoneLayout = Utils.findRequiredViewAsType(source, R.id.id_inspector_teacher_gone_layout, "field 'mTeacherGoneLayout'", RelativeLayout.class);
        // No cast is applied here, so the activity's mClassMsg receives the view as found,
        // whatever its class.
        View classUserList = Utils.findRequiredView(source, R.id.id_inspector_class_user_list, "field 'mClassMsg' and method 'classUserList'");
        target.mClassMsg = classUserList;
        classUserListView = classUserList;
        // The debouncing listener drops rapid repeat clicks, so a double tap results in a single
        // classUserList call.
        classUserList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.classUserList();
            }
        });
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.id_inspector_top_layout, "field 'mTopLayout'", RelativeLayout.class);

        // Found untyped first, then cast with castView for the typed ImageButton field; the
        // untyped reference is the one stored for removing the listener later.
        View videoController = Utils.findRequiredView(source, R.id.id_inspector_video_controller, "field 'mVideoController' and method 'showOrDismissVideos'");
        target.mVideoController = Utils.castView(videoController, R.id.id_inspector_video_controller, "field 'mVideoController'", ImageButton.class);
        videoControllerView = videoController;
        videoController.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showOrDismissVideos();
            }
        });

        target.mRoomTimerLayout = Utils.findRequiredViewAsType(source, R.id.id_inspector_timer, "field 'mRoomTimerLayout'", RelativeLayout.class);
        target.mTimerValue = Utils.findRequiredViewAsType(source, R.id.id_inspector_timer_value, "field 'mTimerValue'", TextView.class);

        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_student_bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
        // Tapping this frame outside the chat calls clickDismissChatLayout; the same view is also
        // kept in the activity as a FrameLayout.
        View clickDismissChat = Utils.findRequiredView(source, R.id.id_inspector_click_dismiss_chat, "field 'mClickDismissChatLayout' and method 'clickDismissChatLayout'");
        target.mClickDismissChatLayout = Utils.castView(clickDismissChat, R.id.id_inspector_click_dismiss_chat, "field 'mClickDismissChatLayout'", FrameLayout.class);
        clickDismissChatView = clickDismissChat;
        clickDismissChat.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDismissChatLayout();
            }
        });
        target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_inspector_chat_layout, "field 'mChatLayout'", RelativeLayout.class);
        target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_inspector_chat_list, "field 'mChatList'", RecyclerView.class);
        target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_inspector_chat_input, "field 'mChatInput'", EditText.class);

        // The full-screen image container is itself the click target, so a tap anywhere on it
        // calls dismissChatImage.
        View chatImageLayout = Utils.findRequiredView(source, R.id.id_inspector_chat_img_fullscreen_layout, "field 'mChatImageLayout' and method 'dismissChatImage'");
        target.mChatImageLayout = Utils.castView(chatImageLayout, R.id.id_inspector_chat_img_fullscreen_layout, "field 'mChatImageLayout'", RelativeLayout.class);
        chatImageLayoutView = chatImageLayout;
        chatImageLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismissChatImage();
            }
        });
        target.mChatImage = Utils.findRequiredViewAsType(source, R.id.id_inspector_chat_img, "field 'mChatImage'", ImageView.class);

        target.mShareScreenContainer = Utils.findRequiredViewAsType(source, R.id.id_inspector_share_screen_container, "field 'mShareScreenContainer'", FrameLayout.class);
        // The share-screen surface must be a CCSurfaceRenderer in the layout; any other class
        // makes the cast fail while binding.
        target.mShareScreen = Utils.findRequiredViewAsType(source, R.id.id_inspector_share_screen, "field 'mShareScreen'", CCSurfaceRenderer.class);
        View shareScreenExit = Utils.findRequiredView(source, R.id.id_inspector_share_screen_exit, "field 'mShareScreenExit' and method 'exitShareScreen'");
        target.mShareScreenExit = Utils.castView(shareScreenExit, R.id.id_inspector_share_screen_exit, "field 'mShareScreenExit'", ImageView.class);
        shareScreenExitView = shareScreenExit;
        shareScreenExit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exitShareScreen();
            }
        });

        target.mRemoteVideoContainer = Utils.findRequiredViewAsType(source, R.id.id_inspector_remote_video_container, "field 'mRemoteVideoContainer'", FrameLayout.class);
        // The remote video is bound as a plain SurfaceView, unlike the share-screen renderer
        // above.
        target.mRemoteVideo = Utils.findRequiredViewAsType(source, R.id.id_inspector_remote_video, "field 'mRemoteVideo'", SurfaceView.class);
        View remoteVideoExit = Utils.findRequiredView(source, R.id.id_inspector_remote_video_exit, "field 'mRemoteVideoExit' and method 'exitRemoteVideo'");
        target.mRemoteVideoExit = Utils.castView(remoteVideoExit, R.id.id_inspector_remote_video_exit, "field 'mRemoteVideoExit'", ImageView.class);
        remoteVideoExitView = remoteVideoExit;
        remoteVideoExit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exitRemoteVideo();
            }
        });

        //预热视频及加载
        target.mWarmUpVideo = Utils.findRequiredViewAsType(source, R.id.id_student_tv_warm_up_video, "field 'mWarmUpVideo'", SurfaceView.class);
        // These warm-up views use ids with a student prefix, so the inspector layout must also
        // contain those ids or binding throws.
        target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
        target.mWarmUpVideoLayout = Utils.findRequiredViewAsType(source, R.id.id_student_warm_up_video_layout, "field 'mWarmUpVideoLayout'", RelativeLayout.class);

        // Bound only for its click; no activity field receives this view.
        View v = Utils.findRequiredView(source, R.id.id_inspector_close,"method 'close'");
        closeView = v;
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }
    @Override
    public void unbind() {
        // Copied to a local first so the remaining steps can still reach the activity after
        // this.target is cleared.
        InspectorActivity target = this.target;
        // Calling unbind twice on the same binding fails here rather than on a null field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view references lets the view tree be collected even if the
        // activity object outlives it.
        target.mOtherScenes = null;
        target.mNoClassLayout = null;
        target.mTeacherGoneLayout = null;
        target.mClassMsg = null;
        target.mTopLayout = null;
        target.mVideoController = null;
        target.mRoomTimerLayout = null;
        target.mTimerValue = null;
        target.mBottomLayout = null;
        target.mClickDismissChatLayout = null;
        target.mChatLayout = null;
        target.mChatList = null;
        target.mChatInput = null;
        target.mChatImageLayout = null;
        target.mChatImage = null;
        target.mShareScreenContainer = null;
        target.mShareScreen = null;
        target.mShareScreenExit = null;
        target.mRemoteVideoContainer = null;
        target.mRemoteVideo = null;
        target.mRemoteVideoExit = null;

        target.mWarmUpVideo = null;
        target.bufferProgressBar = null;
        target.mWarmUpVideoLayout = null;

        // Each listener captures the activity, so clearing it removes the views' reference back to
        // the activity; these fields are non-null only because the constructor finished.
        classUserListView.setOnClickListener(null);
        classUserListView = null;
        videoControllerView.setOnClickListener(null);
        videoControllerView = null;
        clickDismissChatView.setOnClickListener(null);
        clickDismissChatView = null;
        chatImageLayoutView.setOnClickListener(null);
        chatImageLayoutView = null;
        shareScreenExitView.setOnClickListener(null);
        shareScreenExitView = null;
        remoteVideoExitView.setOnClickListener(null);
        remoteVideoExitView = null;
        // The close listener is removed last, after which this binding holds no views and cannot
        // be reused.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
