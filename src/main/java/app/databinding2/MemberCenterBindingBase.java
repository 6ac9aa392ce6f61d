/*
 * Abstract base for a member-center binding. It keeps three text views and declares three bindable
 * variables: memberData, titleData and a handler.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.pojo.TitleData;

public abstract class MemberCenterBindingBase extends ViewDataBinding {

  // views
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;

  @Bindable
  public MemberData memberData;
  @Bindable
  public TitleData titleData;
  @Bindable
  public MemberCenterActivity.OpenMembersHandler memberCenterHandler;

  /**
   * Of the five views passed in, title, useCenter and useMember become firstText, secondText and
   * thirdText.
   */
  public MemberCenterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout contentLayout
      , TextView title
      , TextView useCenter
      , TextView useMember
      , TextView useOpenMember
      ) {
    // The superclass constructor must run before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = title;
    this.secondText = useCenter;
    this.thirdText = useMember;
  }

  public abstract void setMemberData(@Nullable MemberData memberData);
  public abstract void setTitleData(@Nullable TitleData titleData);
}
