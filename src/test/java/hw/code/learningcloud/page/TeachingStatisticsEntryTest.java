package hw.code.learningcloud.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.adapter2.BannerViewModel;
import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.MainActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.WebActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.test.R;

/**
 * The teacher's entry in the user centre's menu: the training statistics page in the web screen.
 * Other roles do not get the entry.
 */
@RunWith(RobolectricTestRunner.class)
public class TeachingStatisticsEntryTest {

    private ActivityController<MainActivity> main;
    private ActivityController<WebActivity> web;

    @After
    public void closeAndSignOut() {
        if (web != null) web.pause().stop().destroy();
        main.pause().stop().destroy();
        PreferenceUtil.removeAll();
    }

    @Test
    public void theTeachersEntryOpensTheTrainingStatistics() {
        View menu = openMyTab("teacher01");
        View row = rowOf(AppHost.findText(menu, "Teaching Statistics"));
        // As the menu's adapter hands a tap on its row on (a row's own click handler needs a newer
        // RecyclerView than the one on the class path).
        UserCenterFragment centre = (UserCenterFragment) ((BannerViewModel) main.get().binding.bannerPager.getAdapter()).getItem(3);
        int position = ((RecyclerView) row.getParent()).getChildAdapterPosition(row) - centre.adapter.getHeaderLayoutCount();
        centre.adapter.getOnItemClickListener().onItemClick(centre.adapter, row, position);
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        WebData page = (WebData) opened.getSerializableExtra(ExtraKeys.Extras.getWebUrl());
        assertTrue(page.getUrl(), page.getUrl().contains("/trainingStatisticsChart?lang="));

        web = Robolectric.buildActivity(WebActivity.class, opened).setup();
        assertEquals("Teaching Statistics", web.get().binding.titleText.getText().toString());
        assertEquals(page.getUrl(), shadowOf(web.get().binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aStudentHasNoStatisticsEntry() {
        View menu = openMyTab("student01");
        assertNotNull(AppHost.findText(menu, main.get().getString(R.string.MyNotes)));
        assertNull(AppHost.findText(menu, "Teaching Statistics"));
    }

    private View openMyTab(String account) {
        AppHost.signIn(account);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.settle();
        main.get().findViewById(R.id.tab_my).performClick();
        AppHost.settle();
        return ((BannerViewModel) main.get().binding.bannerPager.getAdapter()).getItem(3).getView();
    }

    private static View rowOf(View view) {
        assertNotNull(view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
