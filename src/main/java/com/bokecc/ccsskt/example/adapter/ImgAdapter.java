/*
 * Shows a list of String items, each as a single image. getLayoutId and createViewHolder supply
 * one layout and a holder for the base adapter. onBindViewHolder hands the string at each position
 * to Glide, which loads it into that holder's image view.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import app.common.ui.base.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import hw.code.learningcloud.test.R;

public class ImgAdapter extends BaseRecyclerAdapter<ImgAdapter.DocImgViewHolder, String> {

    public ImgAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final DocImgViewHolder docImgViewHolder, final int position) {
        // The string itself is the image source; it is passed to Glide unchanged, and the load
        // runs asynchronously into the recycled view.
        Glide.with(mContext)
                .load(mItems.get(position))
                .into(docImgViewHolder.mDocImg);
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout serves every viewType.
        return R.layout.doc_img_layout;
    }

    @Override
    public ImgAdapter.DocImgViewHolder createViewHolder(View view, int viewType) {
        return new DocImgViewHolder(view);
    }

    public final class DocImgViewHolder extends BaseViewHolder {

        @BindView(R.id.id_doc_img)
        public ImageView mDocImg;

        public DocImgViewHolder(View view) {
            super(view);
        }
    }
}
