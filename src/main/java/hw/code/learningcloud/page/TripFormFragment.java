package hw.code.learningcloud.page;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import app.viewmodel.TripViewModel;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.VehicleBean;
import hw.code.learningcloud.test.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * One page of the transfer booking screen (MakeAppointmentNewActivity): the form for one trip of
 * the class (flight or train number, time, address, destination, contact name and phone). A trip
 * already booked is shown instead of the form, with the car and driver once they are arranged.
 * The host's dispatch button is shown when the form is complete (t) and sends it (j()).
 */
public abstract class TripFormFragment extends BaseFragment {

    public static final String TRIPS_URL = "https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips";

    /**
     * The form is complete and may be sent; the host shows its dispatch button for this page.
     */
    public boolean t;

    public TripViewModel viewModel;
    public String classId;
    public String tripTime = "";

    public View formLayout;
    public EditText flightEdit;
    public TextView timeText;
    public EditText addressEdit;
    public EditText destinationEdit;
    public EditText nameEdit;
    public EditText phoneEdit;
    public View afterLayout;
    public View submittedTip;
    public View arrangedTip;
    public View carTypeLayout;
    public View carPlateLayout;
    public View driverLayout;
    public TextView carTypeText;
    public TextView carPlateText;
    public TextView driverText;

    /** 1 for the pickup on arrival, 2 for the drop-off on return. */
    protected abstract int tripType();

    protected abstract int timeLayoutId();

    protected abstract int timeTextId();

    protected abstract int destinationEditId();

    /** Event that tells the class pages to reload this trip. */
    protected abstract String refreshKey();

    @Override
    public void initView() {
        viewModel = getFragmentViewModel(TripViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        classId = ((MakeAppointmentNewActivity) getActivity()).extraValue;

        formLayout = view.findViewById(R.id.sv_before);
        flightEdit = view.findViewById(R.id.et_hangban);
        timeText = view.findViewById(timeTextId());
        addressEdit = view.findViewById(R.id.et_address);
        destinationEdit = view.findViewById(destinationEditId());
        nameEdit = view.findViewById(R.id.et_name);
        phoneEdit = view.findViewById(R.id.et_phone_number);
        afterLayout = view.findViewById(R.id.ll_after);
        submittedTip = view.findViewById(R.id.ll_tixing1);
        arrangedTip = view.findViewById(R.id.ll_tixing2);
        carTypeLayout = view.findViewById(R.id.rl_chexing);
        carPlateLayout = view.findViewById(R.id.rl_chepai);
        driverLayout = view.findViewById(R.id.rl_siji);
        carTypeText = view.findViewById(R.id.tv_chexing);
        carPlateText = view.findViewById(R.id.tv_chepaihao);
        driverText = view.findViewById(R.id.tv_driver);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateComplete();
            }
        };
        flightEdit.addTextChangedListener(watcher);
        addressEdit.addTextChangedListener(watcher);
        destinationEdit.addTextChangedListener(watcher);
        nameEdit.addTextChangedListener(watcher);
        phoneEdit.addTextChangedListener(watcher);
        view.findViewById(timeLayoutId()).setOnClickListener(v -> pickTime());
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> j());
        view.findViewById(R.id.tv_return_back_class).setOnClickListener(v -> getActivity().finish());

        viewModel.trips.observe(getViewLifecycleOwner(), data -> {
            TripBean trip = null;
            if (data != null && data.getList() != null) {
                for (TripBean bean : data.getList()) {
                    if (bean.getTripType() == tripType()) {
                        trip = bean;
                        break;
                    }
                }
            }
            showTrip(trip);
            return null;
        }, error -> {
            showShortToast(error);
            return null;
        });
        loadTrip();
    }

    public final void loadTrip() {
        HttpParams params = new HttpParams();
        params.put("pageSize", 1000);
        params.put("curPage", 0);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        params.put("classId", classId);
        viewModel.loadTrips(params);
    }

    /**
     * No trip yet: the empty form. A booked trip: its state, with car and driver once arranged.
     */
    public final void showTrip(TripBean trip) {
        if (trip == null) {
            formLayout.setVisibility(View.VISIBLE);
            afterLayout.setVisibility(View.GONE);
            return;
        }
        formLayout.setVisibility(View.GONE);
        afterLayout.setVisibility(View.VISIBLE);
        boolean arranged = !TextUtils.isEmpty(trip.getPickupName());
        submittedTip.setVisibility(arranged ? View.GONE : View.VISIBLE);
        arrangedTip.setVisibility(arranged ? View.VISIBLE : View.GONE);
        carTypeLayout.setVisibility(arranged ? View.VISIBLE : View.GONE);
        carPlateLayout.setVisibility(arranged ? View.VISIBLE : View.GONE);
        driverLayout.setVisibility(arranged ? View.VISIBLE : View.GONE);
        if (arranged) {
            driverText.setText(trip.getPickupName() + " " + (trip.getPickupPhone() == null ? "" : trip.getPickupPhone()));
            if (!TextUtils.isEmpty(trip.getPickupVehicle())) {
                VehicleBean vehicle = new Gson().fromJson(trip.getPickupVehicle(), VehicleBean.class);
                carPlateText.setText(vehicle.getVehicle());
                carTypeText.setText((vehicle.getColor() == null ? "" : vehicle.getColor() + " ")
                        + (vehicle.getType() == null ? "" : vehicle.getType()));
            }
        }
    }

    public final void pickTime() {
        askTime(getActivity(), time -> {
            tripTime = time;
            timeText.setText(tripTime.substring(0, 16));
            updateComplete();
        });
    }

    /** Asks for a date, then a time, and hands the choice on as "yyyy-MM-dd HH:mm:00". */
    public static void askTime(Context context, Consumer<String> chosen) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, (datePicker, year, month, day) ->
                new TimePickerDialog(context, (timePicker, hour, minute) ->
                        chosen.accept(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:00", year, month + 1, day, hour, minute)),
                        now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show(),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    public final boolean isComplete() {
        return !TextUtils.isEmpty(text(flightEdit)) && !TextUtils.isEmpty(tripTime)
                && !TextUtils.isEmpty(text(addressEdit)) && !TextUtils.isEmpty(text(destinationEdit))
                && !TextUtils.isEmpty(text(nameEdit)) && !TextUtils.isEmpty(text(phoneEdit));
    }

    public final void updateComplete() {
        t = isComplete();
        if (t) {
            ((MakeAppointmentNewActivity) getActivity()).showConfirmButton();
        }
    }

    public static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Sends the form as a new trip of the class. Success reloads this page and the class pages.
     */
    public void j() {
        if (!isComplete()) {
            showShortToast(getString(R.string.fill_in_all_trip_fields));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("classId", classId);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        params.put("tripType", tripType());
        params.put("flightNumber", text(flightEdit));
        params.put("departureReturnDate", tripTime);
        params.put("departureLocation", text(addressEdit));
        params.put("destination", text(destinationEdit));
        params.put("contactName", text(nameEdit));
        params.put("contactPhone", text(phoneEdit));
        ((PostRequest<String>) OkGo.<String>post(TRIPS_URL).upJson(new Gson().toJson(params)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.optInt("status") == 1) {
                                t = false;
                                showShortToast(getString(R.string.commit_form_success));
                                EventBus.getDefault().post(new EventBusData(refreshKey(), ""));
                                loadTrip();
                            } else {
                                showShortToast(object.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showShortToast(response.getException().getMessage());
                    }
                });
    }
}
