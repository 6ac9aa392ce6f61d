/*
 * Holds a list of email suffixes, a registration switch and a list of tenant strings, none of
 * which are validated here.
 */
package hw.code.learningcloud.pojo.sso;

import java.util.List;

public class StrategyContent {

    public List<String> emailSuffix;
    /**
     * enableRegister defaults to false when unset, and its getter uses the get prefix rather than
     * is.
     */
    public boolean enableRegister;
    public List<String> tenants;

    public List<String> getEmailSuffix() {
        return emailSuffix;
    }

    public boolean getEnableRegister() {
        return enableRegister;
    }

    public List<String> getTenants() {
        return tenants;
    }

    public void setEmailSuffix(List<String> emailSuffix) {
        this.emailSuffix = emailSuffix;
    }

    public void setEnableRegister(boolean enableRegister) {
        this.enableRegister = enableRegister;
    }

    public void setTenants(List<String> tenants) {
        this.tenants = tenants;
    }
}
