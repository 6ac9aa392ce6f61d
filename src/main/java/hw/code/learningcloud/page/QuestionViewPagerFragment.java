/*
 * Fetches one exam question in two steps and shows it with clickable options, then shows the
 * graded result on request. onResume, or a "HasNetWork" event after the page was resumed, calls
 * loadQuestionContent. Its first request returns JSON whose "data" holds a link, and a worker
 * thread downloads and parses that link, fills the shared question object, and posts the view
 * setup to handler. Option clicks store the answer in the question and tell the host ExamActivity
 * to update its counts, and refreshView later shows the answers. The loading and dataLoaded flags
 * are shared between the main thread and the worker so that a load is not started twice and a
 * failed one is retried.
 */
package hw.code.learningcloud.page;

import com.lzy.okgo.OkGo;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import app.adapter2.QuestionOptionAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BaseExpandListBinding;
import app.viewmodel.ExamViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.f.headers.LocalBackendInterceptor;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.exam.ExamPaperSmallQuestionNew;
import hw.code.learningcloud.pojo.exam.QuestionBeanNew2;
import hw.code.learningcloud.pojo.exam.QuestionOptionBean;
import hw.code.learningcloud.test.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The host activity must be an ExamActivity, because the click listener, the view setup and
 * refreshView all cast getActivity() to it.
 */
public class QuestionViewPagerFragment extends BaseFragment {

    /**
     * Set in onActivityCreated, so it is null before that callback runs.
     */
    public BaseExpandListBinding binding;

    /**
     * Changed in place while loading and while answering, and the same object is added to the
     * host's big-question lists, so the host sees the user's answer.
     */
    public ExamPaperSmallQuestionNew question;
    public QuestionOptionAdapter optionAdapter;
    /**
     * After a load this is the same list object as the bean's ext8, so selection flags set on its
     * items are what the adapter draws.
     */
    public List<QuestionOptionBean> optionList;
    /**
     * Made with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; the worker thread uses it to reach that thread.
     */
    public Handler handler = new Handler();
    /**
     * Compared with the bean's clsStructureId, which loading sets to "0", "1" or "2" for the three
     * known question types; the labels shown are judgment for "2", single choice for "0" and
     * multiple choice for "1".
     */
    public String judgeTypeId = "2";
    public String singleTypeId = "0";
    public String multiTypeId = "1";

    /**
     * True once the content link answers with HTTP 200, and cleared on any error; onResume and the
     * network event reload only while it is false.
     */
    public boolean dataLoaded = false;
    /**
     * Set to true in onResume and not cleared anywhere in this class, so a network event retries
     * only for a page that has been shown at least once.
     */
    public boolean resumed = false;
    /**
     * Volatile because the worker thread writes it and the main thread reads it; it stays true
     * from the first request until the worker's finally block.
     */
    private volatile boolean loading = false;

    /**
     * The question is also put in the arguments as a Serializable so that a page rebuilt by the
     * system gets it back in onActivityCreated.
     */
    public QuestionViewPagerFragment(ExamPaperSmallQuestionNew question) {
        this.question = question;
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        setArguments(args);
    }

    /** The system makes the page again with this; the question comes back from the arguments. */
    public QuestionViewPagerFragment() {
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // No view model is bound to this layout; the views are filled by hand through binding.
        return new DataBindingConfig(R.layout.fragment_vp_question, null);
    }

    @Override
    public void initView() {
        ExamViewModel viewModel = getFragmentViewModel(ExamViewModel.class);
    }

    /**
     * Returns at once while a load is running. A first request must return JSON with status 1
     * before the worker thread starts, and the worker's result reaches the UI only through
     * handler.
     */
    public final void loadQuestionContent() {

        Log.e("jinlaile", "111");
        if (loading) {
            return;
        }
        // Set before the request starts, so a second call made while the request is in flight
        // returns early.
        loading = true;
        // The object key is the question bean's id followed by the fixed suffix
        // "question.content".
        String URL = "https://api.learning-portal.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=course-content-bucket&objectKey=" + question.getQuestionBean().getId()+"question.content";
        OkGo.<String>get(URL).execute(new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                // Both flags are cleared so that the next onResume or "HasNetWork" event can try
                // again.
                super.onError(response);
                dataLoaded = false;
                loading = false;
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Cleared first so that a status other than 1 or a body that is not JSON leaves no
                // load marked as running; the empty catch below swallows JSON errors, and
                // dataLoaded stays false.
                loading = false;
                if (response.body() != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        // optInt gives 0 when "status" is missing, so only an explicit 1 starts
                        // the download.
                        int status = obj.optInt("status");
                        String data = obj.optString("data");
                        if (status == 1) {
                            // Set again before the thread starts and cleared in its finally block,
                            // so the whole second step is guarded as well.
                            loading = true;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    HttpURLConnection conn = null;
                                    try {
                                        // The link from "data" is passed through
                                        // LocalBackendInterceptor.rewriteUrl before the connection
                                        // is opened.
                                        URL url = new URL(LocalBackendInterceptor.rewriteUrl(data));
                                        conn = (HttpURLConnection) url.openConnection();
                                        conn.setRequestMethod("GET");
                                        conn.setRequestProperty("Referer", "https://www.learning-portal.example/");
                                        conn.connect();

                                        // Any status other than 200 skips parsing and leaves
                                        // dataLoaded false, so the page is fetched again later.
                                        int code = conn.getResponseCode();
                                        if (code == 200) {
                                            // This is set before parsing. If any later step in
                                            // this block throws, the catch below skips the UI
                                            // setup and clears it, so the page is fetched again.
                                            dataLoaded = true;
                                            InputStream inputStream = conn.getInputStream();
                                            // readStream joins the body into one trimmed string
                                            // without line breaks before Gson parses it.
                                            String result = readStream(inputStream);
                                            inputStream.close();
                                            Log.d("kwwl", "result=============" + result);

                                            // If Gson returns null or optionContents is null, the
                                            // next dereference throws and the catch below clears
                                            // dataLoaded.
                                            QuestionBeanNew2 questionBeanNew = new Gson().fromJson(result, QuestionBeanNew2.class);
                                            question.getQuestionBean().setTitle(questionBeanNew.getQuestionTitle());
                                            //题型id转换为内部类型
                                            if ("85056368cc164aee86663b941b307e15".equals(question.getQuestionType())){

                                                // Each of the three known type ids becomes an
                                                // internal id: "0" here, then "2" and "1" below.
                                                // Both clsStructureId and the question type are
                                                // rewritten, so a second load of the same object
                                                // falls to the else branch and still gets the same
                                                // internal id.
                                                question.getQuestionBean().setClsStructureId("0");
                                                question.setQuestionType("0");
                                            }else if ("1e4cce00f93346db8feddaf0b1bb2774".equals(question.getQuestionType())){

                                                question.getQuestionBean().setClsStructureId("2");
                                                question.setQuestionType("2");
                                            }else if ("f89b0a69c0bd47a7a7199eef5ac39189".equals(question.getQuestionType())){

                                                question.getQuestionBean().setClsStructureId("1");
                                                question.setQuestionType("1");
                                            }else {
                                                // Unknown types keep their own id, which later shows
                                                // the unknown-type label and does not reset the
                                                // user's answer.
                                                question.getQuestionBean().setClsStructureId(question.getQuestionType());
                                            }


                                            // Each key of optionContents becomes an option value
                                            // and its mapped text the option content; the list
                                            // order follows the map's iteration order.
                                            List<QuestionOptionBean> ext8 = new ArrayList<>();
                                            for (String s: questionBeanNew.getOptionContents().keySet()) {
                                                QuestionOptionBean option = new QuestionOptionBean();
                                                option.setOptionValue(s);
                                                option.setOptionContent(questionBeanNew.getOptionContents().get(s));
                                                ext8.add(option);
                                            }
                                            question.getQuestionBean().setExt8(ext8);

                                            // The score string is parsed as a double and
                                            // truncated, so "2.5" becomes 2; text that is null or
                                            // not a number throws and ends in the catch below.
                                            question.setScore((int) Double.parseDouble(question.getQuestionBean().getScore()));
                                            question.setTid(question.getQuestionBean().getIndex());
                                            question.setTitle(question.getQuestionBean().getTitle());
                                            question.setOptions(question.getQuestionBean().getExt8());
                                            // Everything that touches views is done inside this
                                            // posted task, not on the worker thread.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // For the three known types the stored answer is
                                                    // reset to "", so each successful load clears an
                                                    // earlier choice.
                                                    if (judgeTypeId.equals(question.getQuestionBean().getClsStructureId())) {
                                                        binding.mTextThree.setText("[判断题]");
                                                        question.setUserAnswer("");
                                                    } else if (singleTypeId.equals((question.getQuestionBean().getClsStructureId()))) {
                                                        binding.mTextThree.setText("[单选题]");
                                                        question.setUserAnswer("");
                                                    } else if (multiTypeId.equals((question.getQuestionBean().getClsStructureId()))) {
                                                        binding.mTextThree.setText("[多选题]");
                                                        question.setUserAnswer("");
                                                    } else {
                                                        binding.mTextThree.setText("[未知题型]");
                                                    }
                                                    //6.显示题目内容
                                                    binding.mTextTwo.setText(question.getQuestionBean().getIndex() + "." + question.getQuestionBean().getTitle() + "(" + question.getQuestionBean().getScore() + "分)");
                                                    //7.显示选项
                                                    optionList = question.getQuestionBean().getExt8();
                                                    // The adapter gets the internal type id along with
                                                    // the options it draws.
                                                    optionAdapter = new QuestionOptionAdapter(getActivity(), optionList, question.getQuestionBean().getClsStructureId());
                                                    binding.mExpandList.setDivider(null);
                                                    binding.mExpandList.setAdapter(optionAdapter);
                                                    //8.设置选项点击事件
                                                    binding.mExpandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                            // Once the host marks the exam as submitted, clicks
                                                            // change nothing.
                                                            if (((ExamActivity) getActivity()).submitted){
                                                                return;
                                                            }
                                                            // Single choice and judgment keep exactly one option
                                                            // selected, and the answer is the bare option value.
                                                            if (judgeTypeId.equals(question.getQuestionBean().getClsStructureId()) || singleTypeId.equals((question.getQuestionBean().getClsStructureId()))) {
                                                                //单选题和判断题
                                                                QuestionOptionBean currentOption = optionList.get(position);
                                                                //1.保存用户的答案到内存，准备提交
                                                                question.setUserAnswer(currentOption.getOptionValue());
                                                                //2.修改UI，修改当前点击选项选中的背景颜色
                                                                for (int i = 0; i < optionList.size(); i++) {
                                                                    // Selects every option whose value equals the
                                                                    // clicked one and clears the rest; with options A, B
                                                                    // and C, clicking B leaves only B selected and the
                                                                    // answer "B".
                                                                    QuestionOptionBean option = optionList.get(i);
                                                                    if (currentOption.getOptionValue().equals(option.getOptionValue())) {
                                                                        option.setSelected(true);
                                                                    } else {
                                                                        option.setSelected(false);
                                                                    }
                                                                }
                                                                optionAdapter.notifyDataSetChanged();

                                                                //标记当前题目是否是已完成answerd
                                                                question.getQuestionBean().setSelectType(1);
                                                                //更新答题卡控件
                                                                ((ExamActivity) getActivity()).updateAnswerCounts();
                                                            } else {
                                                                //多选题
                                                                QuestionOptionBean currentOption = optionList.get(position);
                                                                //判断是否已经选中
                                                                for (int i = 0; i < optionList.size(); i++) {
                                                                    // Only the clicked value is toggled, so a second
                                                                    // click on the same option clears it again.
                                                                    QuestionOptionBean option = optionList.get(i);
                                                                    if (currentOption.getOptionValue().equals(option.getOptionValue())) {
                                                                        if (option.isSelected()) {
                                                                            option.setSelected(false);
                                                                        } else {
                                                                            option.setSelected(true);
                                                                        }
                                                                    }
                                                                }
                                                                optionAdapter.notifyDataSetChanged();
                                                                // Records whether any option is still selected,
                                                                // which decides selectType below.
                                                                boolean isSelected = false;
                                                                //收集选中的答案
                                                                List<String> selectOptions = new ArrayList<>();
                                                                for (QuestionOptionBean questionBeanNew1 : optionList) {
                                                                    if (questionBeanNew1.isSelected()) {
                                                                        isSelected = true;
                                                                        selectOptions.add(questionBeanNew1.getOptionValue());
                                                                    }
                                                                }

                                                                // With nothing selected the answer is empty and
                                                                // selectType becomes 0, so the question counts as
                                                                // unanswered.
                                                                if (selectOptions.size() == 0) {
                                                                    question.setUserAnswer("");

                                                                } else {
                                                                    // Builds a JSON-style array in option-list order,
                                                                    // not click order: with A and C selected the answer
                                                                    // is ["A","C"], and with only B it is ["B"].
                                                                    StringBuilder myUserAnswer = new StringBuilder();
                                                                    for (int i = 0; i < selectOptions.size(); i++) {
                                                                        if (i == 0) {
                                                                            myUserAnswer.append("[");
                                                                        }
                                                                        if (i == selectOptions.size() - 1) {
                                                                            myUserAnswer.append("\"");
                                                                            myUserAnswer.append(selectOptions.get(i));
                                                                            myUserAnswer.append("\"");

                                                                        } else {
                                                                            myUserAnswer.append("\"");
                                                                            myUserAnswer.append(selectOptions.get(i));
                                                                            myUserAnswer.append("\"");
                                                                            myUserAnswer.append(",");

                                                                        }
                                                                        if (i == selectOptions.size() - 1) {
                                                                            myUserAnswer.append("]");
                                                                        }
                                                                    }
                                                                    question.setUserAnswer(myUserAnswer.toString());
                                                                }
                                                                if (isSelected) {
                                                                    question.getQuestionBean().setSelectType(1);
                                                                } else {
                                                                    question.getQuestionBean().setSelectType(0);
                                                                }

                                                                ((ExamActivity) getActivity()).updateAnswerCounts();


                                                            }
                                                        }
                                                    });
                                                    //至此，每次点击结束内存中用户答案更新完成


                                                    //答题处理完成后更新答题卡的已答题数
                                                    if (getActivity() != null && ((ExamActivity) getActivity()).bigQuestions!=null) {
                                                        // The question is added to the list of every big
                                                        // question whose name equals its own, and this runs
                                                        // on each successful load.
                                                        for (int i = 0; i < ((ExamActivity) getActivity()).bigQuestions.size(); i++) {
                                                            if (question.getName().equals(((ExamActivity) getActivity()).bigQuestions.get(i).getName())){
                                                                ((ExamActivity) getActivity()).bigQuestions.get(i).getQuestionListMoudel().add(question);
                                                            }
                                                        }

                                                    }else {
                                                        Log.e("进来这里了","进来这里了");
                                                    }
                                                    // The submit button is reset only while the fragment
                                                    // is still attached to an activity.
                                                    if (getActivity() != null){
                                                        ((ExamActivity) getActivity()).resetSubmitButton();
                                                    }

                                                }
                                            });
                                        }

                                    } catch (Exception e) {
                                        // Any failure in the download, parse or mapping clears
                                        // dataLoaded, so the next onResume or network event loads
                                        // again.
                                        e.printStackTrace();
                                        dataLoaded = false;
                                    } finally {
                                        // Runs on every path, so the connection is closed and
                                        // loading is cleared even after an exception.
                                        if (conn != null) {
                                            conn.disconnect();
                                        }
                                        loading = false;
                                    }
                                }
                            }).start();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    //刷新显示用户回答的结果
    public void refreshView() {
        // A non-null adapter means the options were shown; only then are they redrawn so that the
        // adapter can style them for the result. Both branches fill the same text views.
        if (optionAdapter != null) {
            //显示标准答案
            binding.mTextFive.setText(question.getResultAnswer());
            //对于多选题需要把答案的中括号和"去掉
            if (!TextUtils.isEmpty(question.getResultUserAnswer())) {
                // The brackets and quotes of a multiple-choice answer are stripped for display, so
                // ["A","C"] is shown as A,C.
                if (question.getResultUserAnswer().contains("[")) {
                    binding.mTextOne.setText(question.getResultUserAnswer().replace("[", "").replace("]", "").replace("\"", ""));
                } else {
                    binding.mTextOne.setText(question.getResultUserAnswer());
                }
            } else {
                // An empty or null answer shows the no-answer text.
                binding.mTextOne.setText(R.string.no_answer);
            }
            binding.mTextSeven.setText(question.getResultUserScore());
            //显示题目解析
            binding.mTextFour.setText(question.getResolves());
            //那个框框和判断是否一致的选项
            binding.mLayoutOne.setVisibility(View.VISIBLE);
            binding.mLayoutTwo.setVisibility(View.VISIBLE);
            //变换选项样式
            optionAdapter.notifyDataSetChanged();
        } else {
            // With no options loaded the same result texts are still filled in, but there is no
            // option list to redraw.
            binding.mTextFive.setText(question.getResultAnswer());
            //对于多选题需要把答案的中括号和"去掉
            if (!TextUtils.isEmpty(question.getResultUserAnswer())) {
                if (question.getResultUserAnswer().contains("[")) {
                    binding.mTextOne.setText(question.getResultUserAnswer().replace("[", "").replace("]", "").replace("\"", ""));
                } else {
                    binding.mTextOne.setText(question.getResultUserAnswer());
                }
            } else {
                binding.mTextOne.setText(R.string.no_answer);
            }
            binding.mTextSeven.setText(question.getResultUserScore());
            //显示题目解析
            binding.mTextFour.setText(question.getResolves());
            //那个框框和判断是否一致的选项
            binding.mLayoutOne.setVisibility(View.VISIBLE);
            binding.mLayoutTwo.setVisibility(View.VISIBLE);
        }
        //考试模式为1时隐藏分数信息
        if (((ExamActivity)getActivity()).examMode==1){
            // Runs only when the host's examMode is 1, and hides both the score label and the
            // score value.
            binding.mTextSix.setVisibility(View.GONE);
            binding.mTextSeven.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than in the constructor because the binding exists only after the view
        // is created.
        binding = (BaseExpandListBinding) getBinding();
        // A page rebuilt through the no-argument constructor has no question yet, so it is read
        // back from the arguments.
        if (question == null) {
            question = (ExamPaperSmallQuestionNew) requireArguments().getSerializable("question");
        }
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收eventbus执行信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData mData) {
        switch (mData.getKey()) {
            // Retries only for a page that has been resumed and is not yet loaded;
            // loadQuestionContent itself returns early if a load is already running.
            case "HasNetWork":
                //有网络,并且fragment已显示过,当前fragment数据没有加载时重新加载
                Log.e("isSee", resumed +"-"+ dataLoaded);
                if (resumed && !dataLoaded){
                    loadQuestionContent();
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Marks the page as shown before loading, so later network events may retry for it.
        resumed = true;
        if (!dataLoaded) {
            loadQuestionContent();
        }
    }

    /**
     * Reads the stream as UTF-8 line by line and joins the lines without separators, so lines "{"
     * and "}" give "{}". If reading fails, the error is printed and the text read so far is
     * returned.
     */
    public String readStream(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            String data = "";
            while ((data = reader.readLine()) != null) {
                sb.append(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Trimming removes leading and trailing whitespace before the JSON is parsed.
        return sb.toString().trim();
    }
}
