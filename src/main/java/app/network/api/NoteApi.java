/*
 * Sends note-related requests: fetching a directory structure, saving notes and cloud-drive
 * resources, uploading a file, and listing notes. Each reports to the caller's ResultLiveData. The
 * three JSON POSTs use a LoadingDialogCallback bound to the passed Activity, the upload uses a
 * ProgressDialogCallback, and the list uses a JsonResponseCallback. The typed handlers post only
 * non-null bodies; the upload builds its own MyNoteUpload from the raw reply string. Error
 * handlers call the base onError first and then post the exception's message. None of these
 * methods calls complete.
 */
package app.network.api;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import app.network.ResultLiveData;
import app.network.callback.LoadingDialogCallback;
import app.network.callback.ProgressDialogCallback;
import app.network.callback.JsonResponseCallback;

import hw.code.learningcloud.pojo.note.MyFileDirect;
import hw.code.learningcloud.pojo.note.MyNote;
import hw.code.learningcloud.pojo.note.MyNoteUpload;
import hw.code.learningcloud.pojo.note.MyResource;
import hw.code.learningcloud.pojo.note.VideoNoteBeanList;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteApi {
    /**
     * Single shared instance created at class load; getInstance returns it.
     */
    public static final NoteApi INSTANCE = new NoteApi();

    public static NoteApi getInstance() {
        return INSTANCE;
    }

    //获取目录

    public void postFileDirectory(String jsonBody, ResultLiveData<MyFileDirect> liveData,Activity activity) {

        // jsonBody is posted unchanged as JSON, and the reply is parsed into MyFileDirect. The
        // Activity goes to LoadingDialogCallback along with the target class.
        OkGo.<MyFileDirect>post("https://api.service.example/api_gateway/lcms_msa/v0.1/fileDirecStructures")
                .upJson(jsonBody)
                .execute(new LoadingDialogCallback<MyFileDirect>(activity,MyFileDirect.class) {

                    @Override
                    public void onSuccess(Response<MyFileDirect> result) {
                        if(result!=null){
                            if(result.body()!=null){
                                liveData.setData(result.body());
                            }
                        }
                    }
                    @Override
                    public void onError(Response<MyFileDirect> result) {
                        // The base onError runs before the message is posted. The raw getMessage()
                        // is posted, which is null for an exception built without a message.
                        super.onError(result);
                        liveData.setError(result.getException().getMessage());
                    }

                });

    }

    //上传课堂、直播笔记
    public void postNote(String jsonBody, ResultLiveData<MyNote> liveData,Activity activity) {
        // Same shape as postFileDirectory but on the lms_msa notes path, with the reply parsed as
        // MyNote.
        OkGo.<MyNote>post("https://api.service.example/api_gateway/lms_msa/v0.1/notes")
                .upJson(jsonBody)
                .execute(new LoadingDialogCallback<MyNote>(activity,MyNote.class) {

                    @Override
                    public void onSuccess(Response<MyNote> result) {
                        if(result!=null){
                            if(result.body()!=null){
                                liveData.setData(result.body());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("devLog","j3");

                    }

                    @Override
                    public void onError(Response<MyNote> result) {
                        super.onError(result);
                        liveData.setError(result.getException().getMessage());
                    }

                });
    }

    //以下是文件上传
    //上传云盘文件
    public void postResource(String jsonBody, ResultLiveData<MyResource> liveData,Activity activity) {
        Log.e("devLog","j2");
        // Posts a cloud-drive resource description as JSON to lcms_msa myresources; the reply is
        // parsed as MyResource.
        OkGo.<MyResource>post("https://api.service.example/api_gateway/lcms_msa/v0.1/myresources")
                .upJson(jsonBody)
                .execute(new LoadingDialogCallback<MyResource>(activity,MyResource.class) {

                    @Override
                    public void onSuccess(Response<MyResource> result) {
                          Log.e("devtest","发笔记1");
                            if(result!=null){
                                if(result.body()!=null){
                                    liveData.setData(result.body());
                                }
                            }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("devLog","j3");

                    }

                    @Override
                    public void onError(Response<MyResource> result) {
                        super.onError(result);
                        Log.e("devtest","发笔记1error");
                        liveData.setError(result.getException().getMessage());
                    }

                });
    }

    //上传文件资源
    public void uploadNoteFile(File file, ResultLiveData<MyNoteUpload> liveData, Activity activity) {

        // A multipart POST that puts the File under the form field "file". The reply is taken as a
        // raw String and parsed by hand below, not by a typed callback.
        OkGo.<String>post("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/upload")
                .isMultipart(true)//开启分段上传
                .params("file",file)
                .execute(new ProgressDialogCallback(activity) {
                    @Override
                    public void onSuccess(Response<String> result) {
                        Log.e("devs","进来了");
                        MyNoteUpload myNoteUpload = new MyNoteUpload();
                            String jsonData = result.body();

                        // A null body posts nothing, so observers receive neither data nor an
                        // error.
                        if(jsonData != null){
                            //从返回的 data 数组中取第一项的 attachmentid
                            try {
                                JSONObject object = new JSONObject(jsonData);
                                // optInt gives 0 when "status" is absent, so such a reply skips
                                // the status == 1 branch and nothing is posted.
                                int dataStatus = object.optInt("status");
                                // optString returns an empty string, not null, when "data" is
                                // missing. Parsing that empty string as a JSONArray throws, so the
                                // catch below posts an empty attachment id.
                                String dataStr = object.optString("data");
                                if (dataStatus == 1 && dataStr != null) {
                                    JSONArray array = new JSONArray(dataStr);
                                    // For example, {"status":1,"data":[{"attachmentid":"a9"}]}
                                    // posts "a9", an empty data array posts "", and a first item
                                    // without attachmentid posts nothing.
                                    if(array.length()>0){
                                        JSONObject object2 = array.getJSONObject(0);
                                        if (object2.has("attachmentid")) {
                                            myNoteUpload.setAttachmentid(object2.getString("attachmentid"));
                                            liveData.setData(myNoteUpload);
                                        }
                                    }else{
                                        myNoteUpload.setAttachmentid("");
                                        liveData.setData(myNoteUpload);
                                    }

                                }
                            } catch (JSONException e) {
                                // Malformed JSON in the reply, or in its data field, ends here and
                                // is reported as data with an empty id instead of through
                                // setError.
                                myNoteUpload.setAttachmentid("");
                                liveData.setData(myNoteUpload);
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }


//获取全部笔记
    public void loadNotes(HttpParams httpParams,ResultLiveData<VideoNoteBeanList> liveData) {

        // Caller-supplied httpParams are attached as given. As elsewhere, a null result.body() posts
        // nothing.
        OkGo.<VideoNoteBeanList>get("https://api.service.example/api_gateway/lms_msa/v0.1/notes")
                .params(httpParams)
                .execute(new JsonResponseCallback<VideoNoteBeanList>(VideoNoteBeanList.class) {
                    @Override
                    public void onSuccess(Response<VideoNoteBeanList> result) {
                        Log.e("devtestNew","noteList");
                        if(result!=null){
                            if(result.body()!=null){
                                liveData.setData(result.body());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<VideoNoteBeanList> result) {
                        // Base error handling runs first, then the raw exception message is
                        // posted.
                        super.onError(result);
                        Log.e("devtest","noteList1");
                        liveData.setError(result.getException().getMessage());

                    }

                });

    }


}
