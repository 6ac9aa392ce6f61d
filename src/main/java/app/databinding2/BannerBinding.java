/*
 * Abstract data-binding base for a banner layout. The constructor keeps the BanViewPager as
 * bannerPager. Subclasses implement setTitleData, and the titleData field is there to hold the
 * value.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.BanViewPager;

abstract public class BannerBinding extends ViewDataBinding {
    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BanViewPager banViewpagerType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerPager = banViewpagerType;
    }
    public final BanViewPager bannerPager;
    public abstract void setTitleData(TitleData titleData);
    public TitleData titleData;
}
