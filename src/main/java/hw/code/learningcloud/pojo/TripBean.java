/*
 * Carries one trip of a trainee as the server sends it; every field is public with a plain getter
 * and nothing is computed, so screens read the values as given.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * One pickup or drop-off trip of a trainee. tripType 1 is a pickup, 2 a drop-off.
 */
public class TripBean implements Serializable {
    public String id;
    public String classId;
    /**
     * Not checked here: a value other than 1 or 2 is kept as it is, and an absent value reads as
     * 0.
     */
    public int tripType;
    public String flightNumber;
    public String departureLocation;
    public String destination;
    /**
     * Dates stay as text; nothing here parses or compares them.
     */
    public String departureReturnDate;
    public String pickupDate;
    public String pickupLocation;
    public String pickupName;
    /**
     * Name and phone are stored as plain text with no format check.
     */
    public String pickupPhone;
    public String pickupVehicle;
    public String itineraryInformation;

    public String getId() {
        return id;
    }

    public String getClassId() {
        return classId;
    }

    public int getTripType() {
        return tripType;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getDestination() {
        return destination;
    }

    public String getDepartureReturnDate() {
        return departureReturnDate;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public String getPickupName() {
        return pickupName;
    }

    public String getPickupPhone() {
        return pickupPhone;
    }

    public String getPickupVehicle() {
        return pickupVehicle;
    }

    public String getItineraryInformation() {
        return itineraryInformation;
    }
}
