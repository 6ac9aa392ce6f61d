/*
 * Holds a ResultLiveData of park data and fills it through LearningApi.loadTrainLocation, using a
 * single id.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.ResultLiveData;
import app.network.api.LearningApi;
import hw.code.learningcloud.pojo.ParkBean;

public class ParkViewModel extends ViewModel {

    public ResultLiveData<ParkBean> parks;

    public ParkViewModel() {
        parks = new ResultLiveData<>();
    }

    public void loadPark(String id) {
        // LearningApi takes the target field first, then the id.
        LearningApi.getInstance().loadTrainLocation(parks,id);
    }
}
