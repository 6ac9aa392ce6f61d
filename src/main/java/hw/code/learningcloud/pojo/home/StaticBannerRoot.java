/*
 * Groups a list of StaticBanner entries in data with an int interval, both set and read through
 * plain accessors with no checks; interval defaults to 0.
 */
package hw.code.learningcloud.pojo.home;

import java.util.List;

/**
 *学习中心banner信息集合类
 */
public class StaticBannerRoot {
    public List<StaticBanner> data;
    public int interval;

    public List<StaticBanner> getData() {
        return data;
    }

    public int getInterval() {
        return interval;
    }

    public void setData(List<StaticBanner> data) {
        this.data = data;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
