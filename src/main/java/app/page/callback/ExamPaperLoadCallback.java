/*
 * Loads an exam paper in two steps. onSuccess reads a status and a paper address from the first
 * JSON reply. When status is 1, a background thread downloads the paper over HttpURLConnection,
 * parses it with Gson and stores it on ExamActivity. It then sends a start-time PUT and posts the
 * view build, countdown start and view init to the activity's UI handler. Failures in the download
 * thread show a toast; other failures are only printed.
 */
package app.page.callback;

import android.util.Log;
import android.widget.Toast;

import com.lzy.okgo.request.PutRequest;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.f.headers.LocalBackendInterceptor;
import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.exam.ExamPaperBeanNew;
import hw.code.learningcloud.pojo.exam.ExamPaperSmallQuestionNew;
import hw.code.learningcloud.test.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamPaperLoadCallback extends StringCallback {

    public final ExamActivity activity;

    public ExamPaperLoadCallback(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // A null body skips all work; a status other than 1 also ends here without any message.
        if(null != response.body()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                final int status = jsonObject.optInt("status");
                final String url = jsonObject.optString("data");
                if (status == 1) {
                    // The paper is fetched on a new thread because Android does not allow a
                    // blocking network call on the main thread.
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                URL uri = new URL(LocalBackendInterceptor.rewriteUrl(url));
                                HttpURLConnection connection = (HttpURLConnection) uri.openConnection();
                                connection.setRequestMethod("GET");
                                connection.setRequestProperty("Referer", "https://portal.example/");
                                connection.connect();

                                // Any response code other than 200 ends the thread silently: no
                                // paper, no views and no toast.
                                if (200 == connection.getResponseCode()) {
                                    // 得到输入流
                                    InputStream inputStream = connection.getInputStream();
                                    String result = activity.readStream(inputStream);
                                    Log.d("kwwl", "result=============" + result);

                                    ExamPaperBeanNew examPaper = new com.google.gson.Gson().fromJson(result, ExamPaperBeanNew.class);
                                    ExamActivity.setExamPaper(activity, examPaper);
                                    // bigQuestions is assigned on this background thread before
                                    // the UI runnable below reads it.
                                    activity.bigQuestions = ExamActivity.getExamPaper(activity).getExaminationDetail();

                                    // Each big question starts with a fresh empty small-question
                                    // list; a paper with no big questions skips the loop.
                                    for (int i=0; i < activity.bigQuestions.size(); i++) {
                                        ArrayList<ExamPaperSmallQuestionNew> qlist = new ArrayList<>();
                                        activity.bigQuestions.get(i).setQuestionListMoudel(qlist);
                                    }
                                    Map<String, String> map2 = new HashMap<>();
                                    // The start time is the device clock in milliseconds, sent as
                                    // a string inside a one-key JSON object.
                                    map2.put("startTime", System.currentTimeMillis()+"");
                                    String body = new com.google.gson.Gson().toJson(map2);
                                    PutRequest request = com.lzy.okgo.OkGo.put("https://api.example/api_gateway/eams_msa/v0.1/exam_sessions/"+ExamActivity.getSessionId(activity)+"/commands/test").upJson(body);
                                    // The PUT reply is not read; the views are built whether or
                                    // not it succeeds.
                                    request.execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> stringHttpResponse) {
                                        }
                                    });

                                    // 构建试题数据
                                    ExamActivity.getUiHandler(activity).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The three steps run together in one posted runnable,
                                            // after the paper and bigQuestions have been set
                                            // above.
                                            ExamActivity.runBuildGroupViews(activity);
                                            ExamActivity.startCountdown(activity);
                                            ExamActivity.runInitView(activity);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // Any failure here, including a bad paper body, is printed and
                                // reported to the user with a short message.
                                e.printStackTrace();
                                ExamActivity.getUiHandler(activity).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, R.string.data_wrong, Toast.LENGTH_LONG).show();
                                    }
                                });
                            }

                        }
                    }).start();

                }
            } catch (JSONException e) {
                // A first reply that is not valid JSON is only printed; the user sees no message.
                e.printStackTrace();
            }
        }
    }
}
