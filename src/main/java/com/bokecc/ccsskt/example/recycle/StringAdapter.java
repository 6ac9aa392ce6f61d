/*
 * Shows a list of strings in rows inflated from choose_item_layout. At most one selected row is
 * coloured with a colour the caller gives, and the rest use colorPrimary. setSelected and
 * updateItem both rebind every row through notifyDataSetChanged, and onBindViewHolder reads
 * selectedPosition and textColor on each bind.
 */
package com.bokecc.ccsskt.example.recycle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bokecc.ccsskt.example.base.BaseAdapter;

import hw.code.learningcloud.test.R;

public class StringAdapter extends BaseAdapter<StringAdapter.StringViewHolder, String> {

    /**
     * -1 matches no row, so until setSelected succeeds every row gets colorPrimary.
     */
    public int selectedPosition = -1;

    /**
     * 选择题文字的颜色
     */
    public int textColor;

    public StringAdapter(Context context) {
        super(context);
    }

    public void setSelected(int position, int color) {
        // An out-of-range position keeps the earlier selection and colour; with 3 items,
        // setSelected(3, c) changes nothing.
        if (position < 0 || position >= mData.size()) {
            return;
        }
        selectedPosition = position;
        textColor = color;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {
        if (selectedPosition == position) { // 选中的位置
            holder.mTip.setTextColor(textColor);
        } else {
            // Both branches set a colour because a recycled holder keeps the colour of the row it
            // showed before.
            holder.mTip.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        holder.mTip.setText(mData.get(position));
    }

    @Override
    public StringViewHolder createViewHolder(View view, int viewType) {
        return new StringViewHolder(view);
    }

    @Override
    public void updateItem(int position, String s) {
        mData.set(position, s);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.choose_item_layout;
    }

    public final class StringViewHolder extends BaseAdapter.BaseViewHolder {
        @BindView(R.id.id_choose_tip) public TextView mTip;

        public StringViewHolder(View view) {
            super(view);
        }
    }
}
