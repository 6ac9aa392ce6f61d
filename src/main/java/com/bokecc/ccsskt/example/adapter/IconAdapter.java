/*
 * Shows IconEntity items as rows, each with an image and a description. getLayoutId and
 * createViewHolder give the base adapter a single row layout and a holder wrapping it.
 * onBindViewHolder then fills that holder for one position. The holder's two view fields are the
 * ones IconAdapter$IconViewHolder_ViewBinding assigns and clears.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bokecc.ccsskt.example.entity.IconEntity;

import app.common.ui.base.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import hw.code.learningcloud.test.R;

public class IconAdapter extends BaseRecyclerAdapter<IconAdapter.IconViewHolder, IconEntity> {

    public IconAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final IconViewHolder iconViewHolder, int position) {
        // Position must lie inside the item list, or the list lookup throws.
        IconEntity iconEntity = getItems().get(position);
        iconViewHolder.mIconDes.setText(iconEntity.getResDes());
        // Glide loads the entity's resource id into the image view asynchronously, replacing
        // whatever a recycled holder showed before.
        Glide.with(mContext).load(iconEntity.getResId()).into(iconViewHolder.mSrcIcon);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored, so every row uses this one layout.
        return R.layout.icon_item_layout;
    }

    @Override
    public IconViewHolder createViewHolder(View view, int viewType) {
        return new IconViewHolder(view);
    }

    public final class IconViewHolder extends BaseViewHolder {
        @BindView(R.id.id_icon_src)
        public ImageView mSrcIcon;
        @BindView(R.id.id_icon_des)
        public TextView mIconDes;

        public IconViewHolder(View view) {
            super(view);
        }
    }
}
