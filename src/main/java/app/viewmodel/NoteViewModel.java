/*
 * Holds ResultLiveData fields for video notes and collected notes. Its one load method fills
 * videoNotes through NoteApi.loadNotes with the given request parameters.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.network.ResultLiveData;
import app.network.api.NoteApi;
import hw.code.learningcloud.pojo.note.NoteCollectBean;
import hw.code.learningcloud.pojo.note.VideoNoteBeanList;

public class NoteViewModel extends ViewModel {

    public ResultLiveData<VideoNoteBeanList> videoNotes;
    public ResultLiveData<NoteCollectBean> collectNotes;

    public  NoteViewModel() {
        videoNotes = new ResultLiveData<>();
        collectNotes = new ResultLiveData<>();
    }

    public void loadVideoNotes(HttpParams params) {
        // Only videoNotes is written here; collectNotes is not passed to any call in this class.
        NoteApi.getInstance().loadNotes(params,videoNotes);
    }
}
