/*
 * Abstract ViewDataBinding base whose constructor forwards the component, root and local field
 * count to ViewDataBinding and stores the back icon, title, TabLayout and ViewPager. How the
 * UniportalHandler is bound is left to the concrete subclass's setListener.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base for the login screen, with tabs over a ViewPager. The subclass setter fills
 * listener.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final TextView titleText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Public and non-final so it can hold the handler after construction; the views above are
     * fixed once built.
     */
    public hw.code.learningcloud.page.sso.LoginActivity.UniportalHandler listener;

    public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, TextView titleText, TabLayout tabLayout, ViewPager viewPager,
        ImageView weixin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setListener(hw.code.learningcloud.page.sso.LoginActivity.UniportalHandler Listener);
}
