package com.bokecc.sskt.base.doc;

import java.util.ArrayList;

/**
 * The converted documents of a room and the host their page images are served from.
 */
public class RoomDocs {
    public String imgHost;
    public ArrayList<DocInfo> doneDocs = new ArrayList<>();

    public String getImgHost() {
        return imgHost;
    }

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

    public ArrayList<DocInfo> getDoneDocs() {
        return doneDocs;
    }

    public void setDoneDocs(ArrayList<DocInfo> doneDocs) {
        this.doneDocs = doneDocs;
    }
}
