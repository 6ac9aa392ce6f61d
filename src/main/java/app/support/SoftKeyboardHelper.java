/*
 * Detects the soft keyboard from layout changes in an activity window and reports it through
 * SoftKeyBoardListener, and also shows or hides the input method for a view. On each layout pass
 * the registered listener measures how much of the root view lies below the visible display frame.
 * It subtracts a threshold from computeKeyboardInfo, which compares the default display size with
 * the real display size, and treats what is left as keyboard height. keyboardHeight,
 * keyboardThreshold and layoutListener are shared fields, so a second registration writes over the
 * same state.
 */
package app.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.InvocationTargetException;

/**
 * 获取键盘状态帮助类
 */
public class SoftKeyboardHelper {

    // 键盘高度
    public int keyboardHeight = 0;
    // 键盘阈值
    public int keyboardThreshold;

    public InputMethodManager inputMethodManager;
    /**
     * Set from inside the listener on its first layout callback, not at registration, so
     * unregisterListener removes nothing if no layout pass has run yet; a later registration
     * overwrites it.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SoftKeyboardHelper(Context context) {
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Each call adds another listener to the decor view's tree observer; nothing is reported until
     * the first layout pass runs.
     */
    public void registerListener(final Activity activity, final SoftKeyBoardListener listener) {
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            public boolean keyboardShowing;

            @Override
            public void onGlobalLayout() {
                // 记录监听，以便之后移除
                layoutListener = this;

                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int height = decorView.getRootView().getHeight();
                // 可见区域底部以下被遮挡的高度
                int diff = height - rect.bottom;

                int previousHeight = 0;
                boolean isChanged = false;

                KeyboardInfo keyboardInfo = getKeyboardInfo(activity);
                if (keyboardInfo.isVisible()) {
                    if (isLandscape(activity)) {
                        // In landscape the smaller side of the unused strip is used: a 2214x1080
                        // display with real size 2340x1080 gives size (126, 1080) and threshold
                        // 126.
                        keyboardThreshold = Math.min(keyboardInfo.getSize().x, keyboardInfo.getSize().y);
                    } else {
                        // In portrait the strip height is used: 1080x2214 against 1080x2340 gives
                        // size (1080, 126) and threshold 126.
                        keyboardThreshold = keyboardInfo.getSize().y;
                    }
                } else {
                    keyboardThreshold = 0;
                }

                // keyboardHeight is updated only here and is never reset on hide, so the hide
                // callback reports the last shown height; for example, diff 900 with threshold 126
                // gives 774.
                if (diff > keyboardThreshold) {
                    // 说明虚拟键盘显示
                    previousHeight = keyboardHeight;
                    isChanged = (keyboardHeight != (diff - keyboardThreshold));
                    keyboardHeight = diff - keyboardThreshold;
                }

                // Events fire only on a change: shown to hidden, hidden to shown, or a new height
                // while shown, where intervals is previous minus new, so 774 then 700 gives 74.
                if (keyboardShowing) {
                    if (diff <= keyboardThreshold) {
                        // 说明隐藏虚拟键盘
                        keyboardShowing = false;
                        listener.onSoftKeyBoardChange(keyboardHeight, false, 0);
                    } else if (isChanged) {
                        // 键盘高度变化的情况
                        listener.onSoftKeyBoardChange(keyboardHeight, true, previousHeight - keyboardHeight);
                    }
                } else {
                    if (diff > keyboardThreshold) {
                        // 说明显示软键盘
                        keyboardShowing = true;
                        listener.onSoftKeyBoardChange(keyboardHeight, true, 0);
                    }
                }
            }
        });
    }

    /**
     * Removes the stored listener through the pre-API-16 method name or its replacement; the field
     * keeps its value afterwards.
     */
    public void unregisterListener(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (layoutListener != null) {
            if (Build.VERSION.SDK_INT < 16) {
                //noinspection deprecation
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            } else {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    /**
     * Makes the view focusable and focused first, because showSoftInput acts on the view that has
     * focus.
     */
    public void showKeyboard(View edit) {
        edit.setFocusableInTouchMode(true);
        edit.setFocusable(true);
        edit.requestFocus();
        inputMethodManager.showSoftInput(edit, 0);
    }

    /**
     * Also strips focusability, so the view cannot take focus again until showKeyboard restores
     * it; HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
     */
    public void hideKeyboard(View edit) {
        edit.setFocusableInTouchMode(false);
        edit.setFocusable(false);
        edit.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(edit.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public boolean isLandscape(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    /**
     * Full display size: getRealSize from API 17, and the getRawWidth and getRawHeight methods by
     * reflection on API 14 to 16; a failed lookup or an older API leaves the missing values at 0.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static Point getRealScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                point.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                point.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            } catch (NoSuchMethodException e) {
            }
        }
        return point;
    }

    /**
     * Width is checked before height, so a display narrower than its real size is reported as a
     * side strip even if the height differs too; equal sizes, or a zero real size, give an empty
     * size with visible false.
     */
    public static KeyboardInfo computeKeyboardInfo(Context context) {
        Point screenSize = getScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);
        KeyboardInfo keyboardInfo = new KeyboardInfo();
        if (screenSize.x < realScreenSize.x) {
            keyboardInfo.setSize(new Point(realScreenSize.x - screenSize.x, screenSize.y));
            keyboardInfo.setPosition(1);
            keyboardInfo.setVisible(true);
        } else if (screenSize.y < realScreenSize.y) {
            keyboardInfo.setSize(new Point(screenSize.x, realScreenSize.y - screenSize.y));
            keyboardInfo.setPosition(0);
            keyboardInfo.setVisible(true);
        } else {
            keyboardInfo.setSize(new Point());
            keyboardInfo.setPosition(0);
            keyboardInfo.setVisible(false);
        }
        return keyboardInfo;
    }

    public static KeyboardInfo getKeyboardInfo(Context context) {
        return computeKeyboardInfo(context);
    }

    /**
     * 软键盘状态变化监听器
     */
    public interface SoftKeyBoardListener {
        /**
         * @param height    键盘高度
         * @param visible   键盘是否显示(true,显示;false,隐藏)
         * @param intervals 键盘高度变化时，原高度与新高度的差值
         */
        void onSoftKeyBoardChange(int height, boolean visible, int intervals);
    }

    public static class KeyboardInfo {

        public Point size;

        public boolean visible;

        public Point getSize() {
            return size;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setSize(Point size) {
            this.size = size;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setPosition(int position) {
        }
    }

}
