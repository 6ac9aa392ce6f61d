/*
 * Holds one course's learning report entry as public fields with matching getters and setters that
 * do no checks. Unlike most holders in this package, it does not implement Serializable.
 */
package hw.code.learningcloud.pojo.my;

public class LearnReportData {
    public String courseId;
    public String courseName;
    /**
     * A float, whereas MylearningList keeps courseProgress as a double, so copying from that class
     * into this one needs an explicit narrowing cast.
     */
    public float courseProgress;
    /**
     * Kept as a String, so any arithmetic on it needs parsing by the caller.
     */
    public String creditPoint;
    public int status;
    public String targetId;
    public String tenantType;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public float getCourseProgress() {
        return courseProgress;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseProgress(float courseProgress) {
        this.courseProgress = courseProgress;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }
}
