/*
 * Holds four ResultLiveData fields for notes, resources, file directories and note uploads. Each
 * method hands one field, plus an id or file and the caller's Activity, to the NoteApi singleton.
 * Each call fills only its own field, so the four operations are independent.
 */
package app.viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;

import app.network.ResultLiveData;
import app.network.api.NoteApi;
import hw.code.learningcloud.pojo.note.MyFileDirect;
import hw.code.learningcloud.pojo.note.MyNote;
import hw.code.learningcloud.pojo.note.MyNoteUpload;
import hw.code.learningcloud.pojo.note.MyResource;

import java.io.File;

public class MyNoteViewModel extends ViewModel {

    public ResultLiveData<MyResource> myResources;
    public ResultLiveData<MyNote> myNotes;
    public ResultLiveData<MyNoteUpload> myNoteUploads;
    public ResultLiveData<MyFileDirect> myFileDirects;

    public MyNoteViewModel() {
        myResources = new ResultLiveData<>();
        myNotes = new ResultLiveData<>();
        myNoteUploads = new ResultLiveData<>();
        myFileDirects = new ResultLiveData<>();
    }

    public void loadMyNotes(String id, Activity activity) {
        // loadMyNotes fills myNotes through postNote.
        NoteApi.getInstance().postNote(id,myNotes,activity);
    }

    public void loadMyResources(String id,Activity activity) {
        // Resources go to myResources through postResource, with the same id and Activity pattern.
        NoteApi.getInstance().postResource(id,myResources,activity);
    }

    public void loadMyFileDirects(String id,Activity activity) {
        // File directories go to myFileDirects through postFileDirectory.
        NoteApi.getInstance().postFileDirectory(id,myFileDirects,activity);
    }

    public void uploadNote(File file,Activity activity) {
        // Sends the given File through uploadNoteFile; the outcome lands in myNoteUploads.
        NoteApi.getInstance().uploadNoteFile(file,myNoteUploads,activity);
    }

}
