/*
 * A waiting dialog that shows one message over an undimmed screen. Neither the back key nor a
 * touch outside closes it. If it was built as cancelable, a tap on its root layout dismisses it
 * and then notifies the cancel callback; otherwise taps do nothing.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import hw.code.learningcloud.test.R;

public class WaitDialog extends Dialog implements DialogInterface.OnKeyListener, View.OnClickListener {

    public String message;
    /**
     * When false, taps are ignored and the dialog stays up until code dismisses it.
     */
    public boolean cancelable;
    public OnWaitDialogCancelListener callback;

    public WaitDialog(Context context, final String message, boolean cancelable, OnWaitDialogCancelListener callback) {
        super(context, R.style.MPS_WaitDialogTheme);
        this.message = message;
        this.cancelable = cancelable;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (cancelable) {
            // Dismisses before calling back, so the callback runs with the dialog already closed.
            // The callback may be null.
            dismiss();
            if (callback != null)
                callback.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mps_wait_dialog);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.0F;//no dimming of the screen
        getWindow().setAttributes(lp);
        LinearLayout root = (LinearLayout) findViewById(R.id.wait_dialog_root);
        TextView text = (TextView) findViewById(R.id.wait_dialog_text);
        // Only the root layout listens for taps, so a tap anywhere on the dialog's content counts
        // as cancel.
        root.setOnClickListener(this);
        text.setText(message);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes the release of the back key so the dialog is not cancelled. The cancelable flag
        // does not change this.
        if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_UP == event.getAction())
            return true;
        else
            return false;
    }

    public interface OnWaitDialogCancelListener {
        void onCancel();
    }
}
