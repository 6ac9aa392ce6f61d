/*
 * Holds one category record as an id, a type string and a jsonData payload kept as raw text. The
 * accessors only get or set these three fields, and any parsing of jsonData is left to callers.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class CourseCategoryBean implements Serializable {
    public String bdId;
    public String jsonData;
    public String type;

    public String getBdId() {
        return bdId;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getType() {
        return type;
    }

    public void setBdId(String bdId) {
        this.bdId = bdId;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public void setType(String type) {
        this.type = type;
    }
}
