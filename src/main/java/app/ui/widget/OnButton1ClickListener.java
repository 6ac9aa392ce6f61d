/*
 * Handles a tap on the first AlertDialog2 button and receives the dialog.
 */
package app.ui.widget;

import android.app.Dialog;

public interface OnButton1ClickListener {
    public void onClick(Dialog dialog);
}
