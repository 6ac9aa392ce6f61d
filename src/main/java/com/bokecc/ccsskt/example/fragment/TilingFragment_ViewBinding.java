/*
 * Binds a TilingFragment to its layout by storing the video RecyclerView and the click-receiving
 * FrameLayout in the fragment. Debounced clicks on that frame are routed to animateTopAndBottom.
 * The frame view is kept here so unbind can remove the listener; unbind nulls both fields and
 * throws if called twice.
 */
package com.bokecc.ccsskt.example.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hw.code.learningcloud.test.R;

public class TilingFragment_ViewBinding implements Unbinder {
  public TilingFragment target;

  public View receiveClickView;

  public TilingFragment_ViewBinding(final TilingFragment target, View source) {
    this.target = target;

    View view;
    target.mVideos = Utils.findRequiredViewAsType(source, R.id.id_tiling_videos, "field 'mVideos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_tiling_receive_click, "field 'mReceiveClick' and method 'animateTopAndBottom'");
    target.mReceiveClick = Utils.castView(view, R.id.id_tiling_receive_click, "field 'mReceiveClick'", FrameLayout.class);
    // Kept only so unbind can detach the listener registered just below.
    receiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.animateTopAndBottom();
      }
    });
  }

  @Override
  public void unbind() {
    TilingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideos = null;
    target.mReceiveClick = null;

    receiveClickView.setOnClickListener(null);
    receiveClickView = null;
  }
}
