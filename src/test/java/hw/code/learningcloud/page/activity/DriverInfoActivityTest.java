package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;

/**
 * The driver arrangement of a trip message, opened from its row in the class messages with the
 * trip id, received time and message body key that the row sends: the trip's driver, vehicle and
 * route, the class's assistant, the user's name and the remark from the message body.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverInfoActivityTest {

    @After
    public void signOut() {
        PreferenceUtil.removeAll();
    }

    @Test
    public void showsTheTripsDriverVehicleAssistantAndRemark() {
        AppHost.signIn("student01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DriverInfoActivity.class);
        intent.putExtra("tripId", "trip1");
        intent.putExtra("receivedTime", "2030-05-06 18:00:00");
        intent.putExtra("messageContent", "notice/driver-trip1.html");
        DriverInfoActivity screen = Robolectric.buildActivity(DriverInfoActivity.class, intent).setup().get();
        AppHost.settle();
        AppHost.waitFor(() -> screen.presenter.remarkText.getText().length() > 0);

        assertEquals("Student One", screen.presenter.nickName.getText().toString());
        assertEquals("Flight/train No.: XA1024", screen.presenter.flightNumberText.getText().toString());
        assertEquals("Driver: Daniel Moore 13900000031", screen.presenter.driverText.getText().toString());
        assertEquals("RT-4821", screen.presenter.vehicleText.getText().toString());
        assertEquals("White Minivan", screen.presenter.vehicleInfoText.getText().toString());
        assertEquals("City Airport Terminal 2", screen.presenter.departureText.getText().toString());
        assertEquals("Riverside Hotel", screen.presenter.destinationText.getText().toString());
        assertEquals("Assistant: Emma Clark 13900000021", screen.presenter.teacherText.getText().toString());
        assertEquals("2030/05/06", screen.presenter.receivedTimeText.getText().toString());
        assertEquals("The driver waits at arrivals gate 3 with a sign showing your name.", screen.presenter.remarkText.getText().toString().trim());
    }
}
