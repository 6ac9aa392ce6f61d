/*
 * Holds two lists of ClassCarBean, one per language key: en_US and zh_CN. The field names equal
 * those keys, so renaming a field changes which key name-based mapping fills it from.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

public class ClassCarData implements Serializable {
    public List<ClassCarBean> en_US;
    public List<ClassCarBean> zh_CN;


    public List<ClassCarBean> getEn_US() {
        return en_US;
    }

    public List<ClassCarBean> getZh_CN() {
        return zh_CN;
    }

    public void setEn_US(List<ClassCarBean> en_US) {
        this.en_US = en_US;
    }

    public void setZh_CN(List<ClassCarBean> zh_CN) {
        this.zh_CN = zh_CN;
    }
}
