/*
 * Wraps a focusable, full-screen PopupWindow around the view inflated from getContentView().
 * show() does nothing while the popup is showing, and dismiss() does nothing while it is hidden.
 * When the subclass supplies an exit animation, the window closes only once that animation ends.
 * The back key is governed by mKeyBackCancel, and outside touches by setOutsideCancel.
 */
package com.bokecc.ccsskt.example.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * A full-screen popup with the layout of getContentView(). It shows with the enter animation
 * and plays the exit animation before it is dismissed. Clicks on the views a subclass registers
 * with setOnClickListener(this) arrive in onClick.
 */
public abstract class BasePopupWindow implements View.OnClickListener {

    public final Context mContext;
    public final PopupWindow mPopupWindow;
    public final View mPopupView;
    public boolean mOutsideCancel = true;
    public boolean mKeyBackCancel = true;

    public BasePopupWindow(Context context) {
        this.mContext = context;
        // getContentView() and onViewCreated() run inside this constructor, before a subclass's
        // own field initializers, so they must not rely on subclass fields.
        mPopupView = LayoutInflater.from(context).inflate(getContentView(), null);
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The content view has to be able to take focus for the back key to reach the onKey
        // listener.
        mPopupView.setFocusableInTouchMode(true);
        mPopupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP acts, so one press dismisses once. Returning true consumes the
                // back press whether or not the popup closes.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mKeyBackCancel) {
                        dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        onViewCreated();
    }

    public abstract int getContentView();

    public abstract void onViewCreated();

    public Animation getEnterAnimation() {
        return null;
    }

    public Animation getExitAnimation() {
        return null;
    }

    public View findViewById(int id) {
        return mPopupView.findViewById(id);
    }

    public void setOutsideCancel(boolean outsideCancel) {
        mOutsideCancel = outsideCancel;
        mPopupWindow.setOutsideTouchable(outsideCancel);
    }

    public void setKeyBackCancel(boolean keyBackCancel) {
        mKeyBackCancel = keyBackCancel;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void show(View anchorView) {
        if (mPopupWindow.isShowing()) {
            return;
        }
        // Gravity.CENTER with zero offsets centers the popup; the anchor only supplies the window
        // to show in.
        mPopupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        Animation enter = getEnterAnimation();
        if (enter != null) {
            // The animation starts after showAtLocation, so the view is already attached when it
            // animates.
            mPopupView.startAnimation(enter);
        }
    }

    public void dismiss() {
        if (!mPopupWindow.isShowing()) {
            return;
        }
        Animation exit = getExitAnimation();
        if (exit == null) {
            mPopupWindow.dismiss();
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window stays up until the animation finishes, and isShowing() keeps
                // returning true until then.
                mPopupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mPopupView.startAnimation(exit);
    }

    @Override
    public void onClick(View v) {
    }
}
