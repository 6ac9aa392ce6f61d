package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;

/**
 * A vote (roll call) started, stopped, or has a result.
 */
public interface OnRollCallListener {
    void onStart(Vote vote);

    void onStop(String voteId);

    void onResult(VoteResult voteResult);
}
