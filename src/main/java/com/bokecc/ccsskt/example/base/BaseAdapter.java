/*
 * A generic RecyclerView adapter over an ArrayList of T. onCreateViewHolder inflates the
 * subclass's layout and passes the view to the subclass's createViewHolder, and the row count is
 * the list size. setDatas and updateItem change the list and notify the RecyclerView themselves.
 * Code that changes getData() directly must call notify itself.
 */
package com.bokecc.ccsskt.example.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over a list of T. A subclass gives the row layout and its holder, and
 * binds each row; the holder's views are bound with ButterKnife.
 */
public abstract class BaseAdapter<VH extends BaseAdapter.BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    public final Context mContext;
    public ArrayList<T> mData = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutResId(int viewType);

    public abstract VH createViewHolder(View view, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row matching layout params.
        View view = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public ArrayList<T> getData() {
        return mData;
    }

    public void setDatas(java.util.List<T> data) {
        // The input is copied, so later changes to the caller's list do not show. A null input
        // becomes an empty list.
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void updateItem(int position, T item) {
        // position must be within 0..size-1, or ArrayList.set throws.
        mData.set(position, item);
        notifyItemChanged(position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
