/*
 * Plain holder of a container view and two text views, with no behaviour.
 */
package app.adapter2;

import android.widget.LinearLayout;
import android.widget.TextView;

public class MessageItemHolder {

    public LinearLayout container;
    public TextView titleView;
    public TextView countView;
}
