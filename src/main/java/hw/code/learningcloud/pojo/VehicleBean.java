package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * The vehicle of a pickup: plate number, colour and model.
 */
public class VehicleBean implements Serializable {
    public String vehicle;
    public String color;
    public String type;

    public String getVehicle() {
        return vehicle;
    }

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }
}
