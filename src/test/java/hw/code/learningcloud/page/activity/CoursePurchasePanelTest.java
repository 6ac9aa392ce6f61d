/*
 * Robolectric tests of the purchase panel on a VideoPlayActivity that
 * VideoPlayActivityTest.openFromHome opens for an unbought course. Taps go through
 * BuyingSteps.tap, which waits out the app's fast-click interval. The screens a tap starts are
 * read from the page's shadow and built by hand: SafePayActivity from its started intent, and
 * ActiveCourseActivity from its for-result intent, whose answer is fed back with receiveResult.
 * The backend tables live across tests, so each of the five tables they touch is deep-copied
 * before a test and restored after it.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Rows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * The purchase panel of a paid course the student has not bought (Kubernetes Essentials, opened
 * from the home tab): add to cart, buy now (the plan's goods ordered and the payment screen opened
 * with isfromvideoplay), whose payment unlocks the page, and activation by code, whose screen hands
 * the result back to the page (active_course_from_videoplay), which the activation unlocks too.
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePurchasePanelTest {

    /**
     * The course title the home tab row is found by. Every test in this class opens the same
     * course.
     */
    private static final String K8S = "Kubernetes Essentials";
    /**
     * Every table a test here can write to: cart, orders, payments, recharge and activation
     * records.
     */
    private static final String[] TABLES = {"shoppingCarts", "orders", "payments", "rechargeRecords", "activationRecords"};
    /**
     * Snapshots of TABLES taken before each test, keyed by table name.
     */
    private final Map<String, JsonArray> kept = new HashMap<>();

    @Before
    public void keepTheStore() {
        // deepCopy keeps the snapshot apart from the in-place edits the tests make to the live
        // table.
        for (String table : TABLES) kept.put(table, AppHost.backend().table(table).deepCopy());
    }

    /** Signs out and puts back what the tests changed in the store: cart, orders, payments, records. */
    @After
    public void signOutAndUndo() {
        PreferenceUtil.removeAll();
        // Resets the PayTask result set by the buy-now test, so later tests do not start with a
        // paid answer.
        PayTask.setStandInResult(null);
        for (String table : TABLES) AppHost.restore(table, kept.get(table));
    }

    @Test
    public void addToCartPutsTheCourseInTheCartOnce() {
        AppHost.signIn("student01");
        VideoPlayActivity page = VideoPlayActivityTest.openFromHome(K8S);
        assertEquals(View.VISIBLE, page.binding.purchaseLayout.getVisibility());
        assertTrue(page.binding.addToCartButton.isEnabled());
        assertEquals("Add to cart", page.binding.addToCartButton.getText().toString());

        // One tap adds one cart row, then disables the button and relabels it, which blocks a
        // second add from this page.
        BuyingSteps.tap(page.binding.addToCartButton);
        List<JsonObject> inCart = k8sInTheCart();
        assertEquals(1, inCart.size());
        assertEquals(page.getString(R.string.has_in_shappingcar), page.binding.addToCartButton.getText().toString());
        assertFalse(page.binding.addToCartButton.isEnabled());

        // Opened again, the page finds the course in the cart.
        VideoPlayActivity again = VideoPlayActivityTest.openFromHome(K8S);
        assertFalse(again.binding.addToCartButton.isEnabled());
        assertEquals(1, k8sInTheCart().size());
    }

    @Test
    public void buyNowOrdersThePlanAndItsPaymentUnlocksThePage() {
        AppHost.signIn("student01");
        VideoPlayActivity page = VideoPlayActivityTest.openFromHome(K8S);
        assertEquals(View.VISIBLE, page.binding.purchaseLayout.getVisibility());

        TextView buy = page.findViewById(R.id.tv_buy_now);
        assertEquals("Buy now", buy.getText().toString());
        BuyingSteps.tap(buy);
        Intent asked = BuyingSteps.started(page, SafePayActivity.class);
        assertEquals(1, asked.getIntExtra("isfromvideoplay", 0));
        // The order is looked up by the order_id extra that SafePayActivity was given. Its first
        // goods entry is the course plan's goods id.
        JsonObject order = Rows.find(AppHost.backend(), "orders", "id", asked.getStringExtra("order_id"));
        assertEquals("g-tp-mooc-k8s", order.getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsId").getAsString());
        SafePayActivity pay = Robolectric.buildActivity(SafePayActivity.class, asked).setup().get();
        AppHost.settle();

        // Left unpaid (the payment stand-in's answer), the order stays to be paid and the page shut.
        payNow(pay);
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(View.VISIBLE, page.binding.purchaseLayout.getVisibility());

        Map<String, String> paid = new HashMap<>();
        // With this result map set, the next payNow finishes the payment screen, moves the order
        // to status 2 and hides the panel.
        paid.put("resultStatus", "9000");
        paid.put("result", "");
        paid.put("memo", "");
        PayTask.setStandInResult(paid);
        payNow(pay);
        assertTrue(pay.isFinishing());
        assertEquals(2, order.get("status").getAsInt());
        assertEquals(View.GONE, page.binding.purchaseLayout.getVisibility());
        assertEquals(View.VISIBLE, page.binding.defaultLayout.getVisibility());
    }

    /**
     * After the tap, settle() and main-looper idling alternate for 20 rounds so that work each one
     * posts for the other can finish. 20 is a fixed bound, not a wait for a condition.
     */
    private static void payNow(SafePayActivity pay) {
        BuyingSteps.tap(pay.findViewById(R.id.tv_pay_now));
        for (int i = 0; i < 20; i++) {
            AppHost.settle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void activatingByCodeUnlocksThePage() {
        AppHost.signIn("student01");
        VideoPlayActivity page = VideoPlayActivityTest.openFromHome(K8S);
        BuyingSteps.tap(page.binding.tvActiveCourse);
        // The page starts activation for a result. Both the request code and the
        // active_course_from_videoplay flag are checked so the answer can be routed back.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ActiveCourseActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(VideoPlayActivity.REQUEST_ACTIVE_COURSE, asked.requestCode);
        assertEquals(1, asked.intent.getIntExtra("active_course_from_videoplay", 0));

        ActiveCourseActivity activate = Robolectric.buildActivity(ActiveCourseActivity.class, asked.intent).setup().get();
        AppHost.settle();
        // Here the code is typed into the search field, because the intent from the page carries
        // no search-content extra.
        activate.binding31.searchInput.setText("C7K2Q9");
        AppHost.settle();
        BuyingSteps.tap(activate.binding31.firstText);

        // Opened from the page, a successful activation finishes with RESULT_OK and shows no
        // success dialog, unlike the search-opened path.
        assertTrue(activate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());
        assertEquals(null, activate.getSupportFragmentManager().findFragmentByTag("activeCourseDialogFragment"));

        // Back on the page the activated course counts as bought: the panel goes, sign-up shows.
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, null);
        AppHost.settle();
        assertEquals(View.GONE, page.binding.purchaseLayout.getVisibility());
        assertEquals(View.VISIBLE, page.binding.defaultLayout.getVisibility());
    }

    /**
     * Counts this user's rows for the course's goods id. Rows with a delFlag other than 0 are left
     * out, so removed cart entries do not count.
     */
    private static List<JsonObject> k8sInTheCart() {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : AppHost.backend().table("shoppingCarts")) {
            JsonObject c = e.getAsJsonObject();
            if ("u1".equals(c.get("userId").getAsString()) && "g-tp-mooc-k8s".equals(c.get("goodsId").getAsString())
                    && c.get("delFlag").getAsInt() == 0) rows.add(c);
        }
        return rows;
    }
}
