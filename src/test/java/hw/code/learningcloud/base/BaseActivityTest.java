package hw.code.learningcloud.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.viewmodel.MemberViewModel;
import hw.code.learningcloud.AppHost;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.page.activity.MembersActivity;

/** BaseActivity.onCreate: the screen's view model exists before its binding config is read, and the config's variables reach the binding. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** The member centre screen as it is, noting the view model its config is built with. */
    public static class Watched extends MemberCenterActivity {
        MemberViewModel modelInConfig;

        @Override
        public DataBindingConfig getDataBindingConfig() {
            modelInConfig = viewModel;
            return super.getDataBindingConfig();
        }
    }

    @Test
    public void theConfigIsBuiltWithTheViewModelAndItsHandlerIsBound() {
        AppHost.backend();
        Watched screen = Robolectric.buildActivity(Watched.class).setup().get();
        AppHost.settle();
        assertNotNull(screen.modelInConfig);
        assertSame(screen.viewModel, screen.modelInConfig);

        screen.binding.secondText.performClick();
        assertEquals(MembersActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
