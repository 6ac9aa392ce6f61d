package app.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a row of a RecyclerView.
 */
public interface ItemClickCallback {
    void onItemClick(RecyclerView.ViewHolder vh);
}
