/*
 * Abstract binding for a category item. It holds one AppCompatCheckedTextView and a public
 * CateList field, and it leaves setCate for a subclass to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.CateList;

public abstract class CateItemBinding extends ViewDataBinding {
    public final AppCompatCheckedTextView cateName;
        public CateList cateItem;
    public CateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckedTextView cateName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cateName = cateName;
    }
    public abstract void setCate(CateList Cate);
}
