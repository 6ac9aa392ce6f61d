/*
 * Lists a ballot's options, one row per Ballot.Statisic, with the option text and a check icon on
 * the selected row. The selected index is kept by BaseSelectAdapter and starts at -1. reset()
 * empties the list and sets the index back to -1, so no row shows the icon.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.ccsskt.example.base.BaseAdapter;
import com.bokecc.ccsskt.example.base.BaseSelectAdapter;
import com.bokecc.sskt.base.bean.Ballot;

import hw.code.learningcloud.test.R;

/**
 * The options of a ballot; the selected row shows the check icon.
 */
public class BallotAdapter extends BaseSelectAdapter<BallotAdapter.BallotViewHolder, Ballot.Statisic> {

    public interface OnSelectOnClickListener {
        void onSelect(int item, Ballot.Statisic statisic);
    }

    public OnSelectOnClickListener selectListener;

    public BallotAdapter(Context context) {
        super(context);
    }

    public void setOnSelectOnClickListener(OnSelectOnClickListener listener) {
        this.selectListener = listener;
    }

    /** Clears the options and the selection. */
    public void reset() {
        mData.clear();
        // -1 matches no position, so after the refresh every row hides its check icon.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.ballot_item_layout;
    }

    @Override
    public BallotViewHolder createViewHolder(View view, int viewType) {
        return new BallotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BallotViewHolder holder, int position) {
        holder.mContent.setText(mData.get(position).getContent());
        // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows line
        // up. For example, setSelectPosition(2) redraws all rows, and only row 2 shows the icon.
        holder.mIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    public final class BallotViewHolder extends BaseAdapter.BaseViewHolder {
        public final TextView mContent;
        public final ImageView mIcon;

        public BallotViewHolder(View itemView) {
            super(itemView);
            mContent = itemView.findViewById(R.id.id_ballot_item_content);
            mIcon = itemView.findViewById(R.id.id_ballot_item_icon);
        }
    }
}
