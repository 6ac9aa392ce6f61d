/*
 * Abstract data-binding base for a layout whose only exposed view is a RecyclerView. The
 * constructor stores it as a public final field after ViewDataBinding is initialised.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final RecyclerView mRecyclerView;

    public BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView mRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
    }
}
