/*
 * Wraps any item view in a RecyclerView holder and binds its annotated fields through ButterKnife.
 * The static create method simply calls the constructor, and HeaderFooterAdapter uses it for
 * header and footer views.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class AdapterViewHolder extends RecyclerView.ViewHolder {

    public AdapterViewHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        new SparseArray<View>();
    }

    public static AdapterViewHolder create(Context context, View view) {
        return new AdapterViewHolder(context, view);
    }
}
