// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout (by resource id or by its root tag "layout/<name>_0") to the generated binding
 * class. The app's generated mapper extends this; {@link DataBindingUtil} asks it for bindings.
 */
public abstract class DataBinderMapper {

    /** Builds the binding for a layout whose root is {@code view}, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Builds the binding for a merge layout with several roots, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Returns the layout resource id for a root tag, or 0 if the tag is unknown here. */
    public abstract int getLayoutId(String tag);

    /** Mappers of library modules that this mapper depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
