/*
 * onContentCreated asks for the camera and microphone through HomePermissions, and the results
 * come back through onRequestPermissionsResult. goByLink parses the link: an inspector joins with
 * joinAudit in one call, and every other role logs in and then joins with the session id that
 * login returns. Every success ends in openRoom, which starts the role's screen and closes this
 * one. Every failure ends in fail, which shows a toast and closes this screen, so this activity
 * never stays open after an attempt.
 */
package com.bokecc.ccsskt.example.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bokecc.ccsskt.example.base.TitleActivity;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;

import app.permission.HomePermissions;

import permissions.dispatcher.PermissionRequest;

import hw.code.learningcloud.test.R;

/**
 * Joins a class by its link (extra "ccclassUrl", e.g. ".../index/talker/?roomid=R&userid=U").
 * The last path segment is the role (presenter, talker, assistant or inspector); "roomid",
 * "userid" and the optional "username" and "password" come from the query. Once the camera and
 * microphone may be used, it logs in, joins the room and opens the screen of the role.
 */
public class HomeActivity extends TitleActivity {

    /**
     * Key of the Intent extra that carries the class link.
     */
    public static final String EXTRA_CLASS_URL = "ccclassUrl";

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onContentCreated() {
        mTitle.setText(R.string.join_class);
        HomePermissions.requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HomePermissions.handleRequestResult(this, requestCode, grantResults);
    }

    /**
     * Any segment that is not presenter, assistant or inspector, including "talker" and a null
     * segment, maps to TALKER.
     */
    private static int roleOf(String segment) {
        if ("presenter".equals(segment)) {
            return CCAtlasClient.PRESENTER;
        } else if ("assistant".equals(segment)) {
            return CCAtlasClient.ASSISTANT;
        } else if ("inspector".equals(segment)) {
            return CCAtlasClient.INSPECTOR;
        }
        return CCAtlasClient.TALKER;
    }

    /**
     * Shows the message and closes the screen, so no error leaves the user on this page.
     */
    private void fail(String msg) {
        showToast(msg);
        finish();
    }

    /**
     * The role chosen by roleOf picks the screen. finish() keeps Back from returning to the join
     * page.
     */
    private void openRoom(int role) {
        Class<?> screen;
        if (role == CCAtlasClient.PRESENTER) {
            screen = TeacherActivity.class;
        } else if (role == CCAtlasClient.ASSISTANT) {
            screen = AssistantActivity.class;
        } else if (role == CCAtlasClient.INSPECTOR) {
            screen = InspectorActivity.class;
        } else {
            screen = StudentActivity.class;
        }
        startActivity(new Intent(this, screen));
        finish();
    }

    /**
     * Logs in and joins the room of the link.
     */
    public void goByLink() {
        String url = getIntent().getStringExtra(EXTRA_CLASS_URL);
        // A missing or empty link extra fails before any parsing.
        if (TextUtils.isEmpty(url)) {
            fail(getString(R.string.class_link_invalid));
            return;
        }
        Uri uri = Uri.parse(url);
        final String roomId = uri.getQueryParameter("roomid");
        final String userId = uri.getQueryParameter("userid");
        // Both roomid and userid are required; the other parameters are optional.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userId)) {
            fail(getString(R.string.class_link_invalid));
            return;
        }
        String name = uri.getQueryParameter("username");
        // Without a username, the userid is used as the display name.
        final String userName = TextUtils.isEmpty(name) ? userId : name;
        // A link without a password sends an empty password, never null.
        final String password = uri.getQueryParameter("password") == null ? "" : uri.getQueryParameter("password");
        final int role = roleOf(uri.getLastPathSegment());
        // Inspectors skip login: joinAudit takes the userid, roomid and password, and the display
        // name is not used.
        if (role == CCAtlasClient.INSPECTOR) {
            mCCAtlasClient.joinAudit(userId, roomId, password, new CCAtlasCallBack<CCAuditBean>() {
                @Override
                public void onSuccess(CCAuditBean bean) {
                    openRoom(role);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    fail(errMsg);
                }
            });
            return;
        }
        // login returns a session id, which join needs, so the two calls must run in this order.
        mCCAtlasClient.login(roomId, userId, role, userName, password, new CCAtlasCallBack<String>() {
            @Override
            public void onSuccess(String sessionId) {
                mCCAtlasClient.join(sessionId, userId, null, false, new CCAtlasCallBack<CCInteractBean>() {
                    @Override
                    public void onSuccess(CCInteractBean bean) {
                        openRoom(role);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        fail(errMsg);
                    }
                });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                fail(errMsg);
            }
        });
    }

    /**
     * OK lets the permission request go ahead. Cancel ends it and closes this screen without
     * joining.
     */
    public void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                        finish();
                    }
                })
                .show();
    }

    /**
     * With the permission denied for good, the class cannot be joined, so the screen closes with a
     * message.
     */
    public void onCameraNeverAskAgain() {
        fail(getString(R.string.permission_denied));
    }
}
