/*
 * Holds three strings, Base64, Id and Type, in public fields whose names start with capitals; the
 * setters assign them without this. because the lowercase parameter names do not shadow the
 * fields.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class FPData implements Serializable {
    public String Base64;
    public String Id;
    public String Type;

    public String getBase64() {
        return Base64;
    }

    public String getId() {
        return Id;
    }

    public String getType() {
        return Type;
    }

    public void setBase64(String base64) {
        Base64 = base64;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setType(String type) {
        Type = type;
    }
}
