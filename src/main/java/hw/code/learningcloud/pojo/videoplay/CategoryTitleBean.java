/*
 * Groups a titled list of CategoryItemBean entries under an id and a chapterId.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;
import java.util.List;

public class CategoryTitleBean implements Serializable {
    public String chapterId;
    public String id;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSections(List<CategoryItemBean> sections) {
        this.sections = sections;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public List<CategoryItemBean> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public List<CategoryItemBean> sections;
    public String title;

    /**
     * Declaring the three-argument constructor removes Java's implicit no-argument one, so this
     * empty constructor keeps it available.
     */
    public CategoryTitleBean() {
    }

    /**
     * Sets id, title and sections but leaves chapterId null. It stores the given list reference
     * rather than a copy.
     */
    public CategoryTitleBean(String id, String title, List<CategoryItemBean> sections) {
        this.id = id;
        this.title = title;
        this.sections = sections;
    }
}
