/*
 * Builds a vertical list of itinerary cards for one class inside binding26.llToCheng and rebuilds
 * it on pull-to-refresh or on an EventBus event keyed "LaiChengRefresh". resetAndLoadLocation
 * clears the list and the shared state fields, then requests the training location, whose ext0
 * text may yield a tips card; it then calls requestTrips, which adds an arrival card (with a
 * pickup card) or an unbooked card, and finally addHotelCard. Cards are only appended, so the
 * order of these calls decides their order on screen, and each card reads hasTips to decide
 * whether its top connector shows. Tapping the hotel card downloads its PDF attachment into an
 * HWPDF folder on external storage if needed and opens PDFShowActivity.
 */
package hw.code.learningcloud.page;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.api.cache.ExtraKeys;
import app.databinding2.RefreshBinding2;
import app.viewmodel.ReservedViewModel13;
import app.ui.widget.WaitDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.pojo.ClassCarBean;
import hw.code.learningcloud.pojo.ClassCarData;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.HotelBean;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.TeacherInfo;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.VehicleBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs a "classItem" argument before onActivityCreated runs, because that method reads the class
 * back from the arguments rather than trusting the field.
 */
public class ToChengHotelFragment extends BaseFragment {
  /**
   * Cast from getBinding() in onActivityCreated; llToCheng is the container every card is appended
   * to and refreshLayout drives reloads.
   */
  public RefreshBinding2 binding26;
  public ReservedViewModel13 viewModel;

  /**
   * Set when the tips card is added; later cards hide their connector line view_xvxian1 when this
   * is false, since nothing sits above them.
   */
  public boolean hasTips;
  /**
   * True once requestTrips finds a trip of type 1; it chooses between the arrival cards and the
   * unbooked card.
   */
  public boolean hasFlight;
  /**
   * Replaced by the server's list in requestTrips; addHotelCard scans whatever list is here, so it
   * must run after that assignment.
   */
  public List<TripBean> trips = new ArrayList<TripBean>();
  /**
   * The first trip of type 1 in the list, or null after a reset.
   */
  public TripBean arrivalTrip;
  /**
   * The first trip of type 4, found by addHotelCard; reset to null so a hotel from an earlier load
   * is never reused.
   */
  public TripBean hotelTrip;
  /**
   * The hotel trip's itinerary text, parsed as JSON into a HotelBean.
   */
  public String itineraryJson = "";
  /**
   * Shared by the download callbacks: pending creates and shows it, error and completed dismiss
   * it.
   */
  public WaitDialog loadingDialog;

  public ClassItemBean classItem;

  /** The system makes the page again with this; its class comes back from the arguments. */
  public ToChengHotelFragment() {
  }

  /**
   * Storing the class in the arguments as well as the field lets a copy rebuilt through the empty
   * constructor recover it.
   */
  public ToChengHotelFragment(ClassItemBean classItem) {
    this.classItem = classItem;
    Bundle args = new Bundle();
    args.putSerializable("classItem", classItem);
    setArguments(args);
  }

  @Override
  public DataBindingConfig getDataBindingConfig() {
    return new DataBindingConfig(R.layout.fragment_laicheng, viewModel);
  }

  @Override
  public void initView() {
    // Must be assigned before getDataBindingConfig hands viewModel to the layout binding.
    viewModel = getFragmentViewModel(ReservedViewModel13.class);
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    // requireArguments throws if the fragment was made without arguments.
    classItem = (ClassItemBean) requireArguments().getSerializable("classItem");
    binding26 = (RefreshBinding2) getBinding();
    // Paired with the unregister in onDestroy; while registered, onEventMainThread can trigger a
    // full reload.
    EventBus.getDefault().register(this);
    resetAndLoadLocation();

    // Load more is switched off, so in practice only onRefresh reloads; both callbacks do the same
    // work.
    binding26.refreshLayout.setEnableLoadMore(false);
    binding26.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        resetAndLoadLocation();
        refreshLayout.finishLoadMore();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        resetAndLoadLocation();
        // The spinner stops at once; the cards arrive later when the requests answer.
        refreshLayout.finishRefresh();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EventBusData mesBean) {
    // Any other key is ignored, so only this event rebuilds the list.
    if (mesBean.getKey().equals("LaiChengRefresh")) {
      resetAndLoadLocation();
    }
  }

  /**
   * Clears the container and every state field before the first request, so a reload never stacks
   * new cards under old ones; does nothing once the fragment has no activity.
   */
  public final void resetAndLoadLocation() {
    if (getActivity() != null) {
      binding26.llToCheng.removeAllViews();
      hasFlight = false;
      hasTips = false;
      arrivalTrip = null;
      hotelTrip = null;
      trips.clear();
      itineraryJson = "";
      //先去获取需要展示的内容，不能乱
      OkGo.<ParkBean>get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/"
          + classItem.getClassInfoVO().getTrainLocationId())
          .execute(new JsonResponseCallback<ParkBean>(ParkBean.class) {

            @Override
            public void onError(Response<ParkBean> response) {
              // On failure only a toast is shown and requestTrips is never called, so the list
              // stays empty until the next reload.
              showShortToast(response.getException().getMessage());
            }

            // Every branch but the detached one ends in requestTrips, so the trip cards always come
            // after the tips card whether or not tips exist.
            @Override
            public void onSuccess(Response<ParkBean> response) {
              // Marks the first step of the chain in the log.
              Log.e("第一步", "温馨提示");
              // Left before the site came, the fragment has no activity to build cards in.
              if (getActivity() == null) {
                return;
              }
              if (response != null) {
                if (response.body() != null) {

                  // No ext0 text means no tips card, so the chain goes straight to the trips.
                  if (TextUtils.isEmpty(response.body().getExt0())) {
                    requestTrips();
                  } else {
                    // Set before the trip cards are built so they keep their connector line under
                    // this card.
                    hasTips = true;
                    View inflate =
                        View.inflate(getActivity(), R.layout.item_trip_wenxintishi, null);
                    View view_xvxian1 = inflate.findViewById(R.id.view_xvxian1);
                    // The tips card is always the first in the list, so its own top connector is
                    // hidden.
                    view_xvxian1.setVisibility(View.INVISIBLE);
                    TextView tv_wenxintishi_text =
                        (TextView) inflate.findViewById(R.id.tv_wenxintishi_text);
                    try {
                      // ext0 holds JSON; a parse error is caught below, and the card is still
                      // added with its layout's default text.
                      ClassCarData classCarData = new Gson().fromJson(response.body().getExt0(),ClassCarData.class);
                      List<ClassCarBean> list ;
                      // A language of "zh" picks the Chinese list; any other value picks the
                      // English one.
                      if(PubilcUitls.getLang().equals("zh")){
                        list = classCarData.getZh_CN();
                      }else{
                        list = classCarData.getEn_US();
                      }

                      // Only the first entry is used; its details value is a path on the file host
                      // whose body is fetched as text.
                      if(list.size()>0){
                        String url = list.get(0).getDetails();
                        // Asynchronous: the card is already in the list when this answers, so the
                        // text is filled in afterwards.
                        ObsHttp.getInstance()
                            .url("https://files.storage.example/" + url)
                            .method("GET")
                            .connect(new ObsHttp.CallBack<String>() {
                              @Override
                              public void onSuccess(String s) {
                                if (getActivity() == null || getActivity().isDestroyed()) {return;}
                                if (!TextUtils.isEmpty(s)) {
                                  // The fetched body is rendered as HTML into the tips text.
                                  tv_wenxintishi_text.setText(Html.fromHtml(  s));
                                }
                              }
                              @Override
                              public void onError(final int state) {

                              }
                            });
                      }


                    } catch (Exception e) {
                      e.printStackTrace();
                    }

                    // Added before requestTrips so the tips card stays above every trip card.
                    binding26.llToCheng.addView(inflate);
                    requestTrips();

                  }
                }else{requestTrips();}
              }else{

                requestTrips();
              }
            }
          });
    }

  }

  public final void requestTrips() {

    // One page of up to 1000 trips for this user and class; a missing user_id preference sends an
    // empty string.
    HttpParams params = new HttpParams();
    params.put("pageSize", 1000);
    params.put("curPage", 0);
    params.put("userId", PreferenceUtil.getString("user_id", ""));
    params.put("classId", classItem.getClassInfoVO().getClassId());
    ((GetRequest) OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trips").params(params))
        .execute(new JsonResponseCallback<TripData>(TripData.class) {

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
            // Left before the trips came, the fragment has no activity to build cards in.
            if (getActivity() == null) {
              return;
            }
            if (response != null) {
              if (response.body() != null) {
                TripData response2 = response.body();
                // With a null or empty list, trips stays the empty list from the reset, hasFlight
                // stays false and the unbooked card is shown.
                if (response2.getList() != null && response2.getList().size() > 0) {
                  trips = response2.getList();

                  for (TripBean trip : trips) {
                    // Takes the first type-1 trip only; with types [4, 1, 1] the second element
                    // becomes arrivalTrip.
                    if (trip.getTripType() == 1) {
                      hasFlight = true;
                      arrivalTrip = trip;
                      break;
                    }
                  }
                }
              }
            }

            if (hasFlight) {
              //显示抵达火车
              View inflate =
                  View.inflate(getActivity(), R.layout.item_trip_flight_number, null);
              View view_xvxian1 = inflate.findViewById(R.id.view_xvxian1);
              // Without a tips card this is the top card, so its connector is hidden.
              if (!hasTips) {
                view_xvxian1.setVisibility(View.INVISIBLE);
              }
              TextView tv_flight_number = (TextView) inflate.findViewById(R.id.tv_flight_number);
              TextView tv_arrive_time = (TextView) inflate.findViewById(R.id.tv_arrive_time);
              TextView tv_airport = (TextView) inflate.findViewById(R.id.tv_airport);

              tv_airport.setText(getString(R.string.arrivalairportstation) + arrivalTrip.getDepartureLocation());
              tv_flight_number.setText(getString(R.string.flightnumber)
                  + arrivalTrip.getFlightNumber());
              // Each "-" becomes one ".", so the length is unchanged and the cut uses the original
              // length: a 19-character value keeps its first 16 characters.
              if (arrivalTrip.getDepartureReturnDate() != null) {
                tv_arrive_time.setText(getString(R.string.ticket_arrival_time)
                    + (arrivalTrip.getDepartureReturnDate().replace("-", "."))
                    .substring(0, arrivalTrip.getDepartureReturnDate().length() - 3));
              }
              // The arrival card goes in before the pickup card and the hotel card.
              binding26.llToCheng.addView(inflate);

              // 显示接机

              if (TextUtils.isEmpty(arrivalTrip.getPickupName())) {
                View inflate2 = View.inflate(getActivity(), R.layout.item_trip_jieji2, null);
                TextView tv_jiesong = (TextView) inflate2.findViewById(R.id.tv_jiesong);
                tv_jiesong.setText(R.string.jieji);
                binding26.llToCheng.addView(inflate2);
                addHotelCard();
              } else {
                View inflate1 = View.inflate(getActivity(), R.layout.item_trip_jieji1, null);
                ImageView iv_siji_headimg = (ImageView) inflate1.findViewById(R.id.iv_siji_headimg);
                TextView tv_paizhao = (TextView) inflate1.findViewById(R.id.tv_paizhao);
                TextView tv_chexing = (TextView) inflate1.findViewById(R.id.tv_chexing);
                TextView tv_jiesong = (TextView) inflate1.findViewById(R.id.tv_jiesong);
                tv_jiesong.setText(R.string.jieji);
                TextView tv_from_start = (TextView) inflate1.findViewById(R.id.tv_from_start);
                TextView tv_to_end = (TextView) inflate1.findViewById(R.id.tv_to_end);
                TextView tv_siji_name = (TextView) inflate1.findViewById(R.id.tv_siji_name);
                TextView tv_siji_phone = (TextView) inflate1.findViewById(R.id.tv_siji_phone);
                TextView tv_fuban_name = (TextView) inflate1.findViewById(R.id.tv_fuban_name);
                TextView tv_fuban_phone = (TextView) inflate1.findViewById(R.id.tv_fuban_phone);
                arrivalTrip.getPickupDate();
                arrivalTrip.getPickupLocation();
                String departureLocation = arrivalTrip.getDepartureLocation();
                String pickupName = arrivalTrip.getPickupName();
                String pickupPhone = arrivalTrip.getPickupPhone();
                String pickupVehicle = arrivalTrip.getPickupVehicle();
                String destination = arrivalTrip.getDestination();
                // The receptionist comes from the class, not the trip; if it is null, those two
                // fields keep their layout text.
                TeacherInfo receptionistInfo = classItem.getClassInfoVO().getReceptionistInfo();
                if (receptionistInfo != null) {
                  //接待人
                  tv_fuban_name.setText("" + receptionistInfo.getNameCn());
                  // An empty phone shows the not_yet string instead.
                  if (TextUtils.isEmpty(receptionistInfo.getPhone())) {
                    tv_fuban_phone.setText(getString(R.string.not_yet));
                  } else {
                    tv_fuban_phone.setText("" + receptionistInfo.getPhone());
                  }
                }

                // pickupVehicle holds JSON; the plate goes in one field and "color type" in the
                // other, and a parse error leaves both at their layout text.
                if (!TextUtils.isEmpty(pickupVehicle)) {
                  try {
                    VehicleBean vehicleBean = new Gson().fromJson(pickupVehicle,VehicleBean.class);
                    tv_paizhao.setText(vehicleBean.getVehicle());
                    tv_chexing.setText(vehicleBean.getColor() + " " + vehicleBean.getType());
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
                // This and the next checks set a field only when the trip value is non-empty,
                // otherwise the layout's default text stays.
                if (!TextUtils.isEmpty(pickupPhone)) {
                  //接送司机电话
                  tv_siji_phone.setText(pickupPhone);
                }
                if (!TextUtils.isEmpty(pickupName)) {
                  //接送司机姓名
                  tv_siji_name.setText(pickupName);
                }
                if (!TextUtils.isEmpty(destination)) {
                  //目的地
                  tv_to_end.setText(destination);
                }
                if (!TextUtils.isEmpty(departureLocation)) {
                  //起始地
                  tv_from_start.setText(departureLocation);
                }
                // The pickup card is added before addHotelCard so it sits under the arrival card.
                binding26.llToCheng.addView(inflate1);
                addHotelCard();
              }
            } else {
              //显示出发未预约的布局
              View inflate = View.inflate(getActivity(), R.layout.item_trip_chufaweiyuyue, null);
              TextView tv_yuyue = (TextView) inflate.findViewById(R.id.tv_yuyue);
              View view_xvxian1 = inflate.findViewById(R.id.view_xvxian1);
              // Same connector rule as the arrival card: hidden when no tips card is above.
              if (!hasTips) {
                view_xvxian1.setVisibility(View.INVISIBLE);
              }
              tv_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Drops taps that come too quickly after the last one.
                  if (PubilcUitls.isFastClick()) {
                    return;
                  }
                  // Opens the booking page with jiejiandsongji set to 0 and the class id under the
                  // key given by ExtraKeys.
                  Intent intent = new Intent(getActivity(), MakeAppointmentNewActivity.class);
                  intent.putExtra("jiejiandsongji", 0);
                  intent.putExtra(ExtraKeys.accessor.getClassId(),
                      classItem.getClassInfoVO().getClassId());
                  startActivity(intent);
                }
              });
              binding26.llToCheng.addView(inflate);
              // The hotel card still follows, so a hotel shows even when no arrival is booked.
              addHotelCard();
            }
          }
        });
  }

  /**
   * Adds nothing when no type-4 trip exists or its itinerary text is empty.
   */
  public final void addHotelCard() {
    for (TripBean trip : trips) {
      if (trip.getTripType() == 4) {
        //酒店行程
        hotelTrip = trip;
        break;
      }
    }

    if (hotelTrip != null) {
      itineraryJson = hotelTrip.getItineraryInformation();
      if (!TextUtils.isEmpty(itineraryJson)) {
        View inflate = View.inflate(getActivity(), R.layout.item_trip_hotel, null);
        ImageView iv_hotel_pic = (ImageView) inflate.findViewById(R.id.iv_hotel_pic);
        TextView tv_hotel_name = (TextView) inflate.findViewById(R.id.tv_hotel_name);
        TextView tv_hotel_address = (TextView) inflate.findViewById(R.id.tv_hotel_address);
        LinearLayout ll_hotel_detail = (LinearLayout) inflate.findViewById(R.id.ll_hotel_detail);
        try {
          // A parse error lands in the catch below: a long toast and no hotel card.
          HotelBean hotelBean = new Gson().fromJson(itineraryJson,HotelBean.class);
          ll_hotel_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Same debounce as the booking button.
              if (PubilcUitls.isFastClick()) {return;}
              //这里打开PDF
              HotelBean finalHotelBean = hotelBean;
              // The download address is the attachment path appended to the file host.
              final String[] urlWithPrefix = {"https://files.storage.example/" + hotelBean.getAttachment()};
              // If external storage is not mounted, the tap does nothing.
              if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Files go into HWPDF under the external storage root, created on first use.
                String dirPath =
                    Environment.getExternalStorageDirectory() + "/HWPDF/";
                File files = new File(dirPath);
                if (!files.exists()) {
                  files.mkdirs();
                }

                // The local file is named by the attachment value, so a later tap finds it and
                // skips the download.
                final File file = new File(dirPath, finalHotelBean.getAttachment());
                // If the attachment value resolves outside HWPDF (for example through "../"), the
                // tap does nothing.
                if (!isInsideDir(files, file)) {
                  return;
                }
                // A missing file is downloaded first; an existing one is opened at once.
                if (!file.exists()) {
                  //如果文件不存在，则下载文件

                  new Thread(new Runnable() {
                    @Override
                    public void run() {
                      // The task writes straight to the target file's absolute path.
                      BaseDownloadTask task = FileDownloader.getImpl().create(urlWithPrefix[0]);
                      task.setPath(file.getAbsolutePath());
                      task.setListener(new FileDownloadListener() {
                        @Override
                        public void blockComplete(BaseDownloadTask task) {

                        }

                        @Override
                        public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes,
                                      int totalBytes) {

                        }

                        @Override
                        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                          // Progress is only logged; the dialog shows no percentage.
                          Log.e("hhsprogress", soFarBytes + "---" + totalBytes);
                        }

                        @Override
                        public void warn(BaseDownloadTask task) {

                        }

                        //错误
                        @Override
                        public void error(BaseDownloadTask task, Throwable e) {
                          // On failure the dialog is closed if it is showing and a toast reports
                          // it; no viewer is opened.
                          Log.e("hhsprogress", "出错了");
                          if (getActivity() == null) {
                            return;
                          }
                          if (!getActivity().isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                          }
                          showShortToast(getString(R.string.download_failed));
                        }

                        @Override
                        public void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                          // Each pending call makes a new dialog and stores it in loadingDialog,
                          // which error and completed later dismiss.
                          if (getActivity() == null) {
                            return;
                          }
                          loadingDialog = new WaitDialog(getActivity(),
                              getString(R.string.pdf_downloading), true, null);
                          if (!getActivity().isDestroyed()
                              && loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show();
                          }

                        }

                        //完成下载
                        @Override
                        public void completed(BaseDownloadTask task) {
                          // Left before the download ended, the fragment has nothing to show it in.
                          if (getActivity() == null) {
                            return;
                          }
                          // The viewer opens only if the activity still lives; the success toast
                          // is shown either way.
                          if (!getActivity().isDestroyed()) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                              loadingDialog.dismiss();
                            }

                            Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                            // The extra carries the attachment value, the same name the file was
                            // saved under.
                            intent.putExtra("pdfUrl", finalHotelBean.getAttachment());
                            startActivity(intent);
                          }

                          showShortToast(getString(R.string.download_success)+getString(R.string.file_is_in)+ "sdcard/HWPDF/");
                        }
                      });

                      task.start();
                    }
                  }).start();

                } else {
                  //如果文件存在，直接打开
                  showShortToast(getString(R.string.file_is_exit));

                  // Opens the saved copy with the same extra as after a download.
                  Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                  intent.putExtra("pdfUrl", finalHotelBean.getAttachment());
                  startActivity(intent);
                }

              }
            }
          });

          // Gson returns null for JSON text "null"; then no hotel card is added, though the
          // listener was already set on its unused view.
          if (hotelBean != null) {
            tv_hotel_name.setText(hotelBean.getHotelName());
            tv_hotel_address.setText(hotelBean.getHotelLocation());
            // An empty offline file shows the default picture; otherwise the picture at that path
            // on the file host.
            if (TextUtils.isEmpty(hotelBean.getOfflineFile())) {
              loadDefaultImage(iv_hotel_pic);
            } else {
              loadImage(iv_hotel_pic,
                  "https://files.storage.example/" + hotelBean.getOfflineFile());
            }
            binding26.llToCheng.addView(inflate);
          }
        } catch (Exception e) {
          showLongToast(getString(R.string.hotel_info_error));
          e.printStackTrace();
        }

      }
    }
  }

  /**
   * Canonical paths resolve "." and ".." before the compare. The separator is appended so a
   * sibling such as /HWPDFX/a does not match the prefix /HWPDF; an IOException counts as outside.
   */
  private static boolean isInsideDir(File dir, File file) {
    try {
      String dirPath = dir.getCanonicalPath() + File.separator;
      return file.getCanonicalPath().startsWith(dirPath);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Skipped if the activity is destroyed; the default picture shows while loading, then the image
   * is fit-centred and given 10-pixel rounded corners.
   */
  public final void loadImage(ImageView appCompatImageView, String url) {
    if (getActivity().isDestroyed()) {
      return;
    }
    RequestBuilder<Drawable> load;
    load =
        Glide.with(getActivity()).load(url).placeholder(R.mipmap.icon_default_course_pic);
    load.apply(new RequestOptions().transform(new FitCenter(),
        new RoundedCorners(10)))
        .into(appCompatImageView);
  }

  /**
   * Same guard as loadImage, but the default picture is centre-cropped to fill the view before
   * rounding.
   */
  public final void loadDefaultImage(ImageView appCompatImageView) {
    if (getActivity().isDestroyed()) {
      return;
    }
    RequestBuilder<Drawable> load1;
    load1 = Glide.with(getActivity()).load(R.mipmap.icon_default_course_pic)
        .placeholder(R.mipmap.icon_default_course_pic);
    load1.apply(new RequestOptions().transform(new CenterCrop(),
        new RoundedCorners(10)))
        .into(appCompatImageView);
  }
}
