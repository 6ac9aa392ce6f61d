package app.adapter2;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one exam option row (QuestionOptionAdapter); fields only, no behaviour.
 */
public class OptionHolder {

    public TextView content;
    public TextView choice;
    public LinearLayout border;
}
