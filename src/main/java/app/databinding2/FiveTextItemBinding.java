package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FiveTextItemBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * Six views are passed. The first is kept by no field, and TextView01 to TextView05 go to
     * firstText to fifthText.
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
        this.firstText = TextView01;
        this.secondText = TextView02;
        this.thirdText = TextView03;
        this.fourthText = TextView04;
        this.fifthText = TextView05;
    }
}
