/*
 * Passes each voice volume from the acquisition component on to the client's voice volume
 * listener, looked up on every call, and drops the value when none is set.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.util.AcquisitionDB;

public class VoiceVolumeListener implements AcquisitionDB.OnGetVoiceVolumeListener {

    public final PublishActionCallback owner;

    public VoiceVolumeListener(PublishActionCallback owner) {
        super();
        this.owner = owner;
    }

    public void OnGetVoiceVolume(double vol) {
        if (CCAtlasClient.getVoiceVolumeListener(this.owner.atlasClient) != null) {
            CCAtlasClient.getVoiceVolumeListener(this.owner.atlasClient).setVoiceVolume(vol);
        }
    }
}
