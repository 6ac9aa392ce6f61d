/*
 * Base for the member-activation binding: it keeps the code input and form views passed by the
 * subclass constructor and declares the bindable title data and presenter fields whose setters the
 * subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.activity.MembersActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class ActiveMemberBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView formView;

    @Bindable
    public TitleData titleData;

    @Bindable
    public MembersActivity.VipCodeSubmitHandler presenter;

    public ActiveMemberBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout activeLayout, EditText codeInput, TextView formView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.formView = formView;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);

    public abstract void setPresenter(@Nullable MembersActivity.VipCodeSubmitHandler presenter);
}
