/*
 * Abstract data-binding base for a card with an image, a title and a description text inside a
 * MaterialCardView, plus a ClassAndTrainBean slot. The constructor passes the component, root and
 * field count to ViewDataBinding and stores each view argument in the field of the same name.
 * Subclasses implement setClassBean, which may receive null, and the public classBean field is not
 * set here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public abstract class ClassCardBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final MaterialCardView cardView;

  public ClassAndTrainBean classBean;

  public ClassCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView descText, MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.descText = descText;
    this.cardView = cardView;
  }

  public abstract void setClassBean(@Nullable ClassAndTrainBean classBean);
}
