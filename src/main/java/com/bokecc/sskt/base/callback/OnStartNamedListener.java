package com.bokecc.sskt.base.callback;

import java.util.ArrayList;

/**
 * Result of starting a roll call.
 */
public interface OnStartNamedListener {
    void onStartNamedResult(boolean isAllow, ArrayList<String> namedIds);
}
