package hw.code.learningcloud.page.activity;

import android.util.Log;

import d.p.a.a_2;
import d.p.a.i_2;

import app.ui.widget.WaitDialog;

import hw.code.learningcloud.test.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only start, completion and error act. Completion dismisses the dialog and opens the PDF.
 */
public class DownloadListener extends i_2 {

    public final DownloadTask downloadTask;

    public DownloadListener(DownloadTask downloadTask) {
        super();
        this.downloadTask = downloadTask;
    }

    @Override
    public void a(a_2 task) {

    }

    @Override
    public void b(a_2 task, int soFarBytes, int totalBytes) {
        Log.e("hhsprogress", "初始化");
        // Each call stores a new WaitDialog. It is shown only while the activity is alive and the
        // dialog is not already showing.
        VideoPlayActivity.setProgressDialog(downloadTask.activity, new WaitDialog(downloadTask.activity, downloadTask.activity.getString(R.string.pdf_downloading), true, null));
        if (!downloadTask.activity.isDestroyed() && VideoPlayActivity.getProgressDialog(downloadTask.activity) != null && !VideoPlayActivity.getProgressDialog(downloadTask.activity).isShowing())
            VideoPlayActivity.getProgressDialog(downloadTask.activity).show();
    }

    @Override
    public void a(a_2 task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void c(a_2 task, int soFarBytes, int totalBytes) {
        Log.e("hhsprogress", soFarBytes + "---" + totalBytes);

    }

    @Override
    public void d(a_2 task) {

    }

    @Override
    public void a(a_2 task, String etag, boolean fromBreakpoint, int soFarBytes, int totalBytes) {

    }

    @Override
    public void b(a_2 task) {
        Log.e("hhsprogress", "完成了");
        // Guarded by isDestroyed so a download finishing after the screen closes does not touch
        // its window.
        if (!downloadTask.activity.isDestroyed() && VideoPlayActivity.getProgressDialog(downloadTask.activity) != null && VideoPlayActivity.getProgressDialog(downloadTask.activity).isShowing())
            VideoPlayActivity.getProgressDialog(downloadTask.activity).dismiss();
        // markMode 为 1 时恢复上次阅读的页码，格式为 "当前页/总页数"
        if (downloadTask.markMode == 1) {
            try {
                JSONObject markObject = new JSONObject(downloadTask.json);

                if (markObject.has("markPosition")) {
                    String markPosition = markObject.getString("markPosition");

                    // "3/10" gives pdfCurrentPage 2 (zero-based) and pdfTotalPages 10.
                    String currentPage = markPosition.split("/")[0];
                    String total = markPosition.split("/")[1];

                    downloadTask.activity.pdfCurrentPage = Integer.parseInt(currentPage) - 1;
                    downloadTask.activity.pdfTotalPages = Integer.parseInt(total);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


        // The PDF opens whether or not a page was restored.
        VideoPlayActivity.runOpenPdf(downloadTask.activity, downloadTask.file);
    }

    @Override
    public void a(a_2 task, Throwable e, int soFarBytes, int totalBytes) {

    }

    @Override
    public void a(a_2 task, Throwable e) {
        Log.e("hhsprogress", "出错了");
    }
}
