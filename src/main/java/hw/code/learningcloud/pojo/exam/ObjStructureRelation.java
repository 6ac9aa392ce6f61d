package hw.code.learningcloud.pojo.exam;

/**
 * @Description: 对象结构关系
 * @FileName: ObjStructureRelation.java
 */
public class ObjStructureRelation {
    /**
     * Unlike most classes in this package, this one does not implement Serializable.
     */
    public String clsStructureId;

    public String getClsStructureId() {
        return clsStructureId;
    }

    public void setClsStructureId(String clsStructureId) {
        this.clsStructureId = clsStructureId;
    }
}
