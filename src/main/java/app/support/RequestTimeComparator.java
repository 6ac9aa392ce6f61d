package app.support;

import com.bokecc.ccsskt.example.entity.RoomUser;

import java.util.Comparator;

public class RequestTimeComparator implements Comparator<RoomUser> {
    @Override
    public int compare(RoomUser o1, RoomUser o2) {
        // Request times are numeric strings truncated to whole units. Any parse or null failure
        // returns 1.
        try {
            return (int) ((long) Double.parseDouble(o1.getUser().getRequestTime()) - (long) Double.parseDouble(o2.getUser().getRequestTime()));
        } catch (Exception e) {
            return 1;
        }
    }
}
