/*
 * Debug logging under one fixed tag, switched off globally by clearing canPrint.
 */
package top.seldaza.www.brightnessregulator;

import android.util.Log;

public class LogUtils {
    private static String TAG = "test";
    static boolean canPrint = true;

    public static void d(String content){
        if (canPrint){
            Log.d(TAG, content);
        }
    }
}
