/*
 * Plain holder of a single text view, with no behaviour.
 */
package app.adapter2;

import android.widget.TextView;

public class TextHolder  {

    public TextView textView;
}
