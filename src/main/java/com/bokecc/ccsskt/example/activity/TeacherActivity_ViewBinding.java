/*
 * Wires a TeacherActivity to the views in its layout. The constructor looks up each view by
 * resource ID, stores it in the activity's matching field, and attaches a click listener that
 * forwards taps to the matching activity method. The one-argument constructor only supplies the
 * window's decor view as the root to search; the two-argument one does all the work. Each of the
 * 28 views that gets a listener is also kept in this object's own fields, so unbind can later
 * detach every listener, clear the activity's view fields and drop the activity reference. Binding
 * needs the layout in place, and unbind may run only once.
 */
package com.bokecc.ccsskt.example.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

import eightbitlab.com.blurview.BlurView;

import hw.code.learningcloud.test.R;

/**
 * Implementing Unbinder lets the caller keep this object after binding and release everything
 * later through a single unbind call.
 */
public class TeacherActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and set to null by unbind, which treats null
   * as the sign that the bindings are already cleared.
   */
  public TeacherActivity target;

  /**
   * Each view* field holds a view that was given a click listener, whether or not the activity
   * also has a field for it. unbind reads these fields to remove the listeners, so they stay
   * non-null until then.
   */
  public View viewClassUserList;

  public View viewFollow;

  public View viewCamera;

  public View viewMic;

  public View viewClickDismissChat;

  public View viewChatImageLayout;

  public View viewBlurDoc;

  public View viewBlurUpdateImg;

  public View viewBlurNamed;

  public View viewBlurSetting;

  public View viewSwitchSpeak;

  public View viewMore;

  public View viewDrawPaint;

  public View viewDocBack;

  public View viewDocForward;

  public View viewVideoController;

  public View viewDrawTbc;

  public View viewRecorder;

  public View viewShareScreenExit;

  public View viewClose;

  public View viewStart;

  public View viewStop;

  public View viewDrawUndo;

  public View viewDrawClear;

  public View viewBlurClickable;

  public View viewChat;

  public View viewChatSend;

  public View viewChatOpenImg;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   * Otherwise the first required lookup fails and the constructor throws.
   */
  public TeacherActivity_ViewBinding(TeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup from source is required. A missing ID or a view of the wrong class makes the
   * constructor throw partway through: activity fields assigned before that point stay set and the
   * rest stay untouched.
   */
  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is looked up once, cast for the
    // activity field when one exists, remembered in a view* field, and then given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the checked cast in one call. The quoted string
    // only describes the field in the error raised on failure.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // mClassMsg is stored as a plain View, so no cast is made and any view class under this ID is
    // accepted.
    view = Utils.findRequiredView(source, R.id.id_teacher_class_user_list, "field 'mClassMsg' and method 'classUserList'");
    target.mClassMsg = view;
    viewClassUserList = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a burst of clicks runs
    // classUserList once. The final target parameter lets the anonymous class call back into the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classUserList();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_follow, "field 'mFollow' and method 'follow'");
    // Lookup and cast are split so the uncast view can go into viewFollow for unbind while the
    // activity receives the ImageButton. Every view below that has both a field and a method
    // follows this pattern.
    target.mFollow = Utils.castView(view, R.id.id_teacher_follow, "field 'mFollow'", ImageButton.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_camera, "field 'mCamera' and method 'camera'");
    target.mCamera = Utils.castView(view, R.id.id_teacher_camera, "field 'mCamera'", ImageButton.class);
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_mic, "field 'mMic' and method 'toggleMic'");
    target.mMic = Utils.castView(view, R.id.id_teacher_mic, "field 'mMic'", ImageButton.class);
    viewMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMic();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_click_dismiss_chat, "field 'mClickDismissChatLayout' and method 'clickDismissChatLayout'");
    target.mClickDismissChatLayout = Utils.castView(view, R.id.id_teacher_click_dismiss_chat, "field 'mClickDismissChatLayout'", FrameLayout.class);
    viewClickDismissChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDismissChatLayout();
      }
    });
    // Views with no click handler are only assigned to the activity and are not tracked here,
    // because unbind has no listener to remove from them.
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_chat_layout, "field 'mChatLayout'", RelativeLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_teacher_chat_list, "field 'mChatList'", RecyclerView.class);
    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_teacher_chat_input, "field 'mChatInput'", EditText.class);
    target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_start_layout, "field 'mStartLayout'", RelativeLayout.class);
    target.mStopLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_stop_layout, "field 'mStopLayout'", LinearLayout.class);
    // Tapping anywhere on the full-screen image layout calls dismissChatImage, so the whole
    // overlay acts as its own close control.
    view = Utils.findRequiredView(source, R.id.id_teacher_chat_img_fullscreen_layout, "field 'mChatImageLayout' and method 'dismissChatImage'");
    target.mChatImageLayout = Utils.castView(view, R.id.id_teacher_chat_img_fullscreen_layout, "field 'mChatImageLayout'", RelativeLayout.class);
    viewChatImageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissChatImage();
      }
    });
    target.mChatImage = Utils.findRequiredViewAsType(source, R.id.id_teacher_chat_img, "field 'mChatImage'", ImageView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.id_teacher_blur_view, "field 'mBlurView'", BlurView.class);
    target.mBlurRoot = Utils.findRequiredViewAsType(source, R.id.id_teacher_blur_root, "field 'mBlurRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_doc, "field 'mBlurDoc' and method 'goDoc'");
    target.mBlurDoc = Utils.castView(view, R.id.id_teacher_blur_doc, "field 'mBlurDoc'", ImageButton.class);
    viewBlurDoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_update_img, "field 'mBlurUpdateImg' and method 'updateImg'");
    target.mBlurUpdateImg = Utils.castView(view, R.id.id_teacher_blur_update_img, "field 'mBlurUpdateImg'", ImageButton.class);
    viewBlurUpdateImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_named, "field 'mBlurNamed' and method 'goRoll'");
    target.mBlurNamed = Utils.castView(view, R.id.id_teacher_blur_named, "field 'mBlurNamed'", ImageButton.class);
    viewBlurNamed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRoll();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_setting, "field 'mBlurSetting' and method 'goSetting'");
    target.mBlurSetting = Utils.castView(view, R.id.id_teacher_blur_setting, "field 'mBlurSetting'", ImageButton.class);
    viewBlurSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    // The ID names a layout, yet the cast requires an ImageButton, so the view under
    // id_teacher_switch_layout must be an ImageButton or binding throws.
    view = Utils.findRequiredView(source, R.id.id_teacher_switch_layout, "field 'mSwitchSpeak' and method 'goSwitchSpeak'");
    target.mSwitchSpeak = Utils.castView(view, R.id.id_teacher_switch_layout, "field 'mSwitchSpeak'", ImageButton.class);
    viewSwitchSpeak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSwitchSpeak();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_more, "field 'mMoreBtn' and method 'more'");
    target.mMoreBtn = Utils.castView(view, R.id.id_teacher_more, "field 'mMoreBtn'", ImageButton.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    // mDrawLayout is bound from id_teacher_drag_child, so the field name and the ID differ. When
    // editing the layout, search for the ID rather than the field name.
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_drag_child, "field 'mDrawLayout'", LinearLayout.class);
    target.mPageChangeLayout = Utils.findRequiredViewAsType(source, R.id.id_teacher_page_change_layout, "field 'mPageChangeLayout'", LinearLayout.class);
    target.mDocIndex = Utils.findRequiredViewAsType(source, R.id.id_teacher_doc_index, "field 'mDocIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_teacher_draw_paint, "field 'mDrawPaint' and method 'showDrawStyle'");
    target.mDrawPaint = Utils.castView(view, R.id.id_teacher_draw_paint, "field 'mDrawPaint'", ImageButton.class);
    viewDrawPaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDrawStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_doc_back, "field 'mDocBack' and method 'docBack'");
    target.mDocBack = Utils.castView(view, R.id.id_teacher_doc_back, "field 'mDocBack'", ImageButton.class);
    viewDocBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.docBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_doc_forward, "field 'mDocForward' and method 'docForward'");
    target.mDocForward = Utils.castView(view, R.id.id_teacher_doc_forward, "field 'mDocForward'", ImageButton.class);
    viewDocForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.docForward();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_video_controller, "field 'mVideoController' and method 'showOrDismissVideos'");
    target.mVideoController = Utils.castView(view, R.id.id_teacher_video_controller, "field 'mVideoController'", ImageButton.class);
    viewVideoController = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrDismissVideos();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_draw_tbc, "field 'mDrawTBC' and method 'showActionBar'");
    target.mDrawTBC = Utils.castView(view, R.id.id_teacher_draw_tbc, "field 'mDrawTBC'", ImageButton.class);
    viewDrawTbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showActionBar();
      }
    });
    // The four reward views are each required lookups, so all of them must exist in the layout
    // even if the reward animation never plays.
    target.mAnimaReward = Utils.findRequiredViewAsType(source, R.id.id_teacher_reward, "field 'mAnimaReward'", RelativeLayout.class);
    target.mAnimaImage = Utils.findRequiredViewAsType(source, R.id.id_teacher_animation_image, "field 'mAnimaImage'", ImageView.class);
    target.mAnimaFlowerImage = Utils.findRequiredViewAsType(source, R.id.id_teacher_flower_animation_image, "field 'mAnimaFlowerImage'", ImageView.class);
    target.mAnimaText = Utils.findRequiredViewAsType(source, R.id.id_teacher_reward_text, "field 'mAnimaText'", TextView.class);
    target.mFrameRecorderImage = Utils.findRequiredViewAsType(source, R.id.id_teacher_recorder_frame, "field 'mFrameRecorderImage'", FrameLayout.class);
    // The recorder button is separate from mFrameRecorderImage above. It is the view under
    // id_teacher_recorder, and it routes taps to recordVideo.
    view = Utils.findRequiredView(source, R.id.id_teacher_recorder, "field 'mRecorderImage' and method 'recordVideo'");
    target.mRecorderImage = Utils.castView(view, R.id.id_teacher_recorder, "field 'mRecorderImage'", ImageButton.class);
    viewRecorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordVideo();
      }
    });
    target.mShareScreenContainer = Utils.findRequiredViewAsType(source, R.id.id_teacher_share_screen_container, "field 'mShareScreenContainer'", FrameLayout.class);
    // The view under this ID must be a CCSurfaceRenderer from the SDK's renderer package. Any
    // other view class fails the cast and aborts binding.
    target.mShareScreen = Utils.findRequiredViewAsType(source, R.id.id_teacher_share_screen, "field 'mShareScreen'", CCSurfaceRenderer.class);
    view = Utils.findRequiredView(source, R.id.id_teacher_share_screen_exit, "field 'mShareScreenExit' and method 'exitShareScreen'");
    // Unlike the other buttons, this one is cast to ImageView rather than ImageButton, so any
    // ImageView subclass is accepted under this ID.
    target.mShareScreenExit = Utils.castView(view, R.id.id_teacher_share_screen_exit, "field 'mShareScreenExit'", ImageView.class);
    viewShareScreenExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitShareScreen();
      }
    });
    // From here on, the views have click methods but no activity fields. The only reference kept
    // for each one is its view* field, used by unbind.
    view = Utils.findRequiredView(source, R.id.id_teacher_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_start, "method 'start'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_stop, "method 'stop'");
    viewStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stop();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_draw_undo, "method 'drawUndo'");
    viewDrawUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_draw_clear, "method 'drawClear'");
    viewDrawClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.drawClear();
      }
    });
    // Tapping the clickable blur area calls dismissBlur, separately from the blur menu buttons
    // bound above.
    view = Utils.findRequiredView(source, R.id.id_teacher_blur_clickable, "method 'dismissBlur'");
    viewBlurClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissBlur();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_chat, "method 'chat'");
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    // chat, chatSend and openImg each get their own listener on their own view, so they fire
    // independently of one another.
    view = Utils.findRequiredView(source, R.id.id_teacher_chat_send, "method 'chatSend'");
    viewChatSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_teacher_chat_open_img, "method 'openImg'");
    viewChatOpenImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openImg();
      }
    });
  }

  /**
   * Undoes the constructor in two phases: first it clears the activity's view fields, then it
   * detaches the listeners and clears this object's view* fields.
   */
  @Override
  public void unbind() {
    // The field is copied into a local before being cleared so the lines below can still reach the
    // activity.
    TeacherActivity target = this.target;
    // A second call finds target null and throws right away, instead of hitting null view* fields
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so later calls report that the bindings are already cleared
    // even if a step below throws.
    this.target = null;

    // Sets each of the 39 activity view fields to null so the activity stops holding views. Views
    // bound only for clicks have no activity field and are not listed.
    target.mTopLayout = null;
    target.mBottomLayout = null;
    target.mClassMsg = null;
    target.mFollow = null;
    target.mCamera = null;
    target.mMic = null;
    target.mClickDismissChatLayout = null;
    target.mChatLayout = null;
    target.mChatList = null;
    target.mChatInput = null;
    target.mStartLayout = null;
    target.mStopLayout = null;
    target.mChatImageLayout = null;
    target.mChatImage = null;
    target.mBlurView = null;
    target.mBlurRoot = null;
    target.mBlurDoc = null;
    target.mBlurUpdateImg = null;
    target.mBlurNamed = null;
    target.mBlurSetting = null;
    target.mSwitchSpeak = null;
    target.mMoreBtn = null;
    target.mDrawLayout = null;
    target.mPageChangeLayout = null;
    target.mDocIndex = null;
    target.mDrawPaint = null;
    target.mDocBack = null;
    target.mDocForward = null;
    target.mVideoController = null;
    target.mDrawTBC = null;
    target.mAnimaReward = null;
    target.mAnimaImage = null;
    target.mAnimaFlowerImage = null;
    target.mAnimaText = null;
    target.mFrameRecorderImage = null;
    target.mRecorderImage = null;
    target.mShareScreenContainer = null;
    target.mShareScreen = null;
    target.mShareScreenExit = null;

    // Removing the listener breaks the link from the view back through its anonymous listener to
    // the activity, and only then is the view* field cleared. All 28 pairs follow this same order.
    viewClassUserList.setOnClickListener(null);
    viewClassUserList = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewMic.setOnClickListener(null);
    viewMic = null;
    viewClickDismissChat.setOnClickListener(null);
    viewClickDismissChat = null;
    viewChatImageLayout.setOnClickListener(null);
    viewChatImageLayout = null;
    viewBlurDoc.setOnClickListener(null);
    viewBlurDoc = null;
    viewBlurUpdateImg.setOnClickListener(null);
    viewBlurUpdateImg = null;
    viewBlurNamed.setOnClickListener(null);
    viewBlurNamed = null;
    viewBlurSetting.setOnClickListener(null);
    viewBlurSetting = null;
    viewSwitchSpeak.setOnClickListener(null);
    viewSwitchSpeak = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewDrawPaint.setOnClickListener(null);
    viewDrawPaint = null;
    viewDocBack.setOnClickListener(null);
    viewDocBack = null;
    viewDocForward.setOnClickListener(null);
    viewDocForward = null;
    viewVideoController.setOnClickListener(null);
    viewVideoController = null;
    viewDrawTbc.setOnClickListener(null);
    viewDrawTbc = null;
    viewRecorder.setOnClickListener(null);
    viewRecorder = null;
    viewShareScreenExit.setOnClickListener(null);
    viewShareScreenExit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewStop.setOnClickListener(null);
    viewStop = null;
    viewDrawUndo.setOnClickListener(null);
    viewDrawUndo = null;
    viewDrawClear.setOnClickListener(null);
    viewDrawClear = null;
    viewBlurClickable.setOnClickListener(null);
    viewBlurClickable = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewChatSend.setOnClickListener(null);
    viewChatSend = null;
    // Last pair. After it runs, this object holds no reference to any view or to the activity.
    viewChatOpenImg.setOnClickListener(null);
    viewChatOpenImg = null;
  }
}
