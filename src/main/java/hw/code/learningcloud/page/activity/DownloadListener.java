package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import d.p.a.a_2;
import d.p.a.i_2;

import app.ui.widget.WaitDialog;

/**
 * Progress callbacks for one DownloadTask. Everything else is reached through
 * task.callback.activity.
 */
public class DownloadListener extends i_2{
    public final DownloadTask task;

    public DownloadListener(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void a(a_2 task, Throwable e) {
        Log.e("dlprogress", "出错了");
    }

    @Override
    public void b(a_2 task, int soFarBytes, int totalBytes) {

        // Each call creates a new WaitDialog and overwrites the activity's field. The dialog is
        // shown only if the activity is not destroyed and the dialog is not already showing.
        this.task.callback.activity.progressDialog = new WaitDialog(this.task.callback.activity, "下载文件", true, null);
        if (!this.task.callback.activity.isDestroyed()) {
            if (this.task.callback.activity.progressDialog != null) {
                if (!this.task.callback.activity.progressDialog.isShowing()) {
                    this.task.callback.activity.progressDialog.show();
                }
            }
        }
    }

    @Override
    public void a(a_2 task, String etag, boolean isFromBeginning, int soFarBytes, int totalBytes) {

    }

    @Override
    public void c(a_2 task, int soFarBytes, int totalBytes) {


        Log.e("dlprogress", soFarBytes + "---" + totalBytes);
    }

    @Override
    public void a(a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void a(a_2 task, Throwable e, int retryingTimes, int soFarBytes) {

    }

    @Override
    public void d(a_2 task) {

    }

    @Override
    public void a(a_2 task) {

    }

    @Override
    public void b(a_2 task) {
        // On completion the dialog is dismissed. .doc and .docx files open via ACTION_VIEW as
        // application/msword. Any other name opens in PDFShowActivity with the attachment key as
        // "pdfUrl".
        Log.e("dlprogress", "下载完成");
        if (!this.task.callback.activity.isDestroyed()) {
            if (this.task.callback.activity.progressDialog != null) {
                if (this.task.callback.activity.progressDialog.isShowing()) {
                    this.task.callback.activity.progressDialog.dismiss();
                }
            }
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
                this.task.callback.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(this.task.callback.activity, PDFShowActivity.class);
                intent.putExtra("pdfUrl", this.task.callback.activity.planDetail.getApplyAttachmentKey());
                this.task.callback.activity.startActivity(intent);
            }

        }

        // This toast runs even if the activity is already destroyed.
        this.task.callback.activity.showShortToast("下载成功文件在sdcard/HWPDF/");
    }

}
