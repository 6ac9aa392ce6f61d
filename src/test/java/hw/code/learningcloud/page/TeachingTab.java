package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.adapter2.BannerViewModel;
import backend.Rows;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * What the teacher's tests share: the main screen opened on the teaching tab as teacher01, the
 * plan a row of the stand-in's store holds, and putting the store's plans back as the seed had
 * them once a test has accepted or rejected some.
 */
public final class TeachingTab {

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final TeacherHomeFragment fragment;
    private final JsonArray seeded;

    private TeachingTab(ActivityController<MainActivity> controller, JsonArray seeded) {
        this.controller = controller;
        this.activity = controller.get();
        this.fragment = (TeacherHomeFragment) ((BannerViewModel) activity.binding.bannerPager.getAdapter()).getItem(2);
        this.seeded = seeded;
    }

    /** Signs teacher01 in, starts the main screen and taps the teaching tab. */
    public static TeachingTab open() {
        freshEventBus();
        JsonArray seeded = AppHost.backend().table("teachingPlans").deepCopy();
        AppHost.signIn("teacher01");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle();
        controller.get().findViewById(R.id.tab_course).performClick();
        AppHost.settle();
        assertEquals(2, controller.get().binding.bannerPager.getCurrentItem());
        return new TeachingTab(controller, seeded);
    }

    /**
     * Screens that other tests left open stay subscribed to the app's event bus, and the teaching
     * tab's refresh events would reach their copies of the tab too (which share its static tab
     * choice): this test's screens get a bus of their own.
     */
    public static void freshEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The course names on the pending task cards, in their order. */
    public List<String> cardNames() {
        List<String> names = new ArrayList<>();
        for (View card : fragment.views) names.add(((TextView) card.findViewById(R.id.tv_task_name)).getText().toString());
        return names;
    }

    public View card(String courseName) {
        return fragment.views.get(cardNames().indexOf(courseName));
    }

    /** The stand-in's stored row of a plan. */
    public static JsonObject plan(String teachingPlanId) {
        return Rows.find(AppHost.backend(), "teachingPlans", "teachingPlanId", teachingPlanId);
    }

    /** Closes the screen, signs out and puts the seeded plans back. */
    public void close() {
        controller.pause().stop().destroy();
        PreferenceUtil.removeAll();
        AppHost.restore("teachingPlans", seeded);
    }
}
