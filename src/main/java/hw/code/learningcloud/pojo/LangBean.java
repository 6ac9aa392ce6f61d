/*
 * Keeps one text in two locales, en_US and zh_CN, with plain accessors; either field stays null if
 * only one language is set.
 */
package hw.code.learningcloud.pojo;

/**
 * 中英文名称
 */
public class LangBean {

    public String en_US;
    public String zh_CN;

    public String getEn_US() {
        return en_US;
    }

    public String getZh_CN() {
        return zh_CN;
    }

    public void setEn_US(String en_US) {
        this.en_US = en_US;
    }

    public void setZh_CN(String zh_CN) {
        this.zh_CN = zh_CN;
    }
}
