/*
 * ViewModel with no fields; its constructor only builds a ResultLiveData instance.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.ResultLiveData;

public class ReservedViewModel14 extends ViewModel {

    public  ReservedViewModel14() {
        new ResultLiveData<>();
    }
}
