package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;

/**
 * A ballot started, or its result arrived.
 */
public interface OnBallotListener {
    void onStart(Ballot ballot);

    void onResult(BallotResult ballotResult);
}
