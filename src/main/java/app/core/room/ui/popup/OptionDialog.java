/*
 * Shows a list dialog of strings and reports the tapped row's index to a listener; the setters
 * only record settings, and show() reads them all to build a new AlertDialog on each call.
 */
package app.core.room.ui.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that offers a list of options; the chosen position goes to the listener.
 */
public class OptionDialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Activity activity;
    /**
     * Turned into an array when show() runs, so later edits to this list do not change a dialog
     * already showing.
     */
    public List<String> items = new ArrayList<>();
    public boolean outsideCancel = true;
    public boolean keyBackCancel = true;
    public OnItemClickListener listener;
    public AlertDialog dialog;

    public OptionDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOutsideCancel(boolean outsideCancel) {
        this.outsideCancel = outsideCancel;
    }

    public void setKeyBackCancel(boolean keyBackCancel) {
        this.keyBackCancel = keyBackCancel;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener is read at tap time, so one set after show() still gets the
                        // tap; with none, the tap only closes the dialog.
                        if (listener != null) {
                            listener.onItemClick(which);
                        }
                    }
                })
                .setCancelable(keyBackCancel)
                .create();
        dialog.setCanceledOnTouchOutside(outsideCancel);
        dialog.show();
    }
}
