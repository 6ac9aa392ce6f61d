/*
 * Switches the bottom bar of VideoPlayActivity each time the ViewPager selects a new page. It
 * first records the page as the course type. It then picks which bound layouts are shown:
 * purchase, bottom, default and the tab2 to tab4 panels. The choice rests on the signedUp flag,
 * the stored is_login preference, and the activity's needs-purchase and from-video-play state.
 * Only onPageSelected does any work; the scroll callbacks are empty.
 */
package app.page.callback;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.page.activity.VideoPlayActivity;

public class VideoPageChangeListener implements  ViewPager.OnPageChangeListener {


    public final VideoPlayActivity activity;

    public VideoPageChangeListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Positions are compared as plain numbers, so the page order in the pager must line up: 2, 3
     * and 4 are tied to tab2, tab3 and tab4.
     */
    @Override
    public void onPageSelected(int position) {
        // The course type is updated before any visibility check, so it changes even when no
        // layout does.
        VideoPlayActivity.setCourseType(activity, position);
        // Signed-up users never see the purchase or default layouts. Pages 0 and 1 hide the whole
        // bar, 2 shows tab2, 3 shows tab3, and any other position shows tab4. All six layouts are
        // set on every call here, so the result does not depend on the previous page.
        if (activity.signedUp) {
            // Example: position 1 hides all six layouts, bottomLayout included.
            if (0 == position || 1 == position) {
                VideoPlayActivity.getBinding(activity).purchaseLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
            } else if (2 == position) {
                VideoPlayActivity.getBinding(activity).purchaseLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
            } else if (3 == position) {
                VideoPlayActivity.getBinding(activity).purchaseLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
            } else {
                VideoPlayActivity.getBinding(activity).purchaseLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.VISIBLE);
            }
        } else {
            // is_login is read from stored preferences and taken as false when it has never been
            // saved.
            boolean isLogin = PreferenceUtil.getBoolean("is_login", false);

            // When isLogin is false no purchase check is made at all.
            if (isLogin) {

                // The two purchase branches differ only in which layout sits beside the tabs. From
                // video play it is defaultLayout; otherwise it is purchaseLayout. The layout not
                // named keeps whatever visibility it had before.
                if (VideoPlayActivity.isNeedsPurchase(activity)) {
                    // isFromVideoPlay is consulted only when a purchase is needed.
                    if (VideoPlayActivity.isFromVideoPlay(activity)) {
                        // Pages 2 and 4 have their own tab panels. Page 3 has none here and falls
                        // to the else branch with the default view, unlike the signed-up case,
                        // where it shows tab3.
                        if (position == 2) {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
                        } else if (position == 4) {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.VISIBLE);
                        } else {
                            // Pages 0, 1, 3 and any later page land here.
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
                        }

                    } else {
                        // Example: position 3 with isLogin true, a needed purchase and not from
                        // video play makes bottomLayout and purchaseLayout visible and hides all
                        // three tabs; defaultLayout is not touched.
                        if (position == 2) {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).purchaseLayout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
                        } else if (position == 4) {
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).purchaseLayout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.VISIBLE);
                        } else {
                            // Here purchaseLayout takes the place defaultLayout has in the other
                            // branches, so it is shown on every page except 2 and 4.
                            VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).purchaseLayout.setVisibility(View.VISIBLE);
                            VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                            VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // Logged in without a needed purchase: the same layout choice as the
                    // from-video-play branch, and purchaseLayout is left as it was.
                    if (position == 2) {
                        VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                        VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.VISIBLE);
                        VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
                    } else if (position == 4) {
                        VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                        VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.VISIBLE);
                    } else {
                        VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                        VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.VISIBLE);
                        VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                        VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
                    }
                }
            } else {
                // Logged out: every page shows the bottom bar with the default view and no tab
                // panel; purchaseLayout is not touched.
                VideoPlayActivity.getBinding(activity).bottomLayout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(activity).defaultLayout.setVisibility(View.VISIBLE);
                VideoPlayActivity.getBinding(activity).tab2Layout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab3Layout.setVisibility(View.GONE);
                VideoPlayActivity.getBinding(activity).tab4Layout.setVisibility(View.GONE);
            }
            
            
        }
    }

    /**
     * Scroll state is ignored; only a page selection changes the layouts.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
