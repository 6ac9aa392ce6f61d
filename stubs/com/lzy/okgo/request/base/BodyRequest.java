/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.request.base.BodyRequest (OkGo is not served by Maven
 * Central): a request with a body. The body is the upJson text if set; otherwise a form of the
 * parameters, or a multipart form when files were added or isMultipart(true) was set.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final long serialVersionUID = -6459175248476927501L;

    protected transient MediaType mediaType;
    protected String content;
    protected boolean isMultipart = false;
    protected boolean isSpliceUrl = false;

    public BodyRequest(String url) {
        super(url);
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    /** Also put the text parameters into the URL's query. */
    public R isSpliceUrl(boolean isSpliceUrl) {
        this.isSpliceUrl = isSpliceUrl;
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    /** Sends json as the body, as application/json. */
    public R upJson(String json) {
        this.content = json;
        this.mediaType = HttpParams.MEDIA_TYPE_JSON;
        return (R) this;
    }

    /** The HTTP method, e.g. "POST". */
    protected abstract String getMethod();

    protected RequestBody generateRequestBody() {
        if (content != null && mediaType != null) {
            return RequestBody.create(mediaType, content);
        }
        if (params.fileParamsMap.isEmpty() && !isMultipart) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(guessMimeType(file.getName()), file));
            }
        }
        return multipart.build();
    }

    private static MediaType guessMimeType(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName.replace("#", ""));
        return type == null ? HttpParams.MEDIA_TYPE_STREAM : MediaType.parse(type);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        String requestUrl = isSpliceUrl ? HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap) : baseUrl;
        return newRequestBuilder().url(requestUrl).method(getMethod(), generateRequestBody()).build();
    }
}
