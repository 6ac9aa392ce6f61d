/*
 * Binds the assistant screen's views to fields of AssistantActivity and routes their clicks to the
 * activity's handler methods, in the manner of Butter Knife. The constructor looks up each view by
 * id under a source view and casts it to the field's type. For clickable views it also attaches a
 * debouncing listener that calls one activity method. Views that only have a click method are kept
 * solely in this class's own fields. unbind reverses all of this: it nulls every activity field,
 * detaches every listener, drops the stored views, and may run only once.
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

import eightbitlab.com.blurview.BlurView;

import hw.code.learningcloud.test.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class AssistantActivity_ViewBinding implements Unbinder {
  public AssistantActivity target;

  /**
   * Each View field keeps a clicked view so unbind can detach its listener later, including views
   * that have no matching activity field.
   */
  public View classUserListView;

  public View followView;

  public View cameraView;

  public View micView;

  public View clickDismissChatView;

  public View chatImageLayoutView;

  public View blurDocView;

  public View blurUpdateImgView;

  public View blurNamedView;

  public View blurSettingView;

  public View switchSpeakView;

  public View moreView;

  public View drawPaintView;

  public View docBackView;

  public View docForwardView;

  public View videoControllerView;

  public View drawTbcView;

  public View chatView;

  public View closeView;

  public View startView;

  public View stopView;

  public View drawUndoView;

  public View drawClearView;

  public View blurClickableView;

  public View chatSendView;

  public View chatOpenImgView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * inflated, or the required lookups below fail.
   */
  public AssistantActivity_ViewBinding(AssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws an IllegalStateException whose message uses the
   * description string. castView and findRequiredViewAsType also fail when the view is not of the
   * given class, so layout ids and field types must agree.
   */
  public AssistantActivity_ViewBinding(final AssistantActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that gets both a field and a listener; it is
    // overwritten by every findRequiredView below.
    View view;
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_top_layout, "field 'mTopLayout'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // mClassMsg is assigned the raw View without a castView check, unlike the other clickable
    // fields, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.id_assistant_class_user_list, "field 'mClassMsg' and method 'classUserList'");
    target.mClassMsg = view;
    classUserListView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling into the activity. The
    // captured final target is what each anonymous listener calls, which is why unbind must detach
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.classUserList();
      }
    });
    // Clickable fields follow one order: look up the view, cast it into the activity field, store
    // it in this class, then attach the listener.
    view = Utils.findRequiredView(source, R.id.id_assistant_follow, "field 'mFollow' and method 'follow'");
    target.mFollow = Utils.castView(view, R.id.id_assistant_follow, "field 'mFollow'", ImageButton.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.follow();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_camera, "field 'mCamera' and method 'camera'");
    target.mCamera = Utils.castView(view, R.id.id_assistant_camera, "field 'mCamera'", ImageButton.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.camera();
      }
    });
    // The mic button calls toggleMic, so each accepted click flips whatever state the activity
    // keeps for it.
    view = Utils.findRequiredView(source, R.id.id_assistant_mic, "field 'mMic' and method 'toggleMic'");
    target.mMic = Utils.castView(view, R.id.id_assistant_mic, "field 'mMic'", ImageButton.class);
    micView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleMic();
      }
    });
    // This dismiss area is cast to FrameLayout, and clicking it runs clickDismissChatLayout on the
    // activity.
    view = Utils.findRequiredView(source, R.id.id_assistant_click_dismiss_chat, "field 'mClickDismissChatLayout' and method 'clickDismissChatLayout'");
    target.mClickDismissChatLayout = Utils.castView(view, R.id.id_assistant_click_dismiss_chat, "field 'mClickDismissChatLayout'", FrameLayout.class);
    clickDismissChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDismissChatLayout();
      }
    });
    // Views without a click method are looked up and cast in one step and are not stored in this
    // class, so unbind only nulls their activity fields.
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_chat_layout, "field 'mChatLayout'", RelativeLayout.class);
    target.mChatList = Utils.findRequiredViewAsType(source, R.id.id_assistant_chat_list, "field 'mChatList'", RecyclerView.class);
    target.mChatInput = Utils.findRequiredViewAsType(source, R.id.id_assistant_chat_input, "field 'mChatInput'", EditText.class);
    target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_start_layout, "field 'mStartLayout'", RelativeLayout.class);
    target.mStopLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_stop_layout, "field 'mStopLayout'", LinearLayout.class);
    // Clicking the full-screen chat image layout runs dismissChatImage; the image itself, bound
    // next, has no listener of its own.
    view = Utils.findRequiredView(source, R.id.id_assistant_chat_img_fullscreen_layout, "field 'mChatImageLayout' and method 'dismissChatImage'");
    target.mChatImageLayout = Utils.castView(view, R.id.id_assistant_chat_img_fullscreen_layout, "field 'mChatImageLayout'", RelativeLayout.class);
    chatImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissChatImage();
      }
    });
    target.mChatImage = Utils.findRequiredViewAsType(source, R.id.id_assistant_chat_img, "field 'mChatImage'", ImageView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.id_assistant_blur_view, "field 'mBlurView'", BlurView.class);
    target.mBlurRoot = Utils.findRequiredViewAsType(source, R.id.id_assistant_blur_root, "field 'mBlurRoot'", RelativeLayout.class);
    // The four blur buttons below each call a separate activity method: goDoc, updateImg, goRoll
    // and goSetting.
    view = Utils.findRequiredView(source, R.id.id_assistant_blur_doc, "field 'mBlurDoc' and method 'goDoc'");
    target.mBlurDoc = Utils.castView(view, R.id.id_assistant_blur_doc, "field 'mBlurDoc'", ImageButton.class);
    blurDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_blur_update_img, "field 'mBlurUpdateImg' and method 'updateImg'");
    target.mBlurUpdateImg = Utils.castView(view, R.id.id_assistant_blur_update_img, "field 'mBlurUpdateImg'", ImageButton.class);
    blurUpdateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_blur_named, "field 'mBlurNamed' and method 'goRoll'");
    target.mBlurNamed = Utils.castView(view, R.id.id_assistant_blur_named, "field 'mBlurNamed'", ImageButton.class);
    blurNamedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goRoll();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_blur_setting, "field 'mBlurSetting' and method 'goSetting'");
    target.mBlurSetting = Utils.castView(view, R.id.id_assistant_blur_setting, "field 'mBlurSetting'", ImageButton.class);
    blurSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSetting();
      }
    });
    // The switch layout id is cast to ImageButton, so the view with that id must be an ImageButton
    // in the layout or binding fails here.
    view = Utils.findRequiredView(source, R.id.id_assistant_switch_layout, "field 'mSwitchSpeak' and method 'goSwitchSpeak'");
    target.mSwitchSpeak = Utils.castView(view, R.id.id_assistant_switch_layout, "field 'mSwitchSpeak'", ImageButton.class);
    switchSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSwitchSpeak();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_more, "field 'mMoreBtn' and method 'more'");
    target.mMoreBtn = Utils.castView(view, R.id.id_assistant_more, "field 'mMoreBtn'", ImageButton.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    // mDrawLayout is bound to the drag child id, not to a draw-named id.
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_drag_child, "field 'mDrawLayout'", LinearLayout.class);
    target.mPageChangeLayout = Utils.findRequiredViewAsType(source, R.id.id_assistant_page_change_layout, "field 'mPageChangeLayout'", LinearLayout.class);
    target.mDocIndex = Utils.findRequiredViewAsType(source, R.id.id_assistant_doc_index, "field 'mDocIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_assistant_draw_paint, "field 'mDrawPaint' and method 'showDrawStyle'");
    target.mDrawPaint = Utils.castView(view, R.id.id_assistant_draw_paint, "field 'mDrawPaint'", ImageButton.class);
    drawPaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDrawStyle();
      }
    });
    // docBack and docForward call separate activity methods; mDocIndex above is a plain TextView
    // field with no listener.
    view = Utils.findRequiredView(source, R.id.id_assistant_doc_back, "field 'mDocBack' and method 'docBack'");
    target.mDocBack = Utils.castView(view, R.id.id_assistant_doc_back, "field 'mDocBack'", ImageButton.class);
    docBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.docBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_doc_forward, "field 'mDocForward' and method 'docForward'");
    target.mDocForward = Utils.castView(view, R.id.id_assistant_doc_forward, "field 'mDocForward'", ImageButton.class);
    docForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.docForward();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_assistant_video_controller, "field 'mVideoController' and method 'showOrDismissVideos'");
    target.mVideoController = Utils.castView(view, R.id.id_assistant_video_controller, "field 'mVideoController'", ImageButton.class);
    videoControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showOrDismissVideos();
      }
    });
    // Clicking mDrawTBC calls showActionBar.
    view = Utils.findRequiredView(source, R.id.id_assistant_draw_tbc, "field 'mDrawTBC' and method 'showActionBar'");
    target.mDrawTBC = Utils.castView(view, R.id.id_assistant_draw_tbc, "field 'mDrawTBC'", ImageButton.class);
    drawTbcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showActionBar();
      }
    });
    // The four reward animation views are plain field bindings with no listeners.
    target.mAnimaReward = Utils.findRequiredViewAsType(source, R.id.id_assistant_reward, "field 'mAnimaReward'", RelativeLayout.class);
    target.mAnimaImage = Utils.findRequiredViewAsType(source, R.id.id_assistant_animation_image, "field 'mAnimaImage'", ImageView.class);
    target.mAnimaFlowerImage = Utils.findRequiredViewAsType(source, R.id.id_assistant_flower_animation_image, "field 'mAnimaFlowerImage'", ImageView.class);
    target.mAnimaText = Utils.findRequiredViewAsType(source, R.id.id_assistant_reward_text, "field 'mAnimaText'", TextView.class);
    // mAssistantChatButton is the last view bound both to a field and to a click method.
    view = Utils.findRequiredView(source, R.id.id_assistant_chat, "field 'mAssistantChatButton' and method 'chat'");
    target.mAssistantChatButton = Utils.castView(view, R.id.id_assistant_chat, "field 'mAssistantChatButton'", ImageButton.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chat();
      }
    });
    // From here on, views are bound only for clicks: no activity field is set, so the stored View
    // field is the only reference this class keeps to each.
    view =Utils.findRequiredView(source, R.id.id_assistant_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view =Utils.findRequiredView(source, R.id.id_assistant_start, "method 'start'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
    // start and stop are bound to separate ids, each with its own listener and stored view.
    view =Utils.findRequiredView(source, R.id.id_assistant_stop, "method 'stop'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stop();
      }
    });
    // Undo and clear for drawing call drawUndo and drawClear, with no activity fields for these
    // buttons.
    view =Utils.findRequiredView(source, R.id.id_assistant_draw_undo, "method 'drawUndo'");
    drawUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drawUndo();
      }
    });
    view =Utils.findRequiredView(source, R.id.id_assistant_draw_clear, "method 'drawClear'");
    drawClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drawClear();
      }
    });
    // The clickable area tied to the blur calls dismissBlur.
    view =Utils.findRequiredView(source, R.id.id_assistant_blur_clickable, "method 'dismissBlur'");
    blurClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissBlur();
      }
    });
    view =Utils.findRequiredView(source, R.id.id_assistant_chat_send, "method 'chatSend'");
    chatSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chatSend();
      }
    });
    // Last binding in the constructor; unbind must clear every view stored up to this point.
    view =Utils.findRequiredView(source, R.id.id_assistant_chat_open_img, "method 'openImg'");
    chatOpenImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openImg();
      }
    });
  }

  /**
   * Must run at most once, after the constructor; a second call throws because target is already
   * null.
   */
  @Override
  public void unbind() {
    AssistantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail fast, even if a step below
    // throws.
    this.target = null;

    // Drops the activity's references to the bound views; any later access through these fields in
    // the activity sees null.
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
    target.mAssistantChatButton = null;

    // Detaching each listener breaks the link from the view back to the activity that every
    // anonymous listener holds through target; each stored View field is then nulled in turn.
    classUserListView.setOnClickListener(null);
    classUserListView = null;
    followView.setOnClickListener(null);
    followView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    micView.setOnClickListener(null);
    micView = null;
    clickDismissChatView.setOnClickListener(null);
    clickDismissChatView = null;
    chatImageLayoutView.setOnClickListener(null);
    chatImageLayoutView = null;
    blurDocView.setOnClickListener(null);
    blurDocView = null;
    blurUpdateImgView.setOnClickListener(null);
    blurUpdateImgView = null;
    blurNamedView.setOnClickListener(null);
    blurNamedView = null;
    blurSettingView.setOnClickListener(null);
    blurSettingView = null;
    switchSpeakView.setOnClickListener(null);
    switchSpeakView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    drawPaintView.setOnClickListener(null);
    drawPaintView = null;
    docBackView.setOnClickListener(null);
    docBackView = null;
    docForwardView.setOnClickListener(null);
    docForwardView = null;
    videoControllerView.setOnClickListener(null);
    videoControllerView = null;
    drawTbcView.setOnClickListener(null);
    drawTbcView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    startView.setOnClickListener(null);
    startView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    drawUndoView.setOnClickListener(null);
    drawUndoView = null;
    drawClearView.setOnClickListener(null);
    drawClearView = null;
    blurClickableView.setOnClickListener(null);
    blurClickableView = null;
    chatSendView.setOnClickListener(null);
    chatSendView = null;
    // After this the binding holds no views and no target, and every listener set in the
    // constructor has been removed.
    chatOpenImgView.setOnClickListener(null);
    chatOpenImgView = null;
  }
}
