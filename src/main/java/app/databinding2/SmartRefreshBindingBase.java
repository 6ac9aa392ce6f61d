/*
 * Abstract base for a list with pull-to-refresh. It receives a RecyclerView and a
 * SmartRefreshLayout and exposes only the RecyclerView as a field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SmartRefreshBindingBase extends ViewDataBinding {

  // views
  public final RecyclerView recyclerView;

  public SmartRefreshBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView rvDownload
      , SmartRefreshLayout srlDownload
      ) {
    // The superclass constructor runs before the field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = rvDownload;
  }

}
