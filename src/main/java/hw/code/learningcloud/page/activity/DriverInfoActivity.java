/*
 * Shows one pickup or drop-off trip message. The intent supplies a trip id, a received time and a
 * storage key. onCreate fires three independent requests whose callbacks fill the binding's text
 * views in whatever order they return. The user request fills the name, the file-link request
 * fetches the message body and extracts its remark, and loadTrips lists the user's trips, keeps
 * the one whose id matches, fills the trip fields and then chains a class request for the
 * receptionist. The trips callback stores the list and the chosen trip in fields.
 */
package hw.code.learningcloud.page.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import app.databinding2.FlightInfoBindingBase;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.RealNameBean;
import hw.code.learningcloud.pojo.TeacherInfo;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.VehicleBean;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverInfoActivity extends BaseActivity {

    /**
     * Despite its name, this holds the layout binding cast from getBinding; every callback writes
     * its text views.
     */
    public FlightInfoBindingBase presenter;

    /**
     * Replaced by the server list in loadTrips when that list is non-empty.
     */
    public List<TripBean> trips = new ArrayList<>();

    /**
     * Matched against each trip's id; when it is empty or null nothing matches, trip stays null
     * and the trip fields stay blank.
     */
    public String tripId = "";

    public TripBean trip;

    /**
     * Expected as "yyyy-MM-dd ..." text; loadTrips splits it into year, month and day.
     */
    public String receivedTime;

    /**
     * Used unchanged as the objectKey of the file-link request.
     */
    public String messageContent = "";

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // No view model is bound, which is why initViewModel is empty.
        return new DataBindingConfig(R.layout.activity_driveinfo, null);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = (FlightInfoBindingBase) getBinding();
        // The title bar's back action just finishes the screen.
        final TitleData data = new TitleData(getString(R.string.message_detail), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter.setTitleData(data);

        tripId = getIntent().getStringExtra("tripId");
        receivedTime = getIntent().getStringExtra("receivedTime");
        messageContent = getIntent().getStringExtra("messageContent");

        // The user id comes from preferences; if it is missing, an empty id ends the path.
        OkGo.<RealNameBean>get("https://api.service.example/api_gateway/uams_msa/v0.1/users/" + PreferenceUtil.getString("user_id", ""))
                .execute(new JsonResponseCallback<RealNameBean>(RealNameBean.class) {

                    @Override
                    public void onSuccess(Response<RealNameBean> response) {
                        if (response!=null&&response.body()!=null){
                            RealNameBean data = response.body();
                            String username = data.getRealName();
                            // With no real name, the nickname cached under "UserInfo" is shown
                            // instead; if the cache or that object is missing, the name stays
                            // unset.
                            if (TextUtils.isEmpty(username)){
                                ACache mCache = ACache.get(DriverInfoActivity.this);
                                if (mCache!=null){
                                    UserData objectData = (UserData) mCache.getAsObject("UserInfo");
                                    if (objectData!=null){
                                        String nickName = objectData.getNickname();
                                        presenter.nickName.setText(nickName);
                                    }
                                }
                            }else {
                                try {
                                    JSONObject jsonObject = null;
                                    // The real name is stored as JSON with "zh" and "en" keys. A
                                    // missing key yields an empty string, and non-JSON text
                                    // throws, is caught and leaves the name unset.
                                    jsonObject = new JSONObject(username);
                                    String nickName_zh = "";
                                    if (jsonObject.has("zh")) {
                                        nickName_zh = jsonObject.getString("zh");
                                    }
                                    String nickName_en = "";
                                    if (jsonObject.has("en")) {
                                        nickName_en = jsonObject.getString("en");
                                    }
                                    // Any language other than "zh" gets the English name.
                                    if (PubilcUitls.getLang().equals("zh")) {
                                        presenter.nickName.setText(nickName_zh);
                                    } else {
                                        presenter.nickName.setText(nickName_en);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }



                    }

                    @Override
                    public void onError(Response<RealNameBean> response) {
                        // Shows the request exception's message as a toast.
                        showShortToast(response.getException().getMessage());
                    }
                });


        String url = "https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=example-bucket&objectKey=" + messageContent;

        OkGo.<String>get(url)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body()!=null){
                            try {
                                JSONObject jsons = new JSONObject(response.body());
                                // Only status 1 moves on to fetching the link in data; any other
                                // status leaves the remark empty.
                                int status = jsons.optInt("status");
                                String obsLink = jsons.optString("data");
                                jsons.optString("msg");
                                if (status == 1) {
                                    // A second request downloads the message body from the
                                    // returned link.
                                    ObsHttp.getInstance().url(obsLink).method("GET").connect(new ObsHttp.CallBack<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            try {
                                                if (!TextUtils.isEmpty(s)){
                                                    // Paragraph tags are stripped and the text after the
                                                    // last marker is kept; the marker is three
                                                    // characters long, so index+3 skips it. For example,
                                                    // "<p>...备注：bring ID</p>" becomes "bring ID".
                                                    if (s.contains("备注：")){
                                                        String res = s.replace("<p>","");
                                                        res = res.replace("</p>","");
                                                        int index = res.lastIndexOf("备注：");
                                                        presenter.remarkText.setText(res.substring(index+3));
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Errors are ignored, leaving the remark text unset.
                                        @Override
                                        public void onError(int i) {

                                        }
                                    });
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });

        loadTrips();
    }

    public final void loadTrips() {

        HttpParams params = new HttpParams();
        params.put("pageSize", 1000, new boolean[0]);//当前页面记录数
        params.put("curPage", 0, new boolean[0]);//	当前页 从0开始
        params.put("userId", PreferenceUtil.getString("user_id", ""), new boolean[0]);
        // One page of up to 1000 trips is fetched, and the wanted trip is found on the client by
        // id.
        GetRequest request = (GetRequest) OkGo.get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/trips")
                .params(params);
        request.execute(new JsonResponseCallback<TripData>(TripData.class) {

            @Override
            public void onSuccess(Response<TripData> response) {
                if (response != null && response.body() != null) {
                    TripData data = response.body();
                    if (data.getList() != null && data.getList().size() > 0) {
                        trips = data.getList();
                        // The first trip with a matching id wins and the loop stops. Only types 1
                        // and 2 set a greeting; any other type leaves that text unset.
                        for (TripBean trip : trips) {
                            if (!TextUtils.isEmpty(tripId)&&tripId.equals(trip.getId())){
                                DriverInfoActivity.this.trip = trip;
                                if (DriverInfoActivity.this.trip.getTripType() == 1) {
                                    presenter.tripTypeText.setText("您好，您预定的接机/接站服务已为您安排好，司机信息如下：");
                                } else if (DriverInfoActivity.this.trip.getTripType() == 2) {
                                    presenter.tripTypeText.setText("您好，您预定的送机/送站服务已为您安排好，司机信息如下：");
                                }
                                break;
                            }
                        }
                    }
                }

                // This runs even after an empty response, using whatever trip is already stored,
                // which is null on the first call.
                if (trip != null) {
                    presenter.flightNumberText.setText(getString(R.string.flightnumber) + trip.getFlightNumber());
                    if (trip.getDepartureReturnDate() != null) {
                        // Replacing '-' with '.' keeps the length, so cutting at length-3 drops
                        // the last three characters, e.g. "yyyy.MM.dd HH:mm:ss" becomes
                        // "yyyy.MM.dd HH:mm".
                        presenter.dateText.setText(trip.getDepartureReturnDate().replace("-", ".").substring(0, trip.getDepartureReturnDate().length() - 3));
                    }
                    String pickupVehicle = trip.getPickupVehicle();
                    if (!TextUtils.isEmpty(pickupVehicle)) {
                        try {
                            Gson jsonMapper = new Gson();
                            // pickupVehicle holds a JSON object; a parse failure is caught and
                            // leaves the vehicle texts unset.
                            VehicleBean vehicleBean = jsonMapper.fromJson(pickupVehicle, VehicleBean.class);
                            presenter.vehicleText.setText(vehicleBean.getVehicle());
                            presenter.vehicleInfoText.setText(vehicleBean.getColor() + " " + vehicleBean.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String departurePlace = trip.getDepartureLocation();
                    String destination = trip.getDestination();
                    if (!TextUtils.isEmpty(destination)) {
                        presenter.destinationText.setText(destination);
                    }
                    if (!TextUtils.isEmpty(departurePlace)) {
                        presenter.departureText.setText(departurePlace);
                    }
                    String driverPhone = trip.getPickupPhone();
                    String driverName = trip.getPickupName();
                    // A null name or phone prints as "null" in the joined text.
                    presenter.driverText.setText(getString(R.string.driver) + driverName + " " + driverPhone);
                    if (!TextUtils.isEmpty(receivedTime)){
                        try{
                            // The date part is split on '-' into year, month and day, with
                            // localized suffixes added; fewer than three parts throws, is caught
                            // and leaves the text unset.
                            String substring = receivedTime.split(" ")[0];
                            String year = substring.split("-")[0];
                            String month = substring.split("-")[1];
                            String day = substring.split("-")[2];
                            presenter.receivedTimeText.setText(year + getString(R.string.year) + month + getString(R.string.month) + day +getString(R.string.day));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // The class request is chained here, so it runs only once a trip is known. A
                    // null receptionist throws inside the try, which leaves the teacher text
                    // unset.
                    OkGo.<ClassInfoVO>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/classes/" + trip.getClassId())
                            .execute(new JsonResponseCallback<ClassInfoVO>(ClassInfoVO.class) {

                                @Override
                                public void onSuccess(Response<ClassInfoVO> response) {
                                    if (response != null && response.body() != null) {
                                        ClassInfoVO data = response.body();
                                        try {
                                            TeacherInfo teacherInfo = data.getReceptionistInfo();
                                            presenter.teacherText.setText(getString(R.string.fu_teacher) + teacherInfo.getNameCn() + " " + teacherInfo.getPhone());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<ClassInfoVO> response) {
                                    showShortToast(response.getException().getMessage());
                                }
                            });
                }
            }

            @Override
            public void onError(Response<TripData> response) {
                showShortToast(response.getException().getMessage());
            }
        });
    }
}
