/*
 * Abstract base holding the face-list screen's RecyclerView, its nested title-bar binding and the
 * bindable titleData, which is filled by the subclass setter.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.pojo.TitleData;

public abstract class FaceListBindingBase extends ViewDataBinding {

  // views
  public final RecyclerView recyclerView;
  @Nullable
  public final TitleBarBindingBase2 titleBar;

  @Bindable
  public TitleData titleData;

  public FaceListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView faceListRv
      , TitleBarBindingBase2 titleBar
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = faceListRv;
    this.titleBar = titleBar;
        // Links the title bar to this binding as a contained child, so the child's rebinds are
        // driven through this binding.
        setContainedBinding(this.titleBar);
  }

  public abstract void setTitleData(@Nullable TitleData titleData);
}
