/*
 * Wraps a single attachment identifier string in a plain mutable holder with a getter and a
 * setter.
 */
package hw.code.learningcloud.pojo.note;

public class MyNoteUpload {

    public String attachmentid;


    public String getAttachmentid() {
        return attachmentid;
    }

    public void setAttachmentid(String attachmentid) {
        this.attachmentid = attachmentid;
    }
}
