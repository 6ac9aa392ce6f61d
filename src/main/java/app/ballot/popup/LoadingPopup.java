package app.ballot.popup;

import android.content.Context;

import com.bokecc.ccsskt.example.base.BasePopupWindow;

import hw.code.learningcloud.test.R;

/**
 * A popup with a progress spinner, shown while something loads.
 */
public class LoadingPopup extends BasePopupWindow {

    public LoadingPopup(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.loading_popup_layout;
    }

    @Override
    public void onViewCreated() {
    }
}
