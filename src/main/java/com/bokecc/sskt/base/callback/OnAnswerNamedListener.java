package com.bokecc.sskt.base.callback;

import java.util.ArrayList;

/**
 * A user answered the roll call; the ids that have answered so far.
 */
public interface OnAnswerNamedListener {
    void onAnswered(String userId, ArrayList<String> answeredUserIds);
}
