/*
 * Shows a dialog with a text field whose entered text is passed to a SubmitListener set by the
 * caller. onCreateView inflates the layout through data binding, hands it a ClickHandler and dims
 * the screen behind. submit reads the input, ignores empty text and otherwise calls the listener;
 * it does not close the dialog itself. The listener field must be set before a non-empty submit,
 * because it is called without a null check.
 */
package hw.code.learningcloud.dialog;

import androidx.databinding.DataBindingUtil;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.databinding2.MemberEditBinding;

import hw.code.learningcloud.test.R;

public class MemberDialog extends DialogFragment {
    public MemberEditBinding binding;
    /**
     * Public field set by the caller after construction; it is not restored from arguments.
     */
    public SubmitListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_members_active,container, false);
        // The layout's close and submit actions are routed to the methods of this ClickHandler.
        binding.setMemberInfo(new ClickHandler());
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.f;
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

    public class ClickHandler {
        public void close(){
            dismiss();
        }
        public void submit(){
            String text = binding.inputEdit.getText().toString();
            // Empty input returns without calling the listener, and the dialog stays open.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Only the text is passed on; whether the dialog is then dismissed is left to the
            // listener.
            listener.onSubmit(text);
        }
    }

    /**
     * Callback that receives the non-empty text entered in the dialog.
     */
    public interface SubmitListener {
        void onSubmit(String text);
    }

}
