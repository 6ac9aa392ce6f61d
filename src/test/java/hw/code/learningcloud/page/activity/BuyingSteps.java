package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import app.adapter2.BannerViewModel;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.test.R;

/** The taps the buying tests share: the Me tab's menu, list rows, and the screens a tap starts. */
final class BuyingSteps {

    private BuyingSteps() {
    }

    /** Signs the student in, opens the Me tab and taps its menu entry of that name. */
    static MainActivity tapMeMenu(int name) {
        AppHost.signIn("student01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle();
        return tapMeMenu(main, name);
    }

    /** Taps the Me tab of the open main screen, then the menu entry with the given name. */
    static MainActivity tapMeMenu(MainActivity main, int name) {
        main.findViewById(R.id.tab_my).performClick();
        AppHost.settle();
        UserCenterFragment me = (UserCenterFragment) ((BannerViewModel) main.binding.bannerPager.getAdapter()).getItem(3);
        waitPastFastClick();
        for (int i = 0; i < me.menuItems.size(); i++) {
            if (main.getString(name).equals(me.menuItems.get(i).getName())) {
                int row = i + me.adapter.getHeaderLayoutCount();
                me.binding.recyclerView.scrollToPosition(row);
                AppHost.settle();
                me.binding.recyclerView.getLayoutManager().findViewByPosition(row).performClick();
                return main;
            }
        }
        throw new AssertionError("no menu entry " + main.getString(name));
    }

    /** Taps a view as a user does: not within the app's fast-click interval of the last tap. */
    static void tap(View view) {
        waitPastFastClick();
        view.performClick();
        AppHost.settle();
    }

    /** Waits until the app's fast-click interval since its last checked tap has passed. */
    private static void waitPastFastClick() {
        long wait = PubilcUitls.lastClickTime + PubilcUitls.FAST_CLICK_DELAY_TIME + 10 - System.currentTimeMillis();
        try {
            if (wait > 0) Thread.sleep(wait);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The activity of that class the given one started last (null when none), started and settled. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = started(from, type);
        if (next == null) return null;
        T screen = Robolectric.buildActivity(type, next).setup().get();
        AppHost.settle();
        return screen;
    }

    /** The intent of the last start of that activity class, or null. */
    static Intent started(Activity from, Class<?> type) {
        Intent found = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    /** The list row that holds a view. */
    static View row(View inside) {
        assertNotNull(inside);
        View v = inside;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
