/*
 * Holds one section's progress record: ids, resource type, completion flag, learned and maximum
 * positions as ints, and progress as a double. Values are stored as given, and no field is
 * computed from another.
 */
package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

public class SectionItem implements Serializable {
   public   String    id;
   public   String    resourceType;
  public    int    sectionCompleteFlag;
  public    String    sectionId;
   /**
    * sectionLearnPosition is not held at or below sectionMaxPosition. For example, setting 120
    * with a maximum of 100 stores both unchanged.
    */
   public   int    sectionLearnPosition;
   public   int    sectionMaxPosition;
   /**
    * sectionProgress is independent of the positions. A learn position of 50 out of 100 does not
    * set it to 0.5 or 50; it keeps whatever was assigned, 0.0 by default.
    */
   public   double    sectionProgress;

    public String getId() {
        return id;
    }

    public String getResourceType() {
        return resourceType;
    }

    public int getSectionCompleteFlag() {
        return sectionCompleteFlag;
    }

    public String getSectionId() {
        return sectionId;
    }

    public int getSectionLearnPosition() {
        return sectionLearnPosition;
    }

    public int getSectionMaxPosition() {
        return sectionMaxPosition;
    }

    public double getSectionProgress() {
        return sectionProgress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setSectionCompleteFlag(int sectionCompleteFlag) {
        this.sectionCompleteFlag = sectionCompleteFlag;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionLearnPosition(int sectionLearnPosition) {
        this.sectionLearnPosition = sectionLearnPosition;
    }

    public void setSectionMaxPosition(int sectionMaxPosition) {
        this.sectionMaxPosition = sectionMaxPosition;
    }

    public void setSectionProgress(double sectionProgress) {
        this.sectionProgress = sectionProgress;
    }
}
