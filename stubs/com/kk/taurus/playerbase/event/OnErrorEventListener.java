// Stand-in for playerbase (com.kk.taurus.playerbase.event.OnErrorEventListener): the error events a
// player reports to its receivers (their onErrorEvent).
package com.kk.taurus.playerbase.event;

import android.os.Bundle;

public interface OnErrorEventListener {
    /** The data source could not be read (an HTTP error or no connection). */
    int ERROR_EVENT_IO = -88015;

    void onErrorEvent(int eventCode, Bundle bundle);
}
