/*
 * Lists search-history strings in item_search_history rows and forwards taps to a
 * HistoryClickListener. A tap on the delete icon reports onDeleteClick, and a tap anywhere else on
 * the row reports onItemClick. Removing the entry or running the search is left to the listener,
 * which must be set before rows can be tapped.
 */
package app.adapter2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.test.R;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history);
    }

    public HistoryClickListener listener;

    public void setListener(HistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseDataBindingHolder holder, String item) {
        holder.setText(R.id.tv_history_content, item);
        // Both listeners are replaced on each bind so that a recycled row reports the string it
        // now shows.
        holder.itemView.findViewById(R.id.iv_delete_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClick(item);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item);
            }
        });
    }

    public interface HistoryClickListener {
        void onItemClick(String history);
        void onDeleteClick(String history);
    }
}
