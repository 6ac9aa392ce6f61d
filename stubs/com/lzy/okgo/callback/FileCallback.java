/*
 * Stand-in for OkGo 3.x's com.lzy.okgo.callback.FileCallback (OkGo is not served by Maven
 * Central): saves the body to a file (by default under <external storage>/download/) and hands
 * that File to onSuccess.
 */
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Copies the body to a file in 8 KB chunks. An empty folder defaults to the download folder of
 * external storage, and an empty name defaults to the URL's last path segment. A missing body
 * yields null.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;

    private final String folder;
    private final String fileName;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.folder = destFileDir;
        this.fileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = folder;
        if (TextUtils.isEmpty(dir)) {
            dir = Environment.getExternalStorageDirectory() + DM_TARGET_FOLDER;
        }
        String name = fileName;
        if (TextUtils.isEmpty(name)) {
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        File dirFile = new File(dir);
        if (!dirFile.exists() && !dirFile.mkdirs() && !dirFile.isDirectory()) {
            throw new IllegalStateException("cannot create folder " + dirFile);
        }
        File file = new File(dirFile, name);
        ResponseBody body = response.body();
        if (body == null) return null;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
            in.close();
            response.close();
        }
        return file;
    }
}
