/*
 * Shows a data-bound tip dialog whose only action is close. onCreateView inflates the layout with
 * DataBindingUtil, gives it a CloseHandler and dims the screen behind by half. onStart sets the
 * width to 80% of the screen and turns off dismissal by an outside touch. Closing therefore goes
 * through the handler or the back key.
 */
package hw.code.learningcloud.dialog;

import androidx.databinding.DataBindingUtil;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding2.HiTipsDialogBindingBase;

import hw.code.learningcloud.test.R;

public class HiTipsDialog extends DialogFragment {
    public HiTipsDialogBindingBase binding;

    public HiTipsDialog() {
        // Required empty public constructor
    }

    public static HiTipsDialog newInstance() {
        HiTipsDialog fragment = new HiTipsDialog();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_hi_tips,container, false);
        binding.setListener(new CloseHandler());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.f;
        // Together with FLAG_DIM_BEHIND this darkens what is behind the dialog by half, while the
        // dialog itself stays fully opaque.
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager wm = getActivity().getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout((int)(mScreenWidth*0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        // set cancel dialog when click outside if true
        getDialog().setCanceledOnTouchOutside(false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The layout calls close, which dismisses this fragment.
     */
    public class CloseHandler {
        public void close(){
            dismiss();
        }
    }

}
