/*
 * Ends the publish flow begun in PublishActionCallback. When the join call succeeds, it sets the
 * client's connecting flag and reports success to the caller. When it fails, it clears that flag,
 * unpublishes and reports code 262.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.callback.CCAtlasCallBack;

public class McSequenceCallback implements CCAtlasCallBack {

    public final PublishActionCallback owner;

    public McSequenceCallback(PublishActionCallback owner) {
        super();
        this.owner = owner;
    }

    public void onFailure(int code, String message) {
        CCAtlasClient.setConnecting(this.owner.atlasClient, false);
        this.owner.atlasClient.unpublish(null);
        CCAtlasClient.notifyFailure(this.owner.atlasClient, 262, "Failed to update McSequence!", this
                .owner.callback);
    }

    public void onSuccess(Object result) {
        this.onMcSequenceUpdated(((Void) result));
    }

    public void onMcSequenceUpdated(Void result) {
        CCAtlasClient.setConnecting(this.owner.atlasClient, true);
        CCAtlasClient.notifySuccess(this.owner.atlasClient, this.owner.callback, null);
    }
}
