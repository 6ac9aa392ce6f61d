/*
 * Shows the score rules as a fixed list of five localized tip strings in a RecyclerView. It reuses
 * the score detail layout with no view model and sets no refresh or load-more listeners, so this
 * tab issues no requests.
 */
package hw.code.learningcloud.page.score;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.adapter2.ScoreRuleAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.EmptyRefreshBinding;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreRuleFragment extends BaseFragment {
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Uses the same layout as the detail tab but passes a null view model, since this tab
        // shows only string resources.
        return new DataBindingConfig(R.layout.fragment_score_detail, null);
    }

    @Override
    public void initView() {

    }

    public EmptyRefreshBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (EmptyRefreshBinding) getBinding();

        if (binding == null) {
            return;
        }

        BaseQuickAdapter<String, BaseDataBindingHolder> scoreRuleAdapter = new ScoreRuleAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(scoreRuleAdapter);

        // The order of these adds is the display order; setNewData hands all five items to the
        // adapter at once.
        List<String> tips = new ArrayList<>();
        tips.add(getString(R.string.score_rule_tips1));
        tips.add(getString(R.string.score_rule_tips2));
        tips.add(getString(R.string.score_rule_tips3));
        tips.add(getString(R.string.score_rule_tips4));
        tips.add(getString(R.string.score_rule_tips5));
        scoreRuleAdapter.setNewData(tips);
    }
}
