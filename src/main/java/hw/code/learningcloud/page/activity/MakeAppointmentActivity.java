package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import app.api.cache.ExtraKeys;
import app.databinding2.FeedBackBinding;
import app.viewmodel.TripViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.page.TripFormFragment;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Pick-up booking of one class, opened from the class details with the class id: flight or train
 * number, arrival time, boarding place, name and phone, sent as a pick-up trip (tripType 1) of the
 * class. Once stored, the form gives way to the "after" view, whose button returns to the class.
 * The views are wired here; the layout's handler variable (6) is not used.
 */
public class MakeAppointmentActivity extends BaseActivity {
    public FeedBackBinding binding;
    public TripViewModel viewModel;
    public String classId;
    /** The chosen arrival time as sent, "yyyy-MM-dd HH:mm:00"; empty until one is picked. */
    public String arriveTime = "";

    @Override
    public void initViewModel() {
        viewModel = getViewModel(TripViewModel.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_make_appoint, viewModel)
                .addBindingParam(15, new TitleData(getString(R.string.jieji), v -> finish()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (FeedBackBinding) getBinding();
        classId = getIntent().getStringExtra(ExtraKeys.INSTANCE.getClassId());

        // rl_appoint_time picks the time, btn_submit sends, tv_return_back_class returns.
        binding.scrollContainer.setOnClickListener(v -> pickTime());
        binding.saveButton.setOnClickListener(v -> submit());
        binding.subtitleView.setOnClickListener(v -> finish());

        viewModel.postedTrip.observe(this, trip -> {
            binding.scrollView.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
            return null;
        }, error -> {
            showShortToast(error);
            return null;
        });
    }

    public final void pickTime() {
        TripFormFragment.askTime(this, time -> {
            arriveTime = time;
            binding.titleView.setText(arriveTime.substring(0, 16));
        });
    }

    public final void submit() {
        // The binding's base names its views by slot: subtitleEdit is et_hangban, titleEdit
        // et_address, contentEdit et_name, noteEdit et_phone_number.
        String flightNumber = TripFormFragment.text(binding.subtitleEdit);
        String address = TripFormFragment.text(binding.titleEdit);
        String name = TripFormFragment.text(binding.contentEdit);
        String phone = TripFormFragment.text(binding.noteEdit);
        if (TextUtils.isEmpty(flightNumber) || TextUtils.isEmpty(arriveTime) || TextUtils.isEmpty(address)
                || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showShortToast(getString(R.string.fill_in_all_trip_fields));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        params.put("tripType", 1);
        params.put("flightNumber", flightNumber);
        params.put("departureReturnDate", arriveTime);
        params.put("departureLocation", address);
        params.put("contactName", name);
        params.put("contactPhone", phone);
        viewModel.postTrip(new Gson().toJson(params));
    }
}
