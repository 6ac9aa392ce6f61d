/*
 * Holds a ResultLiveData of trainee records and fills it through LearningApi.loadTraineeRecords,
 * using two ids.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.network.ResultLiveData;
import app.network.api.LearningApi;
import hw.code.learningcloud.pojo.TrainnerData;

public class TrainerViewModel extends ViewModel {

    public ResultLiveData<TrainnerData> trainers;

    public TrainerViewModel() {
        new ResultLiveData<>();
        trainers = new ResultLiveData<>();
    }

    public void loadTrainers(String id,String experId) {
        // The target comes first, then id, then experId; swapping the two ids changes the request.
        LearningApi.getInstance().loadTraineeRecords(trainers,id,experId);
    }
}
