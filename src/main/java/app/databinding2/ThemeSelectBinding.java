/*
 * Abstract data-binding base for a theme selection screen holding a mutable mListener of the
 * fragment's SelectThemeActions type. Subclasses implement setListener, which accepts null, and
 * the constructor only forwards to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.courseselect.SelectThemeFragment;

public abstract class ThemeSelectBinding extends ViewDataBinding {
  public SelectThemeFragment.SelectThemeActions mListener;

  public ThemeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setListener(@Nullable SelectThemeFragment.SelectThemeActions listener);
}
