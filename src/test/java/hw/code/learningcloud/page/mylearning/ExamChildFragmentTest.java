/*
 * Drives the student's exam flow through the real activities under Robolectric and checks both the
 * screens and the backend's rows. The helpers build a path: openEnterDialog signs in and reaches
 * the exam row's dialog, enterFromTheList or thePlansExam yields the Intent, start builds
 * ExamActivity and waits for its four questions, and page, answer and next act on the shown
 * question. The tests share the activity field and the backend's tables. The @After method empties
 * the session and behaviour tables and trims each exam record back to its one kept score, so every
 * test begins with one attempt used.
 */
package hw.code.learningcloud.page.mylearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Iterator;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.f.headers.LocalBackendInterceptor;
import hw.code.learningcloud.page.QuestionViewPagerFragment;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.test.R;

/**
 * The student's exams: the list, the enter dialog, and an exam taken in ExamActivity against the
 * backend stand-in: the session, the paper and its questions, answers saved and submitted, the
 * server's score, the answer sheet, a retry; the in-class test; the network lost mid-exam.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamChildFragmentTest {

    /**
     * The scene every exam here runs under; tests compare it with the examSceneId stored on each
     * new session row.
     */
    private static final String SCENE = "ep5-s1";
    /**
     * Set only by openEnterDialog, so that later steps can read the Intent the list started and
     * the activity's strings; tests that build ExamActivity directly leave it untouched.
     */
    private MainActivity activity;

    /**
     * Signs out, drops the sessions, behaviours and scores the exams added, and forgets the last
     * submit tap (the next test's first tap is no double tap).
     */
    @After
    public void signOutAndDropTheAttempts() {
        PreferenceUtil.removeAll();
        PubilcUitls.lastClickTime2 = 0;
        for (String table : new String[]{"examSessions", "behaviors"}) {
            // The for header calls next before each remove, as Iterator.remove requires, and runs
            // until the iterator is spent, so the table object stays but ends with no rows.
            for (Iterator<JsonElement> rows = AppHost.backend().table(table).iterator(); rows.hasNext(); rows.remove()) rows.next();
        }
        for (JsonElement record : AppHost.backend().table("examRecords")) {
            for (Iterator<JsonElement> scores = record.getAsJsonObject().getAsJsonArray("scores").iterator(); scores.hasNext(); ) {
                // Only the score of session sess-er1-1 survives, which gives the "1/3" count the
                // enter dialog expects; scores added by submitted exams or by the copies in
                // anExamWithItsAttemptsUsedUpCannotBeEntered carry other session ids and go.
                if (!"sess-er1-1".equals(scores.next().getAsJsonObject().get("sessionId").getAsString())) scores.remove();
            }
        }
    }

    /** From the my-learning tab's exam list, taps the exam: its enter dialog shows. */
    private View openEnterDialog() {
        AppHost.signIn("student01");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        activity.findViewById(R.id.tab_my_learning).performClick();
        AppHost.settle();
        // Page 1 of the main pager is the my-learning page, and its tab and fragment 3 are the
        // exam list; the tab must be selected and settled before fragments.get(3) has a view to
        // search.
        MyLearningFragment learning = (MyLearningFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(1);
        learning.binding.tabLayout.getTabAt(3).select();
        AppHost.settle();
        ExamChildFragment exams = (ExamChildFragment) learning.fragments.get(3);
        RecyclerView list = exams.getView().findViewById(R.id.course_list_rv);
        // A RecyclerView binds rows only after measure and layout, so without this fixed 1080 by
        // 3000 pass getChildAt(0) below would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(list).toString(), AppHost.texts(list).contains("Linux Basics Quiz"));
        // The row's button, taken or not, opens the exam's enter dialog.
        assertEquals(activity.getString(R.string.view_exam), ((TextView) list.getChildAt(0).findViewById(R.id.tv_exam_again)).getText().toString());

        MyLearningTabsTest.tap(list, 0);
        AppHost.settle();
        // The dialog is looked up in the exam list's child fragment manager under the tag
        // enterExamDialog, not in the activity's manager.
        DialogFragment enter = (DialogFragment) exams.getChildFragmentManager().findFragmentByTag("enterExamDialog");
        assertNotNull(enter);
        View dialog = enter.getView();
        assertEquals("Linux Basics Quiz", ((TextView) dialog.findViewById(R.id.tv_exam_name)).getText().toString());
        // Pass line over total score, 60 of 100; the result dialog later judges a score of 50
        // against this same line.
        assertEquals("60/100", ((TextView) dialog.findViewById(R.id.tv_pass_total_score)).getText().toString());
        return dialog;
    }

    /** Enters the exam from its dialog (one of three attempts used). */
    private ExamActivity enterFromTheList() {
        View dialog = openEnterDialog();
        // One attempt recorded of three allowed, the single score the @After method keeps.
        assertEquals("1/3", ((TextView) dialog.findViewById(R.id.tv_exam_times)).getText().toString());
        TextView enterButton = dialog.findViewById(R.id.tv_enter_exam);
        assertTrue(enterButton.isEnabled());
        enterButton.performClick();
        // The click only records the Intent under Robolectric; the shadow hands it over and start
        // builds the activity from it.
        return start(shadowOf(activity).getNextStartedActivity());
    }

    /** Starts the exam screen with the Intent given and waits until its paper is shown. */
    private static ExamActivity start(Intent intent) {
        assertEquals(ExamActivity.class.getName(), intent.getComponent().getClassName());
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        // Polls up to 100 settle rounds for the paper's four questions, so a slow or failed load
        // ends in the assert below instead of looping forever.
        for (int i = 0; i < 100 && exam.questions.size() < 4; i++) AppHost.settle();
        assertEquals(4, exam.questions.size());
        return exam;
    }

    /** The question page at the pager's position, once its content has arrived. */
    /** Opens the exam of plan ep5 (scene SCENE) from the Intent the exam screen reads. */
    private static ExamActivity startThePlansExam() {
        return start(thePlansExam());
    }

    /**
     * Plan ep5 under SCENE with the in-class flag 0, so the exam is timed; tests that use this
     * skip the list and the dialog entirely.
     */
    private static Intent thePlansExam() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class);
        intent.putExtra(ExtraKeys.INSTANCE.getSuitangTest(), 0);
        intent.putExtra(ExtraKeys.INSTANCE.getExamScenceId(), SCENE);
        intent.putExtra(ExtraKeys.INSTANCE.getExamPlanId(), "ep5");
        return intent;
    }

    private static QuestionViewPagerFragment page(ExamActivity exam) {
        // currentIndex picks the page fragment, then up to 100 settle rounds wait for
        // optionAdapter, which this test takes as the sign that the question content has arrived.
        QuestionViewPagerFragment page = (QuestionViewPagerFragment) exam.fragments.get(exam.currentIndex);
        for (int i = 0; i < 100 && page.optionAdapter == null; i++) AppHost.settle();
        assertNotNull("question " + exam.currentIndex + " loaded", page.optionAdapter);
        return page;
    }

    /** Taps the options of the shown question whose values are given. */
    private static void answer(ExamActivity exam, String... values) {
        QuestionViewPagerFragment page = page(exam);
        for (String value : values) {
            for (int i = 0; i < page.optionList.size(); i++) {
                // Each given value is matched against every option's value and tapped once through
                // performItemClick, with position i used as both position and id; passing "A", "B"
                // selects both on a multiple-choice page, and order does not matter (the in-class
                // test passes "B", "A").
                if (value.equals(page.optionList.get(i).getOptionValue())) page.binding.mExpandList.performItemClick(null, i, i);
            }
        }
    }

    private static void next(ExamActivity exam) {
        // Tapping next both saves the answer so far and shows the following page; settle lets that
        // request and the next page's load finish.
        exam.binding.llNext.performClick();
        AppHost.settle();
    }

    private static JsonObject session(String id) {
        // The session row is found by the id the server gave the activity, so assertions read what
        // the backend stored, not the screen.
        return Rows.find(AppHost.backend(), "examSessions", "id", id);
    }

    @Test
    public void anExamIsTakenScoredAndItsAnswersShown() {
        ExamActivity exam = enterFromTheList();
        // 0 marks an exam entered from the list or plan; the in-class test expects 1.
        assertEquals(0, exam.examMode);
        assertEquals("Linux Basics Quiz", exam.binding.tvExamName.getText().toString());
        assertEquals(SCENE, session(exam.sessionId).get("examSceneId").getAsString());
        assertTrue(session(exam.sessionId).has("startTime"));

        // The countdown runs from the scene's 15 minutes.
        assertEquals(MyTimeUtils.cal(15 * 60), exam.binding.tvTime.getText().toString());
        // Three seconds of main-looper time are run; the check allows 897 or 898 seconds left,
        // since a tick can fall on either side of the boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(String.valueOf(exam.remainSeconds), exam.remainSeconds >= 15 * 60 - 3 && exam.remainSeconds <= 15 * 60 - 2);
        assertEquals(MyTimeUtils.cal(exam.remainSeconds), exam.binding.tvTime.getText().toString());

        assertEquals("Which command lists the files in a directory?", page(exam).question.getTitle());
        // The answer key used across these tests is A, B, A and B, then A; question 1 is worth 30
        // points and question 3 worth 20.
        answer(exam, "A");                       // single choice, right
        next(exam);
        // Moving on saved the answer so far.
        assertEquals("A", session(exam.sessionId).getAsJsonArray("answers").get(0).getAsJsonObject().get("userAnswer").getAsString());
        answer(exam, "A");                       // single choice, wrong (B is right)
        next(exam);
        answer(exam, "A", "B");                  // multiple choice, right
        // A multiple-choice answer is kept as a JSON array string of the chosen values.
        assertEquals("[\"A\",\"B\"]", exam.questions.get(2).getUserAnswer());
        next(exam);
        page(exam);                              // true or false, left unanswered
        // Three of four questions carry an answer; the fourth page was only shown.
        assertEquals("3", exam.binding.tvAnsweredCount.getText().toString());

        // One question is unanswered: the warning comes first, and submitting goes on from it.
        exam.binding.btnSubmit.performClick();
        AppHost.settle();
        DialogFragment warning = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("unAnswerDialog");
        assertNotNull(warning);
        // The warning's text carries the count of unanswered questions, here 1.
        assertTrue(((TextView) warning.getView().findViewById(R.id.tv_weida)).getText().toString().contains("1"));
        // Confirming the warning is what sends the submit; without it no score is written.
        warning.getView().findViewById(R.id.tv_sure).performClick();
        AppHost.settle();

        // The server scored 30 + 20 of 100, under the pass line of 60.
        assertEquals(50.0, session(exam.sessionId).get("score").getAsDouble(), 0.001);
        DialogFragment result = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("examResultDialog");
        assertNotNull(result);
        assertEquals("50.0", ((TextView) result.getView().findViewById(R.id.tv_exam_score)).getText().toString());
        assertEquals(exam.getString(R.string.no_pass_exam), ((TextView) result.getView().findViewById(R.id.tv_exam_result)).getText().toString());

        // The answers: two right, one wrong, one unanswered, each page with its right answer.
        TextView viewAnswers = result.getView().findViewById(R.id.tv_exam_look_answer);
        assertEquals(exam.getString(R.string.look_answer), viewAnswers.getText().toString());
        viewAnswers.performClick();
        AppHost.settle();
        assertEquals("2", exam.binding.tvAnsweredCount.getText().toString());
        assertEquals("1", exam.binding.tvUnAnswerCount.getText().toString());
        assertEquals("1", exam.binding.tvDoubtCount.getText().toString());
        QuestionViewPagerFragment second = (QuestionViewPagerFragment) exam.fragments.get(1);
        // On question 2 the right answer B shows in mTextFive and the chosen A in mTextOne.
        assertEquals("B", second.binding.mTextFive.getText().toString());
        assertEquals("A", second.binding.mTextOne.getText().toString());
        // The multiple-choice key shows comma-joined, not as the stored JSON array.
        assertEquals("A,B", ((QuestionViewPagerFragment) exam.fragments.get(2)).binding.mTextFive.getText().toString());

    }

    @Test
    public void aPassedExamIsRetriedFromItsResultInANewSession() {
        ExamActivity exam = enterFromTheList();
        answer(exam, "A");
        next(exam);
        answer(exam, "B");
        next(exam);
        answer(exam, "A", "B");
        next(exam);
        // Every answer matches the key, so the score below is 100 and the pass text shows.
        answer(exam, "A");
        // Nothing is left unanswered, so submitting asks nothing first.
        exam.binding.btnSubmit.performClick();
        AppHost.settle();
        // With no unanswered question, submit goes straight to scoring and no warning dialog is
        // added.
        assertEquals(null, exam.getSupportFragmentManager().findFragmentByTag("unAnswerDialog"));

        DialogFragment result = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("examResultDialog");
        assertEquals("100.0", ((TextView) result.getView().findViewById(R.id.tv_exam_score)).getText().toString());
        assertEquals(exam.getString(R.string.pass_exam), ((TextView) result.getView().findViewById(R.id.tv_exam_result)).getText().toString());

        // The result dialog's retry starts a fresh ExamActivity; start checks its class and waits
        // for its paper.
        result.getView().findViewById(R.id.tv_exam_again).performClick();
        ExamActivity again = start(shadowOf(exam).getNextStartedActivity());
        assertEquals(0, again.examMode);
        assertEquals("ep5", again.examPlanId);
        // Each attempt gets its own session row, under the same plan and scene.
        assertNotEquals(exam.sessionId, again.sessionId);
        assertEquals(SCENE, session(again.sessionId).get("examSceneId").getAsString());
    }

    @Test
    public void theExamScreenMadeAgainStillShowsTheQuestion() {
        AppHost.signIn("student01");
        // The controller is kept so recreate can destroy and rebuild the same activity as a
        // configuration change does.
        org.robolectric.android.controller.ActivityController<ExamActivity> controller = Robolectric.buildActivity(ExamActivity.class, thePlansExam()).setup();
        ExamActivity exam = controller.get();
        for (int i = 0; i < 100 && exam.questions.size() < 4; i++) AppHost.settle();
        String title = page(exam).question.getTitle();

        controller.recreate();
        ExamActivity again = controller.get();
        for (int i = 0; i < 100 && again.questions.size() < 4; i++) AppHost.settle();
        // The page is taken from the pager's adapter at the current item, which is the fragment
        // actually shown after the rebuild, rather than from the activity's fragments list.
        QuestionViewPagerFragment shown = (QuestionViewPagerFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) again.binding.viewPager.getAdapter())
                .instantiateItem(again.binding.viewPager, again.binding.viewPager.getCurrentItem());
        for (int i = 0; i < 100 && shown.optionAdapter == null; i++) AppHost.settle();
        assertEquals(title, shown.question.getTitle());
        // The title must also reach the page's text view, not only the restored question object.
        assertTrue(shown.binding.mTextTwo.getText().toString().contains(title));
    }

    @Test
    public void anExamIsSubmittedWhenItsTimeRunsOut() {
        AppHost.signIn("student01");
        ExamActivity exam = startThePlansExam();
        answer(exam, "A");

        // Sixteen minutes pass against a fifteen-minute limit, so the countdown reaches 0 and the
        // exam submits itself; only question 1 was answered, giving 30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        AppHost.settle();
        assertEquals(0, exam.remainSeconds);
        assertEquals(30.0, session(exam.sessionId).get("score").getAsDouble(), 0.001);
        assertNotNull(exam.getSupportFragmentManager().findFragmentByTag("examResultDialog"));
    }

    @Test
    public void anExamWithItsAttemptsUsedUpCannotBeEntered() {
        // Two copies of each record's first score are added under new session ids, making three
        // scores against three allowed; the @After method removes them because their ids differ
        // from sess-er1-1.
        for (JsonElement record : AppHost.backend().table("examRecords")) {
            JsonArray scores = record.getAsJsonObject().getAsJsonArray("scores");
            for (int i = 2; i <= 3; i++) {
                JsonObject used = scores.get(0).getAsJsonObject().deepCopy();
                used.addProperty("sessionId", "sess-used-" + i);
                scores.add(used);
            }
        }
        View dialog = openEnterDialog();
        assertEquals("3/3", ((TextView) dialog.findViewById(R.id.tv_exam_times)).getText().toString());
        TextView enterButton = dialog.findViewById(R.id.tv_enter_exam);
        assertEquals(activity.getString(R.string.no_exam_counts), enterButton.getText().toString());
        // Used-up attempts both change the button's text and disable it.
        assertTrue(!enterButton.isEnabled());
    }

    @Test
    public void theInClassTestShowsItsAnswersRightAfterSubmitting() {
        AppHost.signIn("student01");
        // The intent EnterExamDialogFragment sends for an in-class test (exam time "9").
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class);
        // Empty course and section ids, together with the in-class flag 1, make up the in-class
        // Intent.
        intent.putExtra(ExtraKeys.INSTANCE.getExamCourseId(), "");
        intent.putExtra(ExtraKeys.INSTANCE.getExamSectionId(), "");
        intent.putExtra(ExtraKeys.INSTANCE.getSuitangTest(), 1);
        intent.putExtra(ExtraKeys.INSTANCE.getExamScenceId(), SCENE);
        intent.putExtra(ExtraKeys.INSTANCE.getExamPlanId(), "ep5");
        ExamActivity exam = start(intent);
        // The in-class test runs with no countdown shown.
        assertEquals(View.GONE, exam.binding.tvTime.getVisibility());

        answer(exam, "A");
        next(exam);
        answer(exam, "B");
        next(exam);
        answer(exam, "B", "A");
        next(exam);
        answer(exam, "A");
        exam.binding.btnSubmit.performClick();
        AppHost.settle();

        assertEquals(100.0, session(exam.sessionId).get("score").getAsDouble(), 0.001);
        assertEquals("4", exam.binding.tvAnsweredCount.getText().toString());
        assertEquals("0", exam.binding.tvUnAnswerCount.getText().toString());
        // After an in-class submit the answers show on the same screen, with a retry button
        // instead of a result dialog.
        assertEquals(View.VISIBLE, exam.binding.tvRetry.getVisibility());
        JsonArray behaviours = AppHost.backend().table("behaviors");
        // The last behaviour row written is the resubmit verb.
        assertEquals("RE_SUBMIT_EXAM", behaviours.get(behaviours.size() - 1).getAsJsonObject().getAsJsonObject("verb").get("id").getAsString());

        // Retry opens a new session of the same test.
        exam.binding.tvRetry.performClick();
        ExamActivity again = start(shadowOf(exam).getNextStartedActivity());
        // The retried in-class test keeps examMode 1 and gets a new session.
        assertEquals(1, again.examMode);
        assertNotEquals(exam.sessionId, again.sessionId);
        assertEquals(SCENE, session(again.sessionId).get("examSceneId").getAsString());
    }

    @Test
    public void losingTheNetworkMidExamIsToldAndItsReturnLoadsTheQuestionThatWaited() {
        AppHost.signIn("student01");
        ExamActivity exam = startThePlansExam();
        page(exam);

        ConnectivityManager connectivity = (ConnectivityManager) exam.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The shadow reports a disconnected Wi-Fi network; the CONNECTIVITY_ACTION broadcast is
        // what makes the activity notice and show its toast.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        exam.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle();
        assertEquals(exam.getString(R.string.network_unavailable), ShadowToast.getTextOfLatestToast());

        // The next page, shown while the backend cannot be reached, gets no content; when the
        // network is back it loads.
        LocalBackendInterceptor.setBaseUrl("http://127.0.0.1:1");
        // The backend address points at a port on localhost where nothing listens, so the next
        // page's request fails; the finally block calls AppHost.backend() again, after which
        // requests reach the backend, even if next throws.
        try {
            next(exam);
        } finally {
            AppHost.backend();
        }
        QuestionViewPagerFragment waiting = (QuestionViewPagerFragment) exam.fragments.get(1);
        assertEquals(1, exam.currentIndex);
        // The page counts as resumed but holds no data; this is the state the connected broadcast
        // below must recover from.
        assertTrue(waiting.resumed);
        assertTrue(!waiting.dataLoaded);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Only the broadcast with a connected network starts the waiting page's load; page(exam)
        // then polls until its question arrives.
        exam.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("Which command prints the working directory?", page(exam).question.getTitle());
    }
}
