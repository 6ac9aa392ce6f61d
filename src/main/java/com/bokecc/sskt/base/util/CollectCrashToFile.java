/*
 * Keeps named log files in a cclog folder of the app's private files directory and bundles them on
 * request into a zip beside that folder. The writer and the zipper both find the folder through
 * logDir, which needs CCInteractSDK to hold a context. Both are synchronized on the singleton, so
 * a zip never captures a half-written line from this class.
 */
package com.bokecc.sskt.base.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Appends the SDK's log lines to files under the app's files directory ("cclog/<name>"), and
 * packs those files into one zip for upload. Nothing is written before CCInteractSDK.init.
 */
public final class CollectCrashToFile {

    public static final String LOG_DIR = "cclog";

    private static final CollectCrashToFile instance = new CollectCrashToFile();

    private CollectCrashToFile() {
    }

    public static CollectCrashToFile getInstance() {
        return instance;
    }

    /**
     * For example "2021-03-04 14:05:09".
     */
    public String getTime(long time) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; it uses
        // the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private File logDir() {
        CCInteractSDK sdk = CCInteractSDK.getInstance();
        if (sdk == null || sdk.getContext() == null) {
            return null;
        }
        Context context = sdk.getContext();
        File dir = new File(context.getFilesDir(), LOG_DIR);
        // Null when the SDK has no context yet or the folder cannot be created; callers then skip
        // quietly.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * Appends the text and a line break to the named log file.
     */
    public synchronized void writeTxtToFile(String fileName, String text) {
        File dir = logDir();
        if (dir == null) {
            return;
        }
        FileWriter writer = null;
        try {
            // true opens the file in append mode, creating it if missing; FileWriter uses the
            // platform default charset.
            writer = new FileWriter(new File(dir, fileName), true);
            writer.write(text + "\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Packs every log file into "<files>/cclog_<time>.zip" and returns its path, or null when
     * there is nothing to pack or the zip cannot be written.
     */
    public synchronized String setZipFile() {
        File dir = logDir();
        if (dir == null) {
            return null;
        }
        File[] logs = dir.listFiles();
        if (logs == null || logs.length == 0) {
            return null;
        }
        // The zip goes in the parent folder, not in cclog, so later zips never include earlier
        // ones.
        File zip = new File(dir.getParentFile(), LOG_DIR + "_" + System.currentTimeMillis() + ".zip");
        ZipOutputStream out = null;
        try {
            out = new ZipOutputStream(new FileOutputStream(zip));
            byte[] buffer = new byte[8192];
            for (File log : logs) {
                // Subfolders are skipped, and each plain file is packed under its bare name.
                if (!log.isFile()) {
                    continue;
                }
                out.putNextEntry(new ZipEntry(log.getName()));
                InputStream in = new FileInputStream(log);
                try {
                    int n;
                    // read returns -1 at end of file; the buffer is never empty, so a read of 0
                    // does not occur here.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
            out.close();
            // Clearing out after a successful close stops the finally block from closing it a
            // second time.
            out = null;
            return zip.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
