/*
 * Starts AboutActivity, finds its title by the About string and taps the view beside the title to
 * check that the screen closes.
 */
package hw.code.learningcloud.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.test.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsItsTitleFromStringsAndBackCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Runs the work the activity posted so its views are filled in before they are read.
        ShadowLooper.idleMainLooper();
        View root = activity.findViewById(android.R.id.content);
        TextView title = AppHost.findText(root, activity.getString(R.string.About));
        assertEquals(activity.getString(R.string.About), title.getText().toString());

        // The back control is taken as the title's sibling at index 1 in the same parent, so
        // reordering that layout changes which view gets tapped.
        View back = ((ViewGroup) title.getParent()).getChildAt(1);
        back.performClick();
        // isFinishing is true once the tap has called finish().
        assertTrue(activity.isFinishing());
    }
}
