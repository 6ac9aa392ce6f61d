package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FiveTextItemBinding extends ViewDataBinding {

    public final TextView TextView01;
    public final TextView TextView02;
    public final TextView TextView03;
    public final TextView TextView04;
    public final TextView TextView05;

    /**
     * Six views are passed. The first is kept by no field, and TextView01 to TextView05 go to the
     * fields of the same names.
     */
    public FiveTextItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView TextView
            , TextView TextView01
            , TextView TextView02
            , TextView TextView03
            , TextView TextView04
            , TextView TextView05
    ) {
        super(bindingComponent, root, localFieldCount);
        this.TextView01 = TextView01;
        this.TextView02 = TextView02;
        this.TextView03 = TextView03;
        this.TextView04 = TextView04;
        this.TextView05 = TextView05;
    }
}
