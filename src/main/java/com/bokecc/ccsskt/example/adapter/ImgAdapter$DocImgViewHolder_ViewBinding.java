/*
 * Finds the document image view inside an item view and stores it in DocImgViewHolder.mDocImg.
 * unbind clears that field and the holder reference, and a second unbind throws.
 */
package com.bokecc.ccsskt.example.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public final class ImgAdapter$DocImgViewHolder_ViewBinding implements Unbinder {
  public ImgAdapter.DocImgViewHolder target;

  public ImgAdapter$DocImgViewHolder_ViewBinding(ImgAdapter.DocImgViewHolder target, View source) {
    this.target = target;

    target.mDocImg = Utils.findRequiredViewAsType(source, R.id.id_doc_img, "field 'mDocImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImgAdapter.DocImgViewHolder target = this.target;
    // target is nulled just below, which is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDocImg = null;
  }
}
