package com.bokecc.ccsskt.example.activity;

import android.view.View;
import android.widget.FrameLayout;

import binding.util.ViewFinder;

import butterknife.Unbinder;

import com.bokecc.sskt.base.view.CCMediaSurfaceView;

import hw.code.learningcloud.test.R;

public class MediaSurfaceTest_ViewBinding implements Unbinder {
  public MediaSurfaceTest target;

  public MediaSurfaceTest_ViewBinding(MediaSurfaceTest target) {
    // Searches the whole window, so both ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MediaSurfaceTest_ViewBinding(MediaSurfaceTest target, View source) {
    this.target = target;

    target.idCCMediaSurface = ViewFinder.findRequiredView(source, R.id.id_media_surface, "field 'idCCMediaSurface'", CCMediaSurfaceView.class);
    target.mMadieVideoContainer = ViewFinder.findRequiredView(source, R.id.id_class_madie_video_container, "field 'mMadieVideoContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MediaSurfaceTest target = this.target;
    // A second unbind fails here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idCCMediaSurface = null;
    target.mMadieVideoContainer = null;
  }
}
