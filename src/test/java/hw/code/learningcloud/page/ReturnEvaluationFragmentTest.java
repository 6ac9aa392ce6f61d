/*
 * Opens the face-to-face class host on its third page, the ReturnEvaluationFragment, and works
 * against the trips table of AppHost.backend(). One test edits the seeded trip2 row in place to
 * add a driver and vehicle. It checks the return-trip texts, and checks that the questionnaire
 * button starts WebActivity on the feedback URL. The other test removes trip2 so the booking
 * button shows, then fills the drop-off form in MakeAppointmentNewActivity. The after-method
 * undoes both edits and drops any row booked under FLIGHT, so later tests see the seeded table.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.cache.ExtraKeys;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

/**
 * The face-to-face class's return page: the return trip with its driver and the feedback
 * questionnaire, or, without a return trip, booking the drop-off.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnEvaluationFragmentTest {

    /**
     * Flight number typed into the drop-off form; the cleanup finds the booked row by it.
     */
    private static final String FLIGHT = "TT0816";

    /**
     * The live trip2 row that the first test edits; null in the other test, which the cleanup
     * checks.
     */
    private JsonObject returnTrip;
    /**
     * Copy of trip2 taken before any edit, used to write the seeded values back.
     */
    private JsonObject returnTripAsSeeded;
    /**
     * The trip2 row that the second test took out of the table; null in the first test.
     */
    private JsonObject removedReturn;

    @After
    public void restoreTheReturnTripAndSignOut() {
        if (returnTrip != null) {
            // Writes each seeded field back onto the same object rather than swapping in the copy,
            // because the table still holds that object.
            for (String field : returnTripAsSeeded.keySet()) returnTrip.add(field, returnTripAsSeeded.get(field));
        }
        // Removing through the iterator keeps the walk valid while rows are deleted; rows without
        // a flightNumber are skipped by the null check.
        for (java.util.Iterator<JsonElement> it = AppHost.backend().table("trips").iterator(); it.hasNext(); ) {
            JsonElement f = it.next().getAsJsonObject().get("flightNumber");
            if (f != null && FLIGHT.equals(f.getAsString())) it.remove();
        }
        // The removed row is appended at the table's end, not at its old index.
        if (removedReturn != null) AppHost.backend().table("trips").add(removedReturn);
        PreferenceUtil.removeAll();
    }

    @Test
    public void returnTripShowsItsDriverAndTheFeedbackOpensTheClasssQuestionnaire() {
        returnTrip = Rows.find(AppHost.backend(), "trips", "id", "trip2");
        // The deep copy must come before the edits below, or the cleanup would restore the edited
        // values.
        returnTripAsSeeded = returnTrip.deepCopy();
        returnTrip.addProperty("pickupName", "Grace Lee");
        returnTrip.addProperty("pickupPhone", "13900000032");
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicle", "RT-5512");
        vehicle.addProperty("color", "Blue");
        vehicle.addProperty("type", "Sedan");
        // The vehicle is a nested object; its color and type are expected on screen joined as
        // "Blue Sedan".
        returnTrip.add("pickupVehicle", vehicle);

        FaceClassHost host = FaceClassHost.open();
        host.face.binding.tabLayout.getTabAt(2).select();
        AppHost.settle();
        ReturnEvaluationFragment back = (ReturnEvaluationFragment) host.page(2);
        List<String> shown = AppHost.texts(back.binding.huichengLayout);
        // Passing shown.toString() as the message prints every text on the page if the check
        // fails.
        assertTrue(shown.toString(), shown.contains("Flight/train No.: XA1025"));
        assertTrue(shown.toString(), shown.contains(back.getString(R.string.boarding_place) + "City Airport Terminal 2"));
        assertTrue(shown.toString(), shown.contains("Grace Lee"));
        assertTrue(shown.toString(), shown.contains("Blue Sedan"));

        TextView questionnaire = back.binding.huichengLayout.findViewById(R.id.tv_achieve_back);
        assertEquals(back.getString(R.string.questionnaire), questionnaire.getText().toString());
        questionnaire.performClick();
        AppHost.settle();
        Intent feedback = host.nextStarted();
        assertEquals(WebActivity.class.getName(), feedback.getComponent().getClassName());
        WebData page = (WebData) feedback.getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        // The URL carries questionnaire id q1 and class id c1 from the seeded data.
        assertEquals("https://portal.training.example/#/defaultTenant/trainingFeedback?id=q1&classId=c1", page.getUrl());

        // Tapped again and left before the questionnaire is found, the screen ends quietly.
        hw.code.learningcloud.base.utils.PubilcUitls.lastClickTime = 0;
        // With lastClickTime set to 0 just before, this second click is not dropped as a repeat of
        // the first.
        questionnaire.performClick();
        // Pausing, stopping and destroying the activity right after the click leaves any result of
        // that click to arrive after the screen is gone.
        host.controller.pause().stop().destroy();
        AppHost.settle();
        assertEquals(null, host.nextStarted());
    }

    @Test
    public void withoutAReturnTripTheDropOffIsBookedAndAnEmptyFieldSendsNothing() {
        // Without trip2 the class has no return trip, which makes the page show the booking button
        // instead of the trip.
        removedReturn = ToChengHotelFragmentTest.removeTrip("trip2");
        FaceClassHost host = FaceClassHost.open();
        ReturnEvaluationFragment back = (ReturnEvaluationFragment) host.page(2);
        TextView booking = back.binding.huichengLayout.findViewById(R.id.tv_yuyue);
        assertEquals(back.getString(R.string.book_transfer), booking.getText().toString());
        booking.performClick();
        Intent book = host.nextStarted();
        assertEquals(MakeAppointmentNewActivity.class.getName(), book.getComponent().getClassName());
        // The jiejiandsongji extra of 1 matches the booking screen opening on pager page 1, the
        // drop-off form.
        assertEquals(1, book.getIntExtra("jiejiandsongji", -1));

        // The captured intent starts a real MakeAppointmentNewActivity, so the form runs as it
        // would after the tap.
        MakeAppointmentNewActivity screen = Robolectric.buildActivity(MakeAppointmentNewActivity.class, book).setup().get();
        AppHost.settle();
        assertEquals(1, screen.binding.appointmentPager.getCurrentItem());
        TripFormFragment form = screen.songJiFragment;
        ((EditText) form.getView().findViewById(R.id.et_hangban)).setText(FLIGHT);
        ((EditText) form.getView().findViewById(R.id.et_address)).setText("Riverside Hotel");
        ((EditText) form.getView().findViewById(R.id.et_dest_airport)).setText("City Airport Terminal 2");
        ((EditText) form.getView().findViewById(R.id.et_name)).setText("Student One");
        // Picks year 2030, month index 4, day 9, 18:00; the stored row reads 2030-05-09 18:00:00,
        // so the month index counts from zero.
        ToChengHotelFragmentTest.pickTime(form.getView().findViewById(R.id.rl_departure_time), 2030, 4, 9, 18, 0);
        // This count is both the size expected after the refused submit and the index of the row
        // the accepted submit appends.
        int trips = AppHost.backend().table("trips").size();
        form.getView().findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        // With the phone number still empty, the submit is refused with a toast, no row is added
        // and the form stays visible.
        assertEquals(screen.getString(R.string.fill_in_all_trip_fields), ShadowToast.getTextOfLatestToast());
        assertEquals(trips, AppHost.backend().table("trips").size());
        assertEquals(View.VISIBLE, form.formLayout.getVisibility());

        ((EditText) form.getView().findViewById(R.id.et_phone_number)).setText("13800000001");
        form.getView().findViewById(R.id.btn_submit).performClick();
        AppHost.settle();
        JsonObject booked = AppHost.backend().table("trips").get(trips).getAsJsonObject();
        // The appended row has tripType 2, the value expected for a drop-off, and is tied to class
        // c1.
        assertEquals(2, booked.get("tripType").getAsInt());
        assertEquals("c1", booked.get("classId").getAsString());
        assertEquals("2030-05-09 18:00:00", booked.get("departureReturnDate").getAsString());
        // After a stored booking, afterLayout is the layout that shows.
        assertEquals(View.VISIBLE, form.afterLayout.getVisibility());
    }
}
