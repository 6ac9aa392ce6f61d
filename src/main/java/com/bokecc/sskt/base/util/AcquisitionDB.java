/*
 * Reads 16-bit PCM from the microphone at 8 kHz on a background thread and turns each buffer into
 * a loudness figure: the mean of the squared samples, in decibels. startAcquisitionDB creates the
 * recorder and the thread, and the volatile run flag ends the loop. destoryAudioRecord,
 * synchronized like start, releases the recorder from the thread's finally block.
 */
package com.bokecc.sskt.base.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Samples the microphone and reports its volume in decibels to the listener, about ten times a
 * second, while sampling is switched on with setGetVoiceRun(true).
 */
public class AcquisitionDB {

    public static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * getMinBufferSize returns a negative error code when the device rejects this format;
     * startAcquisitionDB checks for that.
     */
    public static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);

    public interface OnGetVoiceVolumeListener {
        void OnGetVoiceVolume(double volume);
    }

    public AudioRecord audioRecord;
    public volatile boolean getVoiceRun;
    public OnGetVoiceVolumeListener voiceVolumeListener;

    public void setGetVoiceRun(boolean run) {
        this.getVoiceRun = run;
    }

    public void setOnGetVoiceVolumeListener(OnGetVoiceVolumeListener listener) {
        this.voiceVolumeListener = listener;
    }

    /**
     * Starts sampling on its own thread; it ends when setGetVoiceRun(false) is called. A second
     * call while a recorder exists does nothing.
     */
    public synchronized void startAcquisitionDB() {
        if (audioRecord != null || BUFFER_SIZE <= 0) {
            return;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        final AudioRecord record = audioRecord;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    record.startRecording();
                    short[] buffer = new short[BUFFER_SIZE];
                    // The flag is read before each buffer, so it must already be true at start, or
                    // the thread releases the recorder without reporting anything.
                    while (getVoiceRun) {
                        int read = record.read(buffer, 0, BUFFER_SIZE);
                        if (read > 0) {
                            long sum = 0;
                            for (int i = 0; i < read; i++) {
                                // A short squared is at most 1,073,741,824, which fits in an int;
                                // the running sum is kept in a long across the buffer.
                                sum += buffer[i] * buffer[i];
                            }
                            double mean = sum / (double) read;
                            // For example, samples all at ±1000 give a mean of 1,000,000 and 60
                            // dB; silence (mean 0) reports 0 instead of negative infinity.
                            double volume = mean > 0 ? 10 * Math.log10(mean) : 0;
                            if (voiceVolumeListener != null) {
                                voiceVolumeListener.OnGetVoiceVolume(volume);
                            }
                        }
                        Thread.sleep(100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Also reached on interrupt or read errors; it clears the field so a later
                    // start can create a new recorder.
                    destoryAudioRecord();
                }
            }
        }).start();
    }

    /**
     * Stops and releases the recorder, if any.
     */
    public synchronized void destoryAudioRecord() {
        if (audioRecord == null) {
            return;
        }
        try {
            audioRecord.stop();
        } catch (IllegalStateException ignored) {
        }
        audioRecord.release();
        audioRecord = null;
    }
}
