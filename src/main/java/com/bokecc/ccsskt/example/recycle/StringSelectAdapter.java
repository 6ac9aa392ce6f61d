/*
 * Lists strings in rows inflated from lianmai_item_layout and shows a check icon only on the row
 * whose position equals the inherited selectedPosition. Holders are created straight from the
 * inflated view, and each bind sets both the text and the icon's visibility.
 */
package com.bokecc.ccsskt.example.recycle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bokecc.ccsskt.example.base.BaseAdapter;
import com.bokecc.ccsskt.example.base.BaseSelectAdapter;

import hw.code.learningcloud.test.R;

public class StringSelectAdapter extends BaseSelectAdapter<StringSelectAdapter.StringViewHolder, String> {

    public StringSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public StringViewHolder createViewHolder(View view, int viewType) {
        return new StringViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        holder.mTip.setText(mData.get(position));
        // Visibility is set in both branches because a recycled holder may still show the icon
        // from its earlier row; GONE also frees the icon's space.
        if (position == selectedPosition) {
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.mIcon.setImageResource(R.drawable.choose_icon);
        } else {
            holder.mIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.lianmai_item_layout;
    }

    public static class StringViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.id_lianmai_type) public TextView mTip;
        @BindView(R.id.id_choose_icon) public ImageView mIcon;

        public StringViewHolder(View view) {
            super(view);
        }
    }
}
