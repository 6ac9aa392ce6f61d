package app.core.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * View model of CircleFragment. The circle page shows no data, so it holds none.
 */
public class CircleViewModel extends ViewModel {
}
