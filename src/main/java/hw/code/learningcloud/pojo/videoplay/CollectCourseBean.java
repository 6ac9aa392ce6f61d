/*
 * Names one resource by resourceId and resourceType, together with ext8, as three plain strings.
 * All start null, and nothing here checks or combines them.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class CollectCourseBean implements Serializable {
    public String ext8;
    public String  resourceId;
    public  String resourceType;

    public String getExt8() {
        return ext8;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setExt8(String ext8) {
        this.ext8 = ext8;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
