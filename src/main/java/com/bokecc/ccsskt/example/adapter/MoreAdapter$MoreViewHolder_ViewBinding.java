/*
 * Finds the icon image and tip text views inside a "more" item view and stores them in
 * MoreViewHolder's fields. unbind clears both fields and the holder reference.
 */
package com.bokecc.ccsskt.example.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public final class MoreAdapter$MoreViewHolder_ViewBinding implements Unbinder {
  public MoreAdapter.MoreViewHolder target;

  public MoreAdapter$MoreViewHolder_ViewBinding(MoreAdapter.MoreViewHolder target, View source) {
    this.target = target;

    // Both lookups search only within source, the row's own view, so ids only need to be unique
    // inside that row.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.id_more_item_icon, "field 'mIcon'", ImageView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_more_item_tip, "field 'mTip'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreAdapter.MoreViewHolder target = this.target;
    // Repeating unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTip = null;
  }
}
