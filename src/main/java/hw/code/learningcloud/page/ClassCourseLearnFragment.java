/*
 * Builds a class's trip page as a vertical stack of inflated rows inside a refreshable layout.
 * addHeaderViews clears the stack, adds the bus, park and class-start rows, then calls
 * loadTimetable. On a current successful reply, loadTimetable appends the sorted timetable rows
 * and then calls fillTeacherAndParkInfo, which appends the meal and contact rows. That method also
 * fetches the training location; the replies fill the meal text, the bus intro and the park title
 * into views already on screen. Rows appear in the order they are appended, so every rebuild has
 * to start again from addHeaderViews. The bus detail button saves the location's first attachment
 * as a PDF in external storage and opens it in a viewer.
 */
package hw.code.learningcloud.page;

import com.lzy.okgo.OkGo;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.liulishuo.filedownloader.BaseDownloadTask;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.api.cache.ExtraKeys;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.RefreshBinding;
import app.viewmodel.ReservedViewModel6;
import app.ui.widget.WaitDialog;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.ClassCarActivity;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.page.activity.ParkActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.ClassCarBean;
import hw.code.learningcloud.pojo.ClassCarData;
import hw.code.learningcloud.pojo.LangBean;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.TeacherInfo;
import hw.code.learningcloud.pojo.TmsTimetableEntity;
import hw.code.learningcloud.pojo.TmsTimetableEntityData;
import hw.code.learningcloud.pojo.YuYueResourceBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassCourseLearnFragment extends BaseFragment {


    /**
     * View model handed to the data binding config; it is set in initView.
     */
    public ReservedViewModel6 presenter;
    /**
     * Binding cast in onActivityCreated; its rootLayout is the single container that every row of
     * the page is added to.
     */
    public RefreshBinding binding5;
    public ClassItemBean classItem;//传过来的班级详情对象
    /**
     * Timetable rows from the third one on, when there are three or more; the fold row shows or
     * hides them together. Cleared on each rebuild because their views are removed with the rest.
     */
    public List<View> hiddenViews;
    /**
     * Whether the rows in hiddenViews are currently shown; reset to false on rebuild so it matches
     * the freshly hidden rows.
     */
    public boolean expanded;
    /**
     * Text view in the bus row of the current rebuild; a later location reply writes the bus intro
     * into it.
     */
    public TextView introView;
    /**
     * Last remark from the static content reply, also shown in parkTitleView.
     */
    public String remark = "";
    /**
     * Title view in the park row of the current rebuild; the static content reply sets it to the
     * remark.
     */
    public TextView parkTitleView;
    /**
     * Download dialog, made when a download reports pending and dismissed on error or completion.
     */
    public WaitDialog loadingDialog;
    // Numbers each timetable request; a reply whose number is no longer current is ignored.
    private int timetableRequestSeq;

    /** The system makes the page again with this; its class comes back from the arguments. */
    public ClassCourseLearnFragment() {
        // Made here so that both constructors have the list before the first rebuild clears it.
        hiddenViews = new ArrayList<>();
    }

    /**
     * The class item is kept in a field and, for a page the system makes again, in the arguments.
     */
    @SuppressLint("ValidFragment")
    public ClassCourseLearnFragment(ClassItemBean classItem) {
        // Runs the no-argument constructor first so hiddenViews exists.
        this();
        this.classItem = classItem;
        Bundle args = new Bundle();
        args.putSerializable("classItem", classItem);
        setArguments(args);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the class back from the arguments, so a page the system makes through the
        // no-argument constructor has it too; requireArguments throws if no arguments were set.
        classItem = (ClassItemBean) requireArguments().getSerializable("classItem");
        binding5 = (RefreshBinding) getBinding();
        // First build of the page; refresh and load-more repeat this same full rebuild.
        addHeaderViews();
        // Load-more is turned off, so a rebuild normally comes only from pull-to-refresh.
        binding5.refreshLayout.setEnableLoadMore(false);
        binding5.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                addHeaderViews();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh rebuilds the whole stack, not just the changed parts.
                addHeaderViews();
                // The refresh indicator is closed at once, not when the network replies arrive;
                // rows keep appearing afterwards.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Pairs the page layout with the view model for the binding set up by the base class.
        return new DataBindingConfig(R.layout.fragment_kechengxuexi, presenter);
    }

    @Override
    public void initView() {
        presenter = getFragmentViewModel(ReservedViewModel6.class);
    }

    

    /**
     * Requests the class's timetable in one page. On a current reply it sorts the entries and
     * appends a title row, one row per entry and a fold row. It then hands over to
     * fillTeacherAndParkInfo, so the contact rows always come after the timetable. A failed
     * request adds nothing, so the page then ends at the header rows.
     */
    public final void loadTimetable() {
        HttpParams params = new HttpParams();
        // A page size of 1000 with page 0 is meant to bring the whole timetable back in one reply.
        params.put("pageSize", 1000, new boolean[0]);
        params.put("curPage", 0, new boolean[0]);
        params.put("sourceId", classItem.getClassInfoVO().getClassId(), new boolean[0]);
        // Each call takes a new number. If the page is refreshed twice quickly, the first request
        // gets 1 and the second 2. When reply 1 arrives the counter is already 2, so it is dropped
        // and its rows are not appended after the second rebuild's rows.
        final int requestSeq = ++timetableRequestSeq;
        OkGo.<TmsTimetableEntityData>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/timetables")
                .params(params)
                .execute(new JsonResponseCallback<TmsTimetableEntityData>(TmsTimetableEntityData.class) {
                    @Override
                    public void onError(Response<TmsTimetableEntityData> response) {

                    }

                    @Override
                    public void onSuccess(Response<TmsTimetableEntityData> response) {
                        // Also stops when the page is detached, because every later step inflates
                        // views with the activity.
                        if (requestSeq != timetableRequestSeq || getActivity() == null) {
                            return;
                        }
                        // An empty reply still appends the meal and contact rows, so the page
                        // keeps its closing rows.
                        if (response == null || response.body() == null) {
                            fillTeacherAndParkInfo();
                            return;
                        }
                        List<TmsTimetableEntity> resultBeans = response.body().getList();
                        if (resultBeans != null && resultBeans.size() > 0) {
                            // Sorts the list in place by the entity's own natural order, so rows
                            // appear in that order, not in reply order.
                            Collections.sort(resultBeans);
                            View classAndAddrTitle = View.inflate(getActivity(), R.layout.item_trip_kechengtitle, null);
                            TextView classAndAddrBtnView = classAndAddrTitle.findViewById(R.id.tv_see_kejian);
                            classAndAddrBtnView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (PubilcUitls.isFastClick())
                                        return;
                                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                                    // Opens the player with the class's train plan config id under
                                    // the course id key.
                                    intent.putExtra(ExtraKeys.accessor.getCourseId(), classItem.getTrainPlanConfigId());
                                    startActivity(intent);
                                }
                            });
                            binding5.rootLayout.addView(classAndAddrTitle);

                            for (int i = 0; i < resultBeans.size(); i++) {
                                View classAndAddr = View.inflate(getActivity(), R.layout.item_trip_kechengcontent, null);
                                TextView train_Time = classAndAddr.findViewById(R.id.tv_train_time);
                                final TextView course_name = classAndAddr.findViewById(R.id.tv_course_name);
                                course_name.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                TextView train_Location = classAndAddr.findViewById(R.id.tv_class_room);
                                // Shows the part of startTime before the first space, then the
                                // time period on the next line; for "A B" the first line is "A". A
                                // startTime without a space is shown whole.
                                train_Time.setText(resultBeans.get(i).getStartTime().split(" ")[0] + "\n" + resultBeans.get(i).getTimePeriod());
                                course_name.setText(resultBeans.get(i).getActivityName());
                                // Every row shows the class's classroom code, not a value from the
                                // timetable entry.
                                train_Location.setText(classItem.getClassInfoVO().getClassroomCode());

                                binding5.rootLayout.addView(classAndAddr);
                                // With one or two entries, all rows stay visible. A fold row is
                                // still added after the last one, with its toggle area hidden so
                                // it shows no button.
                                if (resultBeans.size() == 1 || resultBeans.size() == 2) {
                                    if (i == resultBeans.size() - 1) {
                                        View shouhefang = View.inflate(getActivity(), R.layout.item_trip_shouhefang, null);
                                        LinearLayout shensuo = shouhefang.findViewById(R.id.ll_shensuo);
                                        shensuo.setVisibility(View.GONE);
                                        binding5.rootLayout.addView(shouhefang);
                                    }
                                } else {
                                    // With three or more entries, rows 0 and 1 stay visible and
                                    // the rest are hidden and collected. For five entries, rows 2,
                                    // 3 and 4 are hidden and the fold row follows row 4.
                                    if (i > 1) {
                                        classAndAddr.setVisibility(View.GONE);
                                        hiddenViews.add(classAndAddr);
                                        if (i == resultBeans.size() - 1) {
                                            //收合访
                                            View shouhefang = View.inflate(getActivity(), R.layout.item_trip_shouhefang, null);
                                            // Kept final so the click handler can relabel this
                                            // same text.
                                            final TextView courseStateText = shouhefang.findViewById(R.id.tv_course_state);
                                            LinearLayout courseStateBtn = shouhefang.findViewById(R.id.ll_course_state);
                                            courseStateBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (PubilcUitls.isFastClick())
                                                        return;
                                                    // Flips every collected row and the label together.
                                                    // Because expanded starts false on each rebuild, the
                                                    // first tap shows the rows.
                                                    if (expanded) {
                                                        for (View view : hiddenViews) {
                                                            view.setVisibility(View.GONE);
                                                        }
                                                        expanded = false;
                                                        courseStateText.setText(getString(R.string.see_all_course));
                                                    } else {
                                                        for (View view : hiddenViews) {
                                                            view.setVisibility(View.VISIBLE);
                                                        }
                                                        expanded = true;
                                                        courseStateText.setText(getString(R.string.fold_up));
                                                    }
                                                }
                                            });
                                            binding5.rootLayout.addView(shouhefang);
                                        }
                                    }

                                }
                            }
                            // Both branches finish by appending the meal and contact rows after
                            // whatever timetable rows were added.
                            fillTeacherAndParkInfo();
                        } else {
                            fillTeacherAndParkInfo();
                        }
                    }
                });
    }

    /**
     * Does nothing while detached. Otherwise it clears the container and the fold state, then adds
     * the bus, park and class-start rows in that order. It then starts the timetable load, which
     * appends everything after them.
     */
    public final void addHeaderViews() {
        if (getActivity() != null) {
            // Without this, a rebuild would stack new rows under the old ones; hiddenViews is
            // cleared because those rows are gone.
            binding5.rootLayout.removeAllViews();
            expanded = false;
            hiddenViews.clear();
            View sendCarInfo = View.inflate(getActivity(), R.layout.item_trip_banchechufa, null);
            View xvxian1 = sendCarInfo.findViewById(R.id.view_xvxian1);
            // INVISIBLE hides view_xvxian1 but keeps the space it takes in the layout.
            xvxian1.setVisibility(View.INVISIBLE);
            introView = sendCarInfo.findViewById(R.id.tv_banche_jianjie);
            // The intro shows the bus details only up to their first picture; a tap opens them whole.
            introView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PubilcUitls.isFastClick())
                        return;
                    Intent intent = new Intent(getActivity(), ClassCarActivity.class);
                    intent.putExtra(ExtraKeys.accessor.getTrainLocationId(), classItem.getClassInfoVO().getTrainLocationId());
                    startActivity(intent);
                }
            });
            TextView sendCarButton = sendCarInfo.findViewById(R.id.tv_see_detail);
            // Fetches the training location, reads its description field as per-language JSON and
            // takes the first entry's first attachment. It downloads that file into a folder on
            // external storage, or reuses an existing copy, and opens it in the PDF viewer.
            sendCarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PubilcUitls.isFastClick())
                        return;
                    OkGo.<ParkBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + classItem.getClassInfoVO().getTrainLocationId())
                            .execute(new JsonResponseCallback<ParkBean>(ParkBean.class) {
                                @Override
                                public void onSuccess(Response<ParkBean> response) {
                                    if (response == null || response.body() == null) {
                                        return;
                                    }
                                    ParkBean parkBean = response.body();
                                    String descriptionUrl = parkBean.getDescriptionUrl();
                                    // An empty description means there is no bus detail, and the
                                    // user is told so with a toast.
                                    if (TextUtils.isEmpty(descriptionUrl)) {
                                        showShortToast(getString(R.string.no_bus_information));
                                    } else {
                                        try {
                                            // The description field is parsed as JSON, not opened
                                            // as an address.
                                            ClassCarData classCarData = new Gson().fromJson(descriptionUrl, ClassCarData.class);
                                            List<ClassCarBean> list;
                                            // The app language "zh" selects the zh_CN list; any
                                            // other language selects en_US.
                                            if (PubilcUitls.getLang().equals("zh")) {//判断当前应用的语言
                                                list = classCarData.getZh_CN();
                                            } else {
                                                list = classCarData.getEn_US();
                                            }
                                            if (list != null && list.size() > 0) {
                                                List<String> attachment = list.get(0).getAttachment();
                                                if (attachment != null && attachment.size() > 0) {
                                                    // An empty first attachment name ends the tap with
                                                    // no message.
                                                    if (TextUtils.isEmpty(attachment.get(0))) {
                                                        return;
                                                    }
                                                    // The same attachment name forms the download
                                                    // address and, below, the local file name.
                                                    final String downloadUrl = "https://storage.learning.example/" + attachment.get(0);

                                                    // Only runs when external storage is mounted;
                                                    // otherwise the tap ends without a message.
                                                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断sd卡是否挂载
                                                        String pdfPath = Environment.getExternalStorageDirectory() + "/HWPDF/";

                                                        File path = new File(pdfPath);
                                                        if (!path.exists()) {
                                                            // Creates the folder and any missing parents on
                                                            // first use.
                                                            path.mkdirs();//创建文件保存的目录
                                                        }
                                                        // The attachment name may contain path parts, so the
                                                        // file is resolved under the folder and then
                                                        // checked.
                                                        final File pdfFile = new File(pdfPath, attachment.get(0));
                                                        // Refuses names that resolve outside the folder; for
                                                        // example, "../x.pdf" canonicalises to a sibling of
                                                        // the folder. An IOException thrown here reaches the
                                                        // catch at the end.
                                                        if (!isInsideDir(path, pdfFile)) {
                                                            return;
                                                        }
                                                        // A file already on disk is not downloaded again;
                                                        // the else branch opens it at once.
                                                        if (!pdfFile.exists()) {
                                                            // The download task is created and started on a new
                                                            // thread; its progress is reported through the
                                                            // listener below.
                                                            new Thread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    BaseDownloadTask task = FileDownloader.getImpl().create(downloadUrl);
                                                                    task.setPath(pdfFile.getAbsolutePath());
                                                                    task.setListener(new FileDownloadListener() {
                                                                        @Override
                                                                        public void pending(BaseDownloadTask task, int totalOffset, int totalLength) {
                                                                            if (getActivity() == null)
                                                                                return;
                                                                            // A new dialog is made on each pending report and
                                                                            // shown only if the activity is alive and this
                                                                            // dialog is not already showing.
                                                                            loadingDialog = new WaitDialog(getActivity(), getString(R.string.pdf_downloading), true, null);
                                                                            if (getActivity().isDestroyed() || loadingDialog == null || loadingDialog.isShowing())
                                                                                return;
                                                                            loadingDialog.show();
                                                                        }

                                                                        @Override
                                                                        public void blockComplete(BaseDownloadTask task) {

                                                                        }

                                                                        @Override
                                                                        public void connected(BaseDownloadTask task, String apkPath, boolean awaitSync, int pausedOffset, int pausedLength) {

                                                                        }

                                                                        @Override
                                                                        public void progress(BaseDownloadTask task, int offset, int length) {
                                                                            // Progress is only logged, as bytes so far and total
                                                                            // length; the dialog shows no progress.
                                                                            Log.e("hhsprogress", offset + "---" + length);
                                                                        }

                                                                        @Override
                                                                        public void retry(BaseDownloadTask task, Throwable e, int retry, int maximum) {

                                                                        }

                                                                        @Override
                                                                        public void warn(BaseDownloadTask task) {

                                                                        }

                                                                        @Override
                                                                        public void error(BaseDownloadTask task, Throwable e) {
                                                                            Log.e("hhsprogress", "出错了");
                                                                            if (getActivity() == null)
                                                                                return;
                                                                            // Dismisses the dialog only while the activity is
                                                                            // alive and the dialog is showing, then shows a
                                                                            // failure toast.
                                                                            if (!getActivity().isDestroyed() && loadingDialog != null && loadingDialog.isShowing())
                                                                                loadingDialog.dismiss();
                                                                            showShortToast(getString(R.string.download_failed));
                                                                        }

                                                                        @Override
                                                                        public void paused(BaseDownloadTask task, int offset, int length) {

                                                                        }

                                                                        @Override
                                                                        public void completed(BaseDownloadTask task) {
                                                                            if (getActivity() == null)
                                                                                return;
                                                                            // The viewer opens only while the activity is alive.
                                                                            // It receives the attachment name, the same value
                                                                            // used to name the file under the folder.
                                                                            if (!getActivity().isDestroyed()) {
                                                                                if (loadingDialog != null && loadingDialog.isShowing())
                                                                                    loadingDialog.dismiss();
                                                                                Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                                                                                intent.putExtra("pdfUrl", attachment.get(0));
                                                                                startActivity(intent);
                                                                            }
                                                                            // The saved-location toast is shown even when the
                                                                            // viewer was not opened.
                                                                            showShortToast(getString(R.string.download_success) + getString(R.string.file_is_in) + "sdcard/HWPDF/");//下载完成，提示保存的位置
                                                                        }
                                                                    });
                                                                    task.start();

                                                                }

                                                            }).start();
                                                        } else {
                                                            showShortToast(getString(R.string.file_is_exit));
                                                            String pdfUrl = attachment.get(0);
                                                            Intent intent = new Intent(getActivity(), PDFShowActivity.class);
                                                            intent.putExtra("pdfUrl", pdfUrl);
                                                            startActivity(intent);
                                                        }
                                                    }

                                                }


                                            }
                                        } catch (Exception e) {
                                            // Any parse, path or IO failure in this chain is only
                                            // logged; the user sees no message.
                                            e.printStackTrace();
                                        }

                                    }

                                }
                            });
                }
            });


            // Park row; its title is filled later by the static content reply in
            // fillTeacherAndParkInfo.
            View gotoMap = View.inflate(getActivity(), R.layout.item_trip_jinruyuanqu, null);
            parkTitleView = gotoMap.findViewById(R.id.tv_park_title);
            TextView entryButton = gotoMap.findViewById(R.id.tv_see_park_detail);
            entryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PubilcUitls.isFastClick())
                        return;
                    Intent intent = new Intent(getActivity(), ParkActivity.class);
                    intent.putExtra(ExtraKeys.accessor.getTrainLocationId(), classItem.getClassInfoVO().getTrainLocationId());
                    startActivity(intent);
                }
            });

            // Class-start row, added with its layout content unchanged.
            View kaiBan = View.inflate(getActivity(), R.layout.item_trip_kaiban, null);
            // The order of these additions is the order on screen: bus, park, class-start, then
            // the rows appended by the replies.
            binding5.rootLayout.addView(sendCarInfo);
            binding5.rootLayout.addView(gotoMap);
            binding5.rootLayout.addView(kaiBan);
            // Called last so the timetable rows follow the three header rows.
            loadTimetable();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, and adds a trailing
     * separator. For folder /a/HWPDF, the file /a/HWPDF/x.pdf passes the "/a/HWPDF/" prefix, but
     * /a/HWPDF2/x.pdf does not, nor does the folder itself. getCanonicalPath may throw
     * IOException, which reaches the caller.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Appends the meal row and the contact row, and fills the contacts from the class item. It
     * then fetches the training location. The replies fill the meal text, the bus intro and the
     * park title into views already added, so their order on screen does not depend on reply
     * timing.
     */
    public final void fillTeacherAndParkInfo() {
        // Inflates with the activity; its only caller runs after the timetable reply has checked
        // that the activity exists.
        View YongCan = View.inflate(getActivity(), R.layout.item_trip_yongcan, null);
        TextView YongCanContent = YongCan.findViewById(R.id.tv_yongcan);
        View teacherAndPark = View.inflate(getActivity(), R.layout.item_trip_lianxiren, null);
        TextView bzrName = teacherAndPark.findViewById(R.id.tv_bzr_name);
        TextView bzrPhone = teacherAndPark.findViewById(R.id.tv_bzr_phone);
        TextView bzrEmail = teacherAndPark.findViewById(R.id.tv_bzr_email);
        TextView fbzrName = teacherAndPark.findViewById(R.id.tv_fbzr_name);
        TextView fbzrPhone = teacherAndPark.findViewById(R.id.tv_fbzr_phone);
        TextView fbzrEmail = teacherAndPark.findViewById(R.id.tv_fbzr_email);
        // Covers missing class info and failing getters; the rows are still added below, with
        // whatever text was set before the failure.
        try {
            TeacherInfo bzr = classItem.getClassInfoVO().getManagerInfo();
            TeacherInfo fbzr = classItem.getClassInfoVO().getReceptionistInfo();
            // A missing person leaves that row's three texts as the layout defines them.
            if (bzr != null) {
                bzrName.setText(getString(R.string.banzhuren) + bzr.getNameCn());
                // An empty phone or email shows its label followed by the not-yet text.
                if (TextUtils.isEmpty(bzr.getPhone())) {
                    bzrPhone.setText(getString(R.string.phone) + getString(R.string.not_yet));
                } else {
                    bzrPhone.setText(getString(R.string.phone) + bzr.getPhone());
                }
                if (TextUtils.isEmpty(bzr.getEmail())) {
                    bzrEmail.setText(getString(R.string.email) + getString(R.string.not_yet));
                } else {
                    bzrEmail.setText(getString(R.string.email) + bzr.getEmail());
                }
            }
            if (fbzr != null) {
                fbzrName.setText(getString(R.string.fubanzhuren) + fbzr.getNameCn());
                if (TextUtils.isEmpty(fbzr.getPhone())) {
                    fbzrPhone.setText(getString(R.string.phone) + getString(R.string.not_yet));
                } else {
                    fbzrPhone.setText(getString(R.string.phone) + fbzr.getPhone());
                }
                if (TextUtils.isEmpty(fbzr.getEmail())) {
                    fbzrEmail.setText(getString(R.string.email) + getString(R.string.not_yet));
                } else {
                    fbzrEmail.setText(getString(R.string.email) + fbzr.getEmail());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Added before the network call so they sit directly under the timetable rows; the meal
        // text arrives later into YongCanContent.
        binding5.rootLayout.addView(YongCan);
        binding5.rootLayout.addView(teacherAndPark);
        // Fetches the same location the bus detail button uses, this time for the meal text, the
        // intro and the park title.
        OkGo.<ParkBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + classItem.getClassInfoVO().getTrainLocationId())
                .execute(new JsonResponseCallback<ParkBean>(ParkBean.class) {
                    @Override
                    public void onSuccess(Response<ParkBean> response) {
                        if (response == null || response.body() == null) {
                            return;
                        }
                        ParkBean parkBean = response.body();
                        // ext1 holds per-language JSON; the first entry's details field is a
                        // storage path whose HTML becomes the meal text.
                        String ext1 = parkBean.getExt1();
                        if (!TextUtils.isEmpty(ext1)) {
                            try {
                                ClassCarData classCarData = new Gson().fromJson(ext1, ClassCarData.class);
                                List<ClassCarBean> list;
                                if (PubilcUitls.getLang().equals("zh")) {//判断当前应用的语言
                                    list = classCarData.getZh_CN();
                                } else {
                                    list = classCarData.getEn_US();
                                }
                                // A missing list ends in the catch below, so the meal text keeps
                                // its layout value.
                                if (list.size() > 0) {
                                    String detailUrl = list.get(0).getDetails();
                                    ObsHttp.getInstance()
                                            .url("https://storage.learning.example/" + detailUrl)
                                            .method("GET")
                                            .connect(new ObsHttp.CallBack<String>() {
                                                @Override
                                                public void onSuccess(String result) {
                                                    // Drops the result if the page is gone or the body
                                                    // is empty.
                                                    if (getActivity() == null || getActivity().isDestroyed() || TextUtils.isEmpty(result))
                                                        return;
                                                    //餐点信息显示
                                                    YongCanContent.setText(Html.fromHtml(result));
                                                }

                                                @Override
                                                public void onError(int errorNum) {

                                                }
                                            });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The description field is read again, this time to fill the bus intro
                        // text.
                        String ext2 = parkBean.getDescriptionUrl();
                        if (!TextUtils.isEmpty(ext2)) {
                            try {
                                ClassCarData classCarData = new Gson().fromJson(ext2, ClassCarData.class);
                                List<ClassCarBean> list;
                                if (PubilcUitls.getLang().equals("zh")) {//判断当前应用的语言
                                    list = classCarData.getZh_CN();
                                } else {
                                    list = classCarData.getEn_US();
                                }
                                if (list.size() > 0) {
                                    String detailUrl = list.get(0).getDetails();
                                    ObsHttp.getInstance()
                                            .url("https://storage.learning.example/" + detailUrl)
                                            .method("GET")
                                            .connect(new ObsHttp.CallBack<String>() {
                                                @Override
                                                public void onSuccess(String result) {
                                                    if (getActivity() == null || getActivity().isDestroyed() || TextUtils.isEmpty(result))
                                                        return;
                                                    // HTML that starts with a figure shows a fixed
                                                    // label. HTML with a later figure shows only the
                                                    // part before the first one, so
                                                    // "<p>Bus</p><figure>…" shows "Bus". HTML with no
                                                    // figure is shown whole.
                                                    if (result.startsWith("<figure")) {
                                                        introView.setText("图片");
                                                    } else if (result.contains("<figure")) {
                                                        String str = result.substring(0, result.indexOf("<figure"));
                                                        introView.setText(Html.fromHtml(str));
                                                    } else {
                                                        introView.setText(Html.fromHtml(result));
                                                    }

                                                }

                                                @Override
                                                public void onError(int errorNum) {

                                                }
                                            });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The static content id is either a plain id or JSON keyed by language. It
                        // is parsed only when both zh_CN and en_US appear in it; for
                        // {"zh_CN":"a","en_US":"b"} with a non-zh language, the id becomes "b".
                        String staticContentIds = response.body().getStaticContentId();
                        if (!TextUtils.isEmpty(staticContentIds)) {
                            if (staticContentIds.contains("zh_CN") && staticContentIds.contains("en_US")) {
                                LangBean langBean = new Gson().fromJson(staticContentIds, LangBean.class);
                                if (PubilcUitls.getLang().equals("zh")) {
                                    staticContentIds = langBean.getZh_CN();

                                } else {
                                    staticContentIds = langBean.getEn_US();
                                }
                            }
                            // Fetches the static content for that id; its remark becomes the park
                            // title.
                            OkGo.<YuYueResourceBean>get("https://api.learning.example/api_gateway/mscms_msa/v0.1/staticcontents/" + staticContentIds)
                                    .execute(new JsonResponseCallback<YuYueResourceBean>(YuYueResourceBean.class) {
                                        @Override
                                        public void onSuccess(Response<YuYueResourceBean> response) {
                                            if (response == null || response.body() == null) {
                                                return;
                                            }
                                            remark = response.body().getRemark();
                                            // Writes into the park title view of the current
                                            // rebuild, as held in the field when the reply
                                            // arrives.
                                            parkTitleView.setText(remark);
                                        }

                                        @Override
                                        public void onError(Response<YuYueResourceBean> response) {

                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Response<ParkBean> response) {
                        // A failed location request shows the exception message as a toast; the
                        // rows added above stay as they are.
                        showShortToast(response.getException().getMessage());
                    }
                });
    }

}
