package com.bokecc.ccsskt.example.entity;

import android.view.SurfaceView;

import com.bokecc.sskt.base.bean.CCStream;

/**
 * One video tile: the stream, the view it renders into, and whether it is shown in front.
 */
public class VideoStreamView {
    public CCStream stream;
    public SurfaceView surfaceView;
    public boolean front = true;

    public VideoStreamView(CCStream stream, SurfaceView surfaceView) {
        this.stream = stream;
        this.surfaceView = surfaceView;
    }

    public CCStream getStream() {
        return stream;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public boolean isFront() {
        return front;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    /**
     * Tiles are the same tile when they show the same stream.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoStreamView) || stream == null) {
            return false;
        }
        CCStream other = ((VideoStreamView) o).stream;
        return other != null && stream.getStreamId() != null && stream.getStreamId().equals(other.getStreamId());
    }

    @Override
    public int hashCode() {
        return stream == null || stream.getStreamId() == null ? 0 : stream.getStreamId().hashCode();
    }
}
