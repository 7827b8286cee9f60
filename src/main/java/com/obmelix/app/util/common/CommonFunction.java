/*
 * Static helpers that the app's screens share: applying the stored language, reading and writing
 * login data, showing and hiding the soft keyboard, measuring and deleting local data folders,
 * touch colour feedback, time text, popup dimming, dp/px conversion, a file picker, and number
 * parsing and formatting. Login data flows through SharedPreferencesUtils into the private
 * "user_login_file" file: saveLoginInfo writes it, the getters read it with an empty or fixed
 * default, and clearLogin wipes it. The language choice lives instead in "shared_file" and is read
 * by both configLanguage and getLanguageVersion. The four folder paths in mFile are shared by the
 * size, clear and clean methods.
 */
package com.obmelix.app.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.obmelix.app.util.cache.ACache;
import com.obmelix.app.util.cache.DataCleanManager;
import com.obmelix.app.util.cache.SharedPreferencesUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonFunction {
    private static ACache cache;
    private static final String path = "com.obmelix.app";
    /**
     * All three cache methods use indexes 0 to 3 together; the paths are fixed strings built from
     * path, not asked of the Context.
     */
    static final String[] mFile = new String[]{
            "/data/data/"+path+"/cache",
            "/data/data/"+path+"/databases",
            "/data/data/"+path+"/files",
            "/mnt/sdcard/android/data/"+path+"/cache",
    };
    Context context;

    public CommonFunction(Context context) {
        this.context = context;
    }


    /**
     * 初始化语言环境
     */
    public static void configLanguage(Context context){

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        String mLanguage = SharedPreferencesUtils.getData(context, SharedPreferencesUtils.LOCAL_LANGUAGE);
        // Only the two stored values named in SharedPreferencesUtils change the locale; any other
        // value, including none, leaves config.locale as it is before updateConfiguration
        // re-applies it.
        switch (mLanguage) {
            case SharedPreferencesUtils.SIMPLIFIED_CHINESE:
                config.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case SharedPreferencesUtils.ENGLISH:
                config.locale = Locale.ENGLISH;
                break;
        }

        resources.updateConfiguration(config, dm);
    }



    //获取存储的登录信息
    public static String getLoginInfo(Context context, String info) {
        return SharedPreferencesUtils.getDatasFromSharedPreferences(context, SharedPreferencesUtils.USER_LOGIN_FILE_NAME, Context.MODE_PRIVATE, info);
    }
    //获取用户id
    public static String getUid(Context context) {
        // The literal matches USER_LOGIN_FILE_NAME, so these getters read the same file that
        // saveLoginInfo writes.
        SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(context, "user_login_file", Context.MODE_PRIVATE);
        return sharedPreferences.getString("uid", "");
    }
    //获取token
    public static String getToken(Context context) {
        SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(context, "user_login_file", Context.MODE_PRIVATE);
        return sharedPreferences.getString("token", "");
    }
    //获取笔名
    public static String getPenName(Context context) {
        SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(context, "user_login_file", Context.MODE_PRIVATE);
        return sharedPreferences.getString(MobileConstants.PEN_NAME, "");
    }
    //获取是否第三方登录
    public static boolean getThird(Context context) {
        SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(context, "user_login_file", Context.MODE_PRIVATE);
        // Must have been stored with the boolean saveLoginInfo; a String under this key makes
        // getBoolean throw ClassCastException.
        return sharedPreferences.getBoolean(MobileConstants.isThird, false);
    }
    //获取用户状态
    public static String getStatus(Context context) {
        SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(context, "user_login_file", Context.MODE_PRIVATE);
        return sharedPreferences.getString(MobileConstants.STATUS, "");
    }
    //获取是否推送
    public static boolean isPush(Context context) {
        SharedPreferences sharedPreferences = SharedPreferencesUtils.getSharedPreferences(context, "user_login_file", Context.MODE_PRIVATE);
        // Push defaults to on until a value is saved.
        return sharedPreferences.getBoolean(MobileConstants.IS_PUSH, true);
    }

    //存储登录信息
    public static void saveLoginInfo(Context context, String key, String info) {
        SharedPreferencesUtils.saveData(context, key, info, SharedPreferencesUtils.USER_LOGIN_FILE_NAME);
    }
    //存储布尔型登录信息
    public static void saveLoginInfo(Context context, String key, boolean value) {
        SharedPreferencesUtils.saveData(context, key, value, SharedPreferencesUtils.USER_LOGIN_FILE_NAME);
    }
    //清除所有登录信息
    public static void clearLogin(Context context){
        // Removes every key in the login file, including ones saved by other code under that file
        // name.
        SharedPreferences settings = context.getSharedPreferences("user_login_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor settingsEditor = settings.edit();
        settingsEditor.clear();
        settingsEditor.commit();
    }

    //获取语言版本
    public static String getLanguageVersion(Context context){
        String mLanguage = SharedPreferencesUtils.getData(context, SharedPreferencesUtils.LOCAL_LANGUAGE);
        Locale locale = context.getResources().getConfiguration().locale;
        String language;
        switch (mLanguage) {
            case SharedPreferencesUtils.SIMPLIFIED_CHINESE:
                language = MobileConstants.V_CHN;
                break;
            case SharedPreferencesUtils.ENGLISH:
                language = MobileConstants.V_EN;
                break;
            // With no stored choice, a locale in English (en, en_US, en_GB...) gives V_EN. Every
            // other case gives V_CHN.
            default:
                if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage())) {
                    language = MobileConstants.V_EN;
                } else if (Locale.SIMPLIFIED_CHINESE.equals(locale)) {
                    language = MobileConstants.V_CHN;
                } else {
                    language = MobileConstants.V_CHN;
                }
                break;
        }
        return language;
    }

    //关闭软键盘
    public static boolean hideSoft(Activity context) {
        // Always returns true. With HIDE_NOT_ALWAYS the platform keeps a keyboard that was opened
        // with SHOW_FORCED, which is how showSoft opens it, so this call does not close a keyboard
        // showSoft opened.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window's token, which is there whether or not a view has focus.
        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        return true;
    }

    //开启软键盘
    public static boolean showSoft(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so calling this while the keyboard is up hides
        // it; it also always returns true.
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS,
                InputMethodManager.SHOW_FORCED);
        return true;
    }

    //获取缓存大小
    public static String getAcacheSize() {
        double mAcacheSize = 0;
        try {
            // Sums the four mFile folders through DataCleanManager and formats the total with
            // getFormatSize; any exception from these calls gives the fixed text "0M".
            mAcacheSize = DataCleanManager.getFolderSize(new File(mFile[0])) +
                    DataCleanManager.getFolderSize(new File(mFile[1])) +
                    DataCleanManager.getFolderSize(new File(mFile[2])) +
                    DataCleanManager.getFolderSize(new File(mFile[3]));
            return DataCleanManager.getFormatSize(mAcacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            return "0M";
        }

    }

    //清除缓存
    public static void clearAcache() {
        // Passes true for each of the four mFile folders in turn, then measures them again through
        // getAcacheSize.
        DataCleanManager.deleteFolderFile(mFile[0], true);
        DataCleanManager.deleteFolderFile(mFile[1], true);
        DataCleanManager.deleteFolderFile(mFile[2], true);
        DataCleanManager.deleteFolderFile(mFile[3], true);
        try {
            getAcacheSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void cleandate(Context context){
        DataCleanManager.cleanApplicationData(context, mFile[0], mFile[1], mFile[2], mFile[3]);
    }

    /**
     * 通过View的触摸改变view的背景色，以达到点击状态改变的效果
     *
     * @param context
     * @param view     监听的View
     * @param oldColor 原背景色
     * @param newColor 新背景色
     */
    public static void setSelectorColor(final Context context, final View view, final int oldColor, final int newColor) {
        // oldColor and newColor are colour resource ids resolved by ContextCompat.getColor, not
        // colour values. ACTION_CANCEL restores the old colour too, so a gesture taken over by a
        // parent does not leave the pressed colour behind.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setBackgroundColor(ContextCompat.getColor(context, newColor));
                        break;
                    case MotionEvent.ACTION_UP:
                        view.setBackgroundColor(ContextCompat.getColor(context, oldColor));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.setBackgroundColor(ContextCompat.getColor(context, oldColor));
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
    }



    /**
     * 获取时间
     *
     * @return
     */
    public static String getTime(long time, String timeFormat) {
        String showTime;

        long currentTimeMillis = System.currentTimeMillis();
        // time is in Unix seconds, so the current millis are divided by 1000 first. Example: a gap
        // of 125 gives 125/60 = 2 and "2分钟前"; 7300 gives 7300/60/60 = 2 hours; a gap of 86400 or
        // more, of zero, or for a future time falls to the absolute format.
        long timeGapSeconds = currentTimeMillis / 1000 - time;
        if (timeGapSeconds > 0) {
            if (timeGapSeconds < 60) {
                showTime = timeGapSeconds + "秒前";
            } else if (timeGapSeconds < 60 * 60) {
                showTime = (timeGapSeconds / 60) + "分钟前";
            } else if (timeGapSeconds < 60 * 60 * 24) {
                showTime = (timeGapSeconds / 60) / 60 + "小时前";
            } else {
                SimpleDateFormat format = new SimpleDateFormat(timeFormat);//设置时间格式
                // Multiplying by 1000 turns seconds back into the milliseconds Date expects; the
                // pattern uses the default locale and time zone.
                showTime = format.format(new Date(time * 1000));
            }
        } else {
            SimpleDateFormat format = new SimpleDateFormat(timeFormat);//设置时间格式
            showTime = format.format(new Date(time * 1000));
        }
        return showTime;
    }







//    调整时间格式
    public static String getTime(String time){
        // Input that ValidationUtils.isEmpty accepts gives the empty string; anything else must
        // parse as a long of seconds, or Long.parseLong throws NumberFormatException.
        if (ValidationUtils.isEmpty(time)){
            return "";
        }else {
            return getTime(Long.parseLong(time),"yyyy.MM.dd");
        }
    }
    //    调整时间格式
    public static String getTime(String time,String timeformat){
        if (ValidationUtils.isEmpty(time)){
            return "";
        }else {
            return getTime(Long.parseLong(time),timeformat);
        }
    }

    public static String getTime_day(String times,String timeFormat) {
        String showTime;
        // There is no empty check here, so an empty or non-numeric string throws
        // NumberFormatException.
        long time=Long.parseLong(times);
        long currentTimeMillis = System.currentTimeMillis();
        long timeGapSeconds = currentTimeMillis / 1000 - time;
        SimpleDateFormat format = new SimpleDateFormat(timeFormat);//设置时间格式
        // The output is always absolute, formatted with pattern timeFormat.
        showTime = format.format(new Date(time * 1000));
        return showTime;
    }

    public static String timeSwitch(String time, String format1,String format2) {
        if (ValidationUtils.isEmpty(time)){
            return "";

        }else {
            // Parses time with format1 and rewrites the Date with format2; a ParseException gives
            // the empty string instead of null.
            SimpleDateFormat sdf1 = new SimpleDateFormat(format1);
            Date date;
            String formatted = null;
            try {
                date = sdf1.parse(time);
                SimpleDateFormat sdf2 = new SimpleDateFormat(format2);
                formatted = sdf2.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                formatted="";
            }
            return formatted;
        }

    }



    public static void setAlpha(Context context, PopupWindow popupWindow){
        // context must be an Activity; its window is dimmed to alpha 0.5 while the popup is open.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(lp);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.update();

        // The dismiss listener restores alpha 1, and it replaces any dismiss listener the caller
        // set before.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
    }

    //    隐藏键盘
    public static void hiddensoft(Context context, View contentview){

        contentview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch of contentview; context must be an Activity for the cast
                // below. The hide result is returned, so a touch that actually hid the keyboard is
                // consumed and not passed on.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                return imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

    //    获取是否登录缓存
    public static boolean isLogin(Context context){
        String status = getLoginInfo(context, SharedPreferencesUtils.IS_LOGIN);
        // Only the exact stored string "yes" counts; a missing value reads as empty and gives
        // false.
        return "yes".equals(status);
    }

    //dp转px
    public static int dip2px(Context context, float dipValue){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number:
        // 10.3dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21px.
        return (int)(dipValue * scale + 0.5f);
    }
    //px转dp
    public static int px2dip(Context context, float pxValue){
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 25px at density 1.5 gives 16.67 + 0.5 = 17.17, so 17dp.
        return(int)(pxValue / scale + 0.5f);
    }

    //打开文件管理器
    public static void openSystemFile(Activity activity,int requestcode) {
        // Asks for any openable file type; the chosen item comes back to the activity's
        // onActivityResult with requestcode.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // With no app to handle the intent this throws ActivityNotFoundException, which the
            // catch turns into a toast.
            activity.startActivityForResult(intent, requestcode);
        } catch (Exception ex) {
            Toast.makeText(activity,"没有正确打开文件管理器",Toast.LENGTH_SHORT).show();
        }
    }
//    出价次数：空白时按 1 次算（输入框只收数字）
    public static int bidCount(String text){
        // Digit strings past Integer.MAX_VALUE still throw NumberFormatException, and a null text
        // throws NullPointerException.
        return text.isEmpty() ? 1 : Integer.parseInt(text);
    }
//    保留两位小数
    public static String doubleToString(double num){
        // Example: 3.14159 gives "3.14" and 2 gives "2.00"; DecimalFormat rounds HALF_EVEN by
        // default and uses the default locale's decimal separator.
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(num);//format 返回的是字符串
    }
}
