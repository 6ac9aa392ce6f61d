/*
 * Connects a StringSelectAdapter.StringViewHolder to its item view, filling mTip from
 * id_lianmai_type and mIcon from id_choose_icon. unbind nulls both fields and throws on a second
 * call, since target is cleared first.
 */
package com.bokecc.ccsskt.example.recycle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hw.code.learningcloud.test.R;

public class StringSelectAdapter$StringViewHolder_ViewBinding implements Unbinder {
  public StringSelectAdapter.StringViewHolder target;

  public StringSelectAdapter$StringViewHolder_ViewBinding(StringSelectAdapter.StringViewHolder target,
      View source) {
    this.target = target;

    // Both lookups require the id to be present under source with the stated view type.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_lianmai_type, "field 'mTip'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.id_choose_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StringSelectAdapter.StringViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mIcon = null;
  }
}
