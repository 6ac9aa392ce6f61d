/*
 * Base receiver that keeps listener lists keyed by arbitrary objects and lets a subclass fire
 * update on all of them.
 */
package com.bokecc.ccdocview.net;

import android.content.BroadcastReceiver;

import app.doc.net.UpdateListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableBroadcastReceiver extends BroadcastReceiver {
    public final Map<Object, CopyOnWriteArrayList<UpdateListener>> observers = new ConcurrentHashMap<>();

    /**
     * Iterates the concurrent map and copy-on-write lists under this receiver's monitor; every
     * listener in every list is called in turn.
     */
    public void notifyObservers() {
        synchronized (this) {
            for (Map.Entry<Object, CopyOnWriteArrayList<UpdateListener>> entry : observers.entrySet()) {
                for (UpdateListener updateListener : entry.getValue()) {
                    updateListener.update();
                }
            }
        }
    }
}
