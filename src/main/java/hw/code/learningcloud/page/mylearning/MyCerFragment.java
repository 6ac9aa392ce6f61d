/*
 * Lists the signed-in user's certificates page by page and lets each one be shared or saved to the
 * photo album. onViewCreated wires pull-to-refresh and load-more to loadCertList, which asks the
 * view model for page pageNo. The certificate observer then replaces or appends the adapter data
 * depending on that page number. Tapping share or download on a row starts a file download and
 * records the choice in pendingAction. The download observer reads that field when the file
 * arrives, to choose between the share dialog and a gallery save. The EventBus subscription lasts
 * from onViewCreated to onDestroyView.
 */
package hw.code.learningcloud.page.mylearning;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzy.okgo.model.HttpParams;

import app.adapter2.CertificateAdapter;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.ListRefreshBinding;
import app.viewmodel.MyRecordsViewModel;
import app.ui.widget.WaitDialog;
import hw.code.learningcloud.r.ImageShareUtil;

import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.ShareDialogFragment;
import hw.code.learningcloud.pojo.CerList;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCerFragment extends BaseFragment {

    /**
     * Obtained in initView through getFragmentViewModel; every load, download and observer in this
     * class goes through it.
     */
    public MyRecordsViewModel cerViewModel;

    public ListRefreshBinding binding;
    /**
     * 加载框
     */
    public WaitDialog loadingDialog;
    /**
     * Page number sent as curPage. Refresh resets it to 1, load-more increments it, and a failed
     * load rolls it back by one so the same page is requested again.
     */
    public int pageNo = 1;
    /**
     * Read from preferences in onViewCreated; lazyLoad fetches the list only when it is true.
     */
    public boolean isLogin;
    /**
     * Set by the row click listener and read by the download observer; any value other than 1,
     * including the initial 0, leads to a gallery save.
     */
    public int pendingAction = 0; // 0: nop, 1: share, 2:download
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_course_child, cerViewModel);
    }

    @Override
    public void initView() {
        cerViewModel = getFragmentViewModel(MyRecordsViewModel.class);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        if (isLogin) {
            loadCertList();
        }
    }

    /**
     * 关闭加载框
     */
    public final void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * 获取证书列表
     */
    public final void loadCertList() {
        // Page size is fixed at 10 and the page index comes from pageNo, so callers adjust pageNo
        // before calling.
        HttpParams params = new HttpParams();
        params.put("pageSize", 10);
        params.put("curPage", pageNo);
        cerViewModel.loadCertificates(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isLogin = PreferenceUtil.getBoolean("is_login", false);
        // Paired with the unregister in onDestroyView, so the subscription lasts as long as the
        // view and a recreated view registers again.
        EventBus.getDefault().register(this);
        binding = ((ListRefreshBinding)getBinding());
        if (binding != null) {
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                pageNo = 1;
                loadCertList();
            });
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                pageNo++;
                loadCertList();
            });
            final CertificateAdapter certAdapter = new CertificateAdapter();
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(certAdapter);
            // Only clicks on these two child views reach the listener below.
            certAdapter.addChildClickViewIds(R.id.cer_share, R.id.cer_download);
            certAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                CerList cer = (CerList) adapter.getItem(position);
                // The download starts for both buttons; the switch only records which follow-up
                // the download observer should perform.
                cerViewModel.downloadFile(cer.getAttachmentId(), getActivity());
                switch (view1.getId()) {
                    case R.id.cer_share:
                        pendingAction = 1;
                        break;
                    case R.id.cer_download:
                        pendingAction = 2;
                        break;
                    default:
                        break;
                }
            });
            // The four callbacks handle the downloaded file, the start of the request, an error
            // message and the end of the request, in that order, which shows and hides the wait
            // dialog around the download.
            cerViewModel.downloadedFile.observeState(getViewLifecycleOwner(), (downloadFile) -> {
                if (pendingAction == 1) {
                    // share
                    certFile = downloadFile;
                    showShareDialog();
                } else {
                    // download
                    try {
                        // insertImage copies the file into the system image store; a missing file
                        // is only logged, and the success toast below is still shown.
                        MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), downloadFile.getAbsolutePath(), downloadFile.getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // 最后通知图库更新
                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(downloadFile)));
                    showShortToast(getString(R.string.download_success_file_in_photo_album));
                }
                return null;
            }, () -> {
                showLoading();
                return null;
            }, (msg) -> {
                showShortToast(String.valueOf(msg));
                return null;
            }, () -> {
                dismissLoading();
                return null;
            });
            cerViewModel.certificateData.observeResult(getViewLifecycleOwner(), (certData) -> {
                // Example: after a refresh pageNo is 1, so a non-empty list replaces the adapter
                // contents and an empty one shows the empty view. On page 2 a non-empty list is
                // appended, and an empty list stops further load-more.
                if (pageNo == 1) {
                    if (certData.getList() != null && certData.getList().size() > 0) {
                        certAdapter.setNewData(certData.getList());
                        binding.emptyLayout.showSuccess();
                    } else {
                        binding.emptyLayout.showEmpty(getString(R.string.MsgNotFoundContent));
                    }
                    binding.refreshLayout.finishRefresh();
                } else {
                    if (certData.getList() != null && certData.getList().size() > 0) {
                        certAdapter.addData(certData.getList());
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                return null;
            }, (error) -> {
                // Both finish calls run because the failed request could have been either a
                // refresh or a load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Example: a load-more for page 3 fails, pageNo goes back to 2, and the next
                // load-more asks for page 3 again; page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                return null;
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录成功后重新加载证书列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        // Requests the page currently held in pageNo; isLogin is not updated here.
        if (event.getKey().equals("LoginSuccess")) {
            loadCertList();
        }
    }

    public ShareDialogFragment shareDialog;
    public File certFile;

    public final void showShareDialog() {
        // Created once and reused; the listener reads certFile at tap time, so later shares send
        // the most recent download.
        if (shareDialog == null) {
            shareDialog = ShareDialogFragment.newInstance(false);
            shareDialog.setListener(new ShareDialogFragment.ShareDialogListener() {
                @Override
                public void onShareWechat() {
                    Bitmap bitmap;
                    // Decodes the downloaded file into a bitmap and passes it to ImageShareUtil
                    // with the WECHAT target. The dialog is dismissed only if no IOException
                    // occurs, and try-with-resources closes the stream either way.
                    try (FileInputStream fis = new FileInputStream(certFile)) {
                        bitmap = BitmapFactory.decodeStream(fis);
                        ImageShareUtil.saveImage(getContext(), bitmap, ImageShareUtil.WECHAT);
                        shareDialog.dismiss();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onShareMoment() {
                    Bitmap bitmap;
                    // Same steps as onShareWechat, but with the MOMENT target.
                    try (FileInputStream fis = new FileInputStream(certFile)) {
                        bitmap = BitmapFactory.decodeStream(fis);
                        ImageShareUtil.saveImage(getContext(), bitmap, ImageShareUtil.MOMENT);
                        shareDialog.dismiss();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCopyLink() {

                }
            });
        }
        shareDialog.show(getActivity().getSupportFragmentManager(), "ShareDialogFragment");
    }

    /**
     * 显示加载框
     */
    public final void showLoading() {
        // Created lazily against the current activity on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog(getActivity(), getString(R.string.Loading), true, null);
        }
        loadingDialog.show();
    }
}
