/*
 * Abstract base whose constructor takes a progress bar and two text views. It exposes none of them
 * and declares no bindable variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {

  public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , ProgressBar progressBar
      , TextView progressTitle
      , TextView progressValue
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
