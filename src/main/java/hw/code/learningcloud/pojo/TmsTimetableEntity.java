package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One timetable activity. Entries are ordered by startTime and then timePeriod, both compared as
 * plain strings.
 */
public class TmsTimetableEntity implements Serializable,Comparable {
    public String activityCode;
    public String activityName;
    /**
     * activityOrder is a string and plays no part in compareTo.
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

                // A null startTime on this entry returns -1 without looking at the other entry.
                if (this.startTime != null) {
                    // A null startTime on tmp makes String.compareTo throw NullPointerException,
                    // which the catch below returns as -1.
                    int rs= this.startTime.compareTo(tmp.startTime);
                    if(rs==0){
                        // Equal start times fall back to timePeriod; a null timePeriod on this
                        // entry also gives -1.
                        if(this.timePeriod!=null){
                            return this.timePeriod.compareTo(tmp.timePeriod);
                        }else return -1;
                    }else{
                        return rs;
                    }

                } else
                    return -1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return -1;
        }
        // An argument of any other type gives -1.
        return -1;
    }
}
