/*
 * Shows the user's current face-to-face class and its related tools. The view model fetches the
 * class list, and the observer drops classes that ended more than two days ago. bindClassList then
 * picks currentClass, fills the header and asks for hot menus, whose observer rebuilds a
 * three-page pager. Header buttons open activities using ids from currentClass, ask for camera
 * permission, or fetch the training location's bus information and then download or open a PDF.
 * EventBus events trigger reloads; the registration in onViewCreated is paired with the unregister
 * in onDestroyView.
 */
package hw.code.learningcloud.page.mylearning;

import com.lzy.okgo.OkGo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.lzy.okgo.model.Response;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.model.HttpParams;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import com.google.gson.Gson;

import app.adapter2.TitledFragmentPagerAdapter;
import app.api.cache.ExtraKeys;
import app.camera.permission.CameraPermissionHelper;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.TabPagerBindingBase;
import app.network.callback.JsonResponseCallback;
import app.ui.widget.WaitDialog;
import app.viewmodel.LearningHomeViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.page.ClassCourseLearnFragment;
import hw.code.learningcloud.page.ReturnEvaluationFragment;
import hw.code.learningcloud.page.ToChengHotelFragment;
import hw.code.learningcloud.page.activity.MyCardActivity;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.ScanActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.ClassCarBean;
import hw.code.learningcloud.pojo.ClassCarData;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.pojo.home.HotCourseMenuBean;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class FaceTeachFragment extends BaseFragment {
    public LearningHomeViewModel viewModel;
    public TabPagerBindingBase binding;
    /**
     * Static, so every instance of this fragment shares it; when it is non-empty, bindClassList
     * picks the class whose id matches instead of the last one after sorting.
     */
    public static String selectedClassId = "";
    /**
     * Page index the pager jumps to the next time it is rebuilt; the hot-menu observer applies it
     * once and resets it to 0.
     */
    public int currentPage = 0;
    /**
     * Set by bindClassList and read by the click handlers and by the three pages built in the
     * hot-menu observer, so those depend on a class list having been bound first.
     */
    public ClassItemBean currentClass;
    /**
     * Created in the download task's pending callback and dismissed in completed or error.
     */
    public WaitDialog progressDialog;
    /**
     * Read once in onViewCreated to decide whether to load classes at once or wait for a login
     * event.
     */
    public boolean isLogin;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Passes whatever viewModel holds at call time, which is the instance created in initView
        // when that has already run.
        return new DataBindingConfig(R.layout.fragment_face_teach, viewModel);
    }

    @Override
    public void initView() {
        viewModel = new LearningHomeViewModel();
    }

    /**
     * Requests the first page of up to 500 classes for the stored user id, which defaults to an
     * empty string when none is saved; the result arrives through the classItemList observer, not
     * as a return value.
     */
    public final void loadClassList() {
        HttpParams params = new HttpParams();
        params.put("pageSize", 500);
        params.put("curPage", 1);
        params.put("source", 1);
        params.put("userId", PreferenceUtil.getString("user_id", ""));
        viewModel.loadClassItems(params);
    }

    public void openScanPage() {
        Intent intent = new Intent(getActivity(), ScanActivity.class);
        // Hands the whole selected class to the scan screen rather than just its id.
        intent.putExtra(ExtraKeys.INSTANCE.getClassItemBean(), currentClass);
        startActivity(intent);
    }

    public void showCameraPermissionHint() {
        String msg = getString(R.string.camera_permission);
        showShortToast(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so events stop reaching this fragment once
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because loadClassList leads to view updates. Login, entering a class
     * and "firstPage" all just reload; "thirdPage" also sets currentPage to 2, so the rebuilt
     * pager opens on its third tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        if (event.getKey().equals("LoginSuccess") || event.getKey().equals("enterClass")) {
            loadClassList();
        }
        if (event.getKey().equals("firstPage")) {
            loadClassList();
        }
        if (event.getKey().equals("thirdPage")) {
            currentPage = 2;
            loadClassList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the helper that made the camera request from the tabMore click.
        CameraPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = (TabPagerBindingBase) getBinding();
        // Registered here rather than in onCreate, so the register and unregister calls follow the
        // view's lifetime.
        EventBus.getDefault().register(this);
        isLogin = PreferenceUtil.getBoolean("is_login",false);
        binding.tabMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                // Sends the class's train plan config id under the course id key.
                intent.putExtra(ExtraKeys.INSTANCE.getCourseId(), currentClass.getTrainPlanConfigId());
                startActivity(intent);
            }
        });
        binding.tabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the request; the outcome comes back through
                // onRequestPermissionsResult.
                CameraPermissionHelper.requestCameraPermission(FaceTeachFragment.this);
            }
        });
        binding.tabCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that come too soon after the previous one, so a double tap does not
                // open two screens.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MyCardActivity.class);
                intent.putExtra(ExtraKeys.INSTANCE.getClassId(), currentClass.getClassInfoVO().getClassId());
                startActivity(intent);
            }
        });
        binding.tabPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ParkActivity.class);
                intent.putExtra(ExtraKeys.INSTANCE.getTrainLocationId(), currentClass.getClassInfoVO().getTrainLocationId());
                startActivity(intent);
            }
        });
        binding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // Fetches the training location for the current class. The descriptionUrl field of
                // the reply is then parsed as JSON holding per-language lists of entries, and the
                // first attachment of the first entry is the file to show.
                OkGo.<ParkBean>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + currentClass.getClassInfoVO().getTrainLocationId()).execute(new JsonResponseCallback<ParkBean>(ParkBean.class) {
                    @Override
                    public void onSuccess(Response<ParkBean> response) {
                        if (response != null) {
                            if (response.body() != null) {
                                String descriptionUrl = response.body().getDescriptionUrl();
                                // An empty description means there is no bus information to show,
                                // so the user gets a toast and the flow stops.
                                if (TextUtils.isEmpty(descriptionUrl)) {
                                    showShortToast(getString(R.string.no_bus_information));
                                    return;
                                }
                                try {
                                    // Malformed JSON throws here and ends up in the catch at the
                                    // bottom, which only prints the stack trace.
                                    ClassCarData classCarData = new Gson().fromJson(descriptionUrl, ClassCarData.class);
                                    List<ClassCarBean> zh_cn = null;
                                    // Any language other than "zh" falls back to the en_US list.
                                    if (PubilcUitls.getLang().equals("zh")) {
                                        zh_cn = classCarData.getZh_CN();
                                    } else {
                                        zh_cn = classCarData.getEn_US();
                                    }
                                    if (zh_cn != null && zh_cn.size() > 0) {
                                        List<String> attachment = zh_cn.get(0).getAttachment();
                                        if (attachment != null && attachment.size() > 0) {
                                            //是否sd卡可读写权限
                                            String url = "https://files.service.example/" + attachment.get(0);
                                            // When external storage is not mounted, nothing
                                            // happens and the user gets no message.
                                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                                // The attachment name is used both as the path after
                                                // the remote base and as the file name under this
                                                // folder, so the same relative name finds the file
                                                // in both places.
                                                String path = Environment.getExternalStorageDirectory() + "/HWPDF/";
                                                File destDir = new File(path);
                                                // mkdirs also creates any missing parent folders;
                                                // its result is not checked.
                                                if (!destDir.exists()) {
                                                    destDir.mkdirs();
                                                }
                                                File targetFile = new File(path, attachment.get(0));
                                                // Rejects attachment names that resolve outside the
                                                // folder; a name such as "../x.pdf" fails the check
                                                // and the method returns without a message. The
                                                // IOException that isInsideFolder may throw is
                                                // caught by the outer catch.
                                                if (!isInsideFolder(destDir, targetFile)) {
                                                    return;
                                                }
                                                // An existing file is opened directly and not
                                                // downloaded again.
                                                if (!targetFile.exists()) {
                                                    // The task is built and started on a new thread; its
                                                    // progress and results come back through the
                                                    // listener below.
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            BaseDownloadTask task = FileDownloader.getImpl().create(url);
                                                            //原始存储地址
                                                            task.setPath(targetFile.getAbsolutePath());
                                                            task.setListener(new FileDownloadListener() {
                                                                @Override
                                                                public void blockComplete(BaseDownloadTask task) {

                                                                }

                                                                @Override
                                                                public void connected(BaseDownloadTask task,
                                                                              String etag,
                                                                              boolean isContinue,
                                                                              int current,
                                                                              int total) {

                                                                }

                                                                @Override
                                                                public void pending(BaseDownloadTask task, int current, int total) {
                                                                    // The fragment may be detached by the time the
                                                                    // download reports back, so there may be no activity
                                                                    // to build a dialog on.
                                                                    if (getActivity() == null) {
                                                                        return;
                                                                    }
                                                                    // The dialog is created even for a destroyed
                                                                    // activity but is shown only when the activity is
                                                                    // still alive.
                                                                    progressDialog = new WaitDialog(getActivity(), getString(R.string.pdf_downloading),true,null);
                                                                    if (!getActivity().isDestroyed()) {

                                                                        if (progressDialog != null && !progressDialog.isShowing()) {
                                                                            progressDialog.show();
                                                                        }
                                                                    }
                                                                }

                                                                @Override
                                                                public void progress(BaseDownloadTask task, int current, int total) {
                                                                    Log.e("hhsprogress", current + "---" + total);
                                                                }

                                                                @Override
                                                                public void completed(BaseDownloadTask task) {
                                                                    // Left before the download ended, the fragment has
                                                                    // nothing to show it in.
                                                                    if (getActivity() == null) {
                                                                        return;
                                                                    }
                                                                    // The PDF screen opens only while the activity is
                                                                    // alive, but the toast below is shown in either
                                                                    // case.
                                                                    if (!getActivity().isDestroyed()) {
                                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                            progressDialog.dismiss();
                                                                        }
                                                                        Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                                                                        // Passes the attachment name, the same value the
                                                                        // already-downloaded branch passes, rather than the
                                                                        // absolute path of the saved file.
                                                                        intent.putExtra("pdfUrl", attachment.get(0));
                                                                        startActivity(intent);
                                                                    }
                                                                    showShortToast(getString(R.string.download_success) + getString(R.string.file_is_in) + "sdcard/HWPDF/");

                                                                }

                                                                @Override
                                                                public void error(BaseDownloadTask task,
                                                                              Throwable e) {
                                                                    Log.e("hhsprogress", "出错了");
                                                                    if (getActivity() == null) {
                                                                        return;
                                                                    }
                                                                    // Dismisses the waiting dialog only when it exists
                                                                    // and is showing on a live activity, then reports
                                                                    // the failure.
                                                                    if (!getActivity().isDestroyed() && progressDialog != null && progressDialog.isShowing()) {
                                                                        progressDialog.dismiss();
                                                                    }
                                                                    showShortToast(getString(R.string.download_failed));
                                                                }

                                                                @Override
                                                                public void paused(BaseDownloadTask task,
                                                                              int current,
                                                                              int total) {

                                                                }

                                                                @Override
                                                                public void retry(BaseDownloadTask task,
                                                                              Throwable e,
                                                                              int retry,
                                                                              int current) {

                                                                }

                                                                @Override
                                                                public void warn(BaseDownloadTask task) {

                                                                }
                                                            });
                                                            task.start();
                                                        }
                                                    }).start();
                                                } else {
                                                    // Tells the user the file is already there, then
                                                    // opens it the same way a finished download does.
                                                    showShortToast(getString(R.string.file_is_exit));
                                                    Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                                                    intent.putExtra("pdfUrl", attachment.get(0));
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Catches parse failures, path errors and any other error in
                                    // this callback, and only prints them.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
        });
        // Rebuilds the pager each time hot menus arrive. The tab titles come from the menu names,
        // while the pages are always these three fragments built with the current class, so they
        // are matched by position.
        viewModel.getHotCourseMenus().observe(getViewLifecycleOwner(), hotCourseMenuBeans -> {
            List<Fragment> fragmentList = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (HotCourseMenuBean hotCourseMenuBean : hotCourseMenuBeans) {
                titles.add(hotCourseMenuBean.getName());
            }
            ToChengHotelFragment toChengHotelFragment = new ToChengHotelFragment(currentClass);
            ClassCourseLearnFragment classCourseLearnFragment = new ClassCourseLearnFragment(currentClass);
            ReturnEvaluationFragment evaluationFragment = new ReturnEvaluationFragment(currentClass);
            fragmentList.add(toChengHotelFragment);
            fragmentList.add(classCourseLearnFragment);
            fragmentList.add(evaluationFragment);
            TitledFragmentPagerAdapter titledFragmentPagerAdapter = new TitledFragmentPagerAdapter(getChildFragmentManager(), 1, fragmentList, titles);
            binding.viewPager.setAdapter(titledFragmentPagerAdapter);
            // With three pages the limit is 4, which keeps every page alive when the user swipes
            // away from it.
            binding.viewPager.setOffscreenPageLimit(fragmentList.size() + 1);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // Zero is the default page, so only a non-zero request needs a jump; resetting it
            // means later rebuilds start on the first tab again.
            if (currentPage != 0) {
                binding.viewPager.setCurrentItem(currentPage);
                currentPage = 0;
            }
        });
        // Filters the list in place. For each class with an end time, it keeps only the date part,
        // moves to midnight of that day and adds two days; the class is removed once that moment
        // has passed. A class ending on day D at 18:00 is kept until 00:00 on day D+2.
        viewModel.classItemList.observe(getViewLifecycleOwner(), data -> {
            if (data != null && data.getList() != null && data.getList().size() > 0) {
                //移除过期时间的班级
                long now = System.currentTimeMillis();
                List<ClassItemBean> xinClassItem = data.getList();
                Iterator<ClassItemBean> iterator = xinClassItem.iterator();
                while (iterator.hasNext()) {
                    ClassItemBean classItemBean = iterator.next();
                    // Classes with an empty end time are never removed.
                    String trainEndTime = classItemBean.getClassInfoVO().getTrainEndTime();
                    if (!TextUtils.isEmpty(trainEndTime)) {
                        String time = trainEndTime.split(" ")[0] + " 00:00:00";
                        // 48 * 60 * 60 * 1000 is 172,800,000 ms, which still fits in an int before
                        // it is added to the long.
                        long time22 = TimeUtils.getTime22(time) + 48 * 60 * 60 * 1000;
                        if (time22 < now) {
                            iterator.remove();
                        }
                    }
                }
                // A list that is empty after filtering gets the same empty state as a missing or
                // empty response: tabMessage is shown and tabExam is hidden.
                if (xinClassItem.size() > 0) {
                    bindClassList(xinClassItem);
                } else {
                    binding.tabMessage.setVisibility(View.VISIBLE);
                    binding.tabExam.setVisibility(View.GONE);
                }
            } else {
                binding.tabMessage.setVisibility(View.VISIBLE);
                binding.tabExam.setVisibility(View.GONE);
            }
            // The value returned here is not used. The second lambda handles load errors by doing
            // nothing, so the view keeps its previous state.
            return null;
        }, error -> null);
        // A user who is not logged in gets no request now; the LoginSuccess event triggers the
        // first load instead.
        if (isLogin) {
            loadClassList();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." parts and symlinks. The separator added to the
     * base makes a sibling such as "/HWPDF2/a.pdf" fail against "/HWPDF/", since a bare prefix
     * match would let it pass.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Switches the view to the class state, sorts the list in place using ClassItemBean's natural
     * order and chooses currentClass. It then fills the header and asks for hot menus, which the
     * observer in onViewCreated turns into the pager pages.
     */
    public final void bindClassList(List<ClassItemBean> data) {
        try {
            binding.tabMessage.setVisibility(View.GONE);
            binding.tabExam.setVisibility(View.VISIBLE);
            Collections.sort(data);
            // Use the selected class if one is set, otherwise the last one after sorting
            if (!TextUtils.isEmpty(selectedClassId)) {
                for (ClassItemBean item : data) {
                    // When no item matches the selected id, currentClass keeps whatever it held
                    // before this call.
                    if (selectedClassId.equals(item.getClassInfoVO().getClassId())) {
                        currentClass = item;
                        break;
                    }
                }
            } else {
                // The caller only passes a non-empty list, so the last index is always valid here.
                currentClass = data.get(data.size() - 1);
            }
            binding.tabText2.setText(currentClass.getClassInfoVO().getClassName());
            binding.tabText1.setText(currentClass.getClassInfoVO().getClassCode());
            // The classroom code is shown in parentheses, or the text is cleared, so a code from a
            // previously shown class does not remain.
            if (TextUtils.isEmpty(currentClass.getClassInfoVO().getClassroomCode())) {
                binding.tabText3.setText("");
            } else {
                binding.tabText3.setText("(" + currentClass.getClassInfoVO().getClassroomCode() + ")");
            }
            // Shows only the date part of both times; when either time is missing, the previous
            // range text stays.
            if (currentClass.getClassInfoVO() != null &&
                    currentClass.getClassInfoVO().getTrainStartTime() != null &&
                    currentClass.getClassInfoVO().getTrainEndTime() != null) {
                String startTime = currentClass.getClassInfoVO().getTrainStartTime().split(" ")[0];
                String endTime = currentClass.getClassInfoVO().getTrainEndTime().split(" ")[0];
                binding.tabText4.setText(startTime + " - " + endTime);
            }
            // Comes last so the pages the hot-menu observer builds get the class chosen above.
            viewModel.loadHotMenus(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
