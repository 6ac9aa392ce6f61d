package com.bokecc.sskt.base.OkhttpNet;

/**
 * Progress of an upload, in bytes.
 */
public interface ProgressListener {
    void onProgressStart(long maxLength);

    void onProgressChanged(long progress, long maxLength);

    void onProgressFinish();
}
