/*
 * Abstract binding that keeps typed, final references to twenty-eight of the views its constructor
 * receives and declares two bindable variables, an action handler and a class info object. The
 * constructor first hands the component, root and local field count to ViewDataBinding, then
 * stores the views. How the variables reach the views is left to subclasses through the two
 * abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.pojo.home.ClassInfoVO;

public abstract class HomeClassBinding extends ViewDataBinding {

    public final TextView nameText;
    public final TextView dateText;
    public final FrameLayout coverLayout;
    public final FrameLayout bottomLayout;
    public final TextView moreLayout;
    public final TextView priceText;
    public final TextView typeText;
    public final Banner banner;
    public final ImageView coverImage;
    public final CardView cardCover;
    public final TextView titleText;
    public final TextView countText;
    public final TextView tagText;
    public final ImageView avatarImage;
    public final CardView infoCard;
    public final TextView authorText;
    public final TextView subtitleText;
    public final RecyclerView chapterList;
    public final LinearLayout topLayout;
    public final LinearLayout midLayout;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final LinearLayout bottomBar;
    public final LinearLayout firstTitle;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView emptyText;
    public final RecyclerView thirdList;

    /**
     * Unlike the views, the two variables are non-final, so they can change after construction;
     * setHandler and setClassInfo are where subclasses take new values.
     */
    public HomeFragment.HomeActions mHandler;
    public ClassInfoVO mClassInfo;

    // Views passed in without a matching field are only part of the layout and are not kept.
    public HomeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
          TextView text6, TextView textView1, TextView textView2, FrameLayout frame1,
          FrameLayout frame2, TextView textView3, TextView textView4, TextView textView5,
          Banner banner, ImageView iv, CardView pic, TextView textView6, TextView textView7,
          TextView textView8, ImageView iv2, CardView pic2, TextView textView9, TextView textView10,
          TextView text7, TextView text8, RecyclerView rv1, Banner banner2, RecyclerView recycler,
          LinearLayout ll1, LinearLayout ll2, LinearLayout linear1, LinearLayout linear2,
          LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6, ImageView image,
          RecyclerView rv2, RecyclerView rv3, TextView textView11, RecyclerView rv4, View divider1,
          View divider2, View divider3) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled by position, not by parameter name: nameText takes textView1, which is
        // the seventh TextView parameter, because text1 to text6 come first and are dropped.
        this.nameText = textView1;
        this.dateText = textView2;
        this.coverLayout = frame1;
        this.bottomLayout = frame2;
        this.moreLayout = textView3;
        this.priceText = textView4;
        this.typeText = textView5;
        // Only the first Banner is kept; banner2, passed after rv1, is dropped.
        this.banner = banner;
        this.coverImage = iv;
        this.cardCover = pic;
        this.titleText = textView6;
        this.countText = textView7;
        this.tagText = textView8;
        this.avatarImage = iv2;
        this.infoCard = pic2;
        this.authorText = textView9;
        this.subtitleText = textView10;
        this.chapterList = rv1;
        this.topLayout = ll1;
        this.midLayout = ll2;
        // leftLayout takes ll3 rather than the next LinearLayout parameter, since linear1 and
        // linear2 sit between ll2 and ll3 and are not kept.
        this.leftLayout = ll3;
        this.rightLayout = ll4;
        this.bottomBar = ll5;
        this.firstTitle = ll6;
        // firstList, secondList and thirdList come from rv2, rv3 and rv4; the RecyclerView named
        // recycler, passed between banner2 and ll1, is not kept.
        this.firstList = rv2;
        this.secondList = rv3;
        this.emptyText = textView11;
        this.thirdList = rv4;
    }

    public abstract void setHandler(HomeFragment.HomeActions handler);

    public abstract void setClassInfo(ClassInfoVO classInfo);
}
