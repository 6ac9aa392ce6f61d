/*
 * Lets the user attach a written note to a bookmark in a course. It reads the course identifiers
 * and a JSON description of the bookmark from the launching intent, then shows the bookmark name
 * and its position. Tapping the confirm view checks the note, packs the identifiers, bookmark JSON
 * and note into a Gson-serialised map, and hands it to the view model's loadBookMarkDetail.
 * initData, called at the end of onCreate, observes bookMarkDetail. When a result arrives it shows
 * a toast, posts an EventBus event carrying the bookmark key, and closes the screen.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import app.databinding2.InputBinding;
import app.viewmodel.BookMarkDetailViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.MyTimeUtils;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.home.EventBusBean;
import hw.code.learningcloud.test.R;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteBookMarkActivity extends BaseActivity {

    public InputBinding binding;
    public BookMarkDetailViewModel viewModel;
    public String courseId;
    public String courseIndexPath;
    public String coursewareId;
    /**
     * Raw JSON string from the intent; it is parsed here for display and also sent unchanged as
     * "contentIndex".
     */
    public String bookmarkInfo;
    public String markName;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_write_bookmark, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(BookMarkDetailViewModel.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (InputBinding) getBinding();
        final TitleData titleData = new TitleData(getString(R.string.add_bookmark), v -> finish());
        binding.setTitleData(titleData);

        courseId = getIntent().getStringExtra(ExtraKeys.Extras.getCourseId());
        courseIndexPath = getIntent().getStringExtra(ExtraKeys.Extras.getCourseIndexPath());
        coursewareId = getIntent().getStringExtra(ExtraKeys.Extras.getCourseWareId());
        bookmarkInfo = getIntent().getStringExtra(ExtraKeys.Extras.getBookmarkContent());
        markName = getIntent().getStringExtra(ExtraKeys.Extras.getCurrentCourse());
        binding.secondText.setText(markName);
        try {
            // Both default to empty, so a JSON object lacking "markType" takes the time-formatting
            // branch below.
            String markType = "";
            String markPosition = "";
            JSONObject json = new JSONObject(bookmarkInfo);
            if (json.has("markType")) {
                markType = json.getString("markType");
            }
            if (json.has("markPosition")) {
                markPosition = json.getString("markPosition");
                // page bookmarks show the position as it is, others are formatted as a time
                if ("page".equals(markType)) {
                    binding.firstText.setText(markPosition);
                } else {
                    // A position that is not an integer, such as "abc", is logged and falls back
                    // to 0, so MyTimeUtils.cal(0) is shown instead of failing. For example, "90"
                    // is passed as 90.
                    int position = 0;
                    try {
                        position = Integer.parseInt(markPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.firstText.setText(MyTimeUtils.cal(position));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        binding.thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Repeated taps flagged by isFastClick are dropped, so a double tap does not
                // submit the same bookmark twice.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                String content = binding.input.getText().toString();
                // A note of only spaces is rejected, but the untrimmed text read above is what
                // gets sent.
                if (TextUtils.isEmpty(binding.input.getText().toString().trim())) {
                    Toast.makeText(WriteBookMarkActivity.this, R.string.bookmark_content_cannot_be_empty, Toast
                            .LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("contentIndex", bookmarkInfo);
                params.put("courseId", courseId);
                params.put("courseIndexPath", courseIndexPath);
                params.put("coursewareId", coursewareId);
                params.put("", markName);
                params.put("", content);
                String markDetailParams = new Gson().toJson(params);
                // The request is asynchronous; success is handled by the observer registered in
                // initData, not here.
                viewModel.loadBookMarkDetail(courseId, markDetailParams);
            }
        });
        initData();
    }

    public final void initData() {
        // The second lambda handles failure messages and does nothing, so on error the screen
        // stays open with the note intact.
        viewModel.bookMarkDetail.observe(this, markLiveData -> {
            Toast.makeText(WriteBookMarkActivity.this, R.string.add_bookmark_success, Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new EventBusBean(EventBusBean.Type.LOGIN_SUCCESS, ExtraKeys.Extras.getBookmarkBean(), ""));
            finish();
            return null;
        }, message -> null);
    }
}
