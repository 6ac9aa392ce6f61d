/*
 * Base for a task detail binding that holds two ExpandListViews, an included title bar binding,
 * arrow images, layouts and eight TextViews as final fields, plus a TitleData slot whose setter
 * subclasses implement. The constructor stores the views and registers the title bar as a child
 * binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.ExpandListView;

public abstract class TaskDetailBinding extends ViewDataBinding {
  @NonNull
  public final ExpandListView bottomList;

  @NonNull
  public final ImageView arrowImage1;

  @NonNull
  public final ImageView arrowImage2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ExpandListView topList;

  @NonNull
  public final TitleBarBindingBase2 titleBar;

  /**
   * Starts null; this class never writes it, leaving that to setTitleData implementations.
   */
  public TitleData titleData;

  /**
   * Subclasses must pass views in this parameter order; the order here (top list, bottom list,
   * title bar, and so on) does not match the field order.
   */
  public TaskDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandListView topList, ExpandListView bottomList, TitleBarBindingBase2 titleBar,
      ImageView arrowImage, ImageView arrowImage1, ImageView arrowImage2, LinearLayout layout1,
      LinearLayout layout2, LinearLayout layout3, RelativeLayout relativeLayout, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomList = bottomList;
    this.topList = topList;
    this.titleBar = titleBar;
    // Makes the title bar a child of this binding, so a rebind it requests is forwarded here.
    setContainedBinding(this.titleBar);
    this.arrowImage1 = arrowImage1;
    this.arrowImage2 = arrowImage2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Implementations must accept null, per the annotation.
   */
  public abstract void setTitleData(@Nullable TitleData titleData);
}
