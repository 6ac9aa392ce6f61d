/*
 * Holds one course category: a classification code paired with the list of items under it, where
 * each item gives its own code and a bilingual name through LangBean.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class CourseCategoryDetailBean implements Serializable {

    public String classifyCode;

    public List<CourseCategoryTypeBean> itemList;

    public String getClassifyCode() {
        return classifyCode;
    }

    public List<CourseCategoryTypeBean> getItemList() {
        return itemList;
    }

    public void setClassifyCode(String classifyCode) {
        this.classifyCode = classifyCode;
    }

    public void setItemList(List<CourseCategoryTypeBean> itemList) {
        this.itemList = itemList;
    }
}
