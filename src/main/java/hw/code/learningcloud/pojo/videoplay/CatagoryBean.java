/*
 * Models one node of a catalogue tree. Each node has ids, a title, type strings, an order and a
 * nested sections list of the same class, so entries can hold sub-entries to any depth. By
 * implementing LayoutItemType it supplies a layout id to the recyclertreeview library, and every
 * node gives the same item_dir layout. Because it is Serializable, a whole subtree is written out
 * through the sections list.
 */
package hw.code.learningcloud.pojo.videoplay;

import hw.code.learningcloud.test.R;

import java.io.Serializable;
import java.util.List;

import tellh.com.recyclertreeview_lib.LayoutItemType;

public class CatagoryBean  implements Serializable, LayoutItemType {
        public int clickType;
        public String courseIndexPath;
        public String id;
        /**
         * order is an int defaulting to 0; nothing here sorts sections by it.
         */
        public int order;
        public String resourceId;
        public String resourceType;
        public String sectionId;
        /**
         * A leaf may have sections null or empty, so code walking the tree must check for null
         * before iterating.
         */
        public List<CatagoryBean> sections;
        public String selFlag;
        public String title;
        public String type;

        public int getClickType() {
            return clickType;
        }

        public String getCourseIndexPath() {
            return courseIndexPath;
        }

        public String getId() {
            return id;
        }

        public int getOrder() {
            return order;
        }

        public String getResourceId() {
            return resourceId;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getSectionId() {
            return sectionId;
        }

        public List<CatagoryBean> getSections() {
            return sections;
        }

        public String getSelFlag() {
            return selFlag;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setClickType(int clickType) {
            this.clickType = clickType;
        }

        public void setCourseIndexPath(String courseIndexPath) {
            this.courseIndexPath = courseIndexPath;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public void setSections(List<CatagoryBean> sections) {
            this.sections = sections;
        }

        public void setSelFlag(String selFlag) {
            this.selFlag = selFlag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

    /**
     * Returns the item_dir layout for every node, whatever its type or clickType, so all rows of
     * the tree share one layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_dir;
    }
}
