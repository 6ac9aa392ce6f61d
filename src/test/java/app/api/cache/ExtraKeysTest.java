/*
 * Follows one class from the course list to its detail screen and on to the video player, checking
 * the values the receiving screens hold. The first row of the classes table from AppHost's backend
 * is parsed, bound into a FaceCourseAdapter inside a RecyclerView on an AboutActivity, laid out
 * and clicked. The launched screens are then taken with AppHost.follow.
 */
package app.api.cache;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.adapter2.FaceCourseAdapter;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.page.activity.AboutActivity;
import hw.code.learningcloud.page.activity.ClassDetailActivity;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.home.ClassItemBean;

/** Senders and receivers that name an extra's key through different accessors still meet on it. */
@RunWith(RobolectricTestRunner.class)
public class ExtraKeysTest {

    @Test
    public void aClassTravelsFromTheListToItsDetailAndItsCourseIdToThePlayer() {
        ClassItemBean item = new Gson().fromJson(AppHost.backend().table("classes").get(0), ClassItemBean.class);
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        FaceCourseAdapter adapter = new FaceCourseAdapter(0);
        list.setAdapter(adapter);
        adapter.setList(Collections.singletonList(item));
        // Measuring and laying out creates the row views; otherwise getChildAt(0) would have no
        // child to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();

        // getClassItemKey() on the sending side, getClassDetailInfo() on the receiving side.
        ClassDetailActivity detail = AppHost.follow(host, ClassDetailActivity.class);
        // The detail screen must carry the same class id as the item that was clicked.
        assertEquals(item.getClassInfoVO().getClassId(), detail.classItem.getClassInfoVO().getClassId());

        // INSTANCE.getCourseId() sends, Extras.getCourseId() receives.
        detail.binding.likeLayout.performClick();
        VideoPlayActivity player = AppHost.follow(detail, VideoPlayActivity.class);
        // The player's course id is compared with the item's train plan config id, not with its
        // class id.
        assertEquals(item.getTrainPlanConfigId(), player.courseId);
    }
}
