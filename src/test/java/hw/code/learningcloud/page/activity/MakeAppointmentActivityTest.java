/*
 * Robolectric tests of booking a pick-up trip from a class. seededClass signs in and takes the
 * first seeded class, and openFromClassDetail opens that class's detail screen. It then clicks the
 * appointment entry and builds the booking screen from the intent that click started. Each test
 * fills the four text fields, picks a time, submits and waits for the request with AppHost.settle,
 * then reads the backend's "trips" table. Trips are found by the FLIGHT flight number, which lets
 * booked() count this test's rows and the @After step delete only those.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.ToChengHotelFragmentTest;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

/**
 * The class details' appointment entry opens the pick-up booking of the class; a filled form is
 * stored at the backend stand-in as a pick-up trip and the screen turns to its "after" view.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeAppointmentActivityTest {

    /**
     * The flight number tags every trip these tests create. Both booked() and the cleanup select
     * rows by it alone.
     */
    private static final String FLIGHT = "TT4711";

    /** Signs out (PreferenceUtil keeps its preferences past the test) and drops the booked trips. */
    @After
    public void signOutAndDropTheBookedTrips() {
        PreferenceUtil.removeAll();
        // Removes through the iterator because the trips table is changed while it is being
        // walked. Seeded trips with any other flight number stay.
        for (Iterator<JsonElement> trips = AppHost.backend().table("trips").iterator(); trips.hasNext(); ) {
            if (FLIGHT.equals(flight(trips.next()))) trips.remove();
        }
    }

    @Test
    public void aFilledFormIsStoredAndTheAfterViewShows() {
        ClassItemBean item = seededClass();
        MakeAppointmentActivity screen = openFromClassDetail(item);
        // The booking opens as a pick-up: the "jieji" label is among the texts on the screen.
        assertTrue(AppHost.texts(screen.binding.getRoot()).contains(screen.getString(R.string.jieji)));
        fill(screen, FLIGHT, "Central Station, north exit", "Student One", "13900000011");
        // pickTime takes a zero-based month, as the check below shows: 2030, 4, 6, 9, 30 is shown
        // as "2030-05-06 09:30".
        ToChengHotelFragmentTest.pickTime(screen.findViewById(R.id.rl_appoint_time), 2030, 4, 6, 9, 30);
        assertEquals("2030-05-06 09:30", ((TextView) screen.findViewById(R.id.tv_arrive_time)).getText().toString());

        screen.findViewById(R.id.btn_submit).performClick();
        // Lets the submit's request and its callback finish before the table and the views are
        // read.
        AppHost.settle();

        List<JsonObject> booked = booked();
        assertEquals(1, booked.size());
        JsonObject trip = booked.get(0);
        // "u1" is the backend user id of the signed-in account student01.
        assertEquals("u1", trip.get("userId").getAsString());
        assertEquals(item.getClassInfoVO().getClassId(), trip.get("classId").getAsString());
        // Type 1 is what the pick-up booking sends.
        assertEquals(1, trip.get("tripType").getAsInt());
        // The shown minute-precision time is sent with ":00" seconds appended.
        assertEquals("2030-05-06 09:30:00", trip.get("departureReturnDate").getAsString());
        assertEquals("Central Station, north exit", trip.get("departureLocation").getAsString());
        assertEquals("Student One", trip.get("contactName").getAsString());
        assertEquals("13900000011", trip.get("contactPhone").getAsString());

        // After a successful booking the form (sv_before) is hidden and the confirmation
        // (ll_after) shown. Its back-to-class link finishes the screen.
        assertEquals(View.GONE, screen.findViewById(R.id.sv_before).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_after).getVisibility());
        screen.findViewById(R.id.tv_return_back_class).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyFieldSendsNothing() {
        MakeAppointmentActivity screen = openFromClassDetail(seededClass());
        // Only the phone is left empty; every other field and the time are set, so this single gap
        // is what blocks the submit.
        fill(screen, FLIGHT, "Central Station, north exit", "Student One", "");
        ToChengHotelFragmentTest.pickTime(screen.findViewById(R.id.rl_appoint_time), 2030, 4, 6, 9, 30);

        screen.findViewById(R.id.btn_submit).performClick();
        AppHost.settle();

        // Nothing carrying FLIGHT reached the table, and the form stays visible with the
        // fill-in-all-fields toast.
        assertEquals(0, booked().size());
        assertEquals(screen.getString(R.string.fill_in_all_trip_fields), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sv_before).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_after).getVisibility());
    }

    private static ClassItemBean seededClass() {
        AppHost.signIn("student01");
        // The first seeded class row, read from JSON by Gson into the bean the detail screen
        // expects as its extra.
        return new Gson().fromJson(AppHost.backend().table("classes").get(0), ClassItemBean.class);
    }

    private static MakeAppointmentActivity openFromClassDetail(ClassItemBean item) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class);
        // Passed under the ExtraKeys key that the detail screen reads its class from.
        open.putExtra(ExtraKeys.INSTANCE.getClassDetailInfo(), item);
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class, open).setup().get();
        detail.findViewById(R.id.ll_appointment).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MakeAppointmentActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so the booking screen receives whatever extras the
        // detail screen put into it.
        MakeAppointmentActivity screen = Robolectric.buildActivity(MakeAppointmentActivity.class, next).setup().get();
        AppHost.settle();
        return screen;
    }

    private static void fill(MakeAppointmentActivity screen, String flight, String address, String name, String phone) {
        ((EditText) screen.findViewById(R.id.et_hangban)).setText(flight);
        ((EditText) screen.findViewById(R.id.et_address)).setText(address);
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(phone);
    }

    private static List<JsonObject> booked() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : AppHost.backend().table("trips")) {
            if (FLIGHT.equals(flight(t))) out.add(t.getAsJsonObject());
        }
        return out;
    }

    private static String flight(JsonElement trip) {
        JsonElement f = trip.getAsJsonObject().get("flightNumber");
        // A missing or JSON-null flightNumber reads as "", which never equals FLIGHT, so such
        // trips are neither counted nor deleted.
        return f == null || f.isJsonNull() ? "" : f.getAsString();
    }
}
