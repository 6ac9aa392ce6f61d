/*
 * Binds ScoreList entries to item_score_item rows through ScoreItemBinding. The integral value is
 * formatted into the Score string resource and set directly on textThree. The item is also set on
 * the binding, and pending bindings are flushed at once. A null item or a missing binding leaves
 * the row unchanged.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.ScoreItemBinding;

import hw.code.learningcloud.pojo.score.ScoreList;
import hw.code.learningcloud.test.R;

public class ScoreAdapter extends BaseQuickAdapter<ScoreList, BaseDataBindingHolder> {
    public ScoreAdapter() {
        super(R.layout.item_score_item);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, ScoreList item) {
        if (item == null) {
            return;
        }
        ScoreItemBinding dataBinding = (ScoreItemBinding) holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.textThree.setText(String.format(getContext().getString(R.string.Score), item.getIntegral() + ""));
            dataBinding.setScore(item);
            dataBinding.executePendingBindings();
        }
    }
}
