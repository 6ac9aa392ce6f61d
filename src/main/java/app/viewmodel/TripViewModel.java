/*
 * Holds ResultLiveData fields for trips, timetables and a posted trip, all backed by the
 * LearningApi singleton. Two loaders send HttpParams, and postTrip sends a raw JSON string. Unlike
 * most APIs here, LearningApi takes the target field first.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.LearningApi;
import hw.code.learningcloud.pojo.TmsTimetableEntityData;
import hw.code.learningcloud.pojo.TripBean;
import hw.code.learningcloud.pojo.TripData;

public class TripViewModel extends ViewModel {

    public ResultLiveData<TripData> trips;
    public ResultLiveData<TmsTimetableEntityData> timetables;
    /**
     * Receives the response of postTrip, kept apart from the trips list so that posting does not
     * overwrite loaded results.
     */
    public ResultLiveData<TripBean> postedTrip;

    public TripViewModel() {
        trips = new ResultLiveData<>();
        postedTrip = new ResultLiveData<>();
        timetables = new ResultLiveData<>();
    }

    public void loadTrips(HttpParams params) {
        LearningApi.getInstance().loadTrips(trips,params);
    }

    public void postTrip(String jsonBody) {
        // The JSON body is forwarded as given, with no parsing or validation in this class.
        LearningApi.getInstance().postTrip(postedTrip, jsonBody);
    }

    public void loadTimetables(HttpParams params) {
        // Timetables load independently of trips into their own field.
        LearningApi.getInstance().loadTimetables(timetables,params);
    }
}
