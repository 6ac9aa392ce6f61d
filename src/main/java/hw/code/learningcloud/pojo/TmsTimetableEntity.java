/*
 * Holds one timetable activity (code, name, order, start and end time, and time period), all as
 * Strings, and makes entries sortable. compareTo orders by the startTime text first and breaks
 * ties with timePeriod, using compareNullable so that null values sort before set ones.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class TmsTimetableEntity implements Serializable,Comparable {
    public String activityCode;
    public String activityName;
    /**
     * activityOrder and endTime take no part in compareTo; only startTime and timePeriod decide
     * the order.
     */
    public String activityOrder;
    public String endTime;
    public String startTime;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityOrder() {
        return activityOrder;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityOrder(String activityOrder) {
        this.activityOrder = activityOrder;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public String timePeriod;

    @Override
    public int compareTo(Object o) {

        try{
            if (o instanceof TmsTimetableEntity) {
              TmsTimetableEntity tmp = (TmsTimetableEntity) o;

                // A null startTime sorts before a non-null one; two nulls fall back to timePeriod.
                if (this.startTime != null) {
                    // A null startTime on tmp sorts it before this entry.
                    int rs= compareNullable(this.startTime, tmp.startTime);
                    // A zero result means both start times are equal, non-null text, since
                    // this.startTime was already checked above.
                    if(rs==0){
                        // Equal start times fall back to timePeriod; a null timePeriod sorts
                        // before a non-null one.
                        if(this.timePeriod!=null){
                            // compareNullable returns 1 when only tmp.timePeriod is null, so the
                            // entry with a period sorts after it. For periods "a" and "b" with
                            // equal start times, the result is -1.
                            return compareNullable(this.timePeriod, tmp.timePeriod);
                        }else return tmp.timePeriod != null ? -1 : 0;
                    }else{
                        return rs;
                    }

                } else
                    return tmp.startTime != null ? -1 : compareNullable(this.timePeriod, tmp.timePeriod);
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        // Arguments that are not a TmsTimetableEntity, including null, end here with -1.
        return -1;
    }

    /**
     * Orders two possibly null Strings with null first. Two nulls give 0, and "ab" against "abc"
     * gives -1, the length difference String.compareTo returns when one string is a prefix of the
     * other.
     */
    private static int compareNullable(String a, String b) {
        if (a == null) return b == null ? 0 : -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
