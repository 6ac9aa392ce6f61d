/*
 * Opens SafePayActivity for order o-u1-01 as student01 and follows a payment. The chosen channel
 * is written to the order, a payment row is created, and the request goes through Alipay's PayTask
 * on a background thread. The answer PayTask gives is set with PayTask.setStandInResult, and
 * awaitPayment alternates settling and idling the main looper until that answer is handled.
 * Further tests cover the refusal of an order that is no longer to be paid and the routing of
 * activation codes by kind. They also cover the code dialog after recreate. The teardown sets the
 * order back to status 1 with an empty channel, deletes its payment and recharge rows, and clears
 * the set answer.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.alipay.sdk.app.PayTask;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order (SafePayActivity, opened with the order id as the cart and the order list send
 * it): the order with its goods and the payment channels; the chosen channel is set on the order
 * and the payment requested from the backend stand-in, then handed to Alipay. Alipay's stand-in
 * answers unpaid, so the result screen shows the failed payment and its reason; a success the test
 * sets (Alipay's stand-in then notifies the backend of the trade) shows the paid order, and the
 * result screen leads to my orders.
 */
@RunWith(RobolectricTestRunner.class)
public class SafePayActivityTest {

    /**
     * The one order every test pays, and the id the teardown restores.
     */
    private static final String ORDER = "o-u1-01";

    /** Signs out and puts the seeded order, the payments and Alipay's stand-in back. */
    @After
    public void signOutAndRestoreTheOrder() {
        PreferenceUtil.removeAll();
        PayTask.setStandInResult(null);
        JsonObject order = order();
        order.addProperty("status", 1);
        order.addProperty("channelId", "");
        for (String table : new String[]{"payments", "rechargeRecords"}) {
            // The iterator's remove is used because removing from the array inside a for-each loop
            // would throw ConcurrentModificationException. Rows with no orderId are skipped.
            for (Iterator<JsonElement> r = AppHost.backend().table(table).iterator(); r.hasNext(); ) {
                JsonElement id = r.next().getAsJsonObject().get("orderId");
                if (id != null && ORDER.equals(id.getAsString())) r.remove();
            }
        }
    }

    @Test
    public void theUnpaidAnswerShowsTheFailedPaymentWithItsReason() {
        SafePayActivity pay = open(ORDER);
        List<String> shown = AppHost.texts(pay.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Order No.: LC30000099"));
        assertTrue(shown.toString(), shown.contains("Kubernetes Essentials"));
        assertTrue(shown.toString(), shown.contains("Total: 199.0"));
        assertTrue(shown.toString(), shown.contains("Alipay"));
        assertTrue(shown.toString(), shown.contains("Alipay HK"));
        // Only the two Alipay channels may be listed on this screen.
        assertFalse(shown.toString(), shown.contains("Bank transfer"));
        assertFalse(shown.toString(), shown.contains("Old wallet"));

        ListView channels = pay.findViewById(R.id.elv_pay_channels);
        // Position 1 is the second channel listed, Alipay HK. Choosing it is what sets
        // pc-alipay-hk on the order below.
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        BuyingSteps.tap(pay.findViewById(R.id.tv_pay_now));
        awaitPayment();

        assertEquals("pc-alipay-hk", order().get("channelId").getAsString());
        JsonObject payment = payment();
        assertEquals("199.0", payment.get("orderMoney").getAsString());
        // The payment row records the channel as "12" and the amount as 199.0. Because the answer
        // is unpaid, the order stays at status 1.
        assertEquals("12", payment.get("channel").getAsString());
        assertEquals(1, order().get("status").getAsInt());
        Intent result = BuyingSteps.started(pay, PayResultActivity.class);
        // paystate 2 marks the failed payment, and the pay screen stays open after it.
        assertEquals(2, result.getIntExtra("paystate", 0));
        assertFalse(pay.isFinishing());

        PayResultActivity shownResult = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        List<String> failed = AppHost.texts(shownResult.getWindow().getDecorView());
        assertTrue(failed.toString(), failed.contains("Payment failed"));
        assertTrue(failed.toString(), failed.contains("Reason: cancelled by the user"));
        BuyingSteps.tap(shownResult.binding.failedButton);
        assertTrue(shownResult.isFinishing());
    }

    @Test
    public void aSuccessTheTestSetsShowsThePaidOrderWhichMyOrdersListAsPaid() {
        Map<String, String> paid = new HashMap<>();
        // With resultStatus 9000 and an empty result and memo, the app treats the payment as
        // successful. It sends paystate 1 and finishes the pay screen.
        paid.put("resultStatus", "9000");
        paid.put("result", "");
        paid.put("memo", "");
        PayTask.setStandInResult(paid);
        SafePayActivity pay = open(ORDER);
        BuyingSteps.tap(pay.findViewById(R.id.tv_pay_now));
        awaitPayment();
        // Alipay's stand-in told the backend of the trade, as Alipay's server does.
        assertEquals(2, order().get("status").getAsInt());

        Intent result = BuyingSteps.started(pay, PayResultActivity.class);
        assertEquals(1, result.getIntExtra("paystate", 0));
        assertTrue(pay.isFinishing());
        PayResultActivity shownResult = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        List<String> shown = AppHost.texts(shownResult.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Payment successful"));
        assertTrue(shown.toString(), shown.contains("Order No.: LC30000099"));

        BuyingSteps.tap(shownResult.binding.orderListButton);
        assertTrue(shownResult.isFinishing());
        MyPayOrderActivity orders = BuyingSteps.opened(shownResult, MyPayOrderActivity.class);
        assertNotNull(orders);
        // After the success, My orders lists LC30000099 on tab 2 and no longer on tab 1.
        assertTrue(MyPayOrderActivityTest.orderNos(orders, 2).contains("LC30000099"));
        assertFalse(MyPayOrderActivityTest.orderNos(orders, 1).contains("LC30000099"));
    }

    @Test
    public void anOrderNoLongerToBePaidIsNotSentForPayment() {
        SafePayActivity pay = open(ORDER);
        // Meanwhile the order is cancelled (on another device, say).
        order().addProperty("status", 3);
        BuyingSteps.tap(pay.findViewById(R.id.tv_pay_now));
        awaitPayment();

        assertEquals(pay.getString(R.string.order_state_error), ShadowToast.getTextOfLatestToast());
        assertNull(payment());
        assertNull(BuyingSteps.started(pay, PayResultActivity.class));
    }

    @Test
    public void anActivationCodeOpensTheActivationOfItsKind() {
        SafePayActivity pay = open(ORDER);
        DialogFragment dialog = openCodeDialog(pay);
        enterCode(dialog, "");
        assertEquals(pay.getString(R.string.input_activation_code), ShadowToast.getTextOfLatestToast());
        // An empty code gives input_activation_code. Lower-case c12ab3 is refused with
        // wrong_active_code while C12AB3 is accepted, so the check is case-sensitive.
        enterCode(dialog, "c12ab3");
        assertEquals(pay.getString(R.string.wrong_active_code), ShadowToast.getTextOfLatestToast());
        assertNull(BuyingSteps.started(pay, ActiveCourseActivity.class));

        enterCode(dialog, "C12AB3");
        // C12AB3 opens course activation and V9Z8Y7 opens membership activation. Either way the
        // code is passed on as search_content.
        Intent course = BuyingSteps.started(pay, ActiveCourseActivity.class);
        assertEquals("C12AB3", course.getStringExtra("search_content"));

        enterCode(openCodeDialog(pay), "V9Z8Y7");
        Intent member = BuyingSteps.started(pay, MembersActivity.class);
        assertEquals("V9Z8Y7", member.getStringExtra("search_content"));
    }

    @Test
    public void theCodeDialogStillOpensAnActivationWhenTheScreenIsMadeAgain() {
        AppHost.signIn("student01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafePayActivity.class);
        intent.putExtra("order_id", ORDER);
        // The same steps as open, but the controller is kept because recreate needs it.
        org.robolectric.android.controller.ActivityController<SafePayActivity> screen = Robolectric.buildActivity(SafePayActivity.class, intent).setup();
        AppHost.settle();
        openCodeDialog(screen.get());

        // As on turning the device: the system makes the screen and its dialog again.
        screen.recreate();
        AppHost.settle();
        SafePayActivity pay = screen.get();
        // After recreate the dialog is found again under its tag, and it must still route the code
        // to MembersActivity.
        enterCode((DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("activeCodeDialogFragment"), "V9Z8Y7");
        assertEquals("V9Z8Y7", BuyingSteps.started(pay, MembersActivity.class).getStringExtra("search_content"));
    }

    static SafePayActivity open(String orderId) {
        AppHost.signIn("student01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafePayActivity.class);
        intent.putExtra("order_id", orderId);
        SafePayActivity pay = Robolectric.buildActivity(SafePayActivity.class, intent).setup().get();
        AppHost.settle();
        return pay;
    }

    private static DialogFragment openCodeDialog(SafePayActivity pay) {
        BuyingSteps.tap(pay.findViewById(R.id.rl_active_code));
        DialogFragment dialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("activeCodeDialogFragment");
        assertNotNull(dialog);
        return dialog;
    }

    private static void enterCode(DialogFragment dialog, String code) {
        View view = dialog.getView();
        ((EditText) view.findViewById(R.id.et_input_active_code)).setText(code);
        BuyingSteps.tap(view.findViewById(R.id.tv_go_active));
    }

    /** Waits for the payment thread (Alipay's SDK blocks on its own thread) and its answer. */
    private static void awaitPayment() {
        // Twenty rounds of settling and idling the main looper give the background payment thread
        // time to post its answer and let the app handle it.
        for (int i = 0; i < 20; i++) {
            AppHost.settle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static JsonObject order() {
        // Rows.find returns the live row, so addProperty on it changes the backend table directly.
        // payment() gives null when no payment exists for the order.
        return Rows.find(AppHost.backend(), "orders", "id", ORDER);
    }

    private static JsonObject payment() {
        return Rows.find(AppHost.backend(), "payments", "orderId", ORDER);
    }
}
