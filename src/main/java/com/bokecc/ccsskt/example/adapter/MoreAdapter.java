/*
 * Shows MoreItem entries as rows with an icon and a tip text. getLayoutId and createViewHolder
 * supply the single row layout and its holder to the base adapter. onBindViewHolder copies each
 * item's resource id and tip straight into the holder's views.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bokecc.ccsskt.example.entity.MoreItem;

import app.common.ui.base.adapter.BaseRecyclerAdapter;

import hw.code.learningcloud.test.R;

public class MoreAdapter extends BaseRecyclerAdapter<MoreAdapter.MoreViewHolder, MoreItem> {

    public MoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final MoreViewHolder moreViewHolder, int position) {
        MoreItem item = mItems.get(position);
        // Unlike the other adapters, the image is set directly and synchronously from the resource
        // id, without Glide.
        moreViewHolder.mIcon.setImageResource(item.getResId());
        moreViewHolder.mTip.setText(item.getTip());
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored; every row uses this layout.
        return R.layout.more_item_layout;
    }

    @Override
    public MoreViewHolder createViewHolder(View view, int viewType) {
        return new MoreViewHolder(view);
    }

    public final class MoreViewHolder extends BaseViewHolder {
        @BindView(R.id.id_more_item_icon)
        public ImageView mIcon;
        @BindView(R.id.id_more_item_tip)
        public TextView mTip;

        public MoreViewHolder(View view) {
            super(view);
        }
    }
}
