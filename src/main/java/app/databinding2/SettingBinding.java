/*
 * Abstract ViewDataBinding base whose constructor forwards the component, root and local field
 * count to ViewDataBinding and copies the radio buttons, radio group, logout button and title text
 * into final fields. The SettingActions and TitleData fields are left for a concrete subclass's
 * abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for the settings screen, with a gender radio group and a logout button. The
 * subclass setters fill handler and titleData.
 */
public abstract class SettingBinding extends ViewDataBinding {
    public final RadioButton femaleRadio;
    public final TextView titleText;
    public final RadioGroup genderGroup;
    public final RadioButton maleRadio;
    public final Button logoutButton;
    public final RadioButton otherRadio;
    public hw.code.learningcloud.page.activity.SettingActivity.SettingActions handler;
    /**
     * Public and non-final, so a subclass setter can replace it after construction.
     */
    public hw.code.learningcloud.pojo.TitleData titleData;

    /**
     * The view passed as logo becomes titleText; the three RadioButtons share a type, so a swapped
     * argument order still compiles but binds the wrong genders.
     */
    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton femaleRadio, TextView logo, RadioGroup genderGroup, RadioButton maleRadio,
        Button logoutButton, TextView logoutText, ImageView ssoSetting, RadioButton otherRadio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.femaleRadio = femaleRadio;
        this.titleText = logo;
        this.genderGroup = genderGroup;
        this.maleRadio = maleRadio;
        this.logoutButton = logoutButton;
        this.otherRadio = otherRadio;
    }
    public abstract void setListener(hw.code.learningcloud.page.activity.SettingActivity.SettingActions Listener);
    public abstract void setTitleData(hw.code.learningcloud.pojo.TitleData TitleData);
}
