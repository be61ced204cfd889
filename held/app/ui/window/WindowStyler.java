/*
 * Sets the style and colors of an activity's status bar and navigation bar according to the
 * running API level. setWindowColors is the entry point for API 23 and later, and it delegates to
 * applyWindowStyle with both full-screen options off. applyWindowStyle picks a branch from the two
 * full-screen flags and lets SystemBarHelper.applyBarStyle set the bar appearance. It then sets
 * both bar colors. Any exception is caught and discarded, so a call that fails partway leaves the
 * window partly styled without any notice.
 */
package app.ui.window;

import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import app.base.BaseActivity;

public class WindowStyler {

    /**
     * 给状态栏和导航栏染色
     */
    public static void setWindowColors(BaseActivity activity, int color, int navColor, boolean lightNav) {
        // On API 22 and below this call does nothing, even though applyWindowStyle itself handles
        // API 19 and up.
        if (Build.VERSION.SDK_INT >= 23) {
            applyWindowStyle(activity, false, false, color, navColor, lightNav);
        }
    }

    /**
     * 设置Window状态(statusColor,navColor)
     */
    public static void applyWindowStyle(BaseActivity activity, boolean isTitleFullScreen,
                                        boolean isTitleFullScreenFont, int statusColor,
                                        int navColor, boolean lightNav) {
        try {
            final Window window = activity.getWindow();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.KITKAT && sdkInt < Build.VERSION_CODES.LOLLIPOP) {
                // On API 19 and 20 the bars cannot be colored, so translucency is the only effect
                // and both color arguments are ignored.
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                if (isTitleFullScreen && isTitleFullScreenFont) {
                    int mask = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                    // The translucent flags must be cleared, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    // added, or the setStatusBarColor and setNavigationBarColor calls below have
                    // no visible effect.
                    window.clearFlags(mask);
                    // The fourth argument is true only when statusColor equals Color.TRANSPARENT,
                    // which is 0.
                    SystemBarHelper.applyBarStyle(activity, true, true,
                            statusColor == Color.TRANSPARENT, lightNav);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!isTitleFullScreen && !isTitleFullScreenFont) {
                    // requestFeature must run before the activity's content view is set. If it is
                    // called later it throws, the catch below swallows the exception, and all
                    // remaining styling is skipped.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    int mask = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                    window.clearFlags(mask);
                    SystemBarHelper.applyBarStyle(activity, false, false,
                            statusColor == Color.TRANSPARENT, lightNav);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    // full screen title without full screen font: leave the window untouched
                    if (isTitleFullScreen) {
                        return;
                    }
                    // Reached only when isTitleFullScreenFont is true and isTitleFullScreen is
                    // false; it applies the bar style with arguments (false, true).
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    int mask = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                    window.clearFlags(mask);
                    SystemBarHelper.applyBarStyle(activity, false, true,
                            statusColor == Color.TRANSPARENT, lightNav);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                // Reached after the first two branches and after the font-only case; the
                // title-only case has already returned above.
                window.setStatusBarColor(statusColor);
                //*************** 设置导航栏背景颜色 ***********************
                window.setNavigationBarColor(navColor);
            }
        } catch (Exception e) {
        }
    }

}
