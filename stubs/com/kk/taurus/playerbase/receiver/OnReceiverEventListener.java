// Stand-in for playerbase (com.kk.taurus.playerbase.receiver.OnReceiverEventListener).
package com.kk.taurus.playerbase.receiver;

import android.os.Bundle;

public interface OnReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
