/*
 * Lists the answer options of one exam question, styling each row as single-choice or
 * multiple-choice from the question type code. Each row shows the option value followed by its
 * content, and its selected state comes from QuestionOptionBean.isSelected. The context must be
 * the ExamActivity, whose submitted flag removes the selection border on every row.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import hw.code.learningcloud.base.utils.PUtil;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.exam.QuestionOptionBean;
import hw.code.learningcloud.test.R;

import java.util.List;

public class QuestionOptionAdapter extends BaseAdapter {

    public Context context;
    public List<QuestionOptionBean> options;
    public String questionType;
    /**
     * Type codes "2" and "0" both use the single-choice drawables. Every other code, null
     * included, uses the multiple-choice ones.
     */
    public String singleTypeCode = "2";
    public String judgeTypeCode = "0";

    public QuestionOptionAdapter(Context context, List<QuestionOptionBean> options,String questionType) {
        this.options = options;
        this.context = context;
        this.questionType = questionType;
    }


    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionOptionBean optionBean = options.get(position);
        OptionHolder holder;
        if (convertView == null) {
            holder = new OptionHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_option_listview, null);
            holder.content = (TextView) convertView.findViewById(R.id.tv_option_content);
            holder.choice = (TextView) convertView.findViewById(R.id.tv_choice);
            holder.border = (LinearLayout) convertView.findViewById(R.id.ll_border);
            convertView.setTag(holder);
        } else {
            holder = (OptionHolder) convertView.getTag();
        }
        // With no option content only the value is shown. Otherwise the value and content are
        // joined by two spaces, so "A" and "Paris" read "A  Paris".
        if (TextUtils.isEmpty(optionBean.getOptionContent())) {
            holder.content.setText(optionBean.getOptionValue());
        } else {
            holder.content.setText(optionBean.getOptionValue() + "  "+optionBean.getOptionContent());
        }
        // The option value is stored as the choice view's tag, so code that handles the view can
        // identify which option it belongs to.
        holder.choice.setTag(optionBean.getOptionValue());

        if (singleTypeCode.equals(questionType) || judgeTypeCode.equals(questionType)) {
            if (optionBean.isSelected()) {
                holder.choice.setBackgroundResource(R.drawable.shape_question_select_dan);
                holder.border.setBackgroundResource(R.drawable.shape_question_border_selected);
            } else {
                holder.choice.setBackgroundResource(R.drawable.shape_question_unselect_dan);
                holder.border.setBackgroundResource(R.drawable.shape_question_border);
            }
        } else {
            if (optionBean.isSelected()) {
                holder.choice.setBackgroundResource(R.drawable.shape_question_select_duo);
                holder.border.setBackgroundResource(R.drawable.shape_question_border_selected);
            } else {
                holder.choice.setBackgroundResource(R.drawable.shape_question_unselect_duo);
                holder.border.setBackgroundResource(R.drawable.shape_question_border);
            }
        }

        // This runs after the selection styling above, so once the exam is submitted it overrides
        // that styling. The border's background is cleared and it gets 20dp horizontal and 5dp
        // vertical padding.
        if (((ExamActivity) context).submitted) {
            holder.border.setPadding(PUtil.dip2px(context, 20), PUtil.dip2px(context, 5),
                    PUtil.dip2px(context, 20), PUtil.dip2px(context, 5));
            holder.border.setBackground(null);
        }
        return convertView;
    }
}
