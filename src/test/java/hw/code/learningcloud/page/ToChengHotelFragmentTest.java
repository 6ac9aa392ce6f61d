/*
 * Drives the face-to-face class's arrival page through FaceClassHost, checking the shown trip and
 * hotel, the hotel attachment's download and preview in PDFShowActivity, and booking a pick-up in
 * MakeAppointmentNewActivity. The tests change the backend's shared "trips" table in place: one
 * removes trip1, one rewrites trip3's hotel attachment, and one adds a booking marked with FLIGHT.
 * Each change is recorded in a field, and the @After method reads those fields to put the table
 * back before the next test. pickTime and removeTrip are static helpers for working the date and
 * time dialogs and for taking a trip row out.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;

import app.api.cache.ExtraKeys;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.MakeAppointmentNewActivity;
import hw.code.learningcloud.page.activity.PDFShowActivity;
import hw.code.learningcloud.test.R;

/**
 * The face-to-face class's first page: the arrival tips, the arrival trip with its arranged pick-up, the hotel and
 * its guide (downloaded, then previewed), and booking a pick-up where no arrival trip exists.
 */
@RunWith(RobolectricTestRunner.class)
public class ToChengHotelFragmentTest {

    /**
     * The flight number typed into the booking form; bookedTrip finds the new row by it and the
     * cleanup deletes rows by it.
     */
    private static final String FLIGHT = "TT0815";

    /**
     * The arrival trip row taken out by the booking test; it stays null in the other tests, so the
     * cleanup only re-adds it when it is set.
     */
    private JsonObject removedArrival;
    /**
     * The live hotel object inside trip3 that the picture test edits; null unless that test ran.
     */
    private JsonObject hotelRow;
    /**
     * A deep copy of the hotel taken before the edit; the cleanup writes its attachment back onto
     * hotelRow.
     */
    private JsonObject hotelAsSeeded;

    /**
     * Runs after each test and undoes only what the fields record, so the table matches the seed
     * again whichever test ran.
     */
    @After
    public void restoreTheTripsAndSignOut() {
        // Removing through the iterator lets rows go while the table is walked; the null check
        // skips trips that have no flightNumber.
        for (Iterator<JsonElement> it = AppHost.backend().table("trips").iterator(); it.hasNext(); ) {
            JsonElement f = it.next().getAsJsonObject().get("flightNumber");
            if (f != null && FLIGHT.equals(f.getAsString())) it.remove();
        }
        if (removedArrival != null) AppHost.backend().table("trips").add(removedArrival);
        // hotelRow is a reference into the stored row, so setting the attachment on it changes the
        // table itself.
        if (hotelRow != null) hotelRow.add("attachment", hotelAsSeeded.get("attachment"));
        PreferenceUtil.removeAll();
        AppHost.disconnectDownloader();
    }

    @Test
    public void arrivalAndHotelShowAndTheHotelGuideIsDownloadedAndPreviewed() throws Exception {
        // The download needs mounted external storage; the saved file is read back from that
        // directory further down.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.connectDownloader();
        FaceClassHost host = FaceClassHost.open();
        // Page 0 of the face-class host is the arrival page.
        ToChengHotelFragment arrival = (ToChengHotelFragment) host.page(0);
        // Each assertion carries the full text list as its message, so a failure shows everything
        // the page rendered.
        List<String> shown = AppHost.texts(arrival.binding26.llToCheng);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Check in at the reception desk")));
        assertTrue(shown.toString(), shown.contains("Flight/train No.: XA1024"));
        assertTrue(shown.toString(), shown.contains("Daniel Moore"));
        assertTrue(shown.toString(), shown.contains("RT-4821"));
        // The vehicle's colour and type are rendered as one text.
        assertTrue(shown.toString(), shown.contains("White Minivan"));
        assertTrue(shown.toString(), shown.contains("Riverside Hotel"));
        assertTrue(shown.toString(), shown.contains("90 Riverside Road"));

        arrival.binding26.llToCheng.findViewById(R.id.ll_hotel_detail).performClick();
        // The preview screen starts only after the guide has downloaded, so the test waits for a
        // started screen; a null result is reported as a failed download.
        Intent preview = host.awaitStarted(20000);
        assertNotNull("the guide was not downloaded", preview);
        assertEquals(PDFShowActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the attachment's relative path, not the path of the saved file.
        assertEquals("docs/hotel-guide.pdf", preview.getStringExtra("pdfUrl"));
        // The download is stored under HWPDF on external storage, keeping the attachment's
        // relative path.
        File saved = new File(Environment.getExternalStorageDirectory(), "HWPDF/docs/hotel-guide.pdf");
        // Compares the served file and the saved copy byte for byte.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(Paths.get("stubs/backend/static/docs/hotel-guide.pdf")), Files.readAllBytes(saved.toPath())));

        // Building the preview from the captured intent shows the PDF view and hides the no-data
        // layout.
        PDFShowActivity pdf = Robolectric.buildActivity(PDFShowActivity.class, preview).setup().get();
        assertEquals(View.VISIBLE, pdf.binding.pdfView.getVisibility());
        assertEquals(View.GONE, pdf.binding.noDataLayout.getVisibility());
    }

    /**
     * Same flow as above, but trip3's hotel attachment points to a PNG, so the preview shows the
     * picture view instead of the PDF view.
     */
    @Test
    public void aHotelPictureIsPreviewedAsAPicture() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.connectDownloader();
        JsonObject hotel = Rows.find(AppHost.backend(), "trips", "id", "trip3").getAsJsonObject("itineraryInformation");
        // Copied before the edit so the cleanup can restore the seeded attachment.
        hotelAsSeeded = hotel.deepCopy();
        hotelRow = hotel;
        // Edited before the page opens, so the page loads the changed attachment.
        hotel.addProperty("attachment", "images/class-cloud.png");
        FaceClassHost host = FaceClassHost.open();
        ToChengHotelFragment arrival = (ToChengHotelFragment) host.page(0);
        arrival.binding26.llToCheng.findViewById(R.id.ll_hotel_detail).performClick();
        Intent preview = host.awaitStarted(20000);
        assertEquals("images/class-cloud.png", preview.getStringExtra("pdfUrl"));
        PDFShowActivity picture = Robolectric.buildActivity(PDFShowActivity.class, preview).setup().get();
        assertEquals(View.VISIBLE, picture.binding.picView.getVisibility());
        assertEquals(View.GONE, picture.binding.pdfView.getVisibility());
        assertTrue(AppHost.texts(picture.binding.getRoot()).contains(picture.getString(R.string.picture_preview)));
    }

    @Test
    public void withoutAnArrivalTripAPickUpIsBookedAndShowsItsDriverOnceArranged() {
        // With trip1 gone there is no arrival trip, and the page offers the booking link tv_yuyue
        // instead.
        removedArrival = removeTrip("trip1");
        FaceClassHost host = FaceClassHost.open();
        ToChengHotelFragment arrival = (ToChengHotelFragment) host.page(0);
        arrival.binding26.llToCheng.findViewById(R.id.tv_yuyue).performClick();
        Intent book = host.nextStarted();
        assertEquals(MakeAppointmentNewActivity.class.getName(), book.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the assertion instead of reading as 0.
        assertEquals(0, book.getIntExtra("jiejiandsongji", -1));
        assertEquals("c1", book.getStringExtra(ExtraKeys.Extras.getClassId()));

        // The booking screen is built from the intent the page started.
        MakeAppointmentNewActivity screen = Robolectric.buildActivity(MakeAppointmentNewActivity.class, book).setup().get();
        AppHost.settle();
        TripFormFragment form = screen.jieJiFragment;
        assertEquals(View.VISIBLE, form.formLayout.getVisibility());
        ((EditText) form.getView().findViewById(R.id.et_hangban)).setText(FLIGHT);
        ((EditText) form.getView().findViewById(R.id.et_address)).setText("City Airport Terminal 1");
        ((EditText) form.getView().findViewById(R.id.et_dest_hotel)).setText("Riverside Hotel");
        ((EditText) form.getView().findViewById(R.id.et_name)).setText("Student One");
        // The submit text stays hidden while the phone and time are still empty.
        assertEquals(View.GONE, screen.binding.modifyText.getVisibility());
        ((EditText) form.getView().findViewById(R.id.et_phone_number)).setText("13800000001");
        // DatePicker months count from 0, so 4 here is May, as the "2030-05-06 09:30:00" assertion
        // below confirms.
        pickTime(form.getView().findViewById(R.id.rl_appoint_time), 2030, 4, 6, 9, 30);
        // Once every field and the time are set, the submit text appears.
        assertEquals(View.VISIBLE, screen.binding.modifyText.getVisibility());
        screen.binding.modifyText.performClick();
        AppHost.settle();

        // bookedTrip finds the stored row by FLIGHT; the booking was opened with extra 0 but is
        // stored with tripType 1.
        JsonObject booked = bookedTrip();
        assertEquals("u1", booked.get("userId").getAsString());
        assertEquals(1, booked.get("tripType").getAsInt());
        assertEquals("2030-05-06 09:30:00", booked.get("departureReturnDate").getAsString());
        assertEquals("Riverside Hotel", booked.get("destination").getAsString());
        // After the submit the form hides and the submitted tip shows; the driver block stays
        // hidden because no driver is set yet.
        assertEquals(View.GONE, form.formLayout.getVisibility());
        assertEquals(View.VISIBLE, form.submittedTip.getVisibility());
        assertEquals(View.GONE, form.driverLayout.getVisibility());

        // The class's receptionist arranges the car; the booking then shows it.
        booked.addProperty("pickupName", "Daniel Moore");
        // These fields are set on the stored row itself, so the next load of the booking reads
        // them.
        booked.addProperty("pickupPhone", "13900000031");
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicle", "RT-4821");
        vehicle.addProperty("color", "White");
        vehicle.addProperty("type", "Minivan");
        booked.add("pickupVehicle", vehicle);
        // A second screen built from the same intent loads the booking again and now shows the
        // driver.
        MakeAppointmentNewActivity again = Robolectric.buildActivity(MakeAppointmentNewActivity.class, book).setup().get();
        AppHost.settle();
        List<String> after = AppHost.texts(again.jieJiFragment.getView());
        // The driver's name and phone are rendered joined by a space.
        assertTrue(after.toString(), after.contains("Daniel Moore 13900000031"));
        assertTrue(after.toString(), after.contains("RT-4821"));
        assertTrue(after.toString(), after.contains("White Minivan"));
        assertTrue(after.toString(), after.contains(again.getString(R.string.trip_arranged)));
    }

    /**
     * Returns the first trip with the id so the caller can add it back; if no trip has that id it
     * throws, failing the test before it runs with the trip still present.
     */
    static JsonObject removeTrip(String id) {
        for (Iterator<JsonElement> it = AppHost.backend().table("trips").iterator(); it.hasNext(); ) {
            JsonObject trip = it.next().getAsJsonObject();
            if (id.equals(trip.get("id").getAsString())) {
                it.remove();
                return trip;
            }
        }
        throw new IllegalStateException("no trip " + id);
    }

    /**
     * Returns the first trip with FLIGHT; the AssertionError fails the test when the submit stored
     * nothing.
     */
    private static JsonObject bookedTrip() {
        for (JsonElement t : AppHost.backend().table("trips")) {
            JsonElement f = t.getAsJsonObject().get("flightNumber");
            if (f != null && FLIGHT.equals(f.getAsString())) return t.getAsJsonObject();
        }
        throw new AssertionError("nothing was booked");
    }

    /** Taps the time row and sets the date dialog, then the time dialog it opens. */
    public static void pickTime(View row, int year, int month, int day, int hour, int minute) {
        // Idling the main looper after each click lets the dialog opened by that click exist
        // before getLatestDialog reads it.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time dialog is the one opened by the date dialog's positive button.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
