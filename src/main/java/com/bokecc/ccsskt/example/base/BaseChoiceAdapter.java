package com.bokecc.ccsskt.example.base;

import android.content.Context;

/**
 * An adapter where one row is chosen (mSelectedPosition, -1 for none).
 */
public abstract class BaseChoiceAdapter<VH extends BaseAdapter.BaseViewHolder, T> extends BaseAdapter<VH, T> {

    public int mSelectedPosition = -1;

    public BaseChoiceAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        notifyDataSetChanged();
    }
}
