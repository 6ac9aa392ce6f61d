/*
 * Timer task that, when run, starts acquisition on the client's acquisitionDb, reached through the
 * owning publish callback, and does nothing while that field is null.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.util.AcquisitionDB;

import java.util.TimerTask;

public class AcquisitionTask extends TimerTask {

    public final PublishActionCallback owner;

    public AcquisitionTask(PublishActionCallback owner) {
        super();
        this.owner = owner;
    }

    public void run() {
        AcquisitionDB acquisitionDb = this.owner.atlasClient.acquisitionDb;
        if (acquisitionDb != null) {
            acquisitionDb.startAcquisitionDB();
        }
    }
}
