/*
 * Drives the My orders screen from the Me menu and checks which order numbers each of its four tab
 * pages lists from the backend's orders table. It also checks that the unpaid order's Pay now
 * button opens SafePayActivity for that order, that cancelling the order moves it from tab 1 to
 * tab 3, and that the pages rebuilt by recreate keep their own tab types. The tests share the
 * signed-in session and the orders table. The teardown therefore clears preferences and sets order
 * o-u1-01 back to status 1, so a cancel in one test does not carry into the next. orderNos reads a
 * tab's list and is also called from the payment tests.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter2.TitledFragmentPagerAdapter;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.PayOrderFragment;
import hw.code.learningcloud.pojo.OrderGoodsBean;
import hw.code.learningcloud.test.R;

/**
 * My orders from the Me tab: four tabs by state (all, to be paid, paid, closed) over the first
 * page of the student's orders, newest first; an order to be paid opens the payment screen again
 * or is cancelled, and every tab then lists the orders anew.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPayOrderActivityTest {

    /** Signs out and puts the seeded unpaid order back. */
    @After
    public void signOutAndRestoreTheOrder() {
        PreferenceUtil.removeAll();
        for (JsonElement o : AppHost.backend().table("orders")) {
            // Only the status is put back. o-u1-01 is the order the tests pay or cancel, and
            // status 1 is the state under which the To be paid tab lists it as LC30000099.
            if ("o-u1-01".equals(o.getAsJsonObject().get("id").getAsString())) o.getAsJsonObject().addProperty("status", 1);
        }
    }

    @Test
    public void theTabsSortTheFirstPageByStateAndAnUnpaidOrderIsPaidAgain() {
        MyPayOrderActivity orders = BuyingSteps.opened(BuyingSteps.tapMeMenu(R.string.my_order), MyPayOrderActivity.class);
        assertNotNull(orders);
        TitledFragmentPagerAdapter tabs = (TitledFragmentPagerAdapter) orders.binding.viewPager.getAdapter();
        assertEquals(Arrays.asList("All", "To be paid", "Paid", "Closed"), tabs.titles);

        // The seed has 12 orders of the student: the first page holds the newest ten.
        assertEquals(Arrays.asList("LC30000099", "LC30000098", "LC30000097", "LC30000096", "LC30000095",
                "LC30000094", "LC30000093", "LC30000092", "LC30000091", "LC30000090"), orderNos(orders, 0));
        // Of the ten orders on the first page, only LC30000099 is to be paid and only LC30000090
        // is paid, while the other eight are Closed. The three state tabs add up to 1 + 1 + 8 =
        // 10, so the two older orders beyond the first page appear in no tab.
        assertEquals(Arrays.asList("LC30000099"), orderNos(orders, 1));
        assertEquals(Arrays.asList("LC30000090"), orderNos(orders, 2));
        assertEquals(Arrays.asList("LC30000098", "LC30000097", "LC30000096", "LC30000095", "LC30000094",
                "LC30000093", "LC30000092", "LC30000091"), orderNos(orders, 3));

        // Settling after the switch lets pending loads run before the page's views are read
        // through getView.
        orders.binding.viewPager.setCurrentItem(1);
        AppHost.settle();
        View toPay = tabs.getItem(1).getView();
        List<String> shown = AppHost.texts(toPay);
        assertTrue(shown.toString(), shown.contains("Order No.: LC30000099"));
        assertTrue(shown.toString(), shown.contains("Kubernetes Essentials"));
        assertTrue(shown.toString(), shown.contains("Total: 199.0"));
        // A bare "Total: " entry would be a label with no amount, so the texts must hold only the
        // label joined to its amount.
        assertFalse(shown.toString(), shown.contains("Total: "));
        BuyingSteps.tap(toPay.findViewById(R.id.tv_pay_now));
        SafePayActivity pay = BuyingSteps.opened(orders, SafePayActivity.class);
        assertNotNull(pay);
        // The screen is opened with the backend id o-u1-01 while it shows the order number
        // LC30000099, so the two must not be confused.
        assertEquals("o-u1-01", pay.orderId);
        assertTrue(AppHost.texts(pay.getWindow().getDecorView()).contains("Order No.: LC30000099"));
    }

    @Test
    public void aCancelledOrderMovesFromToBePaidToClosed() {
        MyPayOrderActivity orders = BuyingSteps.opened(BuyingSteps.tapMeMenu(R.string.my_order), MyPayOrderActivity.class);
        assertNotNull(orders);
        orders.binding.viewPager.setCurrentItem(1);
        AppHost.settle();
        View toPay = ((TitledFragmentPagerAdapter) orders.binding.viewPager.getAdapter()).getItem(1).getView();
        BuyingSteps.tap(toPay.findViewById(R.id.tv_cancel_order));

        assertEquals(orders.getString(R.string.cancel_order_success), ShadowToast.getTextOfLatestToast());
        // After the cancel, every state tab is listed again. Tab 1 is empty and LC30000099 heads
        // Closed, while All still holds ten because the order stays on the first page.
        assertEquals(Arrays.asList(), orderNos(orders, 1));
        assertEquals("LC30000099", orderNos(orders, 3).get(0));
        assertEquals(10, orderNos(orders, 0).size());
    }

    @Test
    public void theTabsKeepTheirStatesWhenTheScreenIsMadeAgain() {
        Intent next = BuyingSteps.started(BuyingSteps.tapMeMenu(R.string.my_order), MyPayOrderActivity.class);
        // The started Intent is built into a controller rather than opened through
        // BuyingSteps.opened, because the recreate step below needs the controller.
        org.robolectric.android.controller.ActivityController<MyPayOrderActivity> screen = Robolectric.buildActivity(MyPayOrderActivity.class, next).setup();
        AppHost.settle();

        // As on turning the device: the pages the system makes again show their own states.
        screen.recreate();
        AppHost.settle();
        java.util.Map<Integer, List<String>> shown = new java.util.HashMap<>();
        // The pages are read from the fragment manager rather than the adapter, since after
        // recreate those are the fragments the system made again; each page's tabType keys its
        // list.
        for (androidx.fragment.app.Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (!(f instanceof PayOrderFragment)) continue;
            PayOrderFragment page = (PayOrderFragment) f;
            List<String> nos = new ArrayList<>();
            for (OrderGoodsBean o : page.orderAdapter.getData()) nos.add(o.getOrderNo());
            shown.put(page.tabType, nos);
        }
        assertEquals(Arrays.asList("LC30000099"), shown.get(1));
        assertEquals(Arrays.asList("LC30000090"), shown.get(2));
    }

    /** The order numbers a tab lists. */
    static List<String> orderNos(MyPayOrderActivity orders, int tab) {
        // The cast assumes every tab page is a PayOrderFragment, and the numbers are returned in
        // the order the adapter holds them.
        PayOrderFragment page = (PayOrderFragment) ((TitledFragmentPagerAdapter) orders.binding.viewPager.getAdapter()).getItem(tab);
        List<String> out = new ArrayList<>();
        for (OrderGoodsBean o : page.orderAdapter.getData()) out.add(o.getOrderNo());
        return out;
    }
}
