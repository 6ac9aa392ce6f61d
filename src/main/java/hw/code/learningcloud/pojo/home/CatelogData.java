/*
 * Describes one catalog chapter with its id, chapter id, title and list of Sections, through plain
 * getters and setters. It does not implement Serializable, and getSections returns null, not an
 * empty list, when no sections were set.
 */
package hw.code.learningcloud.pojo.home;

import java.util.List;

/**
 * @FileName: CatelogData.java
 */

public class CatelogData {

    public String chapterId;

    public String id;

    public String title;

    public List<Sections> sections;

    public String getChapterId() {
        return chapterId;
    }

    public String getId() {
        return id;
    }

    public List<Sections> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSections(List<Sections> sections) {
        this.sections = sections;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
