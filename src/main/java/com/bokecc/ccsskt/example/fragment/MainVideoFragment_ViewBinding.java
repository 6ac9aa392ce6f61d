/*
 * Wires a MainVideoFragment to its inflated layout. The constructor looks up eleven views under
 * the given source view and stores each one in a field of the fragment. It also attaches debounced
 * click listeners to the main video layout and the top content area, which call showPopup and
 * animateTopAndBottom. These two clickable views are also kept in this object's own fields so that
 * unbind can detach their listeners later. unbind clears the fragment fields and the listener
 * views, and it throws if called a second time.
 */
package com.bokecc.ccsskt.example.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hw.code.learningcloud.test.R;

public class MainVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public MainVideoFragment target;

  public View mainVideoLayoutView;

  public View mainVideoTopView;

  public MainVideoFragment_ViewBinding(final MainVideoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent
    // from source or the view has another type, so a layout mismatch shows up here rather than as
    // a later null.
    target.mVideos = Utils.findRequiredViewAsType(source, R.id.id_main_video_little_videos, "field 'mVideos'", RecyclerView.class);
    // Looked up as a plain View first so the same instance can be cast into the fragment field and
    // also kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.id_main_video_layout, "field 'mMainVideoLayout' and method 'showPopup'");
    target.mMainVideoLayout = Utils.castView(view, R.id.id_main_video_layout, "field 'mMainVideoLayout'", RelativeLayout.class);
    mainVideoLayoutView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the previous one, so one quick double tap does not run showPopup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showPopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_main_video_top_content, "field 'mMainVideoTop' and method 'animateTopAndBottom'");
    target.mMainVideoTop = Utils.castView(view, R.id.id_main_video_top_content, "field 'mMainVideoTop'", RelativeLayout.class);
    mainVideoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.animateTopAndBottom();
      }
    });
    target.mTopUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.id_main_video_user_info, "field 'mTopUserInfoLayout'", LinearLayout.class);
    target.mMainVideoName = Utils.findRequiredViewAsType(source, R.id.id_main_video_name, "field 'mMainVideoName'", TextView.class);
    target.mSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.id_main_video_container, "field 'mSurfaceContainer'", RelativeLayout.class);
    target.mOtherLayout = Utils.findRequiredViewAsType(source, R.id.id_main_video_layout_camera_close, "field 'mOtherLayout'", RelativeLayout.class);
    target.mMicClose = Utils.findRequiredViewAsType(source, R.id.id_main_video_mic_close, "field 'mMicClose'", ImageView.class);
    target.mDrawIcon = Utils.findRequiredViewAsType(source, R.id.id_main_video_draw, "field 'mDrawIcon'", ImageView.class);
    target.mLockIcon = Utils.findRequiredViewAsType(source, R.id.id_main_video_lock, "field 'mLockIcon'", ImageView.class);
    target.mSetUpTeacherIcon = Utils.findRequiredViewAsType(source, R.id.id_main_video_setup_theacher, "field 'mSetUpTeacherIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainVideoFragment target = this.target;
    // Reading and clearing target up front makes a second unbind throw instead of repeating the
    // work on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideos = null;
    target.mMainVideoLayout = null;
    target.mMainVideoTop = null;
    target.mTopUserInfoLayout = null;
    target.mMainVideoName = null;
    target.mSurfaceContainer = null;
    target.mOtherLayout = null;
    target.mMicClose = null;
    target.mDrawIcon = null;
    target.mLockIcon = null;
    target.mSetUpTeacherIcon = null;

    // Each anonymous listener holds the fragment, so removing them keeps a view that outlives the
    // fragment from keeping it reachable.
    mainVideoLayoutView.setOnClickListener(null);
    mainVideoLayoutView = null;
    mainVideoTopView.setOnClickListener(null);
    mainVideoTopView = null;
  }
}
