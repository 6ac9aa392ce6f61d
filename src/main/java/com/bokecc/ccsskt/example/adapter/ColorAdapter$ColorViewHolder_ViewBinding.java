/*
 * Looks up the id_bubble_color ImageButton in a color row and stores it in
 * ColorAdapter.ColorViewHolder's mColor. Unbinding clears that field and the stored holder, and
 * throws IllegalStateException if called after an earlier unbind.
 */
package com.bokecc.ccsskt.example.adapter;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public final class ColorAdapter$ColorViewHolder_ViewBinding implements Unbinder {
  public ColorAdapter.ColorViewHolder target;

  public ColorAdapter$ColorViewHolder_ViewBinding(ColorAdapter.ColorViewHolder target,
      View source) {
    this.target = target;

    target.mColor = Utils.findRequiredViewAsType(source, R.id.id_bubble_color, "field 'mColor'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ColorAdapter.ColorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColor = null;
  }
}
