/*
 * Shows the results of a finished ballot, one row per Ballot.Statisic, with the option text and
 * the number who chose it.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bokecc.ccsskt.example.base.BaseAdapter;
import com.bokecc.sskt.base.bean.Ballot;

import hw.code.learningcloud.test.R;

/**
 * The options of a finished ballot with how many chose each.
 */
public class BallotResultAdapter extends BaseAdapter<BallotResultAdapter.ResultViewHolder, Ballot.Statisic> {

    public BallotResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.ballot_result_item_layout;
    }

    @Override
    public ResultViewHolder createViewHolder(View view, int viewType) {
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        Ballot.Statisic statisic = mData.get(position);
        holder.mContent.setText(statisic.getContent());
        // The count is turned into a String because TextView.setText(int) would read the number as
        // a string resource id. A count of 7 shows as "7".
        holder.mCount.setText(String.valueOf(statisic.getCount()));
    }

    public final class ResultViewHolder extends BaseAdapter.BaseViewHolder {
        public final TextView mContent;
        public final TextView mCount;

        public ResultViewHolder(View itemView) {
            super(itemView);
            mContent = itemView.findViewById(R.id.id_ballot_result_item_content);
            mCount = itemView.findViewById(R.id.id_ballot_result_item_count);
        }
    }
}
