/*
 * Shows a list of CCCityInteractBean entries as city rows, one per item, with a check icon only on
 * the row at the selected position. BaseChoiceAdapter supplies mData and mSelectedPosition. This
 * class supplies the row layout, wraps each row view in a DocViewHolder, and fills in the name and
 * icon on bind. For example, with mSelectedPosition 2, row 2 shows choose_icon while rows 0, 1 and
 * 3 hide it.
 */
package com.bokecc.ccsskt.example.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bokecc.sskt.base.bean.CCCityInteractBean;

import com.bokecc.ccsskt.example.base.BaseAdapter;
import com.bokecc.ccsskt.example.base.BaseChoiceAdapter;

import hw.code.learningcloud.test.R;

public class CityAdapter extends BaseChoiceAdapter<CityAdapter.DocViewHolder, CCCityInteractBean> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.city_item_layout;
    }

    @Override
    public DocViewHolder createViewHolder(View view, int viewType) {
        return new DocViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocViewHolder holder, int position) {
        CCCityInteractBean item = mData.get(position);
        holder.mName.setText(item.getdataloc());

        // Only the selected city shows the check icon
        if (mSelectedPosition == position) {
            holder.mIcon.setVisibility(View.VISIBLE);
            holder.mIcon.setImageResource(R.drawable.choose_icon);
        } else {
            holder.mName.setText(item.getdataloc());
            // INVISIBLE rather than GONE keeps the icon's space, so unselected rows keep the same
            // layout as the selected one.
            holder.mIcon.setVisibility(View.INVISIBLE);
        }
    }

    public final class DocViewHolder extends BaseAdapter.BaseViewHolder {

        /**
         * CityAdapter$DocViewHolder_ViewBinding fills these fields from the same ids.
         */
        @BindView(R.id.id_city_item_name)
        public TextView mName;
        @BindView(R.id.id_city_item_delay)
        public TextView mDelay;
        @BindView(R.id.id_city_choose_icon)
        public ImageView mIcon;

        public DocViewHolder(View itemView) {
            super(itemView);
        }
    }
}
