/*
 * Opens HomeActivity with a class link in its "ccclassUrl" extra, denies then grants
 * HomePermissions.PERMISSIONS by calling onRequestPermissionsResult itself, and polls the main
 * looper until the outcome shows. A join counts only when three things have happened: the role's
 * screen is started, a row for the user and ROOM is in the backend's "roomSessions" table, and
 * RoomSocketServer lists that row's session id online. Every helper filters on ROOM, and the
 * @After hook deletes that room's rows so later joins start clean.
 */
package com.bokecc.ccsskt.example.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;
import java.util.function.BooleanSupplier;

import app.permission.HomePermissions;
import hw.code.learningcloud.AppHost;
import room.RoomSocketServer;

/**
 * Joining a class by its link (the Intent the live page sends): once camera and microphone are
 * allowed, the link's role logs in to the room service stand-in, joins the room, connects the
 * room's socket and opens the screen of the role; a wrong password is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Room id put into every link; session() and the cleanup match rows on it.
     */
    static final String ROOM = "room-cloud-arch";

    /** Drops the sessions the joins made. */
    @After
    public void dropTheSessions() {
        // Removing through the iterator lets rows go while the table is walked; rows of other
        // rooms stay.
        for (Iterator<JsonElement> it = AppHost.backend().table("roomSessions").iterator(); it.hasNext(); ) {
            if (ROOM.equals(it.next().getAsJsonObject().get("roomid").getAsString())) it.remove();
        }
    }

    /**
     * Role is the path segment and userid doubles as username; values go in unencoded, so they
     * must hold no &, = or spaces.
     */
    static String link(String role, String userId, String password) {
        return "https://cloudclass.live.example/index/" + role + "/?roomid=" + ROOM + "&userid=" + userId
                + "&username=" + userId + "&password=" + password;
    }

    /**
     * The talker link carries no password; the other roles each send their own.
     */
    @Test
    public void eachRoleJoinsAndOpensItsScreen() {
        assertJoins(link("talker", "student01", ""), "student01", StudentActivity.class);
        assertJoins(link("presenter", "teacher01", "Teach-2468"), "teacher01", TeacherActivity.class);
        assertJoins(link("assistant", "assistant01", "Assist-1357"), "assistant01", AssistantActivity.class);
        assertJoins(link("inspector", "inspector01", "Watch-8642"), "inspector01", InspectorActivity.class);
    }

    @Test
    public void aLinkWithoutItsRoomOrAWrongPasswordIsRefused() {
        // Link with no roomid: the activity is already finishing when setup returns, so no await
        // is needed here.
        HomeActivity broken = openAndAllow("https://cloudclass.live.example/index/talker/?userid=student01");
        assertTrue(broken.isFinishing());
        assertEquals(broken.getString(hw.code.learningcloud.test.R.string.class_link_invalid), ShadowToast.getTextOfLatestToast());

        // The wrong password is only refused after the room call answers, so the test waits for
        // finishing before it checks that no screen was started and no session row was written.
        HomeActivity home = openAndAllow(link("presenter", "teacher01", "guess"));
        await(() -> home.isFinishing(), "the join screen closes");
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals(null, startedScreen(home));
        assertEquals(null, session("teacher01"));
    }

    private static void assertJoins(String link, String userId, Class<? extends Activity> screen) {
        HomeActivity home = openAndAllow(link);
        // A one-element array lets the lambda hand back the Intent it found, since a lambda cannot
        // assign a local.
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = startedScreen(home)) != null, "the " + screen.getSimpleName() + " opens");
        assertEquals(screen.getName(), opened[0].getComponent().getClassName());
        assertTrue(home.isFinishing());
        JsonObject session = session(userId);
        assertNotNull(session);
        // current() is null until the socket server is up; the id looked for is the sessionid of
        // the row the join wrote.
        await(() -> RoomSocketServer.current() != null
                && RoomSocketServer.current().online(ROOM).contains(session.get("sessionid").getAsString()),
                "the room's socket connects");
    }

    /** Opens the join screen with the link and allows camera and microphone when it asks. */
    static HomeActivity openAndAllow(String link) {
        // Starts the backend first, which also sets the interceptor's base URL before the activity
        // sends anything.
        AppHost.backend();
        // The room's MQTT server is the room stand-in's broker.
        System.setProperty(com.bokecc.sskt.base.mqtt.MqttManager.BROKER_PROPERTY, room.RoomMqttBroker.start());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        open.putExtra("ccclassUrl", link);
        String[] asked = HomePermissions.PERMISSIONS;
        // Denied first, so setup() finds the permissions missing and asks; they are granted only
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        // One GRANTED result for each asked permission, the same length and order as asked.
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Delivers the answer a user would give, with request code 1.
        home.onRequestPermissionsResult(1, asked, granted);
        return home;
    }

    /** The next screen the activity started, past its permission request. */
    static Intent startedScreen(Activity activity) {
        // Each read consumes a started Intent; those without a component are skipped, so only an
        // explicit screen start is returned.
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) return next;
        }
        return null;
    }

    /**
     * First row matching both ROOM and userId, or null when the join wrote none.
     */
    static JsonObject session(String userId) {
        for (JsonElement e : AppHost.backend().table("roomSessions")) {
            JsonObject s = e.getAsJsonObject();
            if (ROOM.equals(s.get("roomid").getAsString()) && userId.equals(s.get("userid").getAsString())) return s;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the room calls answer on their own threads). */
    static void await(BooleanSupplier condition, String what) {
        // At most 500 rounds with a 20 ms sleep each, so about 10 s plus idling time before it
        // fails.
        for (int i = 0; i < 500; i++) {
            // Idles before checking, so callbacks posted from the room threads have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and goes on polling.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting until " + what);
    }
}
