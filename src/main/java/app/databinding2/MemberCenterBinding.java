package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

abstract public class MemberCenterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final TextView pointsText;

    /**
     * Neither field is assigned here. Only memberData has a declared setter; listener has none in
     * this class.
     */
    public hw.code.learningcloud.pojo.MemberData memberData;
    public hw.code.learningcloud.page.MemberCenterFragment.MemberActions listener;
    public MemberCenterBinding(Object component, View root, int index, LinearLayout rootLayout
        , TextView nameText, TextView levelText, TextView expireText
        , TextView pointsText
    ) {
        super(component, root, index);

        // The rootLayout argument is exposed through the field named rootView.
        this.rootView = rootLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.expireText = expireText;
        this.pointsText = pointsText;
    }

    public abstract void setMemberData( @Nullable hw.code.learningcloud.pojo.MemberData memberData);
}
