/*
 * Abstract data-binding base for a page with an included title bar above a RecyclerView. The title
 * bar is registered as a contained binding right after it is assigned, and subclasses implement
 * setTitleData, with the titleData field there to hold the value.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.pojo.TitleData;

abstract public class TitleListBinding extends ViewDataBinding {
    public TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBindingBase2 titleBar
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.recyclerView = recyclerView;
    }
    public final TitleBarBindingBase2 titleBar;
    public final RecyclerView recyclerView;
    public abstract void setTitleData(TitleData titleData);
    public TitleData titleData;
}
