/*
 * Handles the server's reply to the attachment-link request that
 * TeachPlanDetailActivity.downloadAttachment sends. A reply with status 1 carries the download URL
 * in data. The target file is named by the plan's attachment key and sits inside HWPDF on external
 * storage. A file that is not there yet goes to a DownloadTask on a new thread, and its
 * DownloadListener reaches the page again through the activity field. A file that already exists
 * is opened at once: Word files through an ACTION_VIEW intent, anything else in PDFShowActivity.
 */
package hw.code.learningcloud.page.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachmentLinkCallback extends StringCallback {

    /**
     * The page that sent the request; it supplies planDetail and showShortToast here and
     * progressDialog to DownloadListener.
     */
    public final TeachPlanDetailActivity activity;

    public AttachmentLinkCallback(TeachPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // A null body is dropped without a toast; a body that is not JSON is caught below and only
        // logged.
        if (response.body() == null) return;

        try {
            JSONObject jsonObject = new JSONObject(response.body());
            // optInt gives 0 when status is missing, so such a reply takes the error-toast branch.
            int status = jsonObject.optInt("status");
            String object = jsonObject.optString("data");
            String message = jsonObject.optString("msg");

            //status 1 表示成功
            if (status == 1) {
                //下载URL
                String url = object;

                //SD卡是否存在
                boolean isExists = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

                // Without mounted external storage nothing happens and no toast is shown.
                if (isExists) {
                    // 本地保存的目录
                    String pdfPath = Environment.getExternalStorageDirectory() + "/HWPDF/";
                    File destDir = new File(pdfPath);
                    // 创建文件夹
                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }
                    File file = new File(pdfPath, activity.planDetail.getApplyAttachmentKey());
                    // A key whose canonical path lies outside HWPDF, for example one holding ../
                    // segments, is refused with a toast before anything is downloaded or opened.
                    if (!isInsideDir(destDir, file)) {
                        activity.showShortToast("未得到正确的下载路径");
                        return;
                    }

                    if (!file.exists()) {
                        //新建一个线程，在线程中下载
                        new Thread(new DownloadTask(this, url, file)).start();
                    } else {
                        activity.showShortToast("文件已存在");
                        if (file.getName().endsWith(".docx") || file.getName().endsWith(".doc")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//说明是Android7.0以上版本
                                // The authority string must match a FileProvider declared for the
                                // app, or getUriForFile throws.
                                uri = FileProvider.getUriForFile(activity, "hw.code.learningcloud.test.fileprovider", file);//通过FileProvider的authority这个字符串参数
                            } else {
                                uri = Uri.fromFile(file);//直接就用这个路径Uri
                            }
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这个标志才能打开文件
                            intent.setDataAndType(uri, "application/msword");
                            try {
                                activity.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Any name that does not end in .doc or .docx goes to the PDF viewer,
                            // which is given the attachment key rather than the file path.
                            Intent intent = new Intent(activity, PDFShowActivity.class);
                            intent.putExtra("pdfUrl", activity.planDetail.getApplyAttachmentKey());
                            activity.startActivity(intent);
                        }
                    }
                }
            } else {
                activity.showShortToast("未得到正确的下载路径");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops a sibling from matching: with dir /sdcard/HWPDF, base
            // is /sdcard/HWPDF/, so /sdcard/HWPDF2/x fails, and a key of . resolves to the
            // directory itself and fails too.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the directory.
            return false;
        }
    }
}
