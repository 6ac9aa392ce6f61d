package com.bokecc.ccsskt.example.base;

import android.content.Context;

/**
 * An adapter where one row is selected (selectedPosition, -1 for none).
 */
public abstract class BaseSelectAdapter<VH extends BaseAdapter.BaseViewHolder, T> extends BaseAdapter<VH, T> {

    public int selectedPosition = -1;

    public BaseSelectAdapter(Context context) {
        super(context);
    }

    public void setSelectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
