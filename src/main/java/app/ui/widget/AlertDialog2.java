/*
 * A two-button dialog. Builder gathers the title, message and button texts, accepting either a
 * String or an Integer string resource id, and create passes them to the constructor. onCreate
 * then inflates the layout, sizes the window and binds the texts. Button taps are handed to the
 * matching listener shortly afterwards, and a button with no listener simply closes the dialog.
 * Neither the back key nor a touch outside closes it.
 */
package app.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import hw.code.learningcloud.test.R;

public class AlertDialog2 extends Dialog implements DialogInterface.OnKeyListener, View.OnClickListener {

    /**
     * One handler shared by every dialog, bound to the looper of the thread that first loads this
     * class. It runs the delayed button actions.
     */
    public static Handler handler = new Handler();

    public Context context;

    public String title;
    public String message;
    public String button1Text;
    public String button2Text;

    public OnButton1ClickListener listener1;
    public OnButton2ClickListener listener2;

    public TextView titleView;
    public TextView messageView;
    public Button button1;
    public Button button2;

    /**
     * Only stores the values. The views are looked up in onCreate, so titleView, messageView and
     * both buttons stay null until the dialog is first created.
     */
    public AlertDialog2(Context context, String title, String message,
                        String button1Text, OnButton1ClickListener listener1,
                        String button2Text, OnButton2ClickListener listener2) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        this.context = context;
        this.title = title;
        this.message = message;
        this.button1Text = button1Text;
        this.button2Text = button2Text;
        this.listener1 = listener1;
        this.listener2 = listener2;
    }

    @Override
    public void onClick(View view) {
        // Ids come from the layout set in onCreate. Any other view falls through with no action.
        switch (view.getId()) {
            case R.id.alert_btn_1x:
                // The action runs 10 ms later on the shared handler instead of inside the click.
                // The listener receives this dialog and must dismiss it itself if it should close.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener1 != null) {
                            listener1.onClick(AlertDialog2.this);
                        } else {
                            // With no listener, the tap only closes the dialog.
                            dismiss();
                        }
                    }
                }, 10);
                break;

            case R.id.alert_btn_2x:
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener2 != null) {
                            listener2.onClick(AlertDialog2.this);
                        } else {
                            dismiss();
                        }
                    }
                }, 10);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mps_alert_dialog_2b);
        // Outside touches do not cancel the dialog.
        setCanceledOnTouchOutside(false);
        // The key listener below blocks the back key.
        setOnKeyListener(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.3F;//dim the screen
        getWindow().setAttributes(lp);
        // The width is the screen width minus a dimension offset. For example, a 1080 px screen
        // with a 120 px offset gives a 960 px dialog.
        int widthOffset = context.getResources().getDimensionPixelOffset(R.dimen.mps_alert_dialog_width_offset);
        // context must be an Activity here, or this cast fails.
        int screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        getWindow().getAttributes().width = screenWidth - widthOffset;

        titleView = (TextView) findViewById(R.id.alert_title);
        messageView = (TextView) findViewById(R.id.alert_message);
        button1 = (Button) findViewById(R.id.alert_btn_1x);
        button2 = (Button) findViewById(R.id.alert_btn_2x);

        // A null or empty title hides the view entirely instead of leaving a blank line. The
        // message is handled the same way.
        if (TextUtils.isEmpty(title))
            titleView.setVisibility(View.GONE);
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(message))
            messageView.setVisibility(View.GONE);
        else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        // A null button text shows as an empty label. Both buttons stay visible and clickable
        // either way.
        button1.setText(button1Text == null ? "" : button1Text);
        button1.setOnClickListener(this);
        button2.setText(button2Text == null ? "" : button2Text);
        button2.setOnClickListener(this);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes only the release of the back key, which is when the dialog would otherwise
        // cancel. Returning false passes every other key through.
        if (KeyEvent.KEYCODE_BACK == keyCode && KeyEvent.ACTION_UP == event.getAction())
            return true;
        else
            return false;
    }

    /**
     * Collects values before the dialog exists. Each setter overwrites the earlier value, and
     * create reads them.
     */
    public static class Builder {
        public final Context context;

        public String title;
        public String message;
        public String button1Text;
        public String button2Text;

        public OnButton1ClickListener listener1;
        public OnButton2ClickListener listener2;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A String is used as it is, and an Integer is looked up as a string resource id. Null
         * keeps the earlier value, while any other type clears it to null.
         */
        public void setMessage(Object message) {
            if (message == null)
                return;

            if (message instanceof String)
                this.message = message.toString();
            else if (message instanceof Integer)
                this.message = context.getResources().getString((Integer) message);
            else
                this.message = null;
        }

        /**
         * Same rules as setMessage: null keeps the earlier title, a String or a resource id sets
         * it, and any other type clears it.
         */
        public void setTitle(Object title) {
            if (title == null)
                return;

            if (title instanceof String)
                this.title = title.toString();
            else if (title instanceof Integer)
                this.title = context.getResources().getString((Integer) title);
            else
                this.title = null;
        }

        /**
         * The listener is stored even when text is null. So a null text keeps the earlier label
         * but still replaces the listener. Text rules match setMessage.
         */
        public void setButton1(Object text, OnButton1ClickListener listener) {
            this.listener1 = listener;
            if (text == null)
                return;

            if (text instanceof String)
                this.button1Text = text.toString();
            else if (text instanceof Integer)
                this.button1Text = context.getResources().getString((Integer) text);
            else
                this.button1Text = null;
        }

        /**
         * Same as setButton1 but for the second button, with the listener replaced before the text
         * check.
         */
        public void setButton2(Object text, OnButton2ClickListener listener) {
            this.listener2 = listener;
            if (text == null)
                return;

            if (text instanceof String)
                this.button2Text = text.toString();
            else if (text instanceof Integer)
                this.button2Text = context.getResources().getString((Integer) text);
            else
                this.button2Text = null;
        }

        /**
         * Each call makes a new dialog from the current values. The caller still has to show it.
         */
        public AlertDialog2 create() {
            return new AlertDialog2(context, title, message,
                    button1Text, listener1,
                    button2Text, listener2);
        }
    }
}
