/*
 * Drives the document area of a classroom screen. It binds the page view and the web view to the
 * shared settings, shows the current page as a one-based counter, and turns each page, clear or
 * undo button into a request through mAtlasClient. Page and drawing state comes from
 * mSettings.docInfo, and each document action checks it for null first and does nothing without
 * it. The visibility buttons only flip local views and send nothing. Video tiles are tracked in
 * mVideoStreams, but this layout has no list view for them.
 */
package com.bokecc.ccsskt.example.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.ccdocview.DocView;
import com.bokecc.ccdocview.DocWebView;
import com.bokecc.ccsskt.example.entity.VideoStreamView;
import com.bokecc.sskt.base.doc.DocInfo;
import com.github.rongi.rotate_layout.layout.RotateLayout;

import org.json.JSONException;

import hw.code.learningcloud.test.R;

/**
 * The document (lecture) area: the page image with its drawings (DocView) or the animated
 * document (DocWebView), page turning, drawing tools and full screen.
 */
public class LectureFragment extends BaseFragment {

    /** Clear type of a whole page (see DocView). */
    public static final int CLEAR_PAGE = 1;

    public RelativeLayout mDocArea;
    public RelativeLayout mDocBottomLayout;
    public ProgressBar mDocProgress;
    public DocView mDocView;
    public DocWebView mDocWebView;
    public ImageButton mDocBack;
    public ImageButton mDocForward;
    public ImageButton mImgGrid;
    public ImageButton mFullScreen;
    public RelativeLayout mPrepareLayout;
    public ProgressBar mPrepareBar;
    public TextView mUpdateTip;
    public ImageButton mExitFullScreen;
    public RelativeLayout mVVideoLayout;
    public RelativeLayout mHVideoLayout;
    public RelativeLayout mVideoFullScreenLayout;
    public RelativeLayout mSurfaceContainer;
    public RelativeLayout mOtherLayout;
    public ImageView mMicClose;
    public RotateLayout mDocRotate;
    public RelativeLayout mVideoLayout;
    public RelativeLayout mVideoSurfaceContainer;
    public LinearLayout mDrawLayout;
    public ImageButton mClear;
    public LinearLayout mPageChangeLayout;
    public ImageButton mBarDocBack;
    public ImageButton mBarDocForward;
    public ImageButton mDrawPaint;
    public TextView mDocIndex;
    public ImageButton mUndo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lecture;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        mSettings.bindDocViews(mDocView, mDocWebView);
        mDocWebView.setDocSetVisibility(mDocView);
        // Shows the counter at once if a document is already known; without docInfo the text stays
        // as the layout set it.
        updateIndex();
    }

    @Override
    public void updateVideoStream(VideoStreamView videoStream, int op, boolean isExternal) {
        // op 0 adds the video, any other value removes it.
        if (op == 0) {
            // contains and remove go through VideoStreamView.equals, so tiles match by stream id.
            // A second tile for the same stream is not added, and remove drops the tile with that
            // id even if it is a different object.
            if (!mVideoStreams.contains(videoStream)) {
                mVideoStreams.add(videoStream);
            }
        } else {
            mVideoStreams.remove(videoStream);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        // This layout has no tile list, so a caller gets null here.
        return null;
    }

    private void updateIndex() {
        DocInfo docInfo = mSettings.docInfo;
        if (mDocIndex != null && docInfo != null) {
            // Position is zero-based, so position 0 of 12 pages shows 1/12. Nothing is written
            // while the view or docInfo is missing.
            mDocIndex.setText((docInfo.getPosition() + 1) + "/" + docInfo.getPageTotalNum());
        }
    }

    /**
     * Shows the page delta pages away, for everyone in the room.
     */
    private void changePage(int delta) {
        DocInfo docInfo = mSettings.docInfo;
        if (docInfo == null) {
            return;
        }
        int index = docInfo.getPosition() + delta;
        // Targets out of range are dropped silently: at position 4 of 5 pages, a delta of 1 gives
        // index 5, which is not below 5, so nothing is sent.
        if (index < 0 || index >= docInfo.getPageTotalNum()) {
            return;
        }
        // An index past the end of the image URL list sends an empty string instead of throwing
        // IndexOutOfBoundsException.
        String url = index < docInfo.getAllImgUrls().size() ? docInfo.getAllImgUrls().get(index) : "";
        try {
            mAtlasClient.socketdocPageChange(docInfo.getDocId(), docInfo.getName(), docInfo.getPageTotalNum(), url,
                    docInfo.isUseSDK(), index, docInfo.getDocMode(), docInfo.getWidth(), docInfo.getHeight());
            // The local position and the counter move only after the request went out without a
            // JSONException; on that exception the page stays and the message is shown as a toast.
            docInfo.setPosition(index);
            updateIndex();
        } catch (JSONException e) {
            showToast(e.getMessage());
        }
    }

    private static void toggle(View view) {
        // INVISIBLE counts as not shown, so it becomes VISIBLE just as GONE does.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void toggleOperatingArea() {
        toggle(mDocBottomLayout);
    }

    public void docBack() {
        changePage(-1);
    }

    public void docForward() {
        changePage(1);
    }

    /**
     * Does the same step as docBack, for the second set of page buttons.
     */
    public void barDocBack() {
        changePage(-1);
    }

    public void barDocForward() {
        changePage(1);
    }

    public void showDocImgGrid() {
        toggle(mPageChangeLayout);
    }

    public void docFullScreen() {
        // Hides the video column and swaps the two full-screen buttons; docExitFullScreen undoes
        // exactly these three changes, so after either call one of the two buttons is visible.
        mVideoLayout.setVisibility(View.GONE);
        mFullScreen.setVisibility(View.GONE);
        mExitFullScreen.setVisibility(View.VISIBLE);
    }

    public void docExitFullScreen() {
        mVideoLayout.setVisibility(View.VISIBLE);
        mFullScreen.setVisibility(View.VISIBLE);
        mExitFullScreen.setVisibility(View.GONE);
    }

    public void doExitVideoFullScreen() {
        mVideoFullScreenLayout.setVisibility(View.GONE);
    }

    public void showPaint() {
        toggle(mDrawLayout);
    }

    /**
     * Clears the drawings of the current page for everyone.
     */
    public void doClear() {
        DocInfo docInfo = mSettings.docInfo;
        if (docInfo == null) {
            return;
        }
        // Only the request is sent; nothing is removed from mDocView here.
        mAtlasClient.clear(mAtlasClient.getRoomId(), CLEAR_PAGE, docInfo.getDocId(), docInfo.getName());
    }

    /**
     * Takes back the last stroke on the page.
     */
    public void doUndo() {
        DocInfo docInfo = mSettings.docInfo;
        if (docInfo == null || mDocView.strokes.isEmpty()) {
            return;
        }
        String lastDrawId = null;
        // Walks every key and keeps the last one the strokes map yields, so which stroke is undone
        // follows the map's iteration order. The undo is sent for the document's current page.
        for (String drawId : mDocView.strokes.keySet()) {
            lastDrawId = drawId;
        }
        mAtlasClient.undo(mAtlasClient.getUserId(), docInfo.getPosition(), lastDrawId, docInfo.getDocId());
    }
}
