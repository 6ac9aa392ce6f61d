/*
 * Abstract data-binding base for a certificate row: three final text views and a CerList slot,
 * mCer. The constructor hands the component, root and field count to ViewDataBinding and stores
 * text views by argument position. Subclasses implement setCer, which may receive null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.CerList;

public abstract class CertificateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  public CerList mCer;

  public CertificateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView titleTextTwo, TextView titleTextThree, TextView certificate,
      TextView certificateTwo, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = titleText;
    this.textTwo = titleTextThree;
    this.textThree = certificate;
  }

  public abstract void setCer(@Nullable CerList cer);
}
