/*
 * Finds the layout preview image view inside an item view and stores it in
 * LayoutViewHolder.mLayoutIcon. unbind clears that field and the holder reference.
 */
package com.bokecc.ccsskt.example.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public final class LayoutAdapter$LayoutViewHolder_ViewBinding implements Unbinder {
  public LayoutAdapter.LayoutViewHolder target;

  public LayoutAdapter$LayoutViewHolder_ViewBinding(LayoutAdapter.LayoutViewHolder target,
      View source) {
    this.target = target;

    target.mLayoutIcon = Utils.findRequiredViewAsType(source, R.id.id_layout_img, "field 'mLayoutIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LayoutAdapter.LayoutViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws IllegalStateException
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutIcon = null;
  }
}
