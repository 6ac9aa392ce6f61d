/*
 * Robolectric tests that open IndexCePingActivity with an examPlanId extra, settle, and read the
 * plan title, audience and rich intro loaded for that id. Start hands off to WebActivity with
 * ceping-flag, scene and WebData extras and finishes the start page. That intent is then built
 * into a WebActivity to check its title and the address its web view loaded. An unknown id shows
 * the backend's message as a toast, leaves the title empty and makes Start do nothing.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

/**
 * The assessment start page, opened as the home page opens it for a to-do ("examPlanId"): the
 * plan's name, audience and intro from the stand-in, and Start opening the assessment in the web
 * page screen, which shows its title and loads its address.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexCePingActivityTest {

    /**
     * Touches the backend before building the activity, then settles so the plan request has
     * finished before the screen is returned.
     */
    private static IndexCePingActivity open(String examPlanId) {
        AppHost.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndexCePingActivity.class);
        intent.putExtra("examPlanId", examPlanId);
        IndexCePingActivity screen = Robolectric.buildActivity(IndexCePingActivity.class, intent).setup().get();
        AppHost.settle();
        return screen;
    }

    @Test
    public void thePlanAndItsIntroShowAndStartOpensTheAssessment() {
        IndexCePingActivity screen = open("ep1");
        assertEquals("Cloud Readiness Self-Assessment", screen.binding38.titleView.getText().toString());
        assertEquals("Engineers starting with cloud services", screen.binding38.textView1.getText().toString().trim());
        // The intro is rich text, so the texts of all its child views are searched. The joined
        // text is also used as the failure message.
        assertTrue(AppHost.texts(screen.binding38.richText).toString(), AppHost.texts(screen.binding38.richText).toString().contains("Twenty questions on compute"));

        screen.binding38.startButton.performClick();
        Intent start = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), start.getComponent().getClassName());
        // The ceping flag 1 and scene 2 are the extras this start sends along with the page
        // address.
        assertEquals(1, start.getIntExtra(ExtraKeys.Extras.getCePingFlag(), 0));
        assertEquals(2, start.getIntExtra(ExtraKeys.Extras.getScene(), 0));
        assertTrue(screen.isFinishing());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, start).setup().get();
        WebData page = (WebData) start.getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        // The address carries the same examPlanId the start page was opened with, ep1.
        assertEquals("https://portal.training.example/#/tenant/companySelfAssessment?examPlanId=ep1&type=0&from=app", page.getUrl());
        assertEquals(web.getString(R.string.ziwopinggu), web.binding.titleText.getText().toString());
        // The web view's last loaded URL must equal the WebData address, so the page is loaded
        // without rewriting.
        assertEquals(page.getUrl(), shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void anUnknownPlanIsReported() {
        IndexCePingActivity screen = open("ep-none");
        assertEquals("exam plan not found", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.binding38.titleView.getText().toString());
    }

    @Test
    public void startDoesNothingWhenThePlanFailedToLoad() {
        IndexCePingActivity screen = open("ep-none");
        assertEquals("exam plan not found", ShadowToast.getTextOfLatestToast());

        screen.binding38.startButton.performClick();
        // With no plan loaded, Start neither starts a screen nor finishes this one.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}
