package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TmsTimetableEntity;

/**
 * Base for a timetable row with title, start and end texts. Subclasses supply setTimetable.
 */
abstract public class TimetableBinding extends ViewDataBinding {
    public TimetableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView endText
        , TextView startText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startText = endText;
        this.endText = startText;
    }
    public final TextView startText;
    public final TextView endText;
    public abstract void setTimetable(TmsTimetableEntity timetable);
}
