/*
 * Abstract binding for a home screen. It holds five EditTexts, a Banner, three RecyclerViews and
 * four TextViews in public final fields, and its constructor passes the binding component, root
 * and field count to ViewDataBinding before assigning each view. No variables are declared, so
 * callers set up the lists, banner and inputs directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class HomeBinding2 extends ViewDataBinding {
    public final EditText searchEdit;
    public final EditText keywordEdit;
    public final EditText phoneEdit;
    public final EditText addressEdit;
    public final EditText remarkEdit;
    public final Banner bannerView;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    /**
     * Field names do not follow parameter names. searchEdit receives name, keywordEdit receives
     * trainnum, phoneEdit receives trainaddress and addressEdit receives trainphone, so check
     * these assignments before relying on a field.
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
        this.searchEdit = name;
        this.keywordEdit = trainnum;
        this.phoneEdit = trainaddress;
        this.addressEdit = trainphone;
        this.remarkEdit = trainRemark;
        this.bannerView = banner;
        this.firstList = menuList;
        this.secondList = noticeList;
        this.thirdList = trainClassList;
        this.firstText = tvMenu;
        this.secondText = tvNotice;
        this.thirdText = tvSearch;
        this.fourthText = tvTrainClass;
    }
}
