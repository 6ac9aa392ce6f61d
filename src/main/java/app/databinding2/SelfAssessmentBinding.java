/*
 * Abstract binding for a self-assessment screen. It holds three layouts, a result RecyclerView
 * inside a SmartRefreshLayout, title, subtitle and score texts, and seven further text views as
 * final, non-null fields. It also exposes a LoginNavigator handler field. Subclasses implement
 * setHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

abstract public class SelfAssessmentBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final LinearLayout layoutThree;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView textA;
    @NonNull
    public final TextView textB;
    @NonNull
    public final TextView textC;
    @NonNull
    public final TextView textD;
    @NonNull
    public final TextView textE;
    @NonNull
    public final TextView textF;
    @NonNull
    public final TextView textG;

    /**
     * Public and not written in this class, so it is null until something assigns it.
     */
    public hw.code.learningcloud.page.SelfAssessmentFragment.LoginNavigator handler;
    public SelfAssessmentBinding(Object component, View root, int index, LinearLayout layoutOne
        , LinearLayout layoutTwo, LinearLayout layoutThree, RecyclerView resultList
        , SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText
        , TextView scoreText, TextView textA, TextView textB, TextView textC
        , TextView textD, TextView textE, TextView textF
        , TextView textG
    ) {
        // The local-field count index goes to ViewDataBinding before any view field is set.
        super(component, root, index);

        // Each argument is stored in the field of the same name, in declaration order.
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
    }

    public abstract void setHandler( @Nullable hw.code.learningcloud.page.SelfAssessmentFragment.LoginNavigator handler);
}
