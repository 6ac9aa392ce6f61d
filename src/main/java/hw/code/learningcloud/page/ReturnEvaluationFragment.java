/*
 * Shows the return-trip part of one class's itinerary and links to its feedback questionnaire.
 * loadTrips clears the row container, fetches the user's trips for the class, and treats the first
 * trip whose type is 2 as the return trip. It then appends rows: a flight row, followed by either
 * a plain row or a driver row, and, after the driver row only, a feedback row built by
 * buildFeedbackItem. With no such trip, it appends a row whose button opens the appointment screen
 * instead. Loading runs when the activity is created, on pull-to-refresh and on a QuChengRefresh
 * EventBus event.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RefreshListBinding2;
import app.network.callback.JsonResponseCallback;
import app.viewmodel.ReservedViewModel10;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TeacherInfo;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.VehicleBean;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.WenJuanBean;
import hw.code.learningcloud.pojo.WenJuanDataBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:返程与评价
 */
public class ReturnEvaluationFragment extends BaseFragment {

    /**
     * Set in onActivityCreated from the base class's binding. It holds the refresh layout and
     * huichengLayout, the container every trip row is appended to.
     */
    public RefreshListBinding2 binding;
    public ReservedViewModel10 viewModel;

    @Override
    public void initView() {
        // The view model is created here because getDataBindingConfig passes it into the binding
        // config.
        viewModel = getFragmentViewModel(ReservedViewModel10.class);
    }

    /**
     * Cleared at the start of each load and then replaced by the list from the response. It is
     * never appended to.
     */
    public List<TripBean> trips = new ArrayList<>();
    public ClassItemBean classItem;

    /**
     * The class item is also stored in the arguments, so onActivityCreated can read it back after
     * the system rebuilds the page with the no-argument constructor.
     */
    public ReturnEvaluationFragment(ClassItemBean classItem) {
        this.classItem = classItem;
        Bundle args = new Bundle();
        args.putSerializable("classItem", classItem);
        setArguments(args);
    }

    /** The system makes the page again with this; its class comes back from the arguments. */
    public ReturnEvaluationFragment() {
    }

    /**
     * Both fields are reset at the start of every load. Until a response names a type-2 trip, a
     * load therefore ends in the not-booked row.
     */
    public boolean hasArrivalTrip;
    public TripBean arrivalTrip;

    /**
     * Appends a row whose button looks up the class's evaluation questionnaire and opens it in
     * WebActivity. Only the driver-row branch of loadTrips calls it, after that row has been
     * added, so the feedback row comes last.
     */
    public final void buildFeedbackItem() {
        View view = View.inflate(getActivity(), R.layout.item_trip_chufayuyue, null);
        view.findViewById(R.id.tv_achieve_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastClick flags as too quick are dropped, so a double tap does not
                // send two searches or open two pages.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                HashMap keyWords = new HashMap();
                // The search keyword is "classEvaluation_" followed by the class code. For
                // example, class code C01 searches for classEvaluation_C01.
                keyWords.put("keyWord", "classEvaluation_" + classItem.getClassInfoVO().getClassCode());
                String json = new Gson().toJson(keyWords);

                PostRequest<WenJuanDataBean> request = OkGo.post("https://api.training.example/api_gateway/eams_msa/v0.1/questionnaire/commands/menu_search?pageNum=1&pageSize=10");
                request = (PostRequest<WenJuanDataBean>) request.upJson(json);
                request.execute(new JsonResponseCallback<WenJuanDataBean>(WenJuanDataBean.class) {
                    @Override
                    public void onError(Response<WenJuanDataBean> response) {
                        super.onError(response);
                        showShortToast(response.getException().getMessage());
                    }

                    @Override
                    public void onSuccess(Response<WenJuanDataBean> response) {
                        // Nothing opens once the page has left its screen.
                        if (response == null || response.body() == null || getActivity() == null) {
                            return;
                        }
                        WenJuanDataBean data = response.body();
                        // When no questionnaire matches, a toast says so, but the feedback page
                        // still opens, with an empty id and only the class id filled in.
                        if (data.getList() == null || data.getList().size() <= 0) {
                            showShortToast(getString(R.string.no_questionnaire_at_present));
                            WebData data2 = new WebData();
                            data2.setUrl("https://portal.training.example/#/defaultTenant/trainingFeedback?id=&classId=" + classItem.getClassInfoVO().getClassId());
                            data2.setTitle(getString(R.string.questionnaire));
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra(ExtraKeys.accessor.getWebUrl(), data2);
                            startActivity(intent);
                            return;
                        }
                        // Only the first match is used; any further questionnaires in the page of
                        // up to 10 are ignored.
                        WenJuanBean wj = data.getList().get(0);
                        String id = wj.getId();

                        WebData data2 = new WebData();
                        data2.setUrl("https://portal.training.example/#/defaultTenant/trainingFeedback?id=" + id + "&classId=" + classItem.getClassInfoVO().getClassId());
                        data2.setTitle(getString(R.string.questionnaire));
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra(ExtraKeys.accessor.getWebUrl(), data2);
                        startActivity(intent);
                    }
                });
            }
        });


        binding.huichengLayout.addView(view);
    }


    /**
     * Rebuilds the whole trip section from the server. It returns early with no activity because
     * rows are inflated against it. The container and trip state are cleared before the request,
     * so stale rows never mix with new ones.
     */
    public final void loadTrips() {
        if (getActivity() == null) {
            return;
        }
        binding.huichengLayout.removeAllViews();
        trips.clear();
        hasArrivalTrip = false;
        arrivalTrip = null;
        HttpParams params = new HttpParams();
        // A single page of up to 1000 trips starting at page 0 is requested, so all of the user's
        // trips for the class arrive at once.
        params.put("pageSize", 1000);
        params.put("curPage", 0);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        params.put("classId", classItem.getClassInfoVO().getClassId());

        GetRequest request = OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips").params(params);
        request.execute(new JsonResponseCallback<TripData>(TripData.class) {
            // On error only a toast appears. The container was already emptied above, so the
            // section stays blank until the next load.
            @Override
            public void onError(Response<TripData> response) {
                showShortToast(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<TripData> response) {
                // Left before the trips came, the fragment has no activity to build rows in.
                if (getActivity() == null) {
                    return;
                }
                if (response != null && response.body() != null) {
                    TripData data = response.body();
                    // An empty or missing list leaves hasArrivalTrip false, which leads to the
                    // not-booked row below.
                    if (data.getList() == null || data.getList().size() <= 0) {

                    } else {
                        trips = data.getList();
                        for (TripBean one : trips) {
                            // The first trip with type 2 wins and the loop stops. Later type-2
                            // trips are never shown.
                            if (one.getTripType() == 2) {
                                hasArrivalTrip = true;
                                arrivalTrip = one;
                                break;
                            }
                        }
                    }
                }

                if (hasArrivalTrip) {
                    View itemView = View.inflate(getActivity(), R.layout.item_trip_flight_number, null);
                    // The view_xvxian1 line is hidden rather than removed, so the row keeps its
                    // layout spacing. The not-booked row does the same.
                    itemView.findViewById(R.id.view_xvxian1).setVisibility(View.INVISIBLE);
                    TextView tv_flight_number = (TextView) itemView.findViewById(R.id.tv_flight_number);
                    TextView tv_arrive_time = (TextView) itemView.findViewById(R.id.tv_arrive_time);
                    TextView tv_airport = (TextView) itemView.findViewById(R.id.tv_airport);
                    tv_airport.setText(getString(R.string.boarding_place) + arrivalTrip.getDestination());
                    tv_flight_number.setText(getString(R.string.flightnumber) + arrivalTrip.getFlightNumber());
                    if (!TextUtils.isEmpty(arrivalTrip.getDepartureReturnDate())) {
                        // Dashes become dots and the last three characters are dropped. For a
                        // value ending in a colon and two-digit seconds, that removes the seconds,
                        // for example 10-20 08:15:30 becomes 10.20 08:15.
                        String d = arrivalTrip.getDepartureReturnDate().replace("-", ".");
                        d = d.substring(0, d.length() - 3);
                        tv_arrive_time.setText(getString(R.string.ticket_departure_time) + d);
                    }

                    binding.huichengLayout.addView(itemView);

                    // With no pickup name, a plain row is shown in place of driver details, and no
                    // feedback row follows it.
                    if (TextUtils.isEmpty(arrivalTrip.getPickupName())) {
                        View siji2 = View.inflate(getActivity(), R.layout.item_trip_jieji2, null);
                        ((TextView) siji2.findViewById(R.id.tv_jiesong)).setText(R.string.songji);
                        binding.huichengLayout.addView(siji2);
                    } else {
                        View siji = View.inflate(getActivity(), R.layout.item_trip_jieji1, null);
                        ImageView siji_headimg = (ImageView) siji.findViewById(R.id.iv_siji_headimg);
                        TextView tv_paizhao = (TextView) siji.findViewById(R.id.tv_paizhao);
                        TextView tv_chexing = (TextView) siji.findViewById(R.id.tv_chexing);
                        ((TextView) siji.findViewById(R.id.tv_jiesong)).setText(R.string.songji);
                        TextView tv_from_start = (TextView) siji.findViewById(R.id.tv_from_start);
                        TextView tv_to_end = (TextView) siji.findViewById(R.id.tv_to_end);
                        TextView tv_siji_name = (TextView) siji.findViewById(R.id.tv_siji_name);
                        TextView tv_siji_phone = (TextView) siji.findViewById(R.id.tv_siji_phone);
                        TextView tv_fuban_name = (TextView) siji.findViewById(R.id.tv_fuban_name);
                        TextView tv_fuban_phone = (TextView) siji.findViewById(R.id.tv_fuban_phone);

                        String pickupDate = arrivalTrip.getPickupDate();
                        String pickupLocation = arrivalTrip.getPickupLocation();
                        String pickupName = arrivalTrip.getPickupName();
                        String pickupPhone = arrivalTrip.getPickupPhone();
                        String pickupVehicle = arrivalTrip.getPickupVehicle();
                        String destination = arrivalTrip.getDestination();
                        String departureLocation = arrivalTrip.getDepartureLocation();
                        TeacherInfo receptionistInfo = classItem.getClassInfoVO().getReceptionistInfo();
                        // Receptionist details come from the class item, not from the trip.
                        // Without a receptionist, those two fields keep their layout text, and an
                        // empty phone shows the not_yet string.
                        if (receptionistInfo != null) {
                            tv_fuban_name.setText(receptionistInfo.getNameCn() + "");
                            if (TextUtils.isEmpty(receptionistInfo.getPhone())) {
                                tv_fuban_phone.setText(getString(R.string.not_yet));
                            } else {
                                tv_fuban_phone.setText(receptionistInfo.getPhone() + "");
                            }
                        }
                        if (!TextUtils.isEmpty(pickupVehicle)) {
                            try {
                                // pickupVehicle holds JSON for a VehicleBean. If parsing throws,
                                // the error is only logged and the plate and model fields keep
                                // their layout text.
                                VehicleBean vehicleBean = new Gson().fromJson(pickupVehicle, VehicleBean.class);
                                tv_paizhao.setText(vehicleBean.getVehicle());
                                tv_chexing.setText(vehicleBean.getColor() + " " + vehicleBean.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Each driver field is set only when its value is non-empty; otherwise the
                        // layout's own text stays.
                        if (!TextUtils.isEmpty(pickupPhone)) {
                            tv_siji_phone.setText(pickupPhone);
                        }
                        if (!TextUtils.isEmpty(pickupName)) {
                            tv_siji_name.setText(pickupName);
                        }
                        if (!TextUtils.isEmpty(destination)) {
                            tv_to_end.setText(destination);
                        }
                        if (!TextUtils.isEmpty(departureLocation)) {
                            tv_from_start.setText(departureLocation);
                        }


                        binding.huichengLayout.addView(siji);
                        buildFeedbackItem();
                    }
                } else {
                    // No return trip found: the row offers a button that opens
                    // MakeAppointmentNewActivity for this class.
                    View itemView = View.inflate(getActivity(), R.layout.item_trip_chufaweiyuyue, null);
                    TextView tv_yuyue = itemView.findViewById(R.id.tv_yuyue);
                    itemView.findViewById(R.id.view_xvxian1).setVisibility(View.INVISIBLE);
                    tv_yuyue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same fast-click guard applies here, so a double tap does not
                            // open the appointment screen twice.
                            if (PubilcUitls.isFastClick()) {
                                return;
                            }
                            Intent yuyueIntent = new Intent(getActivity(), MakeAppointmentNewActivity.class);
                            yuyueIntent.putExtra(ExtraKeys.accessor.getClassId(), classItem.getClassInfoVO().getClassId());
                            // jiejiandsongji is passed as 1 to the appointment screen.
                            yuyueIntent.putExtra("jiejiandsongji", 1);
                            startActivity(yuyueIntent);
                        }
                    });
                    binding.huichengLayout.addView(itemView);
                }

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The class item is always re-read from the arguments here, which is what lets the
        // no-argument constructor work.
        classItem = (ClassItemBean) requireArguments().getSerializable("classItem");
        binding = (RefreshListBinding2) getBinding();
        // Registered here and unregistered in onDestroy. While registered, a QuChengRefresh event
        // reloads the trips on the main thread. A view made again while the fragment lives is
        // already registered, so it is not registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // First load, after the binding is assigned, since loadTrips writes into
        // binding.huichengLayout.
        loadTrips();

        // Load-more is switched off. Its handler stays wired and would reload the same single page
        // if it were enabled.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadTrips();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh is called right after loadTrips starts the request, so the spinner
                // stops before the response arrives.
                loadTrips();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, because loadTrips touches views. Only the QuChengRefresh key
     * triggers a reload; other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        if (event.getKey().equals("QuChengRefresh")) {
            loadTrips();
        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds fragment_qucheng to the view model created in initView.
        return new DataBindingConfig(R.layout.fragment_qucheng, viewModel);
    }
}
