package app.core.common.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of CourseLearnDataFragment. The fragment builds its charts itself, so this holds no
 * data.
 */
public class CourseLearnDataViewModel extends ViewModel {
}
