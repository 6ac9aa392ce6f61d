// Stand-in for playerbase (com.kk.taurus.playerbase.receiver.ICover): a receiver with a view laid
// over the video. Higher levels are drawn above lower ones.
package com.kk.taurus.playerbase.receiver;

import android.view.View;

public interface ICover {
    int COVER_LEVEL_LOW = 0;
    int COVER_LEVEL_MEDIUM = 1 << 5;
    int COVER_LEVEL_HIGH = 1 << 6;

    View getView();

    int getCoverLevel();
}
