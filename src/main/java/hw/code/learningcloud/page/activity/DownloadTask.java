package hw.code.learningcloud.page.activity;

import d.p.a.a_2;
import d.p.a.q;

import java.io.File;

/**
 * Downloads url into file and reports progress to a DownloadListener built from this task.
 */
public class DownloadTask implements Runnable {

    public final AttachmentLinkCallback callback;
    //下载地址
    public final String url;
    // 本地保存的文件
    public final File file;

    public DownloadTask(AttachmentLinkCallback callback, String url, File file) {
        this.callback = callback;
        this.url = url;
        this.file = file;
    }

    @Override
    public void run() {
        final a_2 task = q.e().a(url);
        // The save path and listener are set before start, so no callback is missed.
        task.b(file.getAbsolutePath());
        task.a(new DownloadListener(this));
        task.start();
    }
}
