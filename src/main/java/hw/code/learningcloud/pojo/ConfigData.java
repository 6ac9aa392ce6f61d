/*
 * Describes one environment entry with an id, URL, tenant id and tenant type. Its data field holds
 * a list of further ConfigData entries, so the same class serves both as a wrapper and as the
 * items it contains.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 环境
 */
public class ConfigData implements Serializable{
    public  String id;
    public String url;
    public String tenantId;
    public String tenantType;
    /**
     * A list of the same type, which lets one object hold a list of entries. It stays null until
     * it is set or filled.
     */
    public List<ConfigData> data;

    public List<ConfigData> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getUrl() {
        return url;
    }

    public void setData(List<ConfigData> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
