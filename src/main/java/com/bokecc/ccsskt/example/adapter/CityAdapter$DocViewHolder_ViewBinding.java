/*
 * Connects a CityAdapter.DocViewHolder to the name, delay and check-icon views of one city row,
 * looking each up in the row view by id and casting it to its widget type.
 */
package com.bokecc.ccsskt.example.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public final class CityAdapter$DocViewHolder_ViewBinding implements Unbinder {
  public CityAdapter.DocViewHolder target;

  public CityAdapter$DocViewHolder_ViewBinding(CityAdapter.DocViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.id_city_item_name, "field 'mName'", TextView.class);
    target.mDelay = Utils.findRequiredViewAsType(source, R.id.id_city_item_delay, "field 'mDelay'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.id_city_choose_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CityAdapter.DocViewHolder target = this.target;
    // Unbinding drops the stored holder and nulls its three view fields, and a second call finds
    // target already null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mDelay = null;
    target.mIcon = null;
  }
}
