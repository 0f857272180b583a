/*
 * Reads device and network state through Android system services: screen, call and keyguard state,
 * locale and time zone, real display size, the default home app, cell identifiers and a build
 * version string. Each method is independent and static. The cell and build lookups catch
 * exceptions and fall back to a second source, then to a sentinel.
 */
package com.transsion.wakeup.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class PhoneUtil {
    public static boolean isScreenOn(Context context) {

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn;
        // isInteractive is used from API 20 on; older releases use isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            isScreenOn = pm.isInteractive();
        } else {
            isScreenOn = pm.isScreenOn();
        }

        return isScreenOn;
    }

    public static boolean isCalling(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing phone counts as a call too.
        return TelephonyManager.CALL_STATE_OFFHOOK == tm.getCallState()
                || TelephonyManager.CALL_STATE_RINGING == tm.getCallState();
    }

    public static boolean isScreenLock(Context context) {
        KeyguardManager mKeyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as not locked.
        return null != mKeyguard ? mKeyguard.isKeyguardLocked() : false;
    }

    public static String getTimeZone(){
        TimeZone default_tz = TimeZone.getDefault();
        if (null != default_tz) {
            // Uses the short standard-time name and ignores daylight saving.
            return default_tz.getDisplayName(false, TimeZone.SHORT);
        } else {
            return "";
        }
    }

    public static String getLanguage(){
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    public static String getPlatform(){
        return "AndroidPhone";
    }

    public static String getScreenSize(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // getRealMetrics counts the full display, including system bars, and the string puts
        // height first, e.g. "2400x1080".
        wm.getDefaultDisplay().getRealMetrics(dm);

        return dm.heightPixels + "x" + dm.widthPixels;
    }

    /**
     * Returns a two-element array holding the home app's package name and version name. Both stay
     * null if nothing resolves, if the system package "android" resolves, or if an exception is
     * thrown. If only the version lookup fails, element 0 is set and element 1 is null.
     */
    public static String[] getLaunchInfo(Context context){
        String[] launchInfo = new String[2];
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);

            ResolveInfo res = context.getPackageManager().resolveActivity(intent, 0);
            if (null != res
                    && null != res.activityInfo
                    && null != res.activityInfo.packageName
                    && !TextUtils.equals("android", res.activityInfo.packageName)) {
                launchInfo[0] = res.activityInfo.packageName;
                launchInfo[1] = context.getPackageManager().getPackageInfo(launchInfo[0], 0).versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return launchInfo;
    }

    /**
     * Returns -1 when neither source gives a value. A failed GSM cast or a null location is caught
     * here, so control always reaches the fallback.
     */
    public static int getCid(Context context){
        TelephonyManager tm = null;
        int cid = -1;
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            GsmCellLocation location = (GsmCellLocation)tm.getCellLocation();
            cid   = location.getCid();
        } catch (Exception e) {
        } finally {
            // fall back to the CDMA cell location when no GSM cell id was found
            if(cid == -1) {
                // A GSM result of -1 also triggers the fallback. A null tm throws inside this try
                // and leaves -1.
                try {
                    CdmaCellLocation location_cdma = (CdmaCellLocation)tm.getCellLocation();
                    cid   = location_cdma.getBaseStationId();
                } catch (Exception e) {

                }
            }
        }
        return cid;
    }

    /**
     * Follows the same pattern as getCid: GSM first, CDMA on -1 or failure, otherwise -1.
     */
    public static int getLac(Context context){
        TelephonyManager tm = null;
        int lac = -1;
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            GsmCellLocation location = (GsmCellLocation)tm.getCellLocation();
            lac   = location.getLac();
        } catch (Exception e) {
        } finally {
            // fall back to the CDMA network id when no GSM location area code was found
            if(lac == -1) {
                try {
                    CdmaCellLocation location_cdma = (CdmaCellLocation)tm.getCellLocation();
                    lac = location_cdma.getNetworkId();
                } catch (Exception e) {
                }
            }
        }
        return lac;
    }

    private static final String CUSTOM_BUILD_VERSION_PROPERTY = "ro.mediatek.version.release";
    /**
     * Reads the system property through reflection, passing "" as the default.
     * SystemProperties.get is static, so the receiver passed to invoke is ignored. If the property
     * is empty or the call fails, the finally block substitutes Build.DISPLAY.
     */
    public static String getBuildVersion(){
        String build_version = null;

        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class,String.class);
            build_version = (String) method.invoke(systemProperties,
                    CUSTOM_BUILD_VERSION_PROPERTY, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }finally {
            if (build_version == null || build_version.isEmpty()) {
                build_version = Build.DISPLAY;
            }
        }

        return build_version;
    }
}
