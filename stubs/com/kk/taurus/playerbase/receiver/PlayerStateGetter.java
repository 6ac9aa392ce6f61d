// Stand-in for playerbase (com.kk.taurus.playerbase.receiver.PlayerStateGetter): what a receiver
// may read from the player it is attached to.
package com.kk.taurus.playerbase.receiver;

public interface PlayerStateGetter {
    int getState();

    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();

    boolean isBuffering();
}
