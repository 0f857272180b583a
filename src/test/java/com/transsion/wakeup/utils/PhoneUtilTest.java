/*
 * Checks PhoneUtil against Robolectric's shadowed system services. Power, keyguard, telephony,
 * display, package manager and system properties are set through shadows, and each getter's answer
 * is compared with the expected value. Covers screen, lock and call state, time zone, language,
 * platform and screen size. Also covers the build version lookup order, home launcher info, and
 * cell id and area code for GSM, CDMA and an empty location.
 */
package com.transsion.wakeup.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PhoneUtilTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @After
    public void restore() {
        // deviceAndLocaleInfo changes JVM-wide defaults, so they are put back after each test to
        // keep other tests independent of it.
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void deviceStateFollowsTheSystemServices() {
        ShadowPowerManager power = shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE));
        ShadowKeyguardManager keyguard = shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE));
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        power.setIsInteractive(false);
        keyguard.setKeyguardLocked(true);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(PhoneUtil.isScreenOn(context));
        assertTrue(PhoneUtil.isScreenLock(context));
        // IDLE counts as not calling, while both RINGING and OFFHOOK count as calling.
        assertFalse(PhoneUtil.isCalling(context));

        power.setIsInteractive(true);
        keyguard.setKeyguardLocked(false);
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(PhoneUtil.isScreenOn(context));
        assertFalse(PhoneUtil.isScreenLock(context));
        assertTrue(PhoneUtil.isCalling(context));
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(PhoneUtil.isCalling(context));
    }

    @Test
    public void deviceAndLocaleInfo() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+09:00"));
        Locale.setDefault(Locale.FRANCE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        shadowOf(wm.getDefaultDisplay()).setRealWidth(1080);
        shadowOf(wm.getDefaultDisplay()).setRealHeight(2340);

        assertEquals("GMT+09:00", PhoneUtil.getTimeZone());
        // Locale.FRANCE yields only its language part, "fr"; the country is dropped.
        assertEquals("fr", PhoneUtil.getLanguage());
        assertEquals("AndroidPhone", PhoneUtil.getPlatform());
        // The expected text puts 2340 before 1080, the display's height ahead of its width.
        assertEquals("2340x1080", PhoneUtil.getScreenSize(context));
    }

    @Test
    public void buildVersionPrefersTheCustomPropertyThenBuildDisplay() {
        // With the custom release property unset the result is Build.DISPLAY; once the property is
        // set, its value wins.
        assertEquals(Build.DISPLAY, PhoneUtil.getBuildVersion());
        ShadowSystemProperties.override("ro.mediatek.version.release", "X1-release");
        assertEquals("X1-release", PhoneUtil.getBuildVersion());
    }

    private void setHome(String packageName) {
        // A ResolveInfo registered for the MAIN/HOME intent is what the package manager resolves
        // as the home app in these tests.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Home";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(home, info);
    }

    @Test
    public void launchInfoGivesHomePackageAndVersion() {
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "com.example.launcher";
        launcher.versionName = "3.2";
        shadowOf(context.getPackageManager()).installPackage(launcher);
        setHome("com.example.launcher");

        // The result is the resolved home package's name followed by its installed versionName.
        assertArrayEquals(new String[] {"com.example.launcher", "3.2"}, PhoneUtil.getLaunchInfo(context));
    }

    @Test
    public void launchInfoStaysEmptyWithoutADefaultHome() {
        // new String[2] holds two nulls. With no home registered, or with home resolving to the
        // "android" package, neither entry is filled.
        assertArrayEquals(new String[2], PhoneUtil.getLaunchInfo(context));
        setHome("android");
        assertArrayEquals(new String[2], PhoneUtil.getLaunchInfo(context));
    }

    private void setCell(android.telephony.CellLocation location) {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setCellLocation(location);
    }

    @Test
    public void gsmCellGivesCidAndLac() {
        GsmCellLocation gsm = new GsmCellLocation();
        // setLacAndCid takes the area code first: lac 4101, cid 20567.
        gsm.setLacAndCid(4101, 20567);
        setCell(gsm);
        assertEquals(20567, PhoneUtil.getCid(context));
        assertEquals(4101, PhoneUtil.getLac(context));
    }

    @Test
    public void cdmaCellIsTheFallbackAndNoneGivesMinusOne() {
        CdmaCellLocation cdma = new CdmaCellLocation();
        // The arguments are base station id 311, latitude 0, longitude 0, system id 22 and network
        // id 5. getCid returns the base station id and getLac the network id.
        cdma.setCellLocationData(311, 0, 0, 22, 5);
        setCell(cdma);
        assertEquals(311, PhoneUtil.getCid(context));
        assertEquals(5, PhoneUtil.getLac(context));

        // A new GsmCellLocation holds -1 for both lac and cid, and both getters give -1.
        setCell(new GsmCellLocation());
        assertEquals(-1, PhoneUtil.getCid(context));
        assertEquals(-1, PhoneUtil.getLac(context));
    }
}
