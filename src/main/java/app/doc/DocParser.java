/*
 * Parses JSON responses from the document service into DocInfo and RoomDocs objects. checkJson
 * rejects empty input. checkResponse reads the "result" field: on "OK" it returns the parsed
 * object, and on any other value it throws ApiException with the best message it can find.
 * parseRoomDocs runs both checks, then builds one DocInfo for each entry of "docs" through
 * parseDocInfo, and stores the list in the static docList as well as in the returned RoomDocs.
 * parseRoomDoc handles a single document with its own result switch and returns null for the
 * "CONVERT" result.
 */
package app.doc;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sskt.base.doc.DocInfo;
import com.bokecc.sskt.base.doc.RoomDocs;
import com.bokecc.sskt.base.exception.ApiException;
import com.bokecc.sskt.base.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocParser {

    public static final String logTag = "d";

    /**
     * 校验 json 数据
     *
     * @throws JSONException
     */
    public static void checkJson(String methodName, String json, boolean printLog) throws JSONException {
        // Null and empty input both count as empty, and the message names the calling parser.
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("[ " + methodName + " ] json data is empty");
        }
        if (printLog) {
            LogUtil.i(logTag, json);
        }
    }


    /**
     * Holds the latest documents. parseRoomDocs replaces it with a fresh list on every call and
     * passes that list to the returned RoomDocs.
     */
    public static ArrayList<DocInfo> docList = new ArrayList<>();

    /**
     * Every field except "mode" is read with a get call, so a missing or mistyped field throws
     * JSONException; "mode" falls back to 0. Page image URLs follow
     * imgHost/image/roomId/docId/N.jpg for N from 0 to pageSize-1, so a pageSize of 3 gives 0.jpg,
     * 1.jpg and 2.jpg, and the thumbnail is the same URL as page 0.
     */
    public static DocInfo parseDocInfo(String imgHost, JSONObject docObj) throws JSONException {
        String docId = docObj.getString("id");
        String docName = docObj.getString("name");
        int pageTotalNum = docObj.getInt("pageSize");
        String roomId = docObj.getString("roomId");
        int isUseSDK = docObj.getInt("useSDK");
        int docStatus = docObj.getInt("status");
        int docMode = 0;
        try {
            docMode = docObj.getInt("mode");
        } catch (JSONException e) {
            Log.i(logTag, "parseLogin: "+e );
        }
        // Any non-zero useSDK value counts as true, so 2 gives true just as 1 does.
        boolean useSDK = (isUseSDK != 0);
        long docSize = docObj.getLong("size");

        DocInfo docInfo = new DocInfo();
        docInfo.setDocId(docId);
        docInfo.setName(docName);
        docInfo.setPageTotalNum(pageTotalNum);
        docInfo.setRoomId(roomId);
        docInfo.setUseSDK(useSDK);
        docInfo.setDocMode(docMode);
        docInfo.setSize(docSize);
        docInfo.setDocStatus(docStatus);

        String thumbnailsUrl = imgHost + "/image/" + roomId + "/" + docId + "/0.jpg";
        docInfo.setThumbnailsUrl(thumbnailsUrl);

        ArrayList<String> imgList = new ArrayList<>();
        // A pageSize of zero or less gives an empty image list, while the thumbnail URL still
        // points at page 0.
        for (int j = 0; j < pageTotalNum; j++) {
            String allImgUrls = imgHost + "/image/" + roomId + "/" + docId + "/" + j + ".jpg";
            imgList.add(allImgUrls);
        }
        docInfo.setAllImgUrls(imgList);

        return docInfo;
    }

    public static RoomDocs parseRoomDocs(String json) throws JSONException {
        checkJson("parseRoomDocs", json, true);

        // A non-OK result throws here, before docList is replaced.
        JSONObject jsonObject = checkResponse(json);
        final ArrayList<DocInfo> docs = new ArrayList<>();
        // docList is switched to the new list before the entries are parsed, so if a later entry
        // throws, docList holds only the entries parsed up to that point.
        docList = docs;
        // picDomain is the image host used to build the URLs of every document in the response.
        final String imgHost = jsonObject.getString("picDomain");
        final JSONArray docArray = jsonObject.getJSONArray("docs");
        for (int i = 0; i < docArray.length(); i++) {
            JSONObject docObj = docArray.getJSONObject(i);
            DocInfo docInfo = parseDocInfo(imgHost, docObj);
            docs.add(docInfo);
        }

        RoomDocs roomDocs = new RoomDocs();
        roomDocs.setImgHost(imgHost);
        roomDocs.setDoneDocs(docs);

        return roomDocs;
    }

    /**
     * Returns normally on an OK result; an empty body throws JSONException and any other result
     * throws ApiException.
     */
    public static void parseDeleteResult(String json) throws JSONException {
        checkJson("parseDelResult", json, true);
        checkResponse(json);
    }

    /**
     * Repeats the empty check so it can be called on its own; a missing "result" field throws
     * JSONException from getString. On FAIL the message is taken from errorMsg, then string, then
     * reason, and last the raw json, so the message is never empty. For example,
     * {"result":"FAIL","reason":"x"} throws ApiException("x").
     */
    public static JSONObject checkResponse(String json) throws JSONException {
        JSONObject object;
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("[ " + json + " ] json data is empty");
        }
        object = new JSONObject(json);
        String result = object.getString("result");
        switch (result) {
            case "OK":
                return object;
            case "FAIL":
                String errorMsg = object.optString("errorMsg");   // {"result":"FAIL", "errorMsg":xxx}
                if (TextUtils.isEmpty(errorMsg)) {  // {"result":"FAIL", "string":xxx}
                    errorMsg = object.optString("string");
                }
                if (TextUtils.isEmpty(errorMsg)) {  // {"result":"FAIL", "reason":xxx}
                    errorMsg = object.optString("reason");
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = json;
                }
                throw new ApiException(errorMsg);
            default:
                throw new ApiException("unknown error");
        }
    }

    /**
     * 以下 md5 相关解析
     */

    public static DocInfo parseDocInfoMd5(String imgHost, JSONObject docObj) throws JSONException {
        // Same layout as parseDocInfo, but "md5" is also required and "status" is not read, so no
        // doc status is set on the result.
        String docId = docObj.getString("id");
        String docName = docObj.getString("name");
        String docMD5 = docObj.getString("md5");
        int pageTotalNum = docObj.getInt("pageSize");
        String roomId = docObj.getString("roomId");
        int docMode = 0;
        try {
            docMode = docObj.getInt("mode");
        } catch (JSONException e) {
            Log.i(logTag, "parseLogin: "+e );
        }
        boolean useSDK = (0 != docObj.getInt("useSDK"));
        long docSize = docObj.getLong("size");

        DocInfo docInfo = new DocInfo();
        docInfo.setDocId(docId);
        docInfo.setName(docName);
        docInfo.setMD5(docMD5);
        docInfo.setPageTotalNum(pageTotalNum);
        docInfo.setRoomId(roomId);
        docInfo.setUseSDK(useSDK);
        docInfo.setSize(docSize);
        docInfo.setDocMode(docMode);

        String thumbnailsUrl = imgHost + "/image/" + roomId + "/" + docId + "/0.jpg";
        docInfo.setThumbnailsUrl(thumbnailsUrl);

        ArrayList<String> imgList = new ArrayList<>();
        for (int j = 0; j < pageTotalNum; j++) {
            String allImgUrls = imgHost + "/image/" + roomId + "/" + docId + "/" + j + ".jpg";
            imgList.add(allImgUrls);
        }
        docInfo.setAllImgUrls(imgList);

        return docInfo;
    }

    /**
     * Unlike checkResponse, this accepts "CONVERT" and returns null for it, so callers must handle
     * null. Its FAIL fallback reads "data" where checkResponse reads "string", and an unknown
     * result puts the raw json into the message.
     */
    public static DocInfo parseRoomDoc(String json) throws JSONException {
        checkJson("parseRoomDoc", json, true);

        JSONObject jsonObject = new JSONObject(json);
        String result = jsonObject.getString("result");
        switch (result) {
            case "OK":
                // The doc object goes through the md5 variant, so a missing "md5" throws
                // JSONException here.
                return parseDocInfoMd5(jsonObject.getString("picDomain"), jsonObject.getJSONObject("doc"));
            case "CONVERT":
                return null;
            case "FAIL":
                // {"result":"FAIL","errorMsg":"error"}
                String errorMsg = jsonObject.optString("errorMsg");
                if (TextUtils.isEmpty(errorMsg)) {
                    // {"result":"FAIL", [{"data":"error"}]}
                    errorMsg = jsonObject.optString("data");
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    // {"result":"FAIL", "reason":"error"}
                    errorMsg = jsonObject.optString("reason");
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = json;
                }
                throw new ApiException(errorMsg);
            default:
                throw new ApiException("unkown error" + " : " + json);
        }
    }

}
