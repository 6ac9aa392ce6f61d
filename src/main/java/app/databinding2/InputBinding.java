/*
 * Holds an edit field, three TextViews and an included title bar binding captured from one layout,
 * plus a TitleData slot whose setter subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class InputBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TitleBarBindingBase2 titleBar;

  /**
   * Starts null; this class never assigns it.
   */
  public TitleData titleData;

  public InputBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input,
      TitleBarBindingBase2 titleBar, LinearLayout linearLayout2, TextView firstText,
      TextView secondText, TextView thirdText, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.titleBar = titleBar;
    // Registers the title bar as a child binding, so rebind requests it makes are passed up to
    // this binding.
    setContainedBinding(this.titleBar);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setTitleData(@Nullable TitleData titleData);
}
