/*
 * Runs the PresenterActivity classroom with the assistant layout. The camera preview waits on
 * AssistantPermissions, and each permission result goes to the base class first and then to
 * AssistantPermissions.
 */
package com.bokecc.ccsskt.example.activity;

import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.bokecc.ccsskt.example.base.PresenterActivity;

import app.permission.AssistantPermissions;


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

}
