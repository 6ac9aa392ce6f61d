/*
 * Wires the views of a gesture overlay into fields of a GestureCover and later clears them. The
 * constructor looks up each child of the given root by id and stores it on the cover. unbind drops
 * the cover reference and nulls the same eight fields, and it may run only once per binding.
 */
package hw.code.learningcloud.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public class GestureCover_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  public hw.code.learningcloud.cover.GestureCover gestureCover;

  public GestureCover_ViewBinding(hw.code.learningcloud.cover.GestureCover gestureCover1, View view) {
    this.gestureCover = gestureCover1;

    // Each lookup is required: if an id is missing from the view tree, the lookup throws and names
    // the field in its message. The typed variant also casts the view to ImageView or TextView.
    gestureCover1.mVolumeBox = Utils.findRequiredView(view, R.id.cover_player_gesture_operation_volume_box, "field 'mVolumeBox'");
    gestureCover1.mBrightnessBox = Utils.findRequiredView(view, R.id.cover_player_gesture_operation_brightness_box, "field 'mBrightnessBox'");
    gestureCover1.mVolumeIcon = Utils.findRequiredViewAsType(view, R.id.cover_player_gesture_operation_volume_icon, "field 'mVolumeIcon'", ImageView.class);
    gestureCover1.mVolumeText = Utils.findRequiredViewAsType(view, R.id.cover_player_gesture_operation_volume_text, "field 'mVolumeText'", TextView.class);
    gestureCover1.mBrightnessText = Utils.findRequiredViewAsType(view, R.id.cover_player_gesture_operation_brightness_text, "field 'mBrightnessText'", TextView.class);
    gestureCover1.mFastForwardBox = Utils.findRequiredView(view, R.id.cover_player_gesture_operation_fast_forward_box, "field 'mFastForwardBox'");
    gestureCover1.mFastForwardStepTime = Utils.findRequiredViewAsType(view, R.id.cover_player_gesture_operation_fast_forward_text_view_step_time, "field 'mFastForwardStepTime'", TextView.class);
    gestureCover1.mFastForwardProgressTime = Utils.findRequiredViewAsType(view, R.id.cover_player_gesture_operation_fast_forward_text_view_progress_time, "field 'mFastForwardProgressTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GestureCover gestureCover1 = this.gestureCover;
    // A second unbind throws rather than clearing the cover twice.
    if (gestureCover1 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.gestureCover = null;

      gestureCover1.mVolumeBox = null;
      gestureCover1.mBrightnessBox = null;
      gestureCover1.mVolumeIcon = null;
      gestureCover1.mVolumeText = null;
      gestureCover1.mBrightnessText = null;
      gestureCover1.mFastForwardBox = null;
      gestureCover1.mFastForwardStepTime = null;
      gestureCover1.mFastForwardProgressTime = null;
    }
  }
}
