/*
 * Finds the icon image and description text views inside an item view and stores them in the
 * IconViewHolder's fields. unbind later clears those fields and drops the holder reference.
 */
package com.bokecc.ccsskt.example.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public final class IconAdapter$IconViewHolder_ViewBinding implements Unbinder {
  public IconAdapter.IconViewHolder target;

  public IconAdapter$IconViewHolder_ViewBinding(IconAdapter.IconViewHolder target, View source) {
    this.target = target;

    // Each lookup is by id inside source and is cast to the given view class. The quoted field
    // name is the label Utils uses when reporting a failed lookup.
    target.mSrcIcon = Utils.findRequiredViewAsType(source, R.id.id_icon_src, "field 'mSrcIcon'", ImageView.class);
    target.mIconDes = Utils.findRequiredViewAsType(source, R.id.id_icon_des, "field 'mIconDes'", TextView.class);
  }

  @Override
  public void unbind() {
    IconAdapter.IconViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrcIcon = null;
    target.mIconDes = null;
  }
}
