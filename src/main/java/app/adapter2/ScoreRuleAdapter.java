/*
 * Shows each rule string in an item_score_rule row by setting it on a TextItemBinding and flushing
 * the binding immediately; a null string or a view without a binding leaves the row as it was.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.TextItemBinding;

import hw.code.learningcloud.test.R;

public class ScoreRuleAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder> {
    public ScoreRuleAdapter() {
        super(R.layout.item_score_rule);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder holder, String item) {
        if (item == null) {
            return;
        }
        TextItemBinding dataBinding = (TextItemBinding) holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.setText(item);
            dataBinding.executePendingBindings();
        }
    }
}
