/*
 * Opens six activities straight from an Intent with Robolectric's buildActivity(...).setup() and
 * checks what each one draws. The checks cover tab labels and the fragments behind them, a list
 * view, a picture decoded from an extra, a web address handed to the WebView, and the paging state
 * of an empty list. Tests whose screens fetch data call AppHost.settle() after setup, so replies
 * are bound before any text is read. Preferences are cleared after every test, so the sign-in made
 * by the message test does not reach the others.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.List;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.test.R;

/**
 * Screens that no other screen of the app opens, each opened with the Intent its code reads: the
 * older two-tab message screen, the membership purchase record (its code loads nothing yet), the
 * full-screen picture, the two-tab discussion screen, the questionnaire page and the report
 * details (its code loads nothing yet).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensNothingStartsTest {

    @After
    public void signOut() {
        // Clears every stored preference, which drops the student01 sign-in that the message test
        // leaves behind.
        PreferenceUtil.removeAll();
    }

    @Test
    public void theOlderMessageScreenListsInvitationsAndSystemMessagesOnItsTabs() {
        // The sign-in happens before the screen is built, because setup() runs onCreate and any
        // request it makes goes out under the user stored at that moment.
        AppHost.signIn("student01");
        MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)).setup().get();
        // Lets pending replies arrive and the tabs and lists bind before their texts are read.
        AppHost.settle();
        List<String> tabs = AppHost.texts(screen.binding.tabLayout);
        // Passing tabs.toString() as the message prints the actual labels when the count is not
        // two.
        assertEquals(tabs.toString(), 2, tabs.size());
        assertTrue(tabs.toString(), tabs.contains(screen.getString(R.string.interactive_news)));
        assertTrue(tabs.toString(), tabs.contains(screen.getString(R.string.system_message)));

        // Index 0 is taken to be the invitations page and index 1 the system page, which is the
        // order the fragment manager holds them in.
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        List<String> invitations = AppHost.texts(pages.get(0).getView());
        assertTrue(invitations.toString(), invitations.contains("Invitation: Cloud Fundamentals Bootcamp"));
        // Switching to the second page and settling lets its view lay out and bind before its
        // texts are collected.
        screen.binding.viewPager.setCurrentItem(1);
        AppHost.settle();
        List<String> system = AppHost.texts(pages.get(1).getView());
        assertTrue(system.toString(), system.contains("New course available: Kubernetes Essentials"));
        // The system page must not echo the invitation, so each tab shows only its own kind of
        // message.
        assertTrue(system.toString(), !system.contains("Invitation: Cloud Fundamentals Bootcamp"));
    }

    @Test
    public void theMembershipPurchaseRecordOpensWithItsList() {
        MemberBuyRecordActivity screen = Robolectric.buildActivity(MemberBuyRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberBuyRecordActivity.class)).setup().get();
        // No settle is needed because this screen loads nothing, so the check is only that its
        // list exists and is shown after setup.
        assertNotNull(screen.findViewById(R.id.rv_member_record));
        assertTrue(screen.findViewById(R.id.rv_member_record).isShown());
    }

    @Test
    public void theFullScreenPictureShowsThePictureItIsGiven() {
        // The picture is 40 by 20 and filled with one colour, so its size alone identifies it once
        // it has been decoded.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality of 100, so the decoded bitmap keeps the exact 40
        // by 20 size.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicActivity.class);
        // The picture travels as a Base64 string under the accessor key, and the screen must
        // decode it back into a bitmap.
        intent.putExtra(ExtraKeys.accessor.getKey(), Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        ShowPicActivity screen = Robolectric.buildActivity(ShowPicActivity.class, intent).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_pic)).getDrawable();
        // Width 40 and height 20 show that the ImageView holds the bitmap decoded from the extra
        // and not some other drawable.
        assertEquals(40, shown.getBitmap().getWidth());
        assertEquals(20, shown.getBitmap().getHeight());
    }

    @Test
    public void theDiscussionScreenShowsSentAndRepliedTabsWithTheSentPostsFirst() {
        MyDisscussActivity screen = Robolectric.buildActivity(MyDisscussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDisscussActivity.class)).setup().get();
        AppHost.settle();
        List<String> tabs = AppHost.texts(screen.binding.mDiscussTabLayout);
        // The tab order is checked exactly, sent first and replied second, and page 0 must be the
        // current one.
        assertEquals(List.of(screen.getString(R.string.I_release), screen.getString(R.string.I_reply)), tabs);
        assertEquals(0, screen.binding.mDiscussViewPager.getCurrentItem());
        // The sent list is read from the sendFragment field, whose adapter must hold 10 posts.
        RecyclerView posts = screen.sendFragment.getView().findViewById(R.id.rv_send_discuss);
        assertEquals(10, posts.getAdapter().getItemCount());
        List<String> sent = AppHost.texts(posts);
        // Row texts other than titles are dropped, so indexes 0 and 1 point at the first two
        // titles in display order.
        sent.removeIf(text -> !text.startsWith("这是帖子的标题"));
        assertTrue(sent.toString(), sent.get(0).startsWith("这是帖子的标题1"));
        assertTrue(sent.toString(), sent.get(1).startsWith("这是帖子的标题2"));
    }

    @Test
    public void theQuestionnairePageLoadsTheAddressItIsGivenUnderItsTitle() {
        // The address is built from the test backend's base URL, so the expected value matches
        // whatever the backend serves.
        String page = AppHost.backend().baseUrl() + "/leftovers/questionnaire.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebExamActivity.class);
        intent.putExtra(ExtraKeys.accessor.getUrlKey(), page);
        WebExamActivity screen = Robolectric.buildActivity(WebExamActivity.class, intent).setup().get();
        assertEquals(screen.getString(R.string.questionnaire), ((TextView) screen.binding.titleText).getText().toString());
        // The WebView shadow records the last URL passed to loadUrl, so the check needs no page to
        // render.
        assertEquals(page, shadowOf(screen.binding.webView).getLastLoadedUrl());
        // Tapping the back icon must finish the screen.
        screen.binding.imageIcon.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theReportDetailsOpenUnderTheirTitleWithAnEmptyListThatLoadsNoFurtherPage() {
        ReportDetailActivity screen = Robolectric.buildActivity(ReportDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportDetailActivity.class)).setup().get();
        AppHost.settle();
        // The report details screen shows the MyMessage string as its title.
        assertTrue(AppHost.texts(screen.binding.getRoot()).contains(screen.getString(R.string.MyMessage)));
        assertEquals(0, screen.adapter.getItemCount());
        // No items counted: the first page is the last, so pulling up stays on it.
        assertTrue(screen.binding.mRefreshLayout.autoLoadMore());
        AppHost.settle();
        // After the pull, pageNumber is still 1 and loadMode is 3, the values the screen keeps
        // once the first page is the last.
        assertEquals(1, screen.pageNumber);
        assertEquals(3, screen.loadMode);
    }
}
