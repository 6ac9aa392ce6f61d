/*
 * Describes one user record with a given name, two display names, cn, dn and sn strings, an
 * employee number and type, the two identifiers uid and uuid, and a list of email addresses.
 * UniportalBean wraps one of these records. Every value is a plain string or a list of strings and
 * is stored without any checks.
 */
package hw.code.learningcloud.pojo.sso;

import java.util.List;

public class UniUser {

    public String cn;
    /**
     * The two display names are stored independently; neither is derived from the other or from
     * givenName.
     */
    public String displayNameCn;
    public String displayNameEn;
    public String dn;
    public String employeeNumber;
    public String employeeType;
    public String givenName;
    public String sn;
    /**
     * uid and uuid are separate fields, and nothing here links or compares them.
     */
    public String uid;
    public String uuid;
    /**
     * email is a list, so one user can carry several addresses. setEmail keeps the given
     * reference, and getEmail returns null if the list was never set.
     */
    public List<String> email;

    public String getCn() {
        return cn;
    }

    public String getDisplayNameCn() {
        return displayNameCn;
    }

    public String getDisplayNameEn() {
        return displayNameEn;
    }

    public String getDn() {
        return dn;
    }

    public List<String> getEmail() {
        return email;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public String getEmployeeType() {
        return employeeType;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getSn() {
        return sn;
    }

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setDisplayNameCn(String displayNameCn) {
        this.displayNameCn = displayNameCn;
    }

    public void setDisplayNameEn(String displayNameEn) {
        this.displayNameEn = displayNameEn;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public void setEmployeeType(String employeeType) {
        this.employeeType = employeeType;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
