package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Action list screen: a button, two images, a RecyclerView and three texts.
 */
public abstract class ActionListBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * textFour is accepted but not stored. Only textOne to textThree are kept.
   */
  public ActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView imageOne, ImageView imageTwo, RecyclerView listView,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.listView = listView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }
}
