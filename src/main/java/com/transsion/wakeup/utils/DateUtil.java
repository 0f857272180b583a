/*
 * Date and time-of-day checks based on the device's default time zone. isSameDay keeps per-package
 * state in SpUtil, and getToday produces the same "yyyy-MM-dd" form that it stores. The window
 * checks return true when the current time lies strictly inside a window.
 */
package com.transsion.wakeup.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Has a side effect: the first call on a given day stores today's date and returns false, and
     * later calls that day return true. An empty pkg returns false and writes nothing.
     */
    public static boolean isSameDay(String pkg){
        if(TextUtils.isEmpty(pkg)){
            return false;
        }
        // The key is the package name with CONFIG_SAME_DAY appended, so each package keeps its own
        // date.
        String lastTime = SpUtil.getSP().getString(pkg+SpUtil.CONFIG_SAME_DAY, "2018-10-01");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String todayTime =df.format(new Date());
        if(todayTime.equals(lastTime)){
            return true;
        }else {
            SpUtil.getSP().putString(pkg+SpUtil.CONFIG_SAME_DAY,todayTime);
            return false;
        }

    }

    /**
     * Returns true when the current minute is strictly inside the window; either end itself counts
     * as outside. Text that does not parse yields false.
     */
    public static boolean isInvalidTime(String startTime,String endTime){
        boolean cur = false;
        if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
            try {
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                // Formatting and then re-parsing puts the current time on the same base day as the
                // parsed bounds and cuts it to the minute, so only time of day is compared.
                String currentTime =df.format(new Date(System.currentTimeMillis()));
                final Date curDate = df.parse(currentTime);
                final Date sDate = df.parse(startTime);
                final Date eDate = df.parse(endTime);
                if(sDate.before(eDate)){
                    if(curDate.after(sDate)&&curDate.before(eDate)){
                        cur = true;
                    }else {
                        cur = false;
                    }
                }else {
                    if((curDate.after(eDate)&&curDate.after(sDate))||(curDate.before(eDate)&&curDate.before(sDate))){
                        cur = true;
                    }else {
                        cur = false;
                    }
                }
            }catch (Exception e){
                cur = false;
            }

        }
        return cur;
    }

    /**
     * Expects "HH:mm-HH:mm" and only handles windows that do not cross midnight; for "22:00-06:00"
     * the condition can never hold, so the result is false. Input without a second part makes the
     * parts[1] access throw inside the try, which leaves endDate null and gives false.
     */
    public static boolean isInvalidTime(String time){
        boolean cur = false;
        if(!TextUtils.isEmpty(time)&&time.contains("-")) {
            String[] parts = time.split("-");
            final SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            final Date curDate = new Date(System.currentTimeMillis());
            final String current = df.format(curDate);
            Date currentDate = null;
            Date startDate = null;
            Date endDate = null;
            try {
                currentDate = df.parse(current);
                startDate = df.parse(parts[0]);
                endDate = df.parse(parts[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (startDate != null && endDate != null) {
                cur = currentDate.after(startDate) && currentDate.before(endDate);
            }

        }
        return cur;
    }
    public static String getToday(){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date());
    }

    /**
     * Precision is to the second, and the time zone is set to the default explicitly.
     */
    public static String getCurrentTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Same logic as the two-argument isInvalidTime, but the bounds must be "HH:mm:ss" and the
     * comparison is to the second.
     */
    public static boolean isInvalidTimeToSecond(String startTime,String endTime){
        boolean cur = false;
        if(!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(endTime)){
            try {
                SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
                String currentTime =df.format(new Date(System.currentTimeMillis()));
                final Date curDate = df.parse(currentTime);
                final Date sDate = df.parse(startTime);
                final Date eDate = df.parse(endTime);
                if(sDate.before(eDate)){
                    if(curDate.after(sDate)&&curDate.before(eDate)){
                        cur = true;
                    }else {
                        cur = false;
                    }
                }else {
                    if((curDate.after(eDate)&&curDate.after(sDate))||(curDate.before(eDate)&&curDate.before(sDate))){
                        cur = true;
                    }else {
                        cur = false;
                    }
                }
            }catch (Exception e){
                cur = false;
            }

        }
        return cur;
    }
}
