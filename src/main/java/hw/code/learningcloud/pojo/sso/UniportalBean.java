/*
 * Wraps a single UniUser; getUser returns null until one is set.
 */
package hw.code.learningcloud.pojo.sso;

public class UniportalBean {

    public UniUser user;

    public UniUser getUser() {
        return user;
    }

    public void setUser(UniUser user) {
        this.user = user;
    }
}
