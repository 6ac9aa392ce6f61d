/*
 * Sorts CCUser objects in ascending order of request time, which is stored as a string and parsed
 * as a double.
 */
package app.support;

import com.bokecc.sskt.base.bean.CCUser;

import java.util.Comparator;

public class RequestTimeComparator2 implements Comparator<CCUser> {

    @Override
    public int compare(CCUser u1, CCUser u2) {
        return (int)((long)Double.parseDouble(u1.getRequestTime())-(long)Double.parseDouble(u2.getRequestTime()));
    }

}
