/*
 * Abstract data-binding base holding final references to the views of a selectable list screen: a
 * delete button, select-all and back images, a RecyclerView and text views. The constructor
 * receives the inflated views and forwards the binding component, root and local field count to
 * ViewDataBinding before storing the views. The fields are therefore fixed once construction ends.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSelectedCount;

  public ActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView imageOne, ImageView imageTwo, RecyclerView listView,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = actionButton;
    this.ivSelectAll = imageOne;
    this.ivBack = imageTwo;
    this.recyclerView = listView;
    // Text views are taken by position: the first three text arguments fill btnSubmit, tvEdit and
    // tvSelectedCount in that order.
    this.btnSubmit = textOne;
    this.tvEdit = textTwo;
    this.tvSelectedCount = textThree;
  }
}
