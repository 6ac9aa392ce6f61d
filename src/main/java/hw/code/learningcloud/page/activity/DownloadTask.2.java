package hw.code.learningcloud.page.activity;

import d.p.a.a_2;
import d.p.a.q;

import java.io.File;

/**
 * Downloads the activity's video URL into file. The listener opens the PDF when done and uses
 * markMode and json to restore the reading page.
 */
public class DownloadTask implements Runnable {

    public final VideoPlayActivity activity;
    public final File file;
    public final int markMode;
    public final String json;

    public DownloadTask(VideoPlayActivity activity, File file, int markMode, String json) {
        this.activity = activity;
        this.file = file;
        this.markMode = markMode;
        this.json = json;
    }

    @Override
    public void run() {
        a_2 task = q.e().a(VideoPlayActivity.getVideoUrl(activity));
        task.b(file.getAbsolutePath());
        task.a(new DownloadListener(this));
        task.start();
    }
}
