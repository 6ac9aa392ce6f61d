/*
 * Abstract binding base for the member record screen. It keeps the included title bar as a
 * non-null field and registers it as a child binding during construction. It also holds title data
 * for subclasses to push into the title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.pojo.TitleData;

public abstract class MemberRecordBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarBindingBase2 titleBar;
    public TitleData titleData;

    public MemberRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarBindingBase2 titleBar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }
}
