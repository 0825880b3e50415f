/*
 * Shows a full-screen, click-through tinted overlay above other apps and adjusts its colour and
 * opacity. The static fields hold one shared overlay: showPopupWindow inflates and adds the view,
 * setColorAndAlpha restyles it, and hidePopupWindow removes it, each gated by isShown so repeated
 * shows or hides do nothing.
 */
package top.seldaza.www.brightnessregulator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class WindowsUtils {
    private static final String LOG_TAG = "WindowUtils";
    private static View mView = null;
    private static WindowManager mWindowManager = null;
    private static Context mContext = null;
    /**
     * True from the start of showPopupWindow until hidePopupWindow removes the view.
     */
    public static Boolean isShown = false;

    public static void showPopupWindow(Context context, int color, float alpha) {
        if (isShown) {
            return;
        }
        // Must be set before styling, because setColorAndAlpha returns early while isShown is
        // false.
        isShown = true;
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mView = setUpView(mContext);

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Log.d("", "showPopupWindow: start set type");
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
        // use the system overlay type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }
        Log.d("", "showPopupWindow: end set type");
        // Neither focusable nor touchable, so input passes through to the apps underneath, and
        // laid out over the whole screen including the status and navigation areas.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.x = 0;
        params.y = 0;
        params.gravity = Gravity.TOP;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        // getRealSize reports the full physical display including system decoration areas, so the
        // overlay covers the bars as well.
        display.getRealSize(outPoint);
        params.width = outPoint.x;
        params.height = outPoint.y;
        setColorAndAlpha(color,alpha,true,true);
        windowManager.addView(mView,params);
        new NotificationUtils(context).sendNotification("屏幕亮度调节器正在呵护您的眼睛", "点击进入设置");
    }

    /**
     * Does nothing when the overlay is not shown or both flags are false; e.g. modifyColor false,
     * modifyAlpha true and alpha 0.3 changes only the opacity and keeps the colour.
     */
    public static void setColorAndAlpha(int color, float alpha, boolean modifyColor, boolean modifyAlpha) {
        if (!isShown){
            return;
        }
        if (!(modifyAlpha||modifyColor)){
            return;
        }
        ConstraintLayout layout = mView.findViewById(R.id.layout_float);
        if (modifyColor){
            layout.setBackgroundColor(color);
        }
        if (modifyAlpha){
            layout.setAlpha(alpha);
        }
    }

    private static View setUpView(final Context context) {
        // Inflated with no parent since the view goes straight into the window manager; starts
        // yellow at 0.1 alpha until showPopupWindow applies the caller's values.
        View view = LayoutInflater.from(context).inflate(R.layout.window_view, null);
        ConstraintLayout layout = view.findViewById(R.id.layout_float);

        layout.setBackgroundColor(Color.YELLOW);
        layout.setAlpha(0.1f);
        layout.setFocusable(false);
        layout.setFocusableInTouchMode(false);

        return view;
    }

    public static void hidePopupWindow() {
        if (isShown && mView != null) {
            mWindowManager.removeView(mView);
            // Reset so the next showPopupWindow inflates and adds a fresh view.
            isShown = false;
        }
    }
}
