/*
 * Signs in as teacher01 on a running MainActivity the way the sign-in screens do: it stores the
 * session, then posts the LoginSuccess event. It then finds the to-do dialog by its fragment tag
 * and checks that it shows the earliest task, plan and company. The dialog's detail button must
 * start TeachPlanDetailActivity with the plan and task ids and remove the dialog. The activity
 * controller is kept in a field so @After can shut the activity down before preferences are
 * cleared.
 */
package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.test.R;

/**
 * Signing in as a teacher with tasks waiting: the home tab pops up the earliest task, whose detail
 * button opens the plan.
 */
@RunWith(RobolectricTestRunner.class)
public class DaiBanTaskDialogFragmentTest {

    private ActivityController<MainActivity> main;

    @After
    public void closeAndSignOut() {
        main.pause().stop().destroy();
        PreferenceUtil.removeAll();
    }

    @Test
    public void theTeachersSignInPopsUpTheEarliestTaskWhichOpensItsPlan() {
        AppHost.backend();
        // Runs before MainActivity is built, so whatever bus state it prepares is in place when
        // the activity subscribes.
        TeachingTab.freshEventBus();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle();
        // What the sign-in screens store and announce.
        AppHost.signIn("teacher01");
        EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
        AppHost.settle();

        // The dialog is found by the tag it was shown with; the lookup gives null if it was never
        // shown.
        DaiBanTaskDialogFragment popup = (DaiBanTaskDialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("daiBanTaskDialogFragment");
        assertNotNull(popup);
        List<String> shown = AppHost.texts(popup.getView());
        assertTrue(shown.toString(), shown.contains("Data Analytics Primer"));
        assertTrue(shown.toString(), shown.contains("Contoso Retail"));

        popup.getView().findViewById(R.id.tv_see_detail).performClick();
        AppHost.settle();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TeachPlanDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("pl7", opened.getStringExtra("teachPlanId"));
        assertEquals("task-pl7", opened.getStringExtra("teachTaskId"));
        // The detail tap must also dismiss the dialog, so it is no longer attached to its manager.
        assertFalse(popup.isAdded());
    }
}
