/*
 * The row's date and name labels are kept as final fields. The titleText argument is accepted but
 * not stored in any field, so only dateText and nameText can be reached through the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TmsTimetableEntity;

/**
 * Base for a timetable row with title, date and name texts. Subclasses supply setTimetable.
 */
abstract public class TimetableBinding extends ViewDataBinding {
    public TimetableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView dateText
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.nameText = nameText;
    }
    public final TextView dateText;
    public final TextView nameText;
    public abstract void setTimetable(TmsTimetableEntity timetable);
}
