/*
 * Holds one report line: a title, an int count and a double progress. The sample pairs count 6
 * with progress 0.002; no scaling or rounding of progress happens here.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class ReportDetailDataBean implements Serializable {

    /**
     * count : 6
     * progress : 0.002
     * title : 我的课程
     */

    public int count;
    public double progress;
    public String title;

    public int getCount() {
        return count;
    }

    public double getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
