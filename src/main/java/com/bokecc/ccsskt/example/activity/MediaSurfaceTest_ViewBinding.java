/*
 * Binds the activity's video surface and container fields by looking up required views by id under
 * a root view, and clears both fields on unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.bokecc.ccsskt.example.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bokecc.sskt.base.view.CCMediaSurfaceView;

import hw.code.learningcloud.test.R;

public class MediaSurfaceTest_ViewBinding implements Unbinder {
  public MediaSurfaceTest target;

  public MediaSurfaceTest_ViewBinding(MediaSurfaceTest target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaSurfaceTest_ViewBinding(MediaSurfaceTest target, View source) {
    this.target = target;

    target.idCCMediaSurface = Utils.findRequiredViewAsType(source, R.id.id_media_surface, "field 'idCCMediaSurface'", CCMediaSurfaceView.class);
    target.mMadieVideoContainer = Utils.findRequiredViewAsType(source, R.id.id_class_madie_video_container, "field 'mMadieVideoContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MediaSurfaceTest target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCCMediaSurface = null;
    target.mMadieVideoContainer = null;
  }
}
