/*
 * Describes one hotel entry: hotelName, hotelLocation, hotelTel, id, an attachment with its
 * fileName, an offlineFile and an integer order. Each is a public field, with a getter and setter
 * that return or store the value unchanged.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

public class HotelBean implements Serializable {
    public String attachment;
    public String fileName;
    public String hotelLocation;
    public String hotelName;
    public String hotelTel;
    public String id;
    public String offlineFile;
    /**
     * order is an int and defaults to 0, so entries that are never given an order all share the
     * same value; nothing in this class sorts by it.
     */
    public int order;

    public String getAttachment() {
        return attachment;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHotelLocation() {
        return hotelLocation;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelTel() {
        return hotelTel;
    }

    public String getId() {
        return id;
    }

    public String getOfflineFile() {
        return offlineFile;
    }

    public int getOrder() {
        return order;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHotelLocation(String hotelLocation) {
        this.hotelLocation = hotelLocation;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelTel(String hotelTel) {
        this.hotelTel = hotelTel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfflineFile(String offlineFile) {
        this.offlineFile = offlineFile;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
