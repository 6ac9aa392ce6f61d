/*
 * Abstract data-binding base for a maintenance selection screen that keeps only a mutable
 * mListener of the fragment's SelectMaintenanceActions type. Subclasses implement setListener,
 * which accepts null, and the constructor forwards its arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.courseselect.SelectMaintenanceFragment;

public abstract class MaintenanceSelectBinding extends ViewDataBinding {
  public SelectMaintenanceFragment.SelectMaintenanceActions mListener;

  public MaintenanceSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(
      @Nullable SelectMaintenanceFragment.SelectMaintenanceActions listener);
}
