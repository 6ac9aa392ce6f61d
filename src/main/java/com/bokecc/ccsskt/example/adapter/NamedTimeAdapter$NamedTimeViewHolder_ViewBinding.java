/*
 * Finds the selection icon and time text views inside a named-time row and stores them in
 * NamedTimeViewHolder's fields. unbind clears both fields and drops the holder reference, so
 * calling unbind a second time throws.
 */
package com.bokecc.ccsskt.example.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public final class NamedTimeAdapter$NamedTimeViewHolder_ViewBinding implements Unbinder {
  public NamedTimeAdapter.NamedTimeViewHolder target;

  public NamedTimeAdapter$NamedTimeViewHolder_ViewBinding(
      NamedTimeAdapter.NamedTimeViewHolder target, View source) {
    this.target = target;

    // The cast to ImageView is checked by Utils, so a view of another type under this id fails
    // here at bind time rather than later in the adapter.
    target.mSelectedIcon = Utils.findRequiredViewAsType(source, R.id.id_named_time_item_icon, "field 'mSelectedIcon'", ImageView.class);
    target.mTimeValue = Utils.findRequiredViewAsType(source, R.id.id_named_time_item_value, "field 'mTimeValue'", TextView.class);
  }

  @Override
  public void unbind() {
    NamedTimeAdapter.NamedTimeViewHolder target = this.target;
    // target doubles as the "still bound" flag, since unbind sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedIcon = null;
    target.mTimeValue = null;
  }
}
