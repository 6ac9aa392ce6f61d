/*
 * Holds one category node from a classification tree: tree and node ids, codes, ownership, tenant
 * and audit fields, integer position values, and an optional list of child CateList objects for
 * nesting. The stored nodeName is JSON text with Chinese and English entries. On every call,
 * getNodeName parses it with Gson and returns the entry that matches PubilcUitls.getLang. getCode
 * turns a null or empty code into an empty string, so its result is never null.
 */
package hw.code.learningcloud.pojo;

import android.text.TextUtils;

import com.google.gson.Gson;

import hw.code.learningcloud.base.utils.PubilcUitls;

import java.util.List;

/**
 * 分类名字
 */
public class CateList {
    public String clsNodeId;
    public String clsTreeId;
    public String code;
    public String createdBy;
    public String dataOwner;
    public String dataSubject;
    public String delFlag;
    public String id;
    public String lastUpdatedBy;
    public int lft;
    public int lvl;
    public String nodeName;
    public String purpose;
    public int rgt;
    public String structureCode;
    public String tenantId;
    public String tenantType;
    public String treeName;
    /**
     * Child nodes of the same type, which lets nodes form a tree. The field stays null until
     * setCateLists is called.
     */
    public List<CateList> cateLists;

    /**
     * Builds a node from just a name and an id, with every other field left at its default. The
     * name given here is later parsed by getNodeName, so it must be JSON text with zh_CN and en_US
     * keys for that getter to work.
     */
    public CateList(String nodeName,String id){
        this.id = id;
        this.nodeName = nodeName;
    }



    public List<CateList> getCateLists() {
        return cateLists;
    }

    public void setCateLists(List<CateList> cateLists) {
        this.cateLists = cateLists;
    }

    public String getClsNodeId() {
        return clsNodeId;
    }

    public String getClsTreeId() {
        return clsTreeId;
    }

    public String getCode() {
        // TextUtils.isEmpty is true for both null and "", so callers can use the result without a
        // null check.
        if (TextUtils.isEmpty(code)){
            return "";
        }
        return code;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDataOwner() {
        return dataOwner;
    }

    public String getDataSubject() {
        return dataSubject;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public int getLft() {
        return lft;
    }

    public int getLvl() {
        return lvl;
    }

    /**
     * The name is resolved on every call and not cached, so a language switch takes effect at the
     * next call without changing the field.
     */
    public String getNodeName() {
        // nodeName holds JSON with zh_CN / en_US entries
        LangBean langBean = new Gson().fromJson(nodeName, LangBean.class);
        // Only the exact value "zh" selects the Chinese entry; any other language, such as "en" or
        // "fr", gets the en_US entry.
        return PubilcUitls.getLang().equals("zh")? langBean.getZh_CN() : langBean.getEn_US();
    }

    public String getPurpose() {
        return purpose;
    }

    public int getRgt() {
        return rgt;
    }

    public String getStructureCode() {
        return structureCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantType() {
        return tenantType;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setClsNodeId(String clsNodeId) {
        this.clsNodeId = clsNodeId;
    }

    public void setClsTreeId(String clsTreeId) {
        this.clsTreeId = clsTreeId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDataOwner(String dataOwner) {
        this.dataOwner = dataOwner;
    }

    public void setDataSubject(String dataSubject) {
        this.dataSubject = dataSubject;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setLft(int lft) {
        this.lft = lft;
    }

    public void setLvl(int lvl) {
        this.lvl = lvl;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRgt(int rgt) {
        this.rgt = rgt;
    }

    public void setStructureCode(String structureCode) {
        this.structureCode = structureCode;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantType(String tenantType) {
        this.tenantType = tenantType;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }
}
