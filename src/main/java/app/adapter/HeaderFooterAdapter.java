/*
 * Wraps another RecyclerView adapter and places header views before its items and footer views
 * after them. Positions fall into three ranges, set by the header count and the inner item count.
 * Inner positions are shifted down by the header count before being forwarded to the inner
 * adapter. The sparse-array keys double as view types, so onCreateViewHolder can map a type
 * straight back to its stored view.
 */
package app.adapter;

import androidx.collection.SparseArrayCompat;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    public SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();
    public RecyclerView.Adapter innerAdapter;

    public HeaderFooterAdapter(RecyclerView.Adapter baseAdapter) {
        innerAdapter = baseAdapter;
    }

    /**
     * Headers occupy positions 0 to getHeaderCount()-1.
     */
    public final boolean isHeaderPosition(int position) {
        return position < getHeaderCount();
    }

    /**
     * Footers start right after the last inner item, so 2 headers and 5 inner items put the
     * footers at position 7 and up.
     */
    public final boolean isFooterPosition(int position) {
        return position >= getHeaderCount() + getInnerItemCount();
    }

    public final int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getInnerItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // A header's view type is its key, looked up by index because headers fill their
            // positions in key order.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Subtracting both counts gives the footer index: with 2 headers and 5 inner items,
            // position 7 maps to footer index 0.
            return footerViews.keyAt(position - getHeaderCount() - getInnerItemCount());
        }
        // The inner adapter sees its own positions, so with 2 headers, position 3 becomes its item
        // 1.
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as they were stored, so there is nothing to bind for
        // them.
        if (isHeaderPosition(position)) {
            return;
        }

        if (isFooterPosition(position)) {
            return;
        }

        innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header keys are checked first, and a type found in neither array goes to the inner
        // adapter, so inner view types must not equal any header or footer key.
        if (headerViews.get(viewType) != null) {
            return AdapterViewHolder.create(parent.getContext(), headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            return AdapterViewHolder.create(parent.getContext(), footerViews.get(viewType));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * The next footer is keyed one above the highest footer key in use.
     */
    public void addFooterView(View view) {
        // footer view types start at 200000
        footerViews.put(footerViews.size() == 0 ? 200000 : footerViews.keyAt(footerViews.size() - 1) + 1, view);
    }

    /**
     * Takes an index into the footers, not an adapter position or a key; an out-of-range index
     * throws IllegalArgumentException.
     */
    public void removeFooterView(int index) {
        if (index < 0 || index >= footerViews.size()) {
            throw new IllegalArgumentException("position error");
        }

        footerViews.removeAt(index);
    }
}
