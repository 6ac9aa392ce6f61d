/*
 * Checks the data binding mapper in two ways. The first test inflates every layout id listed in
 * DataBinderMapperImpl.layoutIdToIndex through DataBindingUtil. It gathers each layout that throws
 * or whose root does not lead back to its own binding, and fails once with all of their names. The
 * second test calls getDataBinder directly with roots that do not match the requested layout, and
 * checks the exceptions raised and the null returned for a layout outside the map.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import hw.code.learningcloud.page.activity.AboutActivity;
import hw.code.learningcloud.test.R;

/** How every screen gets its binding: the mapper finds it by layout and checks the root's tag. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMappedLayoutInflatesToABindingOfItsOwnRoot() {
        Activity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(screen);
        SparseIntArray index = DataBinderMapperImpl.layoutIdToIndex;
        // Faults are gathered instead of asserted one by one, so a single run reports every broken
        // layout.
        List<String> faults = new ArrayList<>();
        for (int i = 0; i < index.size(); i++) {
            // The keys of the index are layout ids, and their entry names label the faults.
            String name = screen.getResources().getResourceEntryName(index.keyAt(i));
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, index.keyAt(i), null, false);
                // getBinding on the root must return this very object, which shows the binding is
                // attached to the view it inflated.
                if (binding == null || DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    faults.add(name + ": no binding");
                } else {
                    // Runs the binding expressions once with nothing set, so a layout whose
                    // expressions throw is recorded too.
                    binding.executePendingBindings();
                }
            } catch (RuntimeException e) {
                // Catching here lets the loop go on through the remaining layouts.
                faults.add(name + ": " + e);
            }
        }
        // The failure message joins the faults, one layout per line.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    @Test
    public void aRootThatDoesNotCarryTheLayoutsTagIsRefused() {
        Activity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View titleBar = LayoutInflater.from(screen).inflate(R.layout.layout_default_titlebar, null);
        try {
            // The title bar root carries its own layout tag, so asking for the About binding must
            // be refused with that tag named in the message.
            mapper.getDataBinder(null, titleBar, R.layout.activity_about);
            fail("a title bar was bound as the About screen");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("layout/layout_default_titlebar_0"));
        }
        try {
            // A plain View has no tag at all, which must give a different message.
            mapper.getDataBinder(null, new View(screen), R.layout.activity_about);
            fail("an untagged root was bound");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A layout the mapper does not know is left alone, tag or not.
        assertNull(mapper.getDataBinder(null, new View(screen), R.layout.activity_show_pic));
    }
}
