/*
 * Abstract base for a title bar binding. It exposes four views and a bindable TitleData, which
 * subclasses set through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleBarBindingBase2 extends ViewDataBinding {

  // views
  public final ConstraintLayout container;
  public final ImageView backImage;
  public final TextView labelText;
  public final View rightView;

  /**
   * Starts null. It is set only through subclass code.
   */
  @Bindable
  public TitleData mTitleData;

  /**
   * The assignments below decide field contents, and the names differ. For example, backImage
   * receives ivTitleIcon and rightView receives viewDivider.
   */
  public TitleBarBindingBase2(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView ivTitleIcon
      , ConstraintLayout clRoot
      , TextView tvTitleText
      , View viewDivider
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = clRoot;
    this.backImage = ivTitleIcon;
    this.labelText = tvTitleText;
    this.rightView = viewDivider;
  }

  /**
   * Screens that include this title bar call this from their own executeBindings to pass their
   * titleData down.
   */
  public abstract void setTitleData(@Nullable TitleData titleData);
}
