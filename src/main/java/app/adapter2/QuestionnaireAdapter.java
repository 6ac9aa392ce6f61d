/*
 * Binds each QuestionnaireBean's title, state, initiator and date strings to the four text views
 * of the item_diaochawenjuan row.
 */
package app.adapter2;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.QuestionnaireBean;
import hw.code.learningcloud.test.R;

public class QuestionnaireAdapter extends BaseQuickAdapter<QuestionnaireBean, BaseDataBindingHolder> {
    public QuestionnaireAdapter(Context context) {
        super(R.layout.item_diaochawenjuan);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, QuestionnaireBean item) {
        // The setText calls on the holder are chained because each one returns the same holder.
        helper.setText(R.id.tv_question_title,item.getTitle())
                .setText(R.id.tv_question_state,item.getState())
                .setText(R.id.tv_question_faqiren,item.getFaqiren())
                .setText(R.id.tv_question_date,item.getFaqiDate());
    }
}
