/*
 * Groups a tenant's identity fields (id, code, key and name) with a remark, an integer status and
 * a list of Strategies entries in one serializable holder. Every Strategies element is itself
 * Serializable, so the whole structure can be serialized together.
 */
package hw.code.learningcloud.pojo.sso;

import java.io.Serializable;
import java.util.List;

public class StrategiesData implements Serializable {

    public String remark;
    /**
     * status is an int that reads 0 when never set, so an unset status and an explicit 0 look the
     * same.
     */
    public int status;
    /**
     * setStrategies keeps the caller's list reference, so edits made to that list later are
     * visible through getStrategies, which returns null if the list was never set.
     */
    public List<Strategies> strategies;
    public String tenantCode;
    public String tenantId;
    public String tenantKey;
    public String tenantName;


    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public List<Strategies> getStrategies() {
        return strategies;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantKey() {
        return tenantKey;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStrategies(List<Strategies> strategies) {
        this.strategies = strategies;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantKey(String tenantKey) {
        this.tenantKey = tenantKey;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

}
