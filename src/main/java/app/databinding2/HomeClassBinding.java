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

/**
 * Abstract binding for the home class layout; a concrete subclass supplies the setters and the
 * binding work. Every view field is final and is assigned once in the constructor.
 */
public abstract class HomeClassBinding extends ViewDataBinding {

    public final TextView textView1;
    public final TextView textView2;
    public final FrameLayout frame1;
    public final FrameLayout frame2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final Banner banner;
    public final ImageView iv;
    public final CardView pic;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final ImageView iv2;
    public final CardView pic2;
    public final TextView textView9;
    public final TextView textView10;
    public final RecyclerView rv1;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final LinearLayout ll3;
    public final LinearLayout ll4;
    public final LinearLayout ll5;
    public final LinearLayout ll6;
    public final RecyclerView rv2;
    public final RecyclerView rv3;
    public final TextView textView11;
    public final RecyclerView rv4;

    /**
     * Both variables stay null until their setter stores a value, because the constructor assigns
     * neither.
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
        // Many parameters share a type, so the caller must pass views in exactly this order. A
        // swapped argument still compiles and binds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters such as text1 to text8, banner2, recycler, linear1, linear2, image and the
        // three dividers have no field and are dropped.
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.banner = banner;
        this.iv = iv;
        this.pic = pic;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.iv2 = iv2;
        this.pic2 = pic2;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.rv1 = rv1;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
        this.rv2 = rv2;
        this.rv3 = rv3;
        this.textView11 = textView11;
        this.rv4 = rv4;
    }

    public abstract void setHandler(HomeFragment.HomeActions handler);

    public abstract void setClassInfo(ClassInfoVO classInfo);
}
