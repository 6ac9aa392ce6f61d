/*
 * Pairs an item code with a LangBean that holds its English and Chinese names;
 * CourseCategoryDetailBean keeps a list of these under one classification code.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class CourseCategoryTypeBean implements Serializable {

    public LangBean item;

    public String itemCode;

    public LangBean getItem() {
        return item;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItem(LangBean item) {
        this.item = item;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
