/*
 * Sets up what all classroom screens share once their views are bound. It registers the chat,
 * server, broadcast and stream listeners, hosts the scene fragment chosen by the room template,
 * then calls the subclass's onRoomViewCreated(). SDK callbacks are moved to the UI thread before
 * they touch views or mScene. The click handlers cover chat (text and picked images), document
 * paging and clearing, the user count and leaving. changePage reads and advances
 * mDocManager.docInfo, the shared state of the shown document.
 */
package com.bokecc.ccsskt.example.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.ccsskt.example.entity.VideoStreamView;
import com.bokecc.ccsskt.example.fragment.BaseFragment;
import com.bokecc.ccsskt.example.fragment.LectureFragment;
import com.bokecc.ccsskt.example.fragment.MainVideoFragment;
import com.bokecc.ccsskt.example.fragment.TilingFragment;
import com.bokecc.ccsskt.example.recycle.StringAdapter;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.ChatMsg;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnRoomBroadcastListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.doc.DocInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.chat.ChatManager;
import app.doc.DocManager;

import org.json.JSONException;

import permissions.dispatcher.PermissionRequest;

import hw.code.learningcloud.test.R;

/**
 * What every classroom screen (student, teacher, assistant, inspector) shares: the chat, the
 * document page controls, the user count and leaving the room. The views are bound by each
 * screen's _ViewBinding.
 */
public abstract class ClassroomActivity extends BaseActivity {

    /**
     * Request code of the image picker; onActivityResult matches it so that other results are
     * ignored.
     */
    public static final int REQUEST_PICK_IMAGE = 100;

    public RelativeLayout mTopLayout;
    public View mClassMsg;
    public ImageButton mVideoController;
    public FrameLayout mClickDismissChatLayout;
    public RelativeLayout mChatLayout;
    public RecyclerView mChatList;
    public EditText mChatInput;
    public RelativeLayout mChatImageLayout;
    public ImageView mChatImage;
    public LinearLayout mDrawLayout;
    public LinearLayout mPageChangeLayout;
    public TextView mDocIndex;
    public ImageButton mDrawPaint;
    public ImageButton mDocBack;
    public ImageButton mDocForward;
    public ImageButton mDrawTBC;
    public RelativeLayout mAnimaReward;
    public ImageView mAnimaImage;
    public ImageView mAnimaFlowerImage;
    public TextView mAnimaText;

    public StringAdapter mChatAdapter;
    public ChatManager mChatManager;
    public DocManager mDocManager;
    /**
     * The scene fragment set by showScene(); the stream callbacks and showOrDismissVideos() use
     * it.
     */
    public BaseFragment mScene;

    @Override
    public void onViewCreated() {
        mChatManager = ChatManager.getInstance();
        mDocManager = DocManager.getInstance();
        mChatAdapter = new StringAdapter(this);
        mChatList.setLayoutManager(new LinearLayoutManager(this));
        mChatList.setAdapter(mChatAdapter);
        mChatManager.setOnChatListener(new ChatManager.ChatListener() {
            @Override
            public void onChatMessageReceived(final CCUser user, final ChatMsg msg, boolean isSelf) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each message becomes one "name: text" line. The list is changed
                        // directly, so the adapter is notified by hand.
                        mChatAdapter.getData().add(user.getUserName() + ": " + msg.getMsg());
                        mChatAdapter.notifyDataSetChanged();
                        // Scrolls to the newest line, at index itemCount - 1. Broadcasts below are
                        // appended without scrolling.
                        mChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
            }
        });
        mCCAtlasClient.setOnServerListener(new OnServerListener() {
            @Override
            public void onConnect() {
            }

            @Override
            public void onDisconnect(int reason) {
                showToast(getString(R.string.room_disconnected));
            }

            @Override
            public void onReconnect() {
            }

            @Override
            public void onReconnecting() {
            }
        });
        mCCAtlasClient.setRoomBroadcastListener(new OnRoomBroadcastListener() {
            @Override
            public void onReceiveContent(final String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mChatAdapter.getData().add(getString(R.string.room_broadcast, content));
                        mChatAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // The streams the room's other users publish are shown in the scene (a plain view: no media).
        mCCAtlasClient.setOnNotifyStreamListener(new OnNotifyStreamListener() {
            @Override
            public void onStreamAllowSub(final SubscribeRemoteStream stream) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each allowed stream gets a new SurfaceView and is passed with 0. A
                        // removed stream below is passed with no view and 1.
                        mScene.updateVideoStream(new VideoStreamView(stream.getRemoteStream(), new SurfaceView(ClassroomActivity.this)), 0, false);
                    }
                });
            }

            @Override
            public void onStreamRemoved(final SubscribeRemoteStream stream) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mScene.updateVideoStream(new VideoStreamView(stream.getRemoteStream(), null), 1, false);
                    }
                });
            }
        });
        // showScene() runs before onRoomViewCreated(), so subclasses find mScene already set.
        showScene();
        onRoomViewCreated();
    }

    /**
     * Hosts the room's scene under the other views: the main video or tiled videos for those
     * templates, else the lecture (document with its drawings and the videos).
     */
    public void showScene() {
        // With no interact bean the template is taken as 0. Any template other than single or tile
        // gets the lecture scene.
        int template = mCCAtlasClient.getInteractBean() == null ? 0 : mCCAtlasClient.getInteractBean().getTemplate();
        mScene = template == CCAtlasClient.TEMPLATE_SINGLE ? new MainVideoFragment()
                : template == CCAtlasClient.TEMPLATE_TILE ? new TilingFragment() : new LectureFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("role", mCCAtlasClient.getRole());
        mScene.setArguments(arguments);
        // commitNow attaches the fragment synchronously, so it is in place when this method
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.id_room_scene, mScene).commitNow();
    }

    /** Called once the shared views are set up. */
    public abstract void onRoomViewCreated();

    @Override
    protected void onDestroy() {
        if (mChatManager != null) {
            // ChatManager comes from getInstance() and can outlive this screen. Clearing its
            // listener stops messages from reaching a destroyed activity.
            mChatManager.setOnChatListener(null);
        }
        super.onDestroy();
    }

    /** A callback that shows the error of a failed call. */
    public CCAtlasCallBack<Void> toastOnError() {
        // A new callback is made for each call. Success is ignored, and a failure's message is
        // toasted; showToast skips empty messages.
        return new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }
        };
    }

    private static void toggle(View view) {
        if (view != null) {
            // A visible view becomes GONE, and a GONE or INVISIBLE view becomes VISIBLE. A null
            // view is left alone.
            view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public void chat() {
        mChatLayout.setVisibility(View.VISIBLE);
        // The dismiss layer is shown and hidden together with the chat panel;
        // clickDismissChatLayout() hides both.
        mClickDismissChatLayout.setVisibility(View.VISIBLE);
    }

    public void clickDismissChatLayout() {
        mChatLayout.setVisibility(View.GONE);
        mClickDismissChatLayout.setVisibility(View.GONE);
    }

    public void chatSend() {
        // The text is trimmed, so input of only spaces is not sent. The field is cleared only
        // after the send call.
        String msg = mChatInput.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        mChatManager.sendMsg(msg);
        mChatInput.setText("");
    }

    public void openImg() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image MIME type may be picked; the result comes back in onActivityResult.
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void dismissChatImage() {
        mChatImageLayout.setVisibility(View.GONE);
    }

    /**
     * The picked image is copied to the cache and sent as a chat image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without a URI.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The millisecond timestamp gives each copy its own name in the cache directory, whatever
        // the source format.
        File file = new File(getCacheDir(), "chat_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes both streams even when reading, writing or the upload throws.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Called after the last chunk is written; any exception in the copy or upload becomes
            // a toast.
            mChatManager.uploadImage(file);
        } catch (Exception e) {
            showToast(e.getMessage());
        }
    }

    public void classUserList() {
        // The count is 0 when the room context or its online-user list is missing.
        int count = mCCAtlasClient.mRoomContext == null || mCCAtlasClient.mRoomContext.getOnLineUsers() == null
                ? 0 : mCCAtlasClient.mRoomContext.getOnLineUsers().size();
        showToast(getString(R.string.room_user_count, count));
    }

    /** Hides the scene's video list, or shows it again (the lecture scene draws no videos). */
    public void showOrDismissVideos() {
        // The button's selected state means the videos are hidden. If the scene returns no list,
        // only the button state flips.
        mVideoController.setSelected(!mVideoController.isSelected());
        RecyclerView videos = mScene.getRecyclerView();
        if (videos != null) {
            videos.setVisibility(mVideoController.isSelected() ? View.GONE : View.VISIBLE);
        }
    }

    public void showActionBar() {
        toggle(mTopLayout);
    }

    public void showDrawStyle() {
        toggle(mDrawLayout);
    }

    /**
     * Shows the page delta pages away, for everyone in the room.
     */
    public void changePage(int delta) {
        // docInfo is the document currently shown; without one there is nothing to page.
        DocInfo docInfo = mDocManager.docInfo;
        if (docInfo == null) {
            return;
        }
        // Example: on page index 2 of 5, a delta of -1 gives index 1, while +3 gives 5, which is
        // out of range and ignored.
        int index = docInfo.getPosition() + delta;
        if (index < 0 || index >= docInfo.getPageTotalNum()) {
            return;
        }
        // A page without an entry in the image URL list is sent with an empty URL.
        String url = index < docInfo.getAllImgUrls().size() ? docInfo.getAllImgUrls().get(index) : "";
        try {
            mCCAtlasClient.socketdocPageChange(docInfo.getDocId(), docInfo.getName(), docInfo.getPageTotalNum(), url,
                    docInfo.isUseSDK(), index, docInfo.getDocMode(), docInfo.getWidth(), docInfo.getHeight());
            // The local position and the label change only if the call returned without a
            // JSONException. Index 1 of 5 shows "2/5".
            docInfo.setPosition(index);
            if (mDocIndex != null) {
                mDocIndex.setText((index + 1) + "/" + docInfo.getPageTotalNum());
            }
        } catch (JSONException e) {
            showToast(e.getMessage());
        }
    }

    public void docBack() {
        changePage(-1);
    }

    public void docForward() {
        changePage(1);
    }

    /**
     * Clears the drawings of the shown page for everyone (clear type 1).
     */
    public void drawClear() {
        DocInfo docInfo = mDocManager.docInfo;
        if (docInfo != null) {
            // Clears for the current document's id and name; with no document shown, nothing is
            // sent.
            mCCAtlasClient.clear(mCCAtlasClient.getRoomId(), 1, docInfo.getDocId(), docInfo.getName());
        }
    }

    /**
     * Leaves the room (the server is told in the background) and closes the screen.
     */
    public void close() {
        // The leave result is not awaited. A failure toast can still appear after finish() because
        // showToast uses the application context.
        mCCAtlasClient.leave(new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }
        });
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key leaves the room through close() rather than only closing the screen.
        close();
    }

    /**
     * Explains why the camera and microphone are needed before asking again.
     */
    public void showRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // proceed() asks for the permissions again, and cancel() below reports the
                        // refusal to the permission library.
                        request.proceed();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    public void onNeverAskAgain() {
        showToast(getString(R.string.permission_denied));
    }
}
