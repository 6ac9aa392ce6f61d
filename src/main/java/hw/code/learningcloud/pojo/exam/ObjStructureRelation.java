package hw.code.learningcloud.pojo.exam;

/**
 * @Description: 对象结构关系
 * @FileName: ObjStructureRelation.java
 */
public class ObjStructureRelation implements java.io.Serializable {
    /**
     * Like most classes in this package, this one implements Serializable.
     */
    public String clsStructureId;

    public String getClsStructureId() {
        return clsStructureId;
    }

    public void setClsStructureId(String clsStructureId) {
        this.clsStructureId = clsStructureId;
    }
}
