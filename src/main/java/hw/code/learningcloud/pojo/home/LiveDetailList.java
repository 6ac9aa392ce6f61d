package hw.code.learningcloud.pojo.home;

import java.io.Serializable;

/**
 * One live course, named in Chinese and English.
 */
public class LiveDetailList implements Serializable {
    public String nameCn;
    public String nameEn;

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }
}
