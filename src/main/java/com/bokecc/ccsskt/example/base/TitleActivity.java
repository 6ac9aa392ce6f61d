package com.bokecc.ccsskt.example.base;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import hw.code.learningcloud.test.R;

/**
 * A screen with a title bar (back on the left, an action and a city name on the right); the
 * screen's own layout goes into mContent.
 */
public abstract class TitleActivity extends BaseActivity {

    public Toolbar mTitleBar;
    public ImageView mLeft;
    public TextView mTitle;
    public TextView mRight;
    public TextView mCityItemName;
    public FrameLayout mContent;

    /** The layout shown below the title bar. */
    public abstract int getContentLayoutId();

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void onViewCreated() {
        LayoutInflater.from(this).inflate(getContentLayoutId(), mContent, true);
        onContentCreated();
    }

    /** Called once the content layout is in place. */
    public abstract void onContentCreated();

    public void onLeftClick() {
        finish();
    }

    public void onRightClick() {
    }

    public void onRightNameClick() {
    }
}
