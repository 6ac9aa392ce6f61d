/*
 * Displays a list of ColorStatus entries as color buttons in the draw_bubble_color_item layout,
 * one per item. Binding sets each button's background from the entry's resource id and its
 * selected state from the entry's own flag.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.bokecc.ccsskt.example.entity.ColorStatus;

import com.bokecc.ccsskt.example.base.BaseAdapter;

import hw.code.learningcloud.test.R;

public class ColorAdapter extends BaseAdapter<ColorAdapter.ColorViewHolder, ColorStatus> {

    public ColorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.draw_bubble_color_item;
    }

    @Override
    public ColorViewHolder createViewHolder(View view, int viewType) {
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // Selection is read from the data entry on every bind, so a change to which entry is
        // selected only shows once that row is bound again.
        holder.mColor.setSelected(getData().get(position).isSelected());
        holder.mColor.setBackgroundResource(getData().get(position).getResId());
    }

    public final class ColorViewHolder extends BaseViewHolder {

        @BindView(R.id.id_bubble_color)
        public ImageButton mColor;

        public ColorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
