/*
 * Abstract data-binding base that holds two LinearLayouts, an ExpandListView and seven TextViews
 * as public final fields. The constructor sets each field once from its arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.ExpandListView;

public abstract class BaseExpandListBinding extends ViewDataBinding {
    public final LinearLayout mLayoutOne;
    public final LinearLayout mLayoutTwo;
    public final ExpandListView mExpandList;
    public final TextView mTextOne;
    public final TextView mTextTwo;
    public final TextView mTextThree;
    public final TextView mTextFour;
    public final TextView mTextFive;
    public final TextView mTextSix;
    public final TextView mTextSeven;

    /**
     * Arguments are stored strictly by position: ll1 and ll2 become mLayoutOne and mLayoutTwo, and
     * textA through textG become mTextOne through mTextSeven. A subclass must pass the views in
     * this order, or the fields will point at the wrong widgets.
     */
    public BaseExpandListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ll1
        , LinearLayout ll2
        , ExpandListView expandList
        , TextView textA
        , TextView textB
        , TextView textC
        , TextView textD
        , TextView textE
        , TextView textF
        , TextView textG
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLayoutOne = ll1;
        this.mLayoutTwo = ll2;
        this.mExpandList = expandList;
        this.mTextOne = textA;
        this.mTextTwo = textB;
        this.mTextThree = textC;
        this.mTextFour = textD;
        this.mTextFive = textE;
        this.mTextSix = textF;
        this.mTextSeven = textG;
    }
}
