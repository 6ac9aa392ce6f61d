package hw.code.learningcloud.page.activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * Downloads url into file and reports progress to a DownloadListener built from this task.
 * A task built from VideoPlayActivity downloads the activity's video URL instead; its listener
 * opens the PDF when done and uses markMode and json to restore the reading page.
 */
public class DownloadTask implements Runnable {

    public final AttachmentLinkCallback callback;
    //下载地址
    public final String url;
    // 本地保存的文件
    public final File file;

    /**
     * Set only for a courseware download from VideoPlayActivity; null for a plan attachment.
     */
    public final VideoPlayActivity activity;
    public final int markMode;
    public final String json;

    public DownloadTask(AttachmentLinkCallback callback, String url, File file) {
        this.callback = callback;
        this.url = url;
        this.file = file;
        this.activity = null;
        this.markMode = 0;
        this.json = null;
    }

    public DownloadTask(VideoPlayActivity activity, File file, int markMode, String json) {
        this.callback = null;
        this.url = null;
        this.activity = activity;
        this.file = file;
        this.markMode = markMode;
        this.json = json;
    }

    @Override
    public void run() {
        // The courseware URL is read from the activity when the download starts.
        final BaseDownloadTask task = FileDownloader.getImpl().create(activity != null ? VideoPlayActivity.getVideoUrl(activity) : url);
        // The save path and listener are set before start, so no callback is missed.
        task.setPath(file.getAbsolutePath());
        task.setListener(new DownloadListener(this));
        task.start();
    }
}
