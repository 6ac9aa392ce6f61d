package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * The purchase panel of a paid course the student has not bought (Kubernetes Essentials, opened
 * from the home tab): add to cart, a payment made for it from the page (the payment screen opened
 * with isfromvideoplay), which unlocks the page, and activation by code, whose screen hands the
 * result back to the page (active_course_from_videoplay).
 */
@RunWith(RobolectricTestRunner.class)
public class CoursePurchasePanelTest {

    private static final String K8S = "Kubernetes Essentials";
    private static final String ORDER = "o-u1-01";

    /** Signs out and undoes what the tests put in the store: cart row, payment, records. */
    @After
    public void signOutAndUndo() {
        PreferenceUtil.removeAll();
        PayTask.setStandInResult(null);
        for (Iterator<JsonElement> c = AppHost.backend().table("shoppingCarts").iterator(); c.hasNext(); ) {
            JsonObject row = c.next().getAsJsonObject();
            if ("u1".equals(row.get("userId").getAsString()) && "g-tp-mooc-k8s".equals(row.get("goodsId").getAsString())) c.remove();
        }
        for (JsonElement o : AppHost.backend().table("orders")) {
            if (ORDER.equals(o.getAsJsonObject().get("id").getAsString())) {
                o.getAsJsonObject().addProperty("status", 1);
                o.getAsJsonObject().addProperty("channelId", "");
            }
        }
        for (String table : new String[]{"payments", "rechargeRecords"}) {
            for (Iterator<JsonElement> r = AppHost.backend().table(table).iterator(); r.hasNext(); ) {
                JsonElement id = r.next().getAsJsonObject().get("orderId");
                if (id != null && ORDER.equals(id.getAsString())) r.remove();
            }
        }
        for (Iterator<JsonElement> r = AppHost.backend().table("activationRecords").iterator(); r.hasNext(); ) {
            JsonObject row = r.next().getAsJsonObject();
            if ("u1".equals(row.get("userId").getAsString()) && "C7K2Q9".equals(row.get("activateCode").getAsString())) r.remove();
        }
    }

    @Test
    public void addToCartPutsTheCourseInTheCartOnce() {
        AppHost.signIn("student01");
        VideoPlayActivity page = VideoPlayActivityTest.openFromHome(K8S);
        assertEquals(View.VISIBLE, page.binding.purchaseLayout.getVisibility());
        assertTrue(page.binding.addToCartButton.isEnabled());
        assertEquals("Add to cart", page.binding.addToCartButton.getText().toString());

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
    public void aPaymentMadeFromThePageUnlocksIt() {
        AppHost.signIn("student01");
        VideoPlayActivity page = VideoPlayActivityTest.openFromHome(K8S);
        assertEquals(View.VISIBLE, page.binding.purchaseLayout.getVisibility());

        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "");
        paid.put("memo", "");
        PayTask.setStandInResult(paid);
        Intent intent = new Intent(page, SafePayActivity.class);
        intent.putExtra("order_id", ORDER);
        intent.putExtra("isfromvideoplay", 1);
        SafePayActivity pay = Robolectric.buildActivity(SafePayActivity.class, intent).setup().get();
        AppHost.settle();
        BuyingSteps.tap(pay.findViewById(R.id.tv_pay_now));
        for (int i = 0; i < 20; i++) {
            AppHost.settle();
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(pay.isFinishing());
        assertEquals(View.GONE, page.binding.purchaseLayout.getVisibility());
        assertEquals(View.VISIBLE, page.binding.defaultLayout.getVisibility());
    }

    @Test
    public void activatingByCodeHandsTheResultBackToThePage() {
        AppHost.signIn("student01");
        VideoPlayActivity page = VideoPlayActivityTest.openFromHome(K8S);
        BuyingSteps.tap(page.binding.tvActiveCourse);
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ActiveCourseActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(VideoPlayActivity.REQUEST_ACTIVE_COURSE, asked.requestCode);
        assertEquals(1, asked.intent.getIntExtra("active_course_from_videoplay", 0));

        ActiveCourseActivity activate = Robolectric.buildActivity(ActiveCourseActivity.class, asked.intent).setup().get();
        AppHost.settle();
        activate.binding31.searchInput.setText("C7K2Q9");
        AppHost.settle();
        BuyingSteps.tap(activate.binding31.firstText);

        assertTrue(activate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activate).getResultCode());
        assertEquals(null, activate.getSupportFragmentManager().findFragmentByTag("activeCourseDialogFragment"));
    }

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
