package app.support;

import com.bokecc.ccsskt.example.entity.RoomUser;

import java.util.Comparator;

public class RequestTimeComparator implements Comparator<RoomUser> {
    @Override
    public int compare(RoomUser o1, RoomUser o2) {
        // Request times are numeric strings truncated to whole units. A user whose time cannot be
        // read sorts after all others.
        try {
            return (int) ((long) Double.parseDouble(o1.getUser().getRequestTime()) - (long) Double.parseDouble(o2.getUser().getRequestTime()));
        } catch (Exception e) {
            return Long.compare(requestTime(o1), requestTime(o2));
        }
    }

    private static long requestTime(RoomUser u) {
        try {
            return (long) Double.parseDouble(u.getUser().getRequestTime());
        } catch (Exception e) {
            return Long.MAX_VALUE;
        }
    }
}
