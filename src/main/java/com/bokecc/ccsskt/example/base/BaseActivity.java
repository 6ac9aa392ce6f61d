package com.bokecc.ccsskt.example.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.util.CCInteractSDK;

/**
 * Base of the classroom screens: sets the layout from getLayoutId(), binds the views (the
 * screen's _ViewBinding) and then calls onViewCreated().
 */
public abstract class BaseActivity extends AppCompatActivity {

    public CCAtlasClient mCCAtlasClient;
    public Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void onViewCreated();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CCInteractSDK.init(getApplicationContext());
        mCCAtlasClient = CCAtlasClient.getInstance();
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        onViewCreated();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the message briefly; empty messages are ignored. Safe from any thread.
     */
    public void showToast(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
