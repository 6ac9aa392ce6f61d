/*
 * Shows NamedTime items as rows of a formatted duration plus a selection mark. getLayoutId and
 * createViewHolder give the base adapter one row layout and its holder. onBindViewHolder reads the
 * item at each position, writes the text produced by TimeFormatter.formatChineseDuration from its
 * seconds count, and shows the icon only for items whose isSelected() is true.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bokecc.ccsskt.example.entity.NamedTime;

import app.common.ui.base.adapter.BaseRecyclerAdapter;
import app.support.TimeFormatter;

import hw.code.learningcloud.test.R;

public class NamedTimeAdapter extends BaseRecyclerAdapter<NamedTimeAdapter.NamedTimeViewHolder, NamedTime> {

    public NamedTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final NamedTimeViewHolder namedTimeViewHolder, int position) {
        NamedTime namedTime = mItems.get(position);
        // The row shows isSelected() and getSeconds() as they stand when this method runs; later
        // changes to the item appear only after the row is bound again.
        namedTimeViewHolder.mTimeValue.setText(TimeFormatter.formatChineseDuration(namedTime.getSeconds()));
        // Both branches set visibility because holders are recycled; without the else, a row that
        // once showed a selected item would keep the icon.
        if (namedTime.isSelected()) {
            namedTimeViewHolder.mSelectedIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so selected and unselected rows keep
            // the same arrangement.
            namedTimeViewHolder.mSelectedIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.named_time_item_layout;
    }

    @Override
    public NamedTimeViewHolder createViewHolder(View view, int viewType) {
        return new NamedTimeViewHolder(view);
    }

    public final class NamedTimeViewHolder extends BaseViewHolder {
        @BindView(R.id.id_named_time_item_icon)
        public ImageView mSelectedIcon;
        @BindView(R.id.id_named_time_item_value)
        public TextView mTimeValue;

        public NamedTimeViewHolder(View view) {
            super(view);
        }
    }
}
