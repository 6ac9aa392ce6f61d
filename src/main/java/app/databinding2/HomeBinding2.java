package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

/**
 * Abstract base for the home screen. It holds the form inputs, the banner, three lists and their
 * heading labels.
 */
public abstract class HomeBinding2 extends ViewDataBinding {
    public final EditText name;
    public final EditText trainnum;
    public final EditText trainaddress;
    public final EditText trainphone;
    public final EditText trainRemark;
    public final Banner banner;
    public final RecyclerView menuList;
    public final RecyclerView noticeList;
    public final RecyclerView trainClassList;
    public final TextView tvMenu;
    public final TextView tvNotice;
    public final TextView tvSearch;
    public final TextView tvTrainClass;
    /**
     * Parameter order matches field order. A subclass must pass views in this order, because
     * same-typed EditTexts or RecyclerViews swapped by mistake would still compile.
     */
    public HomeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText name
        , EditText trainnum
        , EditText trainaddress
        , EditText trainphone
        , EditText trainRemark
        , Banner banner
        , RecyclerView menuList
        , RecyclerView noticeList
        , RecyclerView trainClassList
        , TextView tvMenu
        , TextView tvNotice
        , TextView tvSearch
        , TextView tvTrainClass
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.trainnum = trainnum;
        this.trainaddress = trainaddress;
        this.trainphone = trainphone;
        this.trainRemark = trainRemark;
        this.banner = banner;
        this.menuList = menuList;
        this.noticeList = noticeList;
        this.trainClassList = trainClassList;
        this.tvMenu = tvMenu;
        this.tvNotice = tvNotice;
        this.tvSearch = tvSearch;
        this.tvTrainClass = tvTrainClass;
    }
}
