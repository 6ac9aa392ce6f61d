/*
 * Abstract binding for a feedback form. It keeps the form's inputs and submit button in public
 * final fields and carries two mutable variables, a TitleData and a
 * FeedBackActivity.FormSubmitter, each with an abstract setter. FeedBackFragmentBinding implements
 * those setters: each stores its value, marks it dirty and schedules a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.activity.FeedBackActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class FeedBackBinding2 extends ViewDataBinding {
    public final EditText areaEdit;
    public final EditText compEdit;
    public final EditText emailEdit;
    public final TextView empNumView;
    public final androidx.appcompat.widget.AppCompatCheckBox agreeCheckBox;
    public final EditText nameEdit;
    public final EditText phoneEdit;
    public final Button submitButton;
    public final EditText trainObjectEdit;
    public final EditText trainPeopleCountEdit;
        /**
         * Both stay null until set. FeedBackFragmentBinding reads mTitleData in executeBindings
         * and reads mFeedBackListener when the submit button is clicked.
         */
        public TitleData mTitleData;
        public FeedBackActivity.FormSubmitter mFeedBackListener;
    /**
     * fdCb is stored as agreeCheckBox, and trainObject and trainPeopleCount are stored with an
     * Edit suffix.
     */
    public FeedBackBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , EditText areaEdit
        , EditText compEdit
        , EditText emailEdit
        , TextView empNumView
        , AppCompatCheckBox fdCb
        , EditText nameEdit
        , EditText phoneEdit
        , Button submitButton
        , EditText trainObject
        , EditText trainPeopleCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaEdit = areaEdit;
        this.compEdit = compEdit;
        this.emailEdit = emailEdit;
        this.empNumView = empNumView;
        this.agreeCheckBox = fdCb;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.submitButton = submitButton;
        this.trainObjectEdit = trainObject;
        this.trainPeopleCountEdit = trainPeopleCount;
    }
    public abstract void setTitleData(TitleData TitleData);
    public abstract void setFeedBackListener(FeedBackActivity.FormSubmitter FeedBackListener);
}
