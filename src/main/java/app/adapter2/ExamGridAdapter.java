/*
 * Fills an exam's question-number grid, one cell per ExamPaperSmallQuestionNew, with each cell's
 * look reflecting its QuestionBean state. The context must be the ExamActivity, whose submitted
 * flag is read on every getView. Before submission a cell shows whether its question is marked
 * (isCunYi), unanswered or answered. After submission it shows right, wrong or unanswered.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.exam.ExamPaperSmallQuestionNew;
import hw.code.learningcloud.pojo.exam.QuestionBean;
import hw.code.learningcloud.test.R;

import java.util.List;

public class ExamGridAdapter extends BaseAdapter {

    /**
     * The adapter holds this list rather than a copy, so changes the caller makes to it appear
     * after notifyDataSetChanged.
     */
    public List<ExamPaperSmallQuestionNew> questions;
    public Context context;

    public ExamGridAdapter(Context context,List<ExamPaperSmallQuestionNew> questions) {
        this.questions = questions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExamPaperSmallQuestionNew examPaperSmallQuestionNew = questions.get(position);
        QuestionBean questionBean = examPaperSmallQuestionNew.getQuestionBean();
        TextHolder holder;
        // The holder pattern stores the cell's TextView in its tag, so a recycled cell skips
        // inflation and findViewById.
        if (convertView == null) {
            holder = new TextHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_question, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_question);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }

        // Concatenating with an empty string turns the index into a String, so setText receives
        // text.
        holder.textView.setText("" + questionBean.getIndex());

        // After submission, selectType 2 draws the right style and 3 draws the wrong style. Every
        // other value falls back to the grey unanswered style.
        if (((ExamActivity)context).submitted) {
            if (questionBean.getSelectType() == 2) {//答案正确
                holder.textView.setTextColor(Color.parseColor("#ffffff"));
                holder.textView.setBackgroundResource(R.drawable.shape_question_right);
            } else if (questionBean.getSelectType() == 3) {//答案错误
                holder.textView.setTextColor(Color.parseColor("#ffffff"));
                holder.textView.setBackgroundResource(R.drawable.shape_question_wrong);
            } else {
                holder.textView.setTextColor(Color.parseColor("#999999"));
                holder.textView.setBackgroundResource(R.drawable.shape_question_weixuan);
            }
        } else {
            // Before submission the isCunYi mark takes precedence over the answer state. Without
            // the mark, selectType 0 draws the grey unanswered style and 1 draws the
            // white-on-answered style.
            if (questionBean.getIsCunYi() == 1) {//存疑标记
                holder.textView.setTextColor(Color.parseColor("#ffffff"));
                holder.textView.setBackgroundResource(R.drawable.shape_question_cunyi);
            } else if (questionBean.getSelectType() == 0) {
                holder.textView.setTextColor(Color.parseColor("#999999"));
                holder.textView.setBackgroundResource(R.drawable.shape_question_weixuan);
            } else if (questionBean.getSelectType() == 1) {
                holder.textView.setTextColor(Color.parseColor("#ffffff"));
                holder.textView.setBackgroundResource(R.drawable.shape_question_yixuan);
            }
        }


        return convertView;
    }
}
