/*
 * Abstract binding for a tabbed page that keeps two LinearLayouts, a TabLayout and a ViewPager,
 * each passed in once by a subclass, plus a tabInfo variable of type
 * MyLearningFragment.LoginNavigator.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.page.mylearning.MyLearningFragment;

public abstract class MyLearningBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    // variables
    public MyLearningFragment.LoginNavigator tabInfo;

    public MyLearningBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout leftLayout
            , LinearLayout rightLayout
            , TabLayout tabLayout
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Subclasses store the new tabInfo here; nothing in this class reads the field.
     */
    public abstract void setTabInfo(MyLearningFragment.LoginNavigator tabInfo);

}
