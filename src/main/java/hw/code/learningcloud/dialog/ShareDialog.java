/*
 * Shows a data-bound share dialog whose layout calls ShareClickHandler, which passes each choice
 * on to ShareDialogCallback. The window is half dimmed behind a transparent background. onStart
 * sizes it to 80% of the screen width, and an outside touch does not close it. The caller assigns
 * the listener field directly, since there is no setter.
 */
package hw.code.learningcloud.dialog;

import androidx.databinding.DataBindingUtil;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding2.ShareDialogBinding;

import hw.code.learningcloud.test.R;

/**
 * <p>类作用描述 分享对话框弹出</p>
 */
public class ShareDialog extends DialogFragment {
    public ShareDialogBinding binding;

    /**
     * The handler calls this with no check, so it has to be assigned before any share entry is
     * tapped.
     */
    public ShareDialogCallback listener;

    public ShareDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_share_dialog, container, false);
        // The layout variable shareInfo is given the handler, so its buttons call shareWechat and
        // shareMoment.
        binding.setShareInfo(new ShareClickHandler());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The width feeds the 80% sizing below, for example 864 pixels on a screen 1080 pixels
        // wide.
        int width = displayMetrics.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 这里设置了dialog的宽为屏幕宽度的百分比
        getDialog().getWindow().setLayout((int) (0.8*width), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside touches are ignored, so the dialog stays up while a choice is made.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public interface ShareDialogCallback {
        void onWechat();
        void onMoment();
    }

    /**
     * Neither method dismisses the dialog, so it stays shown after a choice.
     */
    public class ShareClickHandler {
        public void shareWechat() {
            listener.onWechat();
        }
        public void shareMoment() {
            listener.onMoment();
        }
    }
}
