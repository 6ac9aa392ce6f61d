/*
 * Robolectric tests that drive the app's classroom screens against the room backend, with further
 * room members played over HTTP and socket.io. A screen is opened by join, which goes through the
 * home screen's link, waits for the intent it starts and for the room socket, then builds that
 * activity. A Peer logs in and joins over HTTP, opens its own socket and keeps every payload it
 * hears per event name, so tests can wait on counts and parse the latest one. The backend's tables
 * and the process-wide CCAtlasClient instance are shared by all tests. That is why
 * joinOnAnotherDevice swaps the instance only while it joins, and why the After method closes
 * everything and restores the seeded room row.
 */
package com.bokecc.ccsskt.example.activity;

import static com.bokecc.ccsskt.example.activity.HomeActivityTest.ROOM;
import static com.bokecc.ccsskt.example.activity.HomeActivityTest.await;
import static com.bokecc.ccsskt.example.activity.HomeActivityTest.link;
import static com.bokecc.ccsskt.example.activity.HomeActivityTest.openAndAllow;
import static com.bokecc.ccsskt.example.activity.HomeActivityTest.session;
import static com.bokecc.ccsskt.example.activity.HomeActivityTest.startedScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.ccsskt.example.base.ClassroomActivity;
import com.bokecc.ccsskt.example.fragment.LectureFragment;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.mqtt.MqttManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.room.api.RoomApi;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.test.R;
import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.FormBody;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import room.RoomMqttBroker;
import room.RoomSocketServer;

/**
 * In the room, between the app (joined by its link) and another participant of the same room (a
 * second client of the room service stand-in: its login, join and socket, as another device's
 * app would use them, or the app's screen on another device): the class starts and stops, the
 * teacher's stream comes and goes on the student's screen, a student taken up to speak publishes,
 * chat reaches the other side, a gagged room stops the student's chat, the room timer arrives,
 * the roll call is answered, a late joiner sees the document, and leaving closes the socket.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

    /**
     * Every Peer made in a test, added by its constructor, so the After method can close each
     * socket.
     */
    private final List<Peer> peers = new ArrayList<>();
    /**
     * Every classroom screen opened by join, so the After method can press its close button if it
     * is still open.
     */
    private final List<ClassroomActivity> screens = new ArrayList<>();

    /** Leaves the room, closes the other participants and puts the room back as seeded. */
    @After
    public void leaveAndResetTheRoom() {
        // The room calls under way (a publish's) answer first: nobody leaves within them.
        awaitTheRoomsCalls();
        // Each screen still open is closed the way a user would close it, with the looper run
        // after each tap so that the leave it starts goes through before the next screen is
        // closed.
        for (ClassroomActivity screen : screens) {
            if (!screen.isFinishing()) {
                screen.findViewById(closeId(screen)).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Closing the peers' sockets drops them from the room before the next test's peers
        // connect.
        for (Peer peer : peers) peer.socket.close();
        // The first liveRooms row is the room the tests use. Its live state, chat setting and
        // template are put back to the seeded values: not live, chat allowed, template 1.
        JsonObject room = AppHost.backend().table("liveRooms").get(0).getAsJsonObject();
        room.addProperty("liveStatus", 0);
        room.addProperty("liveId", "");
        room.addProperty("liveTime", "");
        room.getAsJsonObject("setting").addProperty("allow_chat", true);
        room.addProperty("template", 1);
        // Removing through the iterator drops every session of this room while walking the array.
        // The next test's logins then start from no sessions.
        for (Iterator<JsonElement> it = AppHost.backend().table("roomSessions").iterator(); it.hasNext(); ) {
            if (ROOM.equals(it.next().getAsJsonObject().get("roomid").getAsString())) it.remove();
        }
    }

    @Test
    public void theTeacherStartsAndStopsTheClass() {
        // The link's role and password pick the teacher's screen. A Peer is created with role 1
        // and no password as a student, or with role 0 and the password as a teacher.
        TeacherActivity teacher = join(TeacherActivity.class, link("presenter", "teacher01", "Teach-2468"));
        Peer student = new Peer("student02", 1, "");
        assertEquals(View.VISIBLE, teacher.mStartLayout.getVisibility());

        click(teacher, R.id.id_teacher_start);
        // The teacher's start tap reaches the other member as exactly one publish_stream event.
        await(() -> student.heard("publish_stream").size() == 1, "the student hears the class start");
        assertEquals(View.VISIBLE, teacher.mStopLayout.getVisibility());
        assertEquals(View.GONE, teacher.mStartLayout.getVisibility());
        JsonObject room = AppHost.backend().table("liveRooms").get(0).getAsJsonObject();
        assertEquals(1, room.get("liveStatus").getAsInt());
        // The liveid carried by publish_stream is the liveId the backend stored for the room when
        // the class started.
        assertEquals(room.get("liveId").getAsString(), JsonParser.parseString(student.heard("publish_stream").get(0)).getAsJsonObject().get("liveid").getAsString());

        click(teacher, R.id.id_teacher_stop);
        await(() -> student.heard("end_stream").size() == 1, "the student hears the class end");
        assertEquals(View.VISIBLE, teacher.mStartLayout.getVisibility());
        // The same row object, read again after the stop, shows that the backend set the room back
        // to not live.
        assertEquals(0, room.get("liveStatus").getAsInt());
    }

    @Test
    public void chatReachesTheOtherClient() {
        TeacherActivity teacher = join(TeacherActivity.class, link("presenter", "teacher01", "Teach-2468"));
        Peer student = new Peer("student02", 1, "");

        ((EditText) teacher.findViewById(R.id.id_teacher_chat_input)).setText("Welcome to the class");
        click(teacher, R.id.id_teacher_chat_send);
        await(() -> student.heard("chat_message").size() == 1, "the student gets the teacher's message");
        JsonObject message = JsonParser.parseString(student.heard("chat_message").get(0)).getAsJsonObject();
        assertEquals("teacher01", message.get("userid").getAsString());
        assertEquals("presenter", message.get("userrole").getAsString());
        assertEquals("Welcome to the class", message.get("msg").getAsString());

        // A bare string emitted as chat_message comes out in the teacher's chat list as "userid:
        // text".
        student.socket.emit("chat_message", "I can hear you");
        await(() -> teacher.mChatAdapter.getData().contains("student02: I can hear you"), "the teacher's chat shows the student's message");
    }

    @Test
    public void aGaggedRoomStopsTheStudentsChatAndTheClassTimerAndBroadcastArrive() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        Peer teacher = new Peer("teacher02", 0, "Teach-2468");
        assertEquals(View.VISIBLE, student.mNoClassLayout.getVisibility());

        // The teacher peer starts the class straight through the backend's API with its own
        // session. The student's screen leaves its no-class layout when it hears of this.
        teacher.post("/api/live/start", "sessionid", teacher.sessionId, "roomid", ROOM, "userid", "teacher02", "type", "1");
        await(() -> student.mNoClassLayout.getVisibility() == View.GONE, "the student sees the class start");
        // The timer starts now and lasts 300000 ms.
        teacher.socket.emit("room_timer", "{\"startTime\":" + System.currentTimeMillis() + ",\"duration\":300000}");
        await(() -> student.mRoomTimerLayout.getVisibility() == View.VISIBLE, "the student sees the room timer");
        // The expected 300 is the 300000 ms duration shown in whole seconds.
        assertEquals("300", student.mTimerValue.getText().toString());
        teacher.socket.emit("broadcast_msg", "Break in five minutes");
        // A broadcast appears in the chat list with the prefix "Announcement: ".
        await(() -> student.mChatAdapter.getData().contains("Announcement: Break in five minutes"), "the student sees the broadcast");

        ((EditText) student.findViewById(R.id.id_student_chat_input)).setText("First question");
        click(student, R.id.id_student_chat_send);
        await(() -> teacher.heard("chat_message").size() == 1, "the teacher gets the student's message");

        // Turning off allow_chat in the room's settings reaches the student's client as a changed
        // interact bean.
        teacher.post("/own/api/room/update", "userid", "teacher02", "live_roomid", ROOM, "allow_chat", "false");
        await(() -> !student.mCCAtlasClient.getInteractBean().isAollowChat(), "the student hears the room is gagged");
        ((EditText) student.findViewById(R.id.id_student_chat_input)).setText("Second question");
        click(student, R.id.id_student_chat_send);
        // Sending while gagged is refused on the device itself, with this toast as the only sign.
        assertEquals("当前用户被禁言或者直播间处于禁言状态", ShadowToast.getTextOfLatestToast());
        // A gagged talker's message sent anyway is not passed on by the room.
        teacher.socket.emit("room_user_count");
        await(() -> teacher.heard("room_user_count").size() == 1, "the room answers the teacher");
        // Still one: only the message sent before the gag reached the teacher.
        assertEquals(1, teacher.heard("chat_message").size());
    }

    @Test
    public void theTeachersRollCallWithItsChosenTimeIsAnsweredOnTheStudentsScreen() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        // The teacher's screen gets its own client, so both screens can be in the room at once in
        // this one process.
        TeacherActivity teacher = joinOnAnotherDevice(TeacherActivity.class, link("presenter", "teacher01", "Teach-2468"));
        click(teacher, R.id.id_teacher_more);
        click(teacher, R.id.id_teacher_blur_named);
        // The dialog's custom view holds a list of times as its first child. Row 0 is the time the
        // student's prompt later names, 30 seconds.
        tapRow((RecyclerView) ((ViewGroup) teacher.mNamedTimeDialog.findViewById(android.R.id.custom)).getChildAt(0), 0);
        teacher.mNamedTimeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One student is in the room, so one is asked and nobody has answered yet.
        await(() -> "Students asked: 1\nAnswered (0): ".equals(message(teacher.mNamedAnswersDialog)), "the teacher's screen shows how many were asked");

        // The roll call dialog is created only when the call arrives, hence the null check.
        await(() -> student.mNamedDialog != null && student.mNamedDialog.isShowing(), "the student is asked to answer");
        assertEquals("The teacher is calling the roll. Answer within 30 seconds.", message(student.mNamedDialog));
        student.mNamedDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Students asked: 1\nAnswered (1): student01".equals(message(teacher.mNamedAnswersDialog)), "the teacher's screen shows the answer");
    }

    private static String message(android.app.AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aPictureUploadedThroughItsTokenReachesTheOtherClient() throws Exception {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        Peer teacher = new Peer("teacher02", 0, "Teach-2468");
        // The picture is read relative to the directory the tests run in, and copied into the
        // app's cache as the file the user picks.
        byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/static/images/avatar-student01.png"));
        java.io.File picked = new java.io.File(student.getCacheDir(), "picked.png");
        java.nio.file.Files.write(picked.toPath(), png);

        // Drains the activity starts recorded before the tap, so none of them is taken for the
        // picker.
        while (shadowOf(student).getNextStartedActivity() != null) {
            // what the screen started before the tap
        }
        click(student, R.id.id_student_chat_open_img);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(student).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker's result hands the copied file's URI back to the screen, which uploads it and
        // sends the chat tag.
        shadowOf(student).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));

        await(() -> teacher.heard("chat_message").size() == 1, "the teacher gets the student's picture");
        JsonObject message = JsonParser.parseString(teacher.heard("chat_message").get(0)).getAsJsonObject();
        assertEquals("student01", message.get("userid").getAsString());
        String tag = message.get("msg").getAsString();
        assertTrue(tag, tag.matches("\\[img_https://media\\.room\\.example/chatimg/" + ROOM + "/\\d+_android\\.png]"));
        // Dropping the media host prefix and the closing bracket leaves the path, e.g.
        // /chatimg/<room>/123_android.png. It is then fetched from the backend's own base URL.
        String path = tag.substring("[img_https://media.room.example".length(), tag.length() - 1);
        byte[] shown = new OkHttpClient().newCall(new Request.Builder().url(AppHost.backend().baseUrl() + path).build()).execute().body().bytes();
        // The bytes served at that path must be the picked file's bytes, unchanged.
        assertTrue(java.util.Arrays.equals(png, shown));
    }

    @Test
    public void theStudentQueuesAndRaisesAHandAndTheTeacherTakesThemUpAndDown() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        Peer teacher = new Peer("teacher02", 0, "Teach-2468");
        click(student, R.id.id_student_lianmaistyle);
        // Queueing to speak before the class starts is answered only by this toast.
        await(() -> "直播未开始".equals(ShadowToast.getTextOfLatestToast()), "the student is told the class has not started");

        teacher.post("/api/live/start", "sessionid", teacher.sessionId, "roomid", ROOM, "userid", "teacher02", "type", "1");
        await(() -> student.mNoClassLayout.getVisibility() == View.GONE, "the student sees the class start");
        click(student, R.id.id_student_lianmaistyle);
        // In the teacher's last speak_context, status 1 is the queued student; later 3 means
        // publishing and 0 means off the queue.
        await(() -> teacher.speakStatus("student01") == 1, "the teacher sees the student queue to speak");
        click(student, R.id.id_student_handup);
        // The raised hand arrives as a switch_user_settings event naming the user, the changed
        // setting and its new value as text.
        await(() -> teacher.heard("switch_user_settings").size() == 1, "the teacher sees the raised hand");
        JsonObject hand = JsonParser.parseString(teacher.heard("switch_user_settings").get(0)).getAsJsonObject();
        assertEquals("hand_up", hand.get("changed").getAsString());
        assertEquals("student01", hand.get("userId").getAsString());
        assertEquals("true", hand.get("value").getAsString());

        // The teacher takes the student up through the backend. The student's client then
        // publishes, and the teacher hears a speak_context with status 3.
        teacher.get("/api/user/speak/certain", "roomid", ROOM, "presenter", "teacher02", "talker", "student01");
        await(() -> teacher.speakStatus("student01") == 3, "the student taken up to speak publishes");
        // The stream the teacher sees for the student is the aid of the student's session.
        assertEquals(session("student01").get("aid").getAsString(), teacher.speaker("student01").get("streamid").getAsString());
        teacher.get("/api/user/speak/down", "roomid", ROOM, "userid", "student01");
        // Once taken down, the student's client no longer publishes, and its entry in
        // speak_context loses the stream id.
        await(() -> !student.mCCAtlasClient.published, "the student taken down stops publishing");
        assertEquals(0, teacher.speakStatus("student01"));
        assertFalse(teacher.speaker("student01").has("streamid"));
    }

    @Test
    public void theTeachersStreamAppearsOnTheStudentsScreenAndGoesWhenTheTeacherLeaves() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        TeacherActivity teacher = joinOnAnotherDevice(TeacherActivity.class, link("presenter", "teacher01", "Teach-2468"));
        // Before the class starts, the student's scene shows no video.
        assertTrue(student.mScene.mVideoStreams.isEmpty());

        click(teacher, R.id.id_teacher_start);
        await(() -> student.mScene.mVideoStreams.size() == 1, "the teacher's stream appears on the student's screen");
        assertEquals("teacher01", student.mScene.mVideoStreams.get(0).getStream().getUserid());
        assertEquals(session("teacher01").get("aid").getAsString(), student.mScene.mVideoStreams.get(0).getStream().getStreamId());
        // The live status that the teacher's client asks for once it publishes has answered.
        awaitTheRoomsCalls();

        // The teacher closing its screen removes its stream from the student's scene.
        click(teacher, R.id.id_teacher_close);
        await(() -> student.mScene.mVideoStreams.isEmpty(), "the teacher's stream goes when the teacher leaves");
    }

    @Test
    public void theVideoControlHidesAndShowsTheTiledVideos() {
        // The room is switched to the tiled template before the student joins, so its scene has a
        // list of videos. The After method puts template 1 back.
        AppHost.backend().table("liveRooms").get(0).getAsJsonObject().addProperty("template", CCAtlasClient.TEMPLATE_TILE);
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        View videos = student.mScene.getRecyclerView();
        assertEquals(View.VISIBLE, videos.getVisibility());
        click(student, R.id.id_student_video_controller);
        // Each tap on the video control hides or shows the list in turn.
        assertEquals(View.GONE, videos.getVisibility());
        click(student, R.id.id_student_video_controller);
        assertEquals(View.VISIBLE, videos.getVisibility());
    }

    @Test
    public void theTeacherInvitesTheStudentWhoAcceptsToSpeak() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        Peer teacher = new Peer("teacher02", 0, "Teach-2468");
        teacher.post("/api/live/start", "sessionid", teacher.sessionId, "roomid", ROOM, "userid", "teacher02", "type", "1");
        await(() -> student.mNoClassLayout.getVisibility() == View.GONE, "the student sees the class start");

        teacher.get("/api/user/speak/invite", "roomid", ROOM, "presenter", "teacher02", "talker", "student01");
        // The invite dialog exists only after the invite arrives, hence the null check.
        await(() -> student.mInviteDialog != null && student.mInviteDialog.isShowing(), "the student is asked to speak");
        student.mInviteDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting takes the student up, and the teacher hears status 3.
        await(() -> teacher.speakStatus("student01") == 3, "the student accepted and speaks");
    }

    @Test
    public void theTeacherKicksOutTheStudentWhoLeavesTheRoom() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        Peer teacher = new Peer("teacher02", 0, "Teach-2468");
        Peer other = new Peer("student03", 1, "");
        // The student's session id, taken while it is in the room, is used later to check that its
        // socket has gone.
        String sessionId = session("student01").get("sessionid").getAsString();
        teacher.post("/api/live/start", "sessionid", teacher.sessionId, "roomid", ROOM, "userid", "teacher02", "type", "1");
        await(() -> student.mNoClassLayout.getVisibility() == View.GONE, "the student sees the class start");
        click(student, R.id.id_student_handup);
        await(() -> teacher.heard("switch_user_settings").size() == 1, "the teacher sees the raised hand");

        // A student's kick out is not passed on; the teacher's reaches the kicked student only.
        other.socket.emit("kick_out", "{\"userId\":\"teacher02\"}");
        // The teacher's kick names the student by user id.
        teacher.socket.emit("kick_out", "{\"userId\":\"student01\"}");
        await(() -> student.isFinishing(), "the kicked student's screen closes");
        // A kicked student's screen closes with the kicked-out text as its toast.
        assertEquals(student.getString(R.string.room_kicked_out), ShadowToast.getTextOfLatestToast());
        await(() -> !RoomSocketServer.current().online(ROOM).contains(sessionId), "the kicked student leaves the room");
        // After the kick the conference client holds no info, as after a normal leave.
        assertNull(CCAtlasClient.getConferenceClient(student.mCCAtlasClient).info());
        assertTrue(RoomSocketServer.current().online(ROOM).contains(other.sessionId));
        // Neither the kick sent by the other student nor the teacher's own kick came back to
        // either peer as an event.
        assertEquals(0, other.heard("kick_out").size());
        assertEquals(0, teacher.heard("kick_out").size());
    }

    @Test
    public void theTeachersPageChangeAndDrawingReachTheStudentsDocument() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        Peer teacher = new Peer("teacher02", 0, "Teach-2468");
        // The student's scene here is a LectureFragment; its document view holds the shown page
        // and the strokes.
        LectureFragment lecture = (LectureFragment) student.mScene;
        teacher.socket.emit("page_change", pageChange());
        // The page key is the document id and page number joined by '#': doc-k8s and 1 give
        // doc-k8s#1.
        await(() -> "doc-k8s#1".equals(lecture.mDocView.pageKey), "the student's document shows the teacher's page");
        // The document info takes its total of 3 and its position of 1 from the page change.
        assertEquals(3, student.mDocManager.docInfo.getPageTotalNum());
        assertEquals(1, student.mDocManager.docInfo.getPosition());

        teacher.socket.emit("draw", DRAW);
        await(() -> lecture.mDocView.strokes.containsKey("line-1"), "the teacher's line is drawn on the student's page");
        // The stroke's points are flat x, y pairs, (10, 20) then (300, 400), so index 2 is the
        // second point's x, 300.
        assertEquals(300f, lecture.mDocView.strokes.get("line-1").points[2], 0f);
    }

    @Test
    public void aStudentWhoJoinsDuringTheClassSeesTheTeachersPageAndDrawing() {
        Peer teacher = new Peer("teacher02", 0, "Teach-2468");
        Peer other = new Peer("student03", 1, "");
        // All three steps happen before the student joins, so the student can only learn them from
        // what the room sends a newcomer.
        teacher.post("/api/live/start", "sessionid", teacher.sessionId, "roomid", ROOM, "userid", "teacher02", "type", "1");
        teacher.socket.emit("page_change", pageChange());
        teacher.socket.emit("draw", DRAW);
        // Another member hearing the draw is used as the sign that the page and the drawing have
        // both reached the room.
        await(() -> other.heard("draw").size() == 1, "the room has the teacher's page and drawing");

        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        LectureFragment lecture = (LectureFragment) student.mScene;
        await(() -> "doc-k8s#1".equals(lecture.mDocView.pageKey) && lecture.mDocView.strokes.containsKey("line-1"),
                "the student's document shows the teacher's page with its drawing");
        // The late joiner's document info also carries the 3 pages.
        assertEquals(3, student.mDocManager.docInfo.getPageTotalNum());
    }

    /** The teacher shows page 1 of 3 of a document; a line drawn on it. */
    private static String pageChange() {
        // Page 1 of a 3-page document doc-k8s at 800 by 600, with its image served by the backend
        // at /images/course-k8s.png.
        return "{\"action\":\"page_change\",\"value\":{\"docid\":\"doc-k8s\",\"fileName\":\"k8s.pptx\",\"totalPage\":3,\"url\":\""
                + AppHost.backend().baseUrl() + "/images/course-k8s.png\",\"useSDK\":false,\"mode\":0,\"page\":1,\"width\":800,\"height\":600}}";
    }

    /**
     * A type 2 stroke with id line-1 on page 1 of doc-k8s, from (10, 20) to (300, 400), thickness
     * 3, on the same 800 by 600 page.
     */
    private static final String DRAW = "{\"action\":\"draw\",\"value\":{\"fileName\":\"k8s.pptx\",\"page\":1,\"data\":{\"type\":2,"
            + "\"drawid\":\"line-1\",\"docid\":\"doc-k8s\",\"color\":\"16711680\",\"thickness\":3,\"width\":800,\"height\":600,"
            + "\"draw\":[{\"x\":10,\"y\":20},{\"x\":300,\"y\":400}]}}}";

    @Test
    public void theTeachersDocumentSyncReachesTheStudentThroughTheRoomsBroker() throws Exception {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        String sessionId = session("student01").get("sessionid").getAsString();
        // The broker has the student's session id as a token once the student's client has
        // connected to it.
        await(() -> RoomMqttBroker.tokens().containsValue(sessionId), "the student's client gives the broker its session token");
        LectureFragment lecture = (LectureFragment) student.mScene;
        // A plain Paho client plays the teacher's device, connecting to the broker whose URL the
        // app reads from the system property.
        MqttClient teacher = new MqttClient(System.getProperty(MqttManager.BROKER_PROPERTY), "teacher02-device", new MemoryPersistence());
        teacher.connect();
        try {
            // An empty url here gives the page no image. The key the student should reach is
            // doc-sync#1.
            String page = "{\"action\":\"page_change\",\"value\":{\"docid\":\"doc-sync\",\"fileName\":\"sync.pptx\",\"totalPage\":2,"
                    + "\"url\":\"\",\"page\":1,\"width\":800,\"height\":600}}";
            // Publishes up to 10 times while the page has not shown, so a message that arrives
            // before the student's subscription is ready is not the only try.
            for (int i = 0; i < 10 && !"doc-sync#1".equals(lecture.mDocView.pageKey); i++) {
                JsonObject data = new JsonObject();
                data.addProperty("userid", "teacher02");
                data.addProperty("timestamp", System.currentTimeMillis());
                data.addProperty("pageData", page);
                JsonObject sync = new JsonObject();
                sync.addProperty("type", "doc_sync");
                sync.add("data", data);
                // The sync goes to the room's topic, yunclass/ followed by the room id, as a
                // doc_sync message whose pageData holds the page change as a string.
                teacher.publish("yunclass/" + ROOM, new MqttMessage(sync.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                // After each publish the main looper runs up to 10 times, 50 ms apart, so at most
                // 5 s of sleep per try and 50 s in all.
                for (int j = 0; j < 10 && !"doc-sync#1".equals(lecture.mDocView.pageKey); j++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(50);
                }
            }
            // The assertion's message comes first here, as JUnit's assertEquals takes it.
            assertEquals("the student's document shows the page synced through the broker", "doc-sync#1", lecture.mDocView.pageKey);
        } finally {
            // Paho wants the client disconnected before it is closed, and the finally block does
            // both even when the assertion fails.
            teacher.disconnect();
            teacher.close();
        }
    }

    @Test
    public void aVoteIsStartedAnsweredAndItsResultShown() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        Peer teacher = new Peer("teacher02", 0, "Teach-2468");
        Peer other = new Peer("student03", 1, "");
        teacher.post("/api/live/start", "sessionid", teacher.sessionId, "roomid", ROOM, "userid", "teacher02", "type", "1");
        await(() -> student.mNoClassLayout.getVisibility() == View.GONE, "the student sees the class start");

        teacher.socket.emit("router", "{\"action\":\"send_vote\",\"data\":{\"id\":\"vote-1\",\"title\":\"Which region?\",\"type\":0,"
                + "\"options\":[\"North\",\"South\",\"East\"]}}");
        // A send_vote from the teacher opens the ballot popup, titled with the vote's title after
        // a fixed prefix.
        await(() -> student.mBallotPopup.isShowing(), "the student sees the vote");
        assertEquals("主题：Which region?", student.mBallotPopup.ballotTipView.getText().toString());
        // Commit stays off until an option is picked.
        assertFalse(student.mBallotPopup.commitButton.isEnabled());
        tapRow((RecyclerView) student.mBallotPopup.findViewById(R.id.id_ballot_content), 1);
        assertTrue(student.mBallotPopup.commitButton.isEnabled());
        student.mBallotPopup.commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> teacher.heard("router").size() == 1, "the teacher gets the student's answer");
        JsonObject answer = JsonParser.parseString(teacher.heard("router").get(0)).getAsJsonObject();
        assertEquals("reply_vote", answer.get("action").getAsString());
        // Row 1 was tapped, so the reply's choices are [1].
        assertEquals("[1]", answer.getAsJsonObject("data").getAsJsonArray("choices").toString());
        // The other student answers straight over its socket with the same choice, so option 1
        // ends with two votes.
        other.socket.emit("router", "{\"type\":\"vote\",\"action\":\"reply_vote\",\"data\":{\"id\":\"vote-1\",\"uid\":\"student03\",\"choices\":[1]}}");
        // A student's end of the vote goes nowhere; the teacher's comes with the count.
        other.socket.emit("router", "{\"action\":\"end_vote\",\"data\":{\"id\":\"vote-1\"}}");
        // A second router event for the teacher is the other student's reply; the other student's
        // end_vote has added nothing.
        await(() -> teacher.heard("router").size() == 2, "the teacher gets the other answer");

        teacher.socket.emit("router", "{\"action\":\"end_vote\",\"data\":{\"id\":\"vote-1\"}}");
        await(() -> student.mBallotResultPopup.isShowing(), "the student sees the result");
        // The statistics line counts the 2 voters.
        assertEquals("已有2人投票", student.mBallotResultPopup.ballotResultStatistics.getText().toString());
        // Both votes went to option 1 and none to option 0.
        assertEquals(2, student.mBallotResultPopup.resultAdapter.mData.get(1).getCount());
        assertEquals(0, student.mBallotResultPopup.resultAdapter.mData.get(0).getCount());
        assertEquals(View.VISIBLE, student.mBallotResultPopup.rightIcons[0].getVisibility());
        // The teacher's own end_vote does not come back to the teacher, so it still has just the
        // two replies.
        assertEquals(2, teacher.heard("router").size());
    }

    @Test
    public void aSingleChoiceResultHidesTheIconsOfAnEarlierMultiChoiceResult() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        Peer teacher = new Peer("teacher02", 0, "Teach-2468");
        teacher.post("/api/live/start", "sessionid", teacher.sessionId, "roomid", ROOM, "userid", "teacher02", "type", "1");
        await(() -> student.mNoClassLayout.getVisibility() == View.GONE, "the student sees the class start");
        // One options list serves both votes: the second vote refills the same RecyclerView.
        RecyclerView options = (RecyclerView) student.mBallotPopup.findViewById(R.id.id_ballot_content);

        teacher.socket.emit("router", "{\"action\":\"send_vote\",\"data\":{\"id\":\"vote-1\",\"title\":\"Which regions?\",\"type\":1,"
                + "\"options\":[\"North\",\"South\",\"East\"]}}");
        await(() -> "主题：Which regions?".equals(student.mBallotPopup.ballotTipView.getText().toString()), "the student sees the first vote");
        // Type 1 allows several choices, so rows 0 and 2 are both picked.
        tapRow(options, 0);
        tapRow(options, 2);
        student.mBallotPopup.commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> teacher.heard("router").size() == 1, "the teacher gets the student's answers");
        teacher.socket.emit("router", "{\"action\":\"end_vote\",\"data\":{\"id\":\"vote-1\"}}");
        await(() -> "主题：Which regions?".equals(student.mBallotResultPopup.ballotResultTip.getText().toString()), "the student sees the first result");
        // After the multiple-choice result the icon at index 1 is shown.
        assertEquals(View.VISIBLE, student.mBallotResultPopup.rightIcons[1].getVisibility());

        teacher.socket.emit("router", "{\"action\":\"send_vote\",\"data\":{\"id\":\"vote-2\",\"title\":\"Which season?\",\"type\":0,"
                + "\"options\":[\"Spring\",\"Summer\",\"Autumn\"]}}");
        await(() -> "主题：Which season?".equals(student.mBallotPopup.ballotTipView.getText().toString()), "the student sees the second vote");
        tapRow(options, 1);
        student.mBallotPopup.commitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> teacher.heard("router").size() == 2, "the teacher gets the student's answer");
        teacher.socket.emit("router", "{\"action\":\"end_vote\",\"data\":{\"id\":\"vote-2\"}}");
        await(() -> "主题：Which season?".equals(student.mBallotResultPopup.ballotResultTip.getText().toString()), "the student sees the second result");
        // The second, single-choice reply carries just the tapped row, 1.
        assertEquals("[1]", JsonParser.parseString(teacher.heard("router").get(1)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("choices").toString());
        assertEquals(View.VISIBLE, student.mBallotResultPopup.rightIcons[0].getVisibility());
        // The icon shown for the earlier multiple-choice result is hidden now, and only the one at
        // index 0 shows.
        assertEquals(View.GONE, student.mBallotResultPopup.rightIcons[1].getVisibility());
    }

    /** A tap on a row of a list, as touch events (down, up) at its middle. */
    private static void tapRow(RecyclerView list, int position) {
        // A list that has never been laid out has no child views, so it is measured and laid out
        // at 480 by 800 to create its rows.
        if (list.getChildCount() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        View row = list.getChildAt(position);
        // The middle of the row, in the list's own coordinates, which dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, so the pair reads as a tap, not a
        // drag.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The looper runs so the click handling posted by the list takes effect before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingClosesTheSocketAndTheConference() {
        StudentActivity student = join(StudentActivity.class, link("talker", "student01", ""));
        String sessionId = session("student01").get("sessionid").getAsString();
        click(student, R.id.id_student_close);
        assertTrue(student.isFinishing());
        // Leaving drops the student's session from the room's online list, once the socket close
        // reaches the server.
        await(() -> !RoomSocketServer.current().online(ROOM).contains(sessionId), "the student's socket is closed");
        assertNull(CCAtlasClient.getConferenceClient(student.mCCAtlasClient).info());
    }

    /** Joins by the link and opens the screen the join screen starts. */
    private <T extends ClassroomActivity> T join(Class<T> type, String link) {
        HomeActivity home = openAndAllow(link);
        // A one-element array lets the lambda keep the intent it finds.
        Intent[] opened = new Intent[1];
        // The loop ends at the first screen the home screen starts, which must be the class asked
        // for.
        await(() -> (opened[0] = startedScreen(home)) != null, "the room opens");
        assertEquals(type.getName(), opened[0].getComponent().getClassName());
        // The user id is read from the link's userid query parameter, and its session gives the id
        // the socket server lists as online.
        String userId = android.net.Uri.parse(link).getQueryParameter("userid");
        String sessionId = session(userId).get("sessionid").getAsString();
        // The socket must be online before the classroom activity is built from the started
        // intent.
        await(() -> RoomSocketServer.current().online(ROOM).contains(sessionId), "the room's socket connects");
        // The activity is built from the very intent the home screen started, and setup runs it
        // through create, start and resume.
        T activity = Robolectric.buildActivity(type, opened[0]).setup().get();
        // The screen is recorded so that the After method closes it.
        screens.add(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Joins on another device: there the app has a client of its own (it holds one per process). */
    private <T extends ClassroomActivity> T joinOnAnotherDevice(Class<T> type, String link) {
        // While the second screen joins, the process-wide client is a new one, so the first
        // screen's client is left alone.
        CCAtlasClient own = CCAtlasClient.InstanceHolder.instance;
        CCAtlasClient.InstanceHolder.instance = new CCAtlasClient(RuntimeEnvironment.getApplication());
        try {
            return join(type, link);
        } finally {
            // Restoring the field in finally leaves the first client as the shared instance even
            // if the join fails.
            CCAtlasClient.InstanceHolder.instance = own;
        }
    }

    private static void awaitTheRoomsCalls() {
        // Done when the room API's OkHttp dispatcher has no call running and the main looper has
        // nothing left to run.
        await(() -> RoomApi.getInstance().http.client.dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle(), "the room's calls answer");
    }

    private static int closeId(Activity activity) {
        // Any screen that is not a StudentActivity is closed by the teacher's close button.
        return activity instanceof StudentActivity ? R.id.id_student_close : R.id.id_teacher_close;
    }

    /** A tap, then the main looper runs (the buttons' click guard is released there). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another participant of the room: logged in and joined at the room service, with its socket. */
    private final class Peer {
        /**
         * The session the backend gave at login, used for the join, the socket and later API
         * calls.
         */
        final String sessionId;
        final Socket socket;
        /**
         * Payloads heard, per event name, in the order they arrived. It is written from the
         * socket's threads while the test reads it, hence the concurrent map and synchronized
         * lists.
         */
        final Map<String, List<String>> events = new ConcurrentHashMap<>();
        /**
         * The peer's own HTTP client, apart from the one the app uses.
         */
        final OkHttpClient http = new OkHttpClient();

        Peer(String userId, int role, String password) {
            // Login must answer OK, or send fails the test. Its data holds the session id that
            // join needs.
            JsonObject login = post("/api/room/login", "roomid", ROOM, "userid", userId, "username", userId,
                    "role", String.valueOf(role), "password", password);
            sessionId = login.getAsJsonObject("data").get("sessionid").getAsString();
            JsonObject joined = post("/api/room/join", "sessionid", sessionId, "userid", userId).getAsJsonObject("data");
            IO.Options options = new IO.Options();
            // forceNew gives each peer its own connection, not one shared with another socket to
            // the same address.
            options.forceNew = true;
            try {
                // The socket joins the room's namespace under the chat URL from join, sending the
                // session id as a query parameter.
                socket = IO.socket(joined.get("chaturl").getAsString() + "/" + ROOM + "?sessionid=" + sessionId, options);
            } catch (java.net.URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            for (String event : new String[]{"publish_stream", "end_stream", "chat_message", "media_chat", "switch_settings",
                    "room_context", "room_user_count", "page_change", "draw", "speak_context", "switch_user_settings", "start_rollcall", "kick_out", "router"}) {
                // When an event brings more than one argument, the second one is kept; otherwise
                // the first, turned into a string.
                socket.on(event, args -> events.computeIfAbsent(event, k -> Collections.synchronizedList(new ArrayList<>()))
                        .add(args.length > 1 ? String.valueOf(args[1]) : String.valueOf(args[0])));
            }
            // A one-element array lets the connect listener report back to the waiting
            // constructor.
            boolean[] connected = new boolean[1];
            socket.on(Socket.EVENT_CONNECT, args -> connected[0] = true);
            socket.connect();
            // The peer is listed before the wait, so its socket is closed after the test even if
            // it never connects.
            peers.add(this);
            await(() -> connected[0], userId + " connects");
        }

        /**
         * The live list for an event, or an empty one if nothing of that name has arrived yet.
         */
        List<String> heard(String event) {
            return events.getOrDefault(event, Collections.emptyList());
        }

        /** The user's speaking status in the last speak_context heard, -1 before any. */
        int speakStatus(String userId) {
            // Status -1 means no speak_context has arrived, or the user was not in its
            // onlineUsers.
            JsonObject user = speaker(userId);
            return user == null ? -1 : user.get("status").getAsInt();
        }

        /** The user (status, stream) in the last speak_context heard, or null. */
        JsonObject speaker(String userId) {
            List<String> contexts = heard("speak_context");
            if (contexts.isEmpty()) return null;
            // Only the latest speak_context counts. Its onlineUsers array is searched for the
            // first entry with a matching userid.
            for (JsonElement user : JsonParser.parseString(contexts.get(contexts.size() - 1)).getAsJsonObject().getAsJsonArray("onlineUsers")) {
                if (userId.equals(user.getAsJsonObject().get("userid").getAsString())) return user.getAsJsonObject();
            }
            return null;
        }

        JsonObject get(String path, String... query) {
            okhttp3.HttpUrl.Builder url = okhttp3.HttpUrl.get(AppHost.backend().baseUrl() + path).newBuilder();
            // Arguments are taken as name and value pairs; a trailing name with no value is
            // dropped.
            for (int i = 0; i + 1 < query.length; i += 2) url.addQueryParameter(query[i], query[i + 1]);
            return send(new Request.Builder().url(url.build()).build());
        }

        JsonObject post(String path, String... form) {
            FormBody.Builder body = new FormBody.Builder();
            // The same name and value pairs, sent as a form body.
            for (int i = 0; i + 1 < form.length; i += 2) body.add(form[i], form[i + 1]);
            return send(new Request.Builder().url(AppHost.backend().baseUrl() + path).post(body.build()).build());
        }

        JsonObject send(Request request) {
            try {
                String text = http.newCall(request).execute().body().string();
                JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
                // Every call must answer with result OK; on failure the raw answer text is the
                // assertion's message.
                assertEquals(text, "OK", answer.get("result").getAsString());
                return answer;
            } catch (java.io.IOException e) {
                // An I/O failure becomes an unchecked exception, so callers and the Peer
                // constructor need no throws clause.
                throw new IllegalStateException(e);
            }
        }
    }
}
