/*
 * Wraps the chapterList of ChapterItem entries, each of which can nest further chapters and
 * sections; the list is null until set.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

//获取每小节的学习进度数据
public class ReportDataListBean implements Serializable {
public List<ChapterItem> chapterList;

    public List<ChapterItem> getChapterList() {
        return chapterList;
    }

    public void setChapterList(List<ChapterItem> chapterList) {
        this.chapterList = chapterList;
    }
}
