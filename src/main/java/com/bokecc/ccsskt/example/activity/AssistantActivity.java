package com.bokecc.ccsskt.example.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.bokecc.ccsskt.example.base.PresenterActivity;

import app.permission.AssistantPermissions;

import permissions.dispatcher.PermissionRequest;

import hw.code.learningcloud.test.R;

/**
 * The assistant's classroom: the controls of PresenterActivity with its own chat button.
 */
public class AssistantActivity extends PresenterActivity {

    public ImageButton mAssistantChatButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_assistant;
    }

    @Override
    public void requestPreview() {
        AssistantPermissions.requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AssistantPermissions.handleRequestResult(this, requestCode, grantResults);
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
