/*
 * Runs one sitting of an exam or a practice test. Exam mode (examMode 0) is timed and lets
 * questions be marked doubtful; practice mode (examMode 1) hides the timer and grades answers on
 * the page. onCreate calls fetchExamData, which registers the view-model observers and asks for
 * the exam info. That info's observer posts a start behavior and requests the paper, and the
 * static helpers hand the loaded paper back to buildGroupViews, initView and startTimer.
 * buildGroupViews must run before initView, because initView flattens the groupedQuestions it
 * builds. On submission, the examResult observer either shows a result dialog or fetches the
 * graded record, which turns the screen into a review.
 */
package hw.code.learningcloud.page.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.adapter2.ExamGridAdapter;
import app.adapter2.TitledFragmentPagerAdapter;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.HomeMainBinding;
import app.page.callback.ExamBehaviorCallback;
import app.page.callback.ExamPaperLoadCallback;
import app.viewmodel.ExamViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.broadcast.ConnectReceiver;
import hw.code.learningcloud.dialog.ExamResultDialogFragment;
import hw.code.learningcloud.dialog.ExitExamDialogFragment;
import hw.code.learningcloud.dialog.UnAnswerDialogFragment;
import hw.code.learningcloud.page.QuestionViewPagerFragment;
import hw.code.learningcloud.pojo.exam.BigAnswerQuestionBean;
import hw.code.learningcloud.pojo.exam.ExamInfoBeanNew;
import hw.code.learningcloud.pojo.exam.ExamPaperBeanNew;
import hw.code.learningcloud.pojo.exam.ExamPaperBigQuestionNew;
import hw.code.learningcloud.pojo.exam.ExamPaperSmallQuestionNew;
import hw.code.learningcloud.pojo.exam.ExamRecordVO;
import hw.code.learningcloud.pojo.exam.QuestionBean;
import hw.code.learningcloud.pojo.exam.QuestionOptionBean;
import hw.code.learningcloud.pojo.exam.SmallAnswerQuestionBean;
import hw.code.learningcloud.pojo.videoplay.BehaveActivity;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveContext;
import hw.code.learningcloud.pojo.videoplay.BehaveExtension;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveResult;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;
import hw.code.learningcloud.pojo.videoplay.ExamDefine;
import hw.code.learningcloud.test.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamActivity extends BaseActivity {

    /**
     * Cast from getBinding() in onCreate, so every view access here needs onCreate to have run
     * first.
     */
    public HomeMainBinding binding;
    public ExamViewModel viewModel;
    public ConnectReceiver connectReceiver;

    public String examId;
    public String examPlanId;
    public String sessionId;
    public String courseId;
    public String sectionId;

    /**
     * Read from the intent in onCreate and defaults to 0 when the extra is missing; 1 hides the
     * timer and doubt controls and grades inline with a retry button.
     */
    public int examMode;

    /**
     * One list per big question, holding the small questions chosen for it in paper order. Its
     * concatenation is exactly the flat questions list that initView builds.
     */
    public List<List<ExamPaperSmallQuestionNew>> groupedQuestions = new ArrayList<>();
    /**
     * Grid views and their first adapters, one per group and in the same order as
     * groupedQuestions, so index i in each list refers to the same group.
     */
    public List<GridView> gridViews = new ArrayList<>();
    public List<ExamGridAdapter> gridAdapters=new ArrayList<>();

    /**
     * Flat list of the chosen questions: position p here is ViewPager page p and holds the
     * question whose bean index is p + 1.
     */
    public List<ExamPaperSmallQuestionNew> questions = new ArrayList<>();
    public Handler uiHandler = new Handler();
    /**
     * Page currently shown, updated only by onPageSelected; the navigation and doubt buttons act
     * on this question.
     */
    public int currentIndex;
    /**
     * Pages marked doubtful. Its size is what tvDoubtCount shows, so entries are added and removed
     * in step with the isCunYi flag.
     */
    public List<Integer> markedIndices = new ArrayList<>();

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Set by showResult once graded results are on screen; after that, moving between pages no
     * longer sends intermediate saves.
     */
    public boolean submitted;
    public List<ExamPaperBigQuestionNew> bigQuestions = new ArrayList<>();
    public int remainSeconds;
    public Handler timerHandler = new Handler();
    /**
     * True while the answer-sheet grid replaces the ViewPager; each navigation control first
     * collapses the grid and does nothing else.
     */
    public boolean expanded = false;

    /**
     * Ticks once a second on timerHandler: it decrements, displays and reschedules itself while
     * time remains. At zero it auto-submits, but only in exam mode. For example, a 1-minute exam
     * starts at 60 and calls submitExam(0) on the 60th tick.
     */
    public Runnable countdownTask = new Runnable() {

        @Override
        public void run() {

            // A tick already queued when the countdown is stopped still runs, so this flag makes
            // it exit without touching the time.
            if (!countingDown) return;

            remainSeconds--;



            binding.tvTime.setText(MyTimeUtils.cal(remainSeconds));

            if (remainSeconds > 0) {

                timerHandler.postDelayed(this, 1000);

            } else {

                if (examMode == 0) submitExam(0);
            }
        }
    };

    /**
     * Cleared by showResultDialog and onDestroy; together with removeCallbacks this stops the
     * countdown for good.
     */
    public boolean countingDown = true;
    public ExamInfoBeanNew examInfo;
    public boolean resumed;
    public ExamPaperBeanNew examPaper;

    /**
     * Static entry points for ExamPaperLoadCallback, which loads the paper off the main thread.
     */
    public static void setExamPaper(ExamActivity activity, ExamPaperBeanNew examPaper) {
        activity.examPaper = examPaper;
    }

    public static ExamPaperBeanNew getExamPaper(ExamActivity activity) {
        return activity.examPaper;
    }

    public static String getSessionId(ExamActivity activity) {
        return activity.sessionId;
    }

    public static Handler getUiHandler(ExamActivity activity) {
        return activity.uiHandler;
    }

    public static void runBuildGroupViews(ExamActivity activity) {
        activity.buildGroupViews();
    }

    public static void startCountdown(ExamActivity activity) {
        activity.startTimer();
    }

    public static void runInitView(ExamActivity activity) {
        activity.initView();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        return new DataBindingConfig(R.layout.activity_exam, viewModel);
    }

    @Override

    public void initView3() {
        // fetchExamData reads viewModel's observable fields, so this must have assigned it before
        // onCreate reaches that call.
        viewModel = getViewModel(ExamViewModel.class);
    }

    /**
     * Builds the question pages and wires every control. It appends to questions and fragments, so
     * it is meant to run once per loaded paper, after buildGroupViews.
     */
    public final void initView() {

        // Flattens the groups in group order, then in order within each group. This matches the
        // index + k + 1 numbering from buildGroupViews, so page p shows the question numbered p +
        // 1.
        for (int i = 0; i < groupedQuestions.size(); i++) {
            List<ExamPaperSmallQuestionNew> questionGroup = groupedQuestions.get(i);


            for (int j = 0; j < questionGroup.size(); j++) {
                ExamPaperSmallQuestionNew question = questionGroup.get(j);

                questions.add(question);
            }
        }

        for (ExamPaperSmallQuestionNew question : questions) {


            // One fragment per question, in the same order, so fragments.get(p) renders
            // questions.get(p).
            QuestionViewPagerFragment fragment = new QuestionViewPagerFragment(question);


            fragments.add(fragment);
        }

        // 设置 ViewPager
        List<String> titles = new ArrayList<>();

        // With this behavior only the visible page's fragment reaches the resumed state; the
        // others are kept only at started.
        TitledFragmentPagerAdapter pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);

        // 设置 ViewPager 的适配器
        binding.viewPager.setAdapter(pagerAdapter);

        // The limit exceeds the page count, so no question fragment is destroyed while swiping
        // between pages.
        binding.viewPager.setOffscreenPageLimit(fragments.size() + 1);


        // 设置 OnPageChangeListener
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override

            public void onPageSelected(int position) {

                Log.e("hhsSelected", "jinlaile");


                currentIndex = position;

                // Greys the previous control on the first page and the next control on the last
                // page; with a single question both are grey.
                if (currentIndex == 0) {

                    binding.tvPrevious.setTextColor(Color.parseColor("#999999"));

                    binding.ivPrevious.setImageResource(R.mipmap.icon_preview_gray);

                } else {

                    binding.tvPrevious.setTextColor(Color.parseColor("#4585f5"));

                    binding.ivPrevious.setImageResource(R.mipmap.icon_preview_blue);

                }


                if (currentIndex == questions.size() - 1) {

                    binding.tvNext.setTextColor(Color.parseColor("#999999"));

                    binding.ivNext.setImageResource(R.mipmap.icon_next_gray);

                } else {

                    binding.tvNext.setTextColor(Color.parseColor("#4585f5"));

                    binding.ivNext.setImageResource(R.mipmap.icon_next_blue);

                }


                // The doubt button label follows the page's own isCunYi flag, so it stays right
                // when jumping from the grid.
                if (questions.get(currentIndex).getQuestionBean().getIsCunYi() == 1) {

                    binding.tvDoubt.setText(R.string.cancel_doubt);

                } else {

                    binding.tvDoubt.setText(R.string.keep_doubt);

                }
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {};


            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // 设置点击监听器
        binding.llNext.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // While the grid is open, the first tap only restores the pager and leaves the
                // page unchanged.
                if (expanded) {

                    expanded = false;

                    binding.llQuestionGroups.setVisibility(View.GONE);

                    binding.viewPager.setVisibility(View.VISIBLE);

                    binding.tvSeeAll.setText(R.string.see_all);

                    binding.tvSeeAll.setTextColor(Color.parseColor("#999999"));

                    binding.ivSeeAll.setImageResource(R.mipmap.icon_xiala_state);

                    return;

                }

                if (currentIndex == questions.size() - 1) {

                    Toast.makeText(ExamActivity.this, R.string.no_next, Toast.LENGTH_SHORT).show();

                    return;
                }


                // Before leaving an unsubmitted page that has a non-empty answer and is not marked
                // doubtful, this sends an intermediate save (type 3). The save carries the whole
                // paper, but the answer rewriting in submitExam is skipped because that runs only
                // for type 0.
                if (!submitted) {

                    ExamPaperSmallQuestionNew question = questions.get(currentIndex);

                    if (question.getQuestionBean().getIsCunYi() != 1) {

                        String answer = question.getUserAnswer();
                        Log.e("commitanswer1", "" + answer);


                        if (!TextUtils.isEmpty(answer)) {

                            submitExam(3);
                        }

                    }
                }


                if (currentIndex < questions.size() - 1) {

                    binding.viewPager.setCurrentItem(currentIndex + 1);
                }
            }
        });


        binding.llPrevious.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                if (expanded) {

                    expanded = false;

                    binding.llQuestionGroups.setVisibility(View.GONE);

                    binding.viewPager.setVisibility(View.VISIBLE);

                    binding.tvSeeAll.setText(R.string.see_all);

                    binding.tvSeeAll.setTextColor(Color.parseColor("#999999"));

                    binding.ivSeeAll.setImageResource(R.mipmap.icon_xiala_state);

                    return;

                }

                if (currentIndex == 0) {

                    Toast.makeText(ExamActivity.this, R.string.no_preview, Toast.LENGTH_SHORT).show();

                    return;
                }

                if (!submitted) {

                    ExamPaperSmallQuestionNew question = questions.get(currentIndex);

                    if (question.getQuestionBean().getIsCunYi() != 1) {

                        String answer = question.getUserAnswer();
                        Log.e("commitanswer1", "" + answer);


                        if (!TextUtils.isEmpty(answer)) {
                            submitExam(3);
                        }

                    }
                }


                if (currentIndex > 0) {

                    binding.viewPager.setCurrentItem(currentIndex - 1);
                }
            }
        });


        binding.llDoubt.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                if (expanded) {

                    expanded = false;

                    binding.llQuestionGroups.setVisibility(View.GONE);

                    binding.viewPager.setVisibility(View.VISIBLE);

                    binding.tvSeeAll.setText(R.string.see_all);

                    binding.tvSeeAll.setTextColor(Color.parseColor("#999999"));

                    binding.ivSeeAll.setImageResource(R.mipmap.icon_xiala_state);

                    return;

                }


                // Toggles doubt on the current question. Marking sets isCunYi to 1, sets the query
                // flag and records the page; unmarking reverses all three.
                ExamPaperSmallQuestionNew question = questions.get(currentIndex);

                if (question.getQuestionBean().getIsCunYi() != 1) {

                    question.getQuestionBean().setIsCunYi(1);

                    question.setQuery(true);

                    binding.tvDoubt.setText(R.string.cancel_doubt);

                    markedIndices.add(currentIndex);

                } else {

                    question.setQuery(false);

                    question.getQuestionBean().setIsCunYi(0);

                    binding.tvDoubt.setText(R.string.keep_doubt);

                    // Integer.valueOf makes remove match by value; remove(int) would treat
                    // currentIndex as a list position.
                    markedIndices.remove(Integer.valueOf(currentIndex));


                }
                binding.tvDoubtCount.setText("" + markedIndices.size());
            }
        });


        // Every question starts as unanswered; updateAnswerCounts overwrites this count from the
        // selected options.
        binding.tvUnAnswerCount.setText("" + questions.size());


        binding.llSeeAll.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                if (expanded) {

                    expanded = false;

                    binding.llQuestionGroups.setVisibility(View.GONE);

                    binding.viewPager.setVisibility(View.VISIBLE);

                    binding.tvSeeAll.setText(R.string.see_all);

                    binding.tvSeeAll.setTextColor(Color.parseColor("#999999"));

                    binding.ivSeeAll.setImageResource(R.mipmap.icon_xiala_state);

                } else {

                    // Rebinds the grids from the current questions before they are shown, so the
                    // answer sheet reflects the latest answers.
                    bindGridViews();

                    expanded = true;

                    binding.llQuestionGroups.setVisibility(View.VISIBLE);

                    binding.viewPager.setVisibility(View.INVISIBLE);

                    binding.tvSeeAll.setText(R.string.fold_up);

                    binding.tvSeeAll.setTextColor(Color.parseColor("#4585f5"));

                    binding.ivSeeAll.setImageResource(R.mipmap.icon_shangla_state);
                }
            }
        });


        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {


                // isFastClick2 drops rapid repeat taps. The button stays disabled until the
                // examResult observer re-enables it, in either of its handlers.
                if (PubilcUitls.isFastClick2()) return;
                binding.btnSubmit.setEnabled(false);

                // The unanswered count is read back from its TextView. Only "0" submits at once;
                // otherwise the confirmation dialog is shown and the button is re-enabled, since
                // no request was sent.
                String unAnswerSize = binding.tvUnAnswerCount.getText().toString();

                if ("0".equals(unAnswerSize)) {
                    submitExam(0);
                } else {
                    showUnAnswerDialog(unAnswerSize);
                    binding.btnSubmit.setEnabled(true);
                }
            }
        });

        // Practice mode hides the doubt controls and the timer, and relabels the submit button.
        if (examMode == 1) {

            binding.llDoubt.setVisibility(View.GONE);

            binding.tvTime.setVisibility(View.GONE);

            binding.ivTime.setVisibility(View.GONE);

            binding.llDoubtCount.setVisibility(View.INVISIBLE);

            binding.btnSubmit.setText(R.string.sub_exe);
        }
    }

    public final void showUnAnswerDialog(String unAnswerSize) {

        new UnAnswerDialogFragment(unAnswerSize, this).show(getSupportFragmentManager(), "unAnswerDialog");
    }

    @Override
    public void onBackPressed() {

        // Back does not finish the activity; it opens the exit confirmation dialog instead.
        new ExitExamDialogFragment(this, 2).show(getSupportFragmentManager(), "exitExamDialogFragment");
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        if (!submitted && !resumed) {

            resumed = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = (HomeMainBinding) getBinding();
        // 从 Intent 中获取 保存的值
        examMode = getIntent().getIntExtra(ExtraKeys.accessor.getSuitangTest(), 0);
        examId = getIntent().getStringExtra(ExtraKeys.accessor.getExamScenceId());
        examPlanId = getIntent().getStringExtra(ExtraKeys.accessor.getExamPlanId());
        courseId = this.getIntent().getStringExtra(ExtraKeys.accessor.getExamCourseId());
        sectionId = this.getIntent().getStringExtra(ExtraKeys.accessor.getExamSectionId());

        // Retry restarts this activity with the same five extras and finishes the current one, so
        // the paper is loaded again and candidates are redrawn at random.
        binding.tvRetry.setOnClickListener(v -> {
            Intent aIntent = new Intent(ExamActivity.this, ExamActivity.class);
            aIntent.putExtra(ExtraKeys.accessor.getExamCourseId(), courseId);
            aIntent.putExtra(ExtraKeys.accessor.getExamSectionId(), sectionId);
            aIntent.putExtra(ExtraKeys.accessor.getSuitangTest(), examMode);
            aIntent.putExtra(ExtraKeys.accessor.getExamScenceId(), examId);
            aIntent.putExtra(ExtraKeys.accessor.getExamPlanId(), examPlanId);
            startActivity(aIntent);
            finish();
        });
        binding.firstImage.setOnClickListener(v -> {
            new ExitExamDialogFragment(this, 2).show(getSupportFragmentManager(), "exitExamDialogFragment");
        });
        // Listens for connectivity changes; onDestroy unregisters the receiver to pair with this
        // registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        connectReceiver = new ConnectReceiver();
        registerReceiver(connectReceiver, filter);
        // 获取考试信息
        fetchExamData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver and stops the countdown, so no tick runs against a destroyed
        // activity.
        unregisterReceiver(connectReceiver);
        countingDown = false;
        timerHandler.removeCallbacks(countdownTask);
    }

    /**
     * Builds the answer sheet and the question groups. Each big question gets a title view and one
     * small question per rank number 1..questionNum, drawn at random when several candidates share
     * a rank. Each chosen question gets a bean id, a score and a paper-wide index, and each group
     * gets a grid. It needs examInfo and bigQuestions set and groupedQuestions empty, so that
     * numbering starts at 1.
     */
    public final void buildGroupViews() {

        binding.tvExamName.setText(examInfo.getName());


        for (int i = 0; i < bigQuestions.size(); i++) {

            // 添加试题组标题视图
            View groupTextView = LayoutInflater.from(this).inflate(R.layout.item_question_text, null);

            TextView groupTextViewTv = groupTextView.findViewById(R.id.tv_question_group_title);

            groupTextViewTv.setText(bigQuestions.get(i).getName());

            binding.llQuestionGroups.addView(groupTextView);


            List<ExamPaperSmallQuestionNew> smallQuestions = bigQuestions.get(i).getExaminationQuestions();

            List<ExamPaperSmallQuestionNew> smallQuestionsFinal = new ArrayList<>();

            int questionNum = bigQuestions.get(i).getQuestionNum();

            for (int j = 0; j < questionNum; j++) {

                List<ExamPaperSmallQuestionNew> questions2 = new ArrayList<>();

                for (int k = 0; k < smallQuestions.size(); k++) {

                    ExamPaperSmallQuestionNew question = smallQuestions.get(k);

                    // Every candidate, chosen or not, is tagged with its big question's name.
                    question.setName(bigQuestions.get(i).getName());

                    // Rank j + 1 collects all candidates with that rank. For example, with
                    // questionNum 3 and ranks {1,2,2,3}, rank 2 picks one of two, and the group
                    // ends with three questions.
                    if (question.getQueRankNum() == j + 1) {

                        questions2.add(question);

                    }
                }


                if (questions2.size() > 0) {

                    if (questions2.size() == 1) {

                        smallQuestionsFinal.add(questions2.get(0));

                    } else {

                        // 同一序号有多道候选题时随机抽取一道
                        smallQuestionsFinal.add(questions2.get((int) (Math.random() * questions2.size())));
                    }

                } else {

                    // A rank with no candidate only shows a toast, and that group ends up shorter
                    // than questionNum.
                    Toast.makeText(this, R.string.data_wrong, Toast.LENGTH_SHORT).show();

                }
            }


            List<ExamPaperSmallQuestionNew> newQuestions = new ArrayList<>();


            for (int k = 0; k < smallQuestionsFinal.size(); k++) {

                ExamPaperSmallQuestionNew question = smallQuestionsFinal.get(k);

                QuestionBean questionBean = question.getQuestionBean();

                // Chosen questions always get a bean here, so later code can call
                // getQuestionBean() on them. submitExam treats a null bean or index 0 as an
                // unchosen candidate.
                if (questionBean == null) {
                    questionBean = new QuestionBean();
                    question.setQuestionBean(questionBean);
                }

                // The bean id is the referenced question id; the graded-answer observer matches it
                // against each answer's question code.
                questionBean.setId(smallQuestionsFinal.get(k).getQuesReferencedId());

                questionBean.setScore(bigQuestions.get(i).getScore() + "");

                // The offset is the total size of the earlier groups. It is computed before this
                // group is added below, so a second group after one of 5 numbers its questions
                // from 6.
                int index = 0;
                for (int j2 = 0; j2 < groupedQuestions.size(); j2++) {

                    index += groupedQuestions.get(j2).size();
                }

                questionBean.setIndex(index + k + 1);


                newQuestions.add(question);

            }


            // 添加试题组视图
            View groupGridView = LayoutInflater.from(this).inflate(R.layout.item_question_grid, null);

            GridView groupView = groupGridView.findViewById(R.id.tv_question_group_gridview);

            groupedQuestions.add(newQuestions);

            ExamGridAdapter examGridAdapter = new ExamGridAdapter(this, newQuestions);

            // This adapter covers the first display; bindGridViews later gives each grid a fresh
            // adapter built from the flat list.
            groupView.setAdapter(examGridAdapter);

            gridAdapters.add(examGridAdapter);

            gridViews.add(groupView);


            binding.llQuestionGroups.addView(groupGridView);
        }
    }


    public final void startTimer() {
        // Duration minutes become seconds, for example 90 to 5400. The first tick comes a second
        // later, so the full time is shown first.
        final int timeInSeconds = examInfo.getDurationTime() * 60; // 将分钟数转换为秒数
        this.remainSeconds = timeInSeconds;
        binding.tvTime.setText(MyTimeUtils.cal(timeInSeconds));


        timerHandler.postDelayed(countdownTask, 1000);
    }

    /**
     * Slices the flat questions list by the group sizes. With groups of 5 and 3, the second grid
     * gets questions 5..7, the same objects the pages use. It then attaches new adapters and
     * jump-to-page listeners.
     */
    public final void bindGridViews() {

        // 将每个试题组的数据绑定到对应的 GridView 中
        List<List<ExamPaperSmallQuestionNew>> smallQuestions = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < groupedQuestions.size(); i++) {
            List<ExamPaperSmallQuestionNew> group = groupedQuestions.get(i);
            List<ExamPaperSmallQuestionNew> group1 = new ArrayList<>();
            for (int j = 0; j < group.size(); j++) {
                ExamPaperSmallQuestionNew examPaperSmallQuestionNew = questions.get(index);
                group1.add(examPaperSmallQuestionNew);
                index++;
            }
            smallQuestions.add(group1);
        }


        for (int i = 0; i < smallQuestions.size(); i++) {
            final int groupPosition = i; // 当前group的索引

            ExamGridAdapter examGridAdapter = new ExamGridAdapter(this, smallQuestions.get(i));

            gridViews.get(i).setAdapter(examGridAdapter);

            gridViews.get(i).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // A tap always collapses the grid before jumping, so the chosen page is
                    // visible.
                    if (expanded) {

                        expanded = false;

                        binding.llQuestionGroups.setVisibility(View.GONE);

                        binding.viewPager.setVisibility(View.VISIBLE);

                        binding.tvSeeAll.setText(R.string.see_all);

                        binding.tvSeeAll.setTextColor(Color.parseColor("#999999"));

                        binding.ivSeeAll.setImageResource(R.mipmap.icon_xiala_state);
                    }


                    // 获取当前点击的试题信息
                    ExamPaperSmallQuestionNew question = smallQuestions.get(groupPosition).get(position);


                    // Bean indexes are 1-based in page order, so index - 1 is the ViewPager
                    // position.
                    binding.viewPager.setCurrentItem(question.getQuestionBean().getIndex() - 1);

                }
            });
        }
    }

    /**
     * A question counts as answered when its ext8 option list has at least one selected option;
     * null or empty lists count as unanswered. For example, 10 questions with 7 selections show 7
     * answered and 3 unanswered.
     */
    public void updateAnswerCounts() {
        int answerCount = 0;
        for (int i = 0; i < questions.size(); i++) {
            List<QuestionOptionBean> answers = questions.get(i).getQuestionBean().getExt8();
            if (answers != null && answers.size() != 0) {
                boolean hasSelected = false;
                for (QuestionOptionBean bb : answers) {
                    if (bb.isSelected()) {
                        hasSelected = true;
                    }
                }
                if (hasSelected) {
                    answerCount++;
                }
            }
        }


        binding.tvAnsweredCount.setText("" + answerCount);

        binding.tvUnAnswerCount.setText("" + (questions.size() - answerCount));
    }


    /**
     * Registers the four observers first and only then triggers loadExamInfo; every later step
     * follows from that one request.
     */
    public final void fetchExamData() {

        viewModel.examScreenTimes.observe(this, t -> {

            // While switches remain, the user is warned with the remaining count; at zero the exam
            // is submitted as final.
            int remainTimes = t.getRemainSwitchScreenNum();

            if (remainTimes != 0) {

                Toast.makeText(this, getString(R.string.dont_cut_screen) + remainTimes + getString(R.string.times_auto_commit), Toast.LENGTH_SHORT).show();
            } else {
                submitExam(0);
            }

            return null;
        }, s -> null);


        // Receives the graded session record in practice mode. It flattens the server answers,
        // grades questions, tallies the results, copies answer details onto the pages, then
        // switches the screen to review.
        viewModel.totalAnswers.observe(this, s -> {
            Log.e("进来了", "进来了1");


            List<SmallAnswerQuestionBean> smallFinalAnswer = new ArrayList<>();

            List<BigAnswerQuestionBean> bigAnswerQuestionBeans = s.getBigAnswerList();


            for (int i1 = 0; i1 < bigAnswerQuestionBeans.size(); i1++) {

                List<SmallAnswerQuestionBean> smallAnswerQuestionBeans = bigAnswerQuestionBeans.get(i1).getSmallAnswerList();

                for (int i2 = 0; i2 < smallAnswerQuestionBeans.size(); i2++) {
                    smallFinalAnswer.add(smallAnswerQuestionBeans.get(i2));
                }

            }

            for (int i = 0; i < groupedQuestions.size(); i++) {

                List<ExamPaperSmallQuestionNew> questionGroup = groupedQuestions.get(i);


                for (int j = 0; j < questionGroup.size(); j++) {

                    ExamPaperSmallQuestionNew question = questionGroup.get(j);

                    QuestionBean questionBean = question.getQuestionBean();


                    if (questionBean == null) continue;


                    // Only questions with selectType 1 are graded here: 2 marks a correct answer
                    // and 3 a wrong one, and all other types stay as they were.
                    if (questionBean.getSelectType() == 1) {
                        for (int k = 0; k < smallFinalAnswer.size(); k++) {

                            SmallAnswerQuestionBean smallAnswerQuestionBean = smallFinalAnswer.get(k);

                            if (smallAnswerQuestionBean == null) continue;

                            if (smallAnswerQuestionBean.getQuestionCode().equals(questionBean.getId())) {

                                if (isAnswerCorrect(smallAnswerQuestionBean.getUserAnswer(), smallAnswerQuestionBean.getAnswer())) {

                                    questionBean.setSelectType(2);

                                } else {

                                    questionBean.setSelectType(3);

                                }

                            }
                        }
                    }
                }
            }

            int rightSize = 0;
            int wrongSize = 0;
            int unAnswerSize = 0;

            // Worked case: a user answer of ["A","C"] is cleaned to A,C, and isAnswerCorrect
            // strips commas to AC, which equals a true answer of A,C stripped the same way, so it
            // counts as right. An empty answer counts as unanswered.
            for (int i = 0; i < smallFinalAnswer.size(); i++) {

                String tureAnswer = smallFinalAnswer.get(i).getAnswer();

                String myAnswer = smallFinalAnswer.get(i).getUserAnswer();

                if (myAnswer.contains("[")) {
                    myAnswer = cleanAnswer(myAnswer);
                }


                if (TextUtils.isEmpty(myAnswer)) {

                    unAnswerSize++;

                } else {

                    if (isAnswerCorrect(myAnswer, tureAnswer)) {
                        rightSize++;
                    } else {
                        wrongSize++;
                    }
                }
            }


            for (int i = 0; i < smallFinalAnswer.size(); i++) {

                SmallAnswerQuestionBean smallAnswerQuestionBean = smallFinalAnswer.get(i);


                for (int j = 0; j < questions.size(); j++) {

                    ExamPaperSmallQuestionNew question = questions.get(j);

                    // Matches pages to answers by referenced id against question code, and copies
                    // the resolution, correct answer, user answer and score shown in review.
                    if (question.getQuesReferencedId().equals(smallAnswerQuestionBean.getQuestionCode())) {

                        question.setResolves(smallAnswerQuestionBean.getResolves());

                        question.setResultAnswer(smallAnswerQuestionBean.getAnswer());

                        question.setResultUserAnswer(smallAnswerQuestionBean.getUserAnswer());

                        question.setResultUserScore(smallAnswerQuestionBean.getUserScore() + "");
                    }
                }
            }

            collapseGrid();

            showResult(rightSize, wrongSize, unAnswerSize);

            // Redraws the grids so they reflect the graded state.
            for (ExamGridAdapter adapter : gridAdapters) {
                adapter.notifyDataSetChanged();
            }

            return null;
        }, s -> null);

        viewModel.examResult.observe(this, r -> {

            // Only type "0" is the final submission; intermediate saves (type 3) just re-enable
            // the button below.
            if ("0".equals(r.getBehaviourTypeId())) {

                // The server duration is in milliseconds, so 125000 is displayed as 125 seconds.
                int count = (int) (r.getOnlineRecordVO().getDurationTime() / 1000);

                binding.tvTime.setText(MyTimeUtils.cal(count));

                if (examMode == 1) {
                    requestSessionRecord();
                } else {

                    showResultDialog(this, r.getOnlineRecordVO());
                }
            }
            binding.btnSubmit.setEnabled(true);
            return null;
        }, s -> {
            binding.btnSubmit.setEnabled(true);
            return null;
        });

        viewModel.examInfo.observe(this, examInfoBeanNew -> {
            // The session id from the info is needed by every later behavior, save and record
            // request.
            examInfo = examInfoBeanNew;
            sessionId = examInfoBeanNew.getExamSession4CreateVO().getId();
            // Builds and posts the start-exam behavior: context is the course, object is the exam
            // session with plan and section as JSON definition.
            BehaveBean behave = new BehaveBean();
            BehaveActivity activity = new BehaveActivity();
            activity.setId(courseId);
            activity.setObjectType("course");
            BehaveContext context = new BehaveContext();
            context.setContextActivities(activity);
            behave.setContext(context);
            BehaveObj obj = new BehaveObj();
            obj.setId(sessionId);
            obj.setObjectType("exam");
            ExamDefine define = new ExamDefine();
            define.setExamPlanId(examPlanId);
            define.setSectionId(sectionId);
            String definition = new Gson().toJson(define);
            obj.setDefinition(definition);
            behave.setObject(obj);
            BehaveVerb verb = new BehaveVerb();
            verb.setDisplay("开始考试");
            verb.setId("RE_START_EXAM");
            behave.setVerb(verb);
            BehaveResult result = new BehaveResult();
            BehaveExtension extension = new BehaveExtension();
            extension.setMultipleValue(1);
            result.setExtensions(extension);
            behave.setResult(result);
            String jsonString = new Gson().toJson(behave);
            PostRequest request = (PostRequest) OkGo.post("https://api.exam-portal.example/api_gateway/lms_msa/v0.1/behaviors").upJson(jsonString);
            request.execute(new ExamBehaviorCallback(this));
            // Requests a download link for the paper keyed by its paper id; ExamPaperLoadCallback
            // takes the response from here.
            GetRequest paperService = OkGo.get("https://api.exam-portal.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey=" + examInfoBeanNew.getExamPaperId() + "examination");
            paperService.execute(new ExamPaperLoadCallback(this));
            return null;
        }, s -> null);

        // Starts the chain with the stored user id (empty if none) and the exam id from the
        // intent.
        viewModel.loadExamInfo(PreferenceUtil.getString("user_id", ""), examId);

    }

    public void resetSubmitButton() {

        // Re-enables the submit button that the submit click disables.
        binding.btnSubmit.setEnabled(true);
    }

    /**
     * Type 0 is the final submission: it also posts a submit behavior and rewrites the question
     * lists before sending. Type 3 sends the paper as an intermediate save. Both send one JSON
     * body to loadExamResult, and the examResult observer handles the reply.
     */
    public void submitExam(int behaviourTypeId) {

        if (behaviourTypeId == 0) {

            BehaveBean behave = new BehaveBean();
            BehaveActivity activity = new BehaveActivity();
            activity.setId(courseId);
            activity.setObjectType("course");
            BehaveContext context = new BehaveContext();
            context.setContextActivities(activity);
            behave.setContext(context);
            BehaveObj obj = new BehaveObj();
            obj.setId(sessionId);
            obj.setObjectType("exam");
            ExamDefine define = new ExamDefine();
            define.setExamPlanId(examPlanId);
            define.setSectionId(sectionId);
            String definition = new Gson().toJson(define);
            obj.setDefinition(definition);
            behave.setObject(obj);
            BehaveVerb verb = new BehaveVerb();
            verb.setDisplay("考试提交");
            verb.setId("RE_SUBMIT_EXAM");
            behave.setVerb(verb);
            BehaveResult result = new BehaveResult();
            BehaveExtension extension = new BehaveExtension();
            extension.setMultipleValue(1);
            result.setExtensions(extension);
            behave.setResult(result);

            String jsonString = new Gson().toJson(behave);

            PostRequest request = (PostRequest) OkGo.post("https://api.exam-portal.example/api_gateway/lms_msa/v0.1/behaviors").upJson(jsonString);
            // The behavior response is only logged; the answer submission below does not wait for
            // it.
            request.execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {

                    try {

                        JSONObject jsonMapper = new JSONObject(response.body());
                        int status = jsonMapper.optInt("status");
                        if (status == 1) {

                            Log.e("behavior", "success");
                        } else {
                            Log.e("behavior", "failed");


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });

        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("behaviourDate", System.currentTimeMillis());
        params.put("behaviourTypeId", behaviourTypeId);
        params.put("examPlanId", examPlanId);
        params.put("sessionId", sessionId);

        // For the final submission, each chosen candidate (non-zero index) is copied into the
        // question list model, with tid set to its index. Duplicates are skipped by tid, so if tid
        // 4 is already present, another index-4 question is not added.
        if (behaviourTypeId == 0) {


            for (int a = 0; a < bigQuestions.size(); a++) {
                List<ExamPaperSmallQuestionNew> smallQuestionNews = bigQuestions.get(a).getQuestionListMoudel();

                List<ExamPaperSmallQuestionNew> smallQuestionNews2 = bigQuestions.get(a).getExaminationQuestions();


                for (int b = 0; b < smallQuestionNews2.size(); b++) {

                    // Candidates that were not chosen have no bean or no paper-wide index.
                    if (smallQuestionNews2.get(b).getQuestionBean() == null || smallQuestionNews2.get(b).getQuestionBean().getIndex() == 0) continue;

                    int index = smallQuestionNews2.get(b).getQuestionBean().getIndex();

                    smallQuestionNews2.get(b).setTid(smallQuestionNews2.get(b).getQuestionBean().getIndex());

                    Log.e("smallQuestionNews1", "" + index);


                    boolean contain = false;
                    for (int c = 0; c < smallQuestionNews.size(); c++) {
                        int index2 = smallQuestionNews.get(c).getTid();
                        if (index2 == index) contain = true;
                    }

                    if (!contain) {
                        smallQuestionNews.add(smallQuestionNews2.get(b));
                    }
                }
                Log.e("smallQuestionNews2", "" + smallQuestionNews.size());

                // Entries whose type equals one of three fixed codes get that code replaced by
                // "0", "2" or "1" and their userAnswer cleared before serialization.
                for (ExamPaperSmallQuestionNew smallQuestionNew : smallQuestionNews) {

                    if ("85056368cc164aee86663b941b307e15".equals(smallQuestionNew.getQuestionType())) {

                        smallQuestionNew.setQuestionType("0");


                        smallQuestionNew.setUserAnswer("");

                    } else if ("1e4cce00f93346db8feddaf0b1bb2774".equals(smallQuestionNew.getQuestionType())) {

                        smallQuestionNew.setQuestionType("2");


                        smallQuestionNew.setUserAnswer("");

                    } else if ("f89b0a69c0bd47a7a7199eef5ac39189".equals(smallQuestionNew.getQuestionType())) {

                        smallQuestionNew.setQuestionType("1");


                        smallQuestionNew.setUserAnswer("");
                    }

                };


            }

        }

        // The description is the whole bigQuestions structure as JSON, candidates and chosen beans
        // included.
        String description = new Gson().toJson(bigQuestions);
        params.put("description", description);

        logLongMessage("commitanswer", description);


        String jsonParams = new Gson().toJson(params);

        viewModel.loadExamResult(sessionId, jsonParams);
    }

    /**
     * Strips brackets and double quotes, so ["B"] becomes B, and ["A","C"] becomes A,C.
     */
    public final String cleanAnswer(String s) {
        return s.replace("[", "").replace("]", "").replace("\"", "");
    }


    /**
     * Asks for the graded answers of this session; the totalAnswers observer in fetchExamData
     * receives them.
     */
    public void requestSessionRecord() {
        HttpParams params = new HttpParams();
        params.put("sessionId", sessionId);
        viewModel.loadTotalAnswers(params);
    }

    /**
     * Logs a long message in 3072-character pieces so each log entry stays short; 7000 characters
     * go out as 3072, 3072 and 856. Nothing is logged when the tag or message is null or empty.
     */
    public static void logLongMessage(String tag, String message) {

        if (tag == null || tag.length() == 0 || message == null || message.length() == 0)
            return;

        int segmentSize = 3 * 1024;
        long length = message.length();

        if (length > segmentSize) {
            while (message.length() > segmentSize) {

                //循环截取日志
                String segment = message.substring(0, segmentSize);
                Log.e(tag, segment);

                message = message.substring(segmentSize);
            }
        }
        Log.e(tag, message);
    }

    public void showResultDialog(Context context, ExamRecordVO record) {

        // Stopping the countdown first keeps it from auto-submitting again while the result dialog
        // is open.
        countingDown = false;

        timerHandler.removeCallbacks(countdownTask);


        new ExamResultDialogFragment(context, record, examPlanId, examId).show(getSupportFragmentManager(), "examResultDialog");
    }

    /**
     * Turns the screen into a review: it returns to the first page, hides the answering controls
     * and relabels the counters as correct, wrong and unanswered. Exam mode shows the commit date
     * and keeps the time visible; practice mode shows retry.
     */
    public void showResult(int rightSize, int wrongSize, int unAnswerSize) {

        binding.viewPager.setCurrentItem(0);

        binding.llDoubt.setVisibility(View.GONE);

        binding.btnSubmit.setVisibility(View.GONE);

        binding.tvTime.setVisibility(View.GONE);

        binding.ivTime.setVisibility(View.GONE);

        if (examMode == 0) {

            binding.tvCommitTime.setVisibility(View.VISIBLE);

            // Only the text before the first space of the formatted current time is shown after
            // the label.
            binding.tvCommitTime.setText(getString(R.string.commit_time) + MyTimeUtils.getStringTime2(System.currentTimeMillis()).split(" ")[0]);

            binding.tvTime.setVisibility(View.VISIBLE);

            binding.ivTime.setVisibility(View.VISIBLE);

        } else {

            binding.tvRetry.setVisibility(View.VISIBLE);
        }

        // Set before the fragments refresh, and from here on navigation no longer sends
        // intermediate saves.
        submitted = true;

        for (Fragment fragment : fragments) {

            // The cast holds because initView puts only QuestionViewPagerFragment instances in
            // this list.
            QuestionViewPagerFragment questionFragment = (QuestionViewPagerFragment) fragment;

            questionFragment.refreshView();

        }

        binding.tvAnsweredLabel.setText(R.string.correct);

        binding.tvUnAnswerLabel.setText(R.string.wrong);

        binding.tvDoubtLabel.setText(R.string.un_answer);

        binding.llDoubtCount.setVisibility(View.VISIBLE);

        binding.tvAnsweredCount.setTextColor(Color.parseColor("#72c13e"));

        binding.tvUnAnswerCount.setTextColor(Color.parseColor("#ff4c4c"));

        binding.tvDoubtCount.setTextColor(Color.parseColor("#999999"));

        binding.tvAnsweredCount.setText("" + rightSize);

        binding.tvUnAnswerCount.setText("" + wrongSize);

        binding.tvDoubtCount.setText("" + unAnswerSize);
    }


    /**
     * Reads the stream as UTF-8 lines joined without line breaks and trims the result. A read
     * error is printed and whatever was read so far is returned.
     */
    public String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String temp = null;
            while ((temp = bufferedReader.readLine()) != null) {
                sb.append(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString().trim();
    }


    /**
     * An empty user answer is wrong. A user answer with brackets or commas has brackets, quotes
     * and commas stripped, and the true answer loses its commas before an exact comparison. Order
     * matters, so C,A against A,C compares CA with AC and is wrong. Any other answer is compared
     * exactly.
     */
    public final Boolean isAnswerCorrect(String userAnswer, String trueAnswer) {

        if (TextUtils.isEmpty(userAnswer)) return false;
        // userAnswer 转换成可直接判断的类型
        if (userAnswer.contains("[") || userAnswer.contains(",")) {

            userAnswer = userAnswer.replace("[", "").replace("]", "").replace("\"", "").replace(",", "");
            trueAnswer = trueAnswer.replace(",", "");

            // 对比
            if (userAnswer.equals(trueAnswer)) {
                return true;
            }
        } else {
            if (userAnswer.equals(trueAnswer)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Same collapse the navigation controls perform, used before showing results so the pager is
     * visible.
     */
    public void collapseGrid() {

        if (expanded) {

            expanded = false;

            binding.llQuestionGroups.setVisibility(View.GONE);

            binding.viewPager.setVisibility(View.VISIBLE);

            binding.tvSeeAll.setText(R.string.see_all);

            binding.tvSeeAll.setTextColor(Color.parseColor("#999999"));

            binding.ivSeeAll.setImageResource(R.mipmap.icon_xiala_state);

        }
    }
}
