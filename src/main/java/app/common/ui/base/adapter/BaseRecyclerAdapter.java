/*
 * Supplies a RecyclerView adapter whose rows come from a layout chosen per view type: RecyclerView
 * calls onCreateViewHolder, which inflates the getLayoutId layout and hands it to the subclass's
 * createViewHolder, while mItems alone decides the row count.
 */
package app.common.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over mItems. A subclass gives the row layout (getLayoutId) and its
 * holder, and binds each row; the holder's views are bound with ButterKnife.
 */
public abstract class BaseRecyclerAdapter<VH extends BaseRecyclerAdapter.BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    public final Context mContext;
    /**
     * Starts empty, so the count is zero until items are added; getItems returns this same list,
     * so changes made through it need a notify call before the rows update.
     */
    public List<T> mItems = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(View view, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row the layout params of that parent.
        return createViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<T> getItems() {
        return mItems;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds by the runtime class of this, so a subclass's annotated view
            // fields are filled before the subclass's own constructor body runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
