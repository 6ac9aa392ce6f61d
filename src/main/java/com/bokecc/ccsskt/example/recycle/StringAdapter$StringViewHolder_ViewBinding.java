/*
 * Fills a StringViewHolder's mTip text view from the item view passed in and clears it again on
 * unbind; a second unbind throws because target is already null.
 */
package com.bokecc.ccsskt.example.recycle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hw.code.learningcloud.test.R;

public final class StringAdapter$StringViewHolder_ViewBinding implements Unbinder {
  public StringAdapter.StringViewHolder target;

  public StringAdapter$StringViewHolder_ViewBinding(StringAdapter.StringViewHolder target,
      View source) {
    this.target = target;

    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_choose_tip, "field 'mTip'", TextView.class);
  }

  @Override
  public void unbind() {
    StringAdapter.StringViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail fast.
    this.target = null;

    target.mTip = null;
  }
}
