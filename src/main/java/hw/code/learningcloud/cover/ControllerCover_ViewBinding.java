/*
 * Binds a ControllerCover's view fields to views found by resource id under a source view, and
 * sends clicks on eleven of them to the target's onViewClick. The constructor looks up each
 * required view, casts it to the field's type, keeps each clickable view in this binding's own
 * fields and attaches a debouncing listener to it. unbind undoes all of this: it nulls the
 * target's fields, removes the listeners and drops the binding's references. A second unbind
 * throws, because target is cleared before anything else.
 */
package hw.code.learningcloud.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public class ControllerCover_ViewBinding implements Unbinder {
  /**
   * The cover being bound. It is set to null on unbind, which is how a repeated unbind is
   * detected.
   */
  public ControllerCover target;

  /**
   * These references let unbind detach the click listener from the exact view it was attached to,
   * after the target's own fields have already been nulled.
   */
  public View backIconView;
  public View shareIconView;
  public View stateIconView;
  public View switchScreenView;

  /**
   * These are the playback-speed views: a label, its container, and one option view for each rate.
   */
  public View speedView;
  public View llSpeedView;
  public View speed50View;
  public View speed100View;
  public View speed125View;
  public View speed150View;
  public View speed200View;

  /**
   * Each lookup throws when the id is absent from source or the view has the wrong type. The
   * quoted description names the field in that error, so the layout must contain every id used
   * here.
   */
  public ControllerCover_ViewBinding(final ControllerCover target, View source) {
    this.target = target;

    target.mTopContainer = Utils.findRequiredView(
            source, R.id.cover_player_controller_top_container, "field 'mTopContainer'");
    target.mBottomContainer = Utils.findRequiredView(
            source, R.id.cover_player_controller_bottom_container, "field 'mBottomContainer'");
    // This is reused for each clickable view, so it is both cast into the target's field and saved
    // in the binding field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(
            source, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon' and method 'onViewClick'");
    target.mBackIcon = Utils.castView(
            view, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
    backIconView = view;
    // ButterKnife's debouncing listener ignores further clicks on any such listener until its
    // re-enable runnable runs on the next frame, so a rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the clicked view itself, so one onViewClick method serves every
        // clickable view in this binding.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(
            source, R.id.cover_player_controller_image_view_share_icon, "field 'mBackShare' and method 'onViewClick'");
    target.mBackShare = Utils.castView(
            view, R.id.cover_player_controller_image_view_share_icon, "field 'mBackShare'", ImageView.class);
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views with no click handler use the combined find-and-cast call, and no binding field is
    // kept for them.
    target.mTopTitle = Utils.findRequiredViewAsType(
            source, R.id.cover_player_controller_text_view_video_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(
            source, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon' and method 'onViewClick'");
    target.mStateIcon = Utils.castView(
            view, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon'", ImageView.class);
    stateIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mCurrTime = Utils.findRequiredViewAsType(
            source, R.id.cover_player_controller_text_view_curr_time, "field 'mCurrTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(
            source, R.id.cover_player_controller_text_view_total_time, "field 'mTotalTime'", TextView.class);
    view = Utils.findRequiredView(
            source, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen' and method 'onViewClick'");
    target.mSwitchScreen = Utils.castView(
            view, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen'", ImageView.class);
    switchScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(
            source, R.id.cover_player_controller_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mBottomSeekBar = Utils.findRequiredViewAsType(
            source, R.id.cover_bottom_seek_bar, "field 'mBottomSeekBar'", SeekBar.class);

    // The speed label opens the same click path as the other controls; only the id tells the
    // handler which view fired.
    view = Utils.findRequiredView(
                source, R.id.conver_player_tv_speed, "field 'mTvSpeed' and method 'onViewClick'");
    target.mTvSpeed = Utils.castView(
            view, R.id.conver_player_tv_speed, "field 'mTvSpeed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    // The container is cast to LinearLayout, and a click on the container itself also goes to
    // onViewClick.
    view = Utils.findRequiredView(
            source, R.id.ll_speed, "field 'mLlSpeed' and method 'onViewClick'");
    target.mLlSpeed = Utils.castView(
            view, R.id.ll_speed, "field 'mLlSpeed'", LinearLayout.class);
    llSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    // The five speed option views below follow the same pattern: a required lookup, a TextView
    // cast, a saved reference and a debounced click.
    view = Utils.findRequiredView(
            source, R.id.tv_speed_50, "field 'mTvSpeed50' and method 'onViewClick'");
    target.mTvSpeed50 = Utils.castView(
            view, R.id.tv_speed_50, "field 'mTvSpeed50'", TextView.class);
    speed50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(
            source, R.id.tv_speed_100, "field 'mTvSpeed100' and method 'onViewClick'");
    target.mTvSpeed100 = Utils.castView(
            view, R.id.tv_speed_100, "field 'mTvSpeed100'", TextView.class);
    speed100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_speed_125, "field 'mTvSpeed125' and method 'onViewClick'");
    target.mTvSpeed125 = Utils.castView(view, R.id.tv_speed_125, "field 'mTvSpeed125'", TextView.class);
    speed125View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_speed_150, "field 'mTvSpeed150' and method 'onViewClick'");
    target.mTvSpeed150 = Utils.castView(view, R.id.tv_speed_150, "field 'mTvSpeed150'", TextView.class);
    speed150View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_speed_200, "field 'mTvSpeed200' and method 'onViewClick'");
    target.mTvSpeed200 = Utils.castView(view, R.id.tv_speed_200, "field 'mTvSpeed200'", TextView.class);
    speed200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * This must be called at most once per binding, after the constructor has completed.
   */
  @Override
  public void unbind() {
    ControllerCover target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any field, so a failure later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling the target's fields stops the cover from holding views after unbind.
    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mBackIcon = null;
    target.mBackShare = null;
    target.mTopTitle = null;
    target.mStateIcon = null;
    target.mCurrTime = null;
    target.mTotalTime = null;
    target.mSwitchScreen = null;
    target.mSeekBar = null;
    target.mBottomSeekBar = null;

    target.mTvSpeed = null;
    target.mLlSpeed = null;
    target.mTvSpeed50 = null;
    target.mTvSpeed100 = null;
    target.mTvSpeed125 = null;
    target.mTvSpeed150 = null;
    target.mTvSpeed200 = null;

    // Removing each listener breaks the view-to-listener-to-target reference. The binding fields
    // are nulled afterwards so this binding no longer holds the views either.
    backIconView.setOnClickListener(null);
    backIconView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    stateIconView.setOnClickListener(null);
    stateIconView = null;
    switchScreenView.setOnClickListener(null);
    switchScreenView = null;

    speedView.setOnClickListener(null);
    speedView = null;
    llSpeedView.setOnClickListener(null);
    llSpeedView = null;
    speed50View.setOnClickListener(null);
    speed50View = null;
    speed100View.setOnClickListener(null);
    speed100View = null;
    speed125View.setOnClickListener(null);
    speed125View = null;
    speed150View.setOnClickListener(null);
    speed150View = null;
    speed200View.setOnClickListener(null);
    speed200View = null;
  }
}
