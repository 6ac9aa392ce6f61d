/*
 * Checks the cart screen against the test backend's orders and shoppingCarts tables. Before each
 * test the ids of the existing orders are recorded, so newOrder can pick out the order a test
 * created. After each test any order missing from that list is removed and delFlag is set to 0 on
 * every cart row, undoing deletions. One test orders both seeded goods and follows the order to
 * the payment screen; the other commits with nothing selected and then deletes one good in edit
 * mode.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * The student's shopping cart, opened from the Me tab: its goods with their prices; the selected
 * ones are ordered (then the payment screen opens with the new order) or deleted; ordering nothing
 * is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> ordersBefore = new ArrayList<>();

    @Before
    public void rememberTheOrders() {
        for (JsonElement o : AppHost.backend().table("orders")) ordersBefore.add(o.getAsJsonObject().get("id").getAsString());
    }

    /** Signs out, drops the orders the test made and puts the seeded cart back. */
    @After
    public void signOutAndRestoreTheCart() {
        PreferenceUtil.removeAll();
        // Removing through the iterator edits the backend's table while it is being walked.
        for (Iterator<JsonElement> orders = AppHost.backend().table("orders").iterator(); orders.hasNext(); ) {
            if (!ordersBefore.contains(orders.next().getAsJsonObject().get("id").getAsString())) orders.remove();
        }
        // Setting delFlag 0 on every row brings back any cart row a test deleted.
        for (JsonElement c : AppHost.backend().table("shoppingCarts")) c.getAsJsonObject().addProperty("delFlag", 0);
    }

    @Test
    public void theSelectedGoodsAreOrderedAndTheOrderOpensForPayment() {
        ShoppingCartActivity cart = openFromTheMeTab();
        List<String> shown = AppHost.texts(cart.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Cloud Security Essentials"));
        assertTrue(shown.toString(), shown.contains("￥99.0"));
        assertTrue(shown.toString(), shown.contains("Cloud Practitioner Certification Exam"));
        assertTrue(shown.toString(), shown.contains("￥49.0"));

        select(cart, "Cloud Security Essentials");
        select(cart, "Cloud Practitioner Certification Exam");
        // Both taps register, so the count reads two.
        assertEquals("2 course(s) selected", ((TextView) cart.findViewById(R.id.tv_select_count)).getText().toString());
        BuyingSteps.tap(cart.findViewById(R.id.tv_commit_order));

        JsonObject order = newOrder();
        assertEquals("u1", order.get("userId").getAsString());
        assertEquals(1, order.get("status").getAsInt());
        // payPrice is the sum of the two shown prices, 99.0 + 49.0 = 148.0.
        assertEquals(148.0, order.get("payPrice").getAsDouble(), 0.001);
        // The order holds each good once, security first and then the exam.
        assertEquals("[{\"goodsId\":\"g-tp-mooc-security\",\"goodsNum\":1},{\"goodsId\":\"g-tp-exam-cloud\",\"goodsNum\":1}]", order.get("goods").toString());
        Intent pay = BuyingSteps.started(cart, SafePayActivity.class);
        // The payment screen is started with the new order's id under order_id.
        assertEquals(order.get("id").getAsString(), pay.getStringExtra("order_id"));

        // The payment screen sums the order up by its first goods and unfolds the whole list.
        SafePayActivity payment = Robolectric.buildActivity(SafePayActivity.class, pay).setup().get();
        AppHost.settle();
        assertEquals("Cloud Security Essentials", ((TextView) payment.findViewById(R.id.tv_course_name)).getText().toString());
        // The full goods list stays hidden until the collapse and expand row is tapped.
        assertEquals(View.GONE, payment.findViewById(R.id.ll_show_multi_goods).getVisibility());
        BuyingSteps.tap(payment.findViewById(R.id.ll_collape_and_expand));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.ll_show_multi_goods).getVisibility());
        List<String> goods = AppHost.texts(payment.findViewById(R.id.elv_multi_goods));
        assertTrue(goods.toString(), goods.contains("Cloud Security Essentials") && goods.contains("Cloud Practitioner Certification Exam"));
        assertEquals("Total: 148.0", ((TextView) payment.findViewById(R.id.tv_total_pay)).getText().toString());
    }

    @Test
    public void orderingNothingIsRefusedAndTheSelectedGoodsAreDeleted() {
        ShoppingCartActivity cart = openFromTheMeTab();
        // Committing with nothing selected shows a toast, creates no order and starts no payment
        // screen.
        BuyingSteps.tap(cart.findViewById(R.id.tv_commit_order));
        assertEquals(cart.getString(R.string.select_the_order_to_submit), ShadowToast.getTextOfLatestToast());
        assertNull(newOrder());
        assertNull(BuyingSteps.started(cart, SafePayActivity.class));

        // The edit toggle is what reveals the delete button.
        BuyingSteps.tap(cart.findViewById(R.id.tv_edit_and_done));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.btn_delete).getVisibility());
        select(cart, "Cloud Practitioner Certification Exam");
        BuyingSteps.tap(cart.findViewById(R.id.btn_delete));

        // Deleting sets delFlag to 1 on the selected row only, so the unselected row stays at 0
        // and the deleted good leaves the list.
        assertEquals(1, cart(AppHost.backend().table("shoppingCarts"), "sc-u1-exam").get("delFlag").getAsInt());
        assertEquals(0, cart(AppHost.backend().table("shoppingCarts"), "sc-u1-security").get("delFlag").getAsInt());
        List<String> shown = AppHost.texts(cart.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("Cloud Practitioner Certification Exam"));
        assertTrue(shown.toString(), shown.contains("Cloud Security Essentials"));
    }

    /** Signs the student in, taps the Me tab's shopping-cart entry and opens what it starts. */
    static ShoppingCartActivity openFromTheMeTab() {
        ShoppingCartActivity cart = BuyingSteps.opened(BuyingSteps.tapMeMenu(R.string.my_shopping_car), ShoppingCartActivity.class);
        assertNotNull(cart);
        return cart;
    }

    private static void select(ShoppingCartActivity cart, String goodsName) {
        // Finds the row that shows the good's name and taps that row's selection icon.
        BuyingSteps.tap(BuyingSteps.row(AppHost.findText(cart.getWindow().getDecorView(), goodsName)).findViewById(R.id.iv_select));
    }

    /**
     * Returns the first order whose id was not recorded before the test, or null when the test
     * created none.
     */
    private JsonObject newOrder() {
        for (JsonElement o : AppHost.backend().table("orders")) {
            if (!ordersBefore.contains(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
        }
        return null;
    }

    /**
     * Scans the table for the row with this id and returns null if there is none.
     */
    private static JsonObject cart(Iterable<JsonElement> table, String id) {
        for (JsonElement c : table) {
            if (id.equals(c.getAsJsonObject().get("id").getAsString())) return c.getAsJsonObject();
        }
        return null;
    }
}
