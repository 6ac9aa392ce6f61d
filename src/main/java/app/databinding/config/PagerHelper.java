package app.databinding.config;

import androidx.viewpager.widget.ViewPager;

import app.adapter2.BannerViewModel;

/**
 * Binding helper for MainBinding: puts the page adapter on the banner pager.
 */
public final class PagerHelper {

    private PagerHelper() {
    }

    /**
     * A null model (before the host has set one) leaves the pager untouched. Every page is kept
     * alive, so events posted to a page that is not shown still reach it.
     */
    public static void setupPager(ViewPager pager, BannerViewModel model) {
        if (pager == null || model == null) {
            return;
        }
        pager.setOffscreenPageLimit(Math.max(1, model.getCount()));
        pager.setAdapter(model);
    }
}
