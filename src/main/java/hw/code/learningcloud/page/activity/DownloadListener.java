/*
 * Receives FileDownloader events for one DownloadTask and turns them into dialog, toast and viewer
 * actions. Every acting handler tests task.activity first and returns from that branch, so the
 * code below each test runs only for a task built with a callback. The pending handler builds and
 * shows a wait dialog, error and completed dismiss it, and completed then opens the downloaded
 * file. The progress handler only logs.
 */
package hw.code.learningcloud.page.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import app.ui.widget.WaitDialog;

import hw.code.learningcloud.test.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Progress callbacks for one DownloadTask. For a plan attachment everything else is reached
 * through task.callback.activity; for a courseware download through task.activity, where only
 * start, completion and error act and completion dismisses the dialog and opens the PDF.
 */
public class DownloadListener extends FileDownloadListener {
    /**
     * The task that built this listener; each handler's own task parameter is the library's task
     * and shadows this field, hence this.task throughout.
     */
    public final DownloadTask task;

    public DownloadListener(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        // Courseware branch: the dialog is dismissed only while the activity is alive and the
        // dialog is showing, and no toast is given.
        if (this.task.activity != null) {
            Log.e("hhsprogress", "出错了");
            if (!this.task.activity.isDestroyed() && VideoPlayActivity.getProgressDialog(this.task.activity) != null && VideoPlayActivity.getProgressDialog(this.task.activity).isShowing())
                VideoPlayActivity.getProgressDialog(this.task.activity).dismiss();
            return;
        }
        Log.e("dlprogress", "出错了");
        // A destroyed page gets neither dismissal nor the failure toast.
        if (!this.task.callback.activity.isDestroyed()) {
            if (this.task.callback.activity.progressDialog != null && this.task.callback.activity.progressDialog.isShowing()) {
                this.task.callback.activity.progressDialog.dismiss();
            }
            this.task.callback.activity.showShortToast("下载失败");
        }
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (this.task.activity != null) {
            Log.e("hhsprogress", "初始化");
            // A new WaitDialog is built on every pending event and passed to setProgressDialog;
            // show is called only when the activity is alive and that dialog is not already
            // showing.
            VideoPlayActivity.setProgressDialog(this.task.activity, new WaitDialog(this.task.activity, this.task.activity.getString(R.string.pdf_downloading), true, null));
            if (!this.task.activity.isDestroyed() && VideoPlayActivity.getProgressDialog(this.task.activity) != null && !VideoPlayActivity.getProgressDialog(this.task.activity).isShowing())
                VideoPlayActivity.getProgressDialog(this.task.activity).show();
            return;
        }

        // The dialog is assigned before the destroyed check, so progressDialog holds it even for a
        // page that is gone; completed and error later dismiss this same instance.
        this.task.callback.activity.progressDialog = new WaitDialog(this.task.callback.activity, "下载文件", true, null);
        if (!this.task.callback.activity.isDestroyed()) {
            if (this.task.callback.activity.progressDialog != null) {
                if (!this.task.callback.activity.progressDialog.isShowing()) {
                    this.task.callback.activity.progressDialog.show();
                }
            }
        }
    }

    /**
     * Connection, pause, retry, warn and start events do nothing, so the dialog from pending stays
     * up until completed or error.
     */
    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isFromBeginning, int soFarBytes, int totalBytes) {

    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (this.task.activity != null) {
            // Byte counts are only logged in both branches; the dialog shows no percentage.
            Log.e("hhsprogress", soFarBytes + "---" + totalBytes);
            return;
        }


        Log.e("dlprogress", soFarBytes + "---" + totalBytes);
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {

    }

    @Override
    public void warn(BaseDownloadTask task) {

    }

    @Override
    public void started(BaseDownloadTask task) {

    }

    @Override
    public void completed(BaseDownloadTask task) {
        // The courseware branch leaves the plan-attachment code and its toast untouched.
        if (this.task.activity != null) {
            openCourseware();
            return;
        }
        Log.e("dlprogress", "下载完成");
        // Dismissal and opening happen only while the page is alive, but the success toast at the
        // end runs either way.
        if (!this.task.callback.activity.isDestroyed()) {
            if (this.task.callback.activity.progressDialog != null) {
                if (this.task.callback.activity.progressDialog.isShowing()) {
                    this.task.callback.activity.progressDialog.dismiss();
                }
            }
            // The type choice matches AttachmentLinkCallback's choice for an existing file: .doc
            // and .docx open in an external viewer as application/msword, and all other names open
            // in PDFShowActivity.
            if (this.task.file.getName().endsWith(".docx") || this.task.file.getName().endsWith(".doc")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//说明是Android7.0以上版本
                    uri = FileProvider.getUriForFile(this.task.callback.activity, "hw.code.learningcloud.test.fileprovider", this.task.file);//通过FileProvider的authority这个字符串参数
                } else {
                    uri = Uri.fromFile(this.task.file);//直接就用这个路径Uri
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这个标志才能打开文件
                intent.setDataAndType(uri, "application/msword");
                // If no installed app views Word files, the failure is only logged; the dialog is
                // already dismissed at this point.
                try {
                    this.task.callback.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("dlprogress", "no activity for application/msword", e);
                }
            } else {
                Intent intent = new Intent(this.task.callback.activity, PDFShowActivity.class);
                intent.putExtra("pdfUrl", this.task.callback.activity.planDetail.getApplyAttachmentKey());
                this.task.callback.activity.startActivity(intent);
            }

        }

        this.task.callback.activity.showShortToast("下载成功文件在sdcard/HWPDF/");
    }

    /**
     * Completion of a courseware download.
     */
    private void openCourseware() {
        // Dismisses the dialog, restores the saved page when markMode is 1, then passes the file
        // to VideoPlayActivity.runOpenPdf.
        DownloadTask downloadTask = this.task;
        Log.e("hhsprogress", "完成了");
        if (!downloadTask.activity.isDestroyed() && VideoPlayActivity.getProgressDialog(downloadTask.activity) != null && VideoPlayActivity.getProgressDialog(downloadTask.activity).isShowing())
            VideoPlayActivity.getProgressDialog(downloadTask.activity).dismiss();
        // markMode 为 1 时恢复上次阅读的页码，格式为 "当前页/总页数"
        if (downloadTask.markMode == 1) {
            try {
                // json must hold a JSON object; a markPosition of "3/10" gives pdfCurrentPage 2
                // and pdfTotalPages 10, so the page is stored zero-based.
                JSONObject markObject = new JSONObject(downloadTask.json);

                if (markObject.has("markPosition")) {
                    String markPosition = markObject.getString("markPosition");

                    // Only JSONException is caught, so a value without a slash or with non-numeric
                    // parts throws out of this method before runOpenPdf is reached.
                    String currentPage = markPosition.split("/")[0];
                    String total = markPosition.split("/")[1];

                    downloadTask.activity.pdfCurrentPage = Integer.parseInt(currentPage) - 1;
                    downloadTask.activity.pdfTotalPages = Integer.parseInt(total);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


        // Runs whether or not a mark was restored; without one, the PDF opens at whatever
        // pdfCurrentPage and pdfTotalPages already hold.
        VideoPlayActivity.runOpenPdf(downloadTask.activity, downloadTask.file);
    }

}
