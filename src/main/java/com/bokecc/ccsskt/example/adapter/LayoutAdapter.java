/*
 * Shows a list of Integer items as images. getLayoutId and createViewHolder give the base adapter
 * one layout and its holder. onBindViewHolder passes each Integer to Glide, which treats an
 * Integer argument as a resource id, and loads that image into the holder's single image view.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import app.common.ui.base.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import hw.code.learningcloud.test.R;

public class LayoutAdapter extends BaseRecyclerAdapter<LayoutAdapter.LayoutViewHolder, Integer> {

    public LayoutAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final LayoutViewHolder layoutViewHolder, final int position) {
        // Glide's Integer overload reads the item as a drawable resource id, and the asynchronous
        // load replaces any image left in a recycled holder.
        Glide.with(mContext).load(mItems.get(position)).into(layoutViewHolder.mLayoutIcon);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_img_layout;
    }

    @Override
    public LayoutAdapter.LayoutViewHolder createViewHolder(View view, int viewType) {
        return new LayoutViewHolder(view);
    }

    public final class LayoutViewHolder extends BaseViewHolder {

        @BindView(R.id.id_layout_img)
        public ImageView mLayoutIcon;

        public LayoutViewHolder(View view) {
            super(view);
        }
    }
}
