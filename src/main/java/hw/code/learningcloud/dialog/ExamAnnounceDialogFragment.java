/*
 * Dialog fragment without a content view of its own: onCreateView returns null, so only the window
 * settings applied in onStart take effect. Each start sets the width to 80% of the screen, makes
 * the background transparent and keeps touches outside the dialog from dismissing it.
 */
package hw.code.learningcloud.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class ExamAnnounceDialogFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return null;

    }
    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        // Colour 0 gives a fully transparent window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout((int)(mScreenWidth*0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        // set cancel dialog when click outside if true
        getDialog().setCanceledOnTouchOutside(false);

    }
}
