/*
 * Static helpers over Android SharedPreferences, plus the key and value strings that other classes
 * store in them. Each method opens a preference file by name through getSharedPreferences, then
 * either reads with getString or writes through an Editor and a synchronous commit. Some methods
 * take the file name and mode from the caller. saveData with two arguments and getData always use
 * the private file "shared_file", so a value saved by one is read back only by the other or by a
 * call naming that file. Reads fall back to the empty string, or to a caller default, when a key
 * is absent.
 */
package com.obmelix.app.util.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class SharedPreferencesUtils {
    /**
     * Name of the preference file for login data; CommonFunction reads and writes it, partly
     * through the same literal "user_login_file".
     */
    public static final String USER_LOGIN_FILE_NAME = "user_login_file";
//    成功登录后保存用户id

    public static final String CURRENT_USER_ID = "current_user_id";
//    保存用户头像
    public static final String CURRENT_USER_PHOTO = "current_user_photo";
//    保存用户名
    public static final String CURRENT_USER_NAME = "current_user_name";
//    保存用户密码
    public static final String CURRENT_USER_PWD = "current_user_password";
//    保存登录账号
    public static final String CURRENT_ACCOUNT = "current_acount";
//    保存登录密码
    public static final String CURRENT_PASSWORD = "current_password";
//    当前登录的token
    public static final String CURRENT_TOKEN = "token";
//    是否登录
    public static final String IS_LOGIN = "is_login";
//    当前语言
    public static final String LOCAL_LANGUAGE = "local_language";
//    英文
    public static final String ENGLISH = "english";
//    简体中文
    public static final String SIMPLIFIED_CHINESE = "simplified_chinese";
//    是否打开emoji
    public static final String IS_OPENEMOJI = "yes";



    /**
     * 获取SharedPreferences
     * @param fileName
     * @param mode
     * @return SharedPreferences
     */
    public static SharedPreferences getSharedPreferences(Context context, String fileName, int mode){
        return context.getSharedPreferences(fileName, mode);
    }
    /**
     * 批量保存数据
     * @param context
     * @param fileName
     * @param mode
     * @param map
     */
    public static void saveDatasInSharedPreferences(Context context, String fileName, int mode, Map<String,String> map){
        // An empty map returns before the file is even opened; a null map throws
        // NullPointerException here.
        if(map.size()==0){
            return;
        }
        SharedPreferences preferences = getSharedPreferences(context, fileName, mode);
        if(preferences!=null){
            SharedPreferences.Editor editor = preferences.edit();
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            for(Map.Entry<String, String> entry:entrySet){
                editor.putString(entry.getKey(), entry.getValue());
            }
            // All entries go in one commit, so they reach the file together; the boolean result of
            // commit is not checked.
            editor.commit();
        }
    }

    /**
     * 批量删除数据
     * @param context
     * @param fileName
     * @param mode
     */
    public static void removeDatasFromSharedPreferences(Context context, String fileName, int mode){
        SharedPreferences preferences = getSharedPreferences(context, fileName, mode);
        if(preferences!=null){
            SharedPreferences.Editor editor = preferences.edit();
            // clear drops every key in the named file, not only the ones this class defines.
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 获取SharedPreferences中数据
     * @param context
     * @param fileName
     * @param mode
     * @param key  要获取的键
     * @return
     */
    public static String getDatasFromSharedPreferences(Context context, String fileName, int mode, String key){
        SharedPreferences preferences = getSharedPreferences(context, fileName, mode);
        // Absent keys give the empty string; a key holding a non-String value, such as one saved
        // by the boolean saveData, makes getString throw ClassCastException.
        return preferences.getString(key, "");
    }
    public static String getDatasFromSharedPreferences(Context context, String fileName, int mode, String key,String defaultStatus){
        SharedPreferences preferences = getSharedPreferences(context, fileName, mode);
        return preferences.getString(key, defaultStatus);
    }
    /**
     * 保存数据到默认xml文件中
     * @param context
     * @param key
     * @param value
     */
    public static void saveData(Context context,String key,String value){
        // This is the same private file that getData reads; CommonFunction reads LOCAL_LANGUAGE
        // through getData, so a language choice must be saved here.
        SharedPreferences preferences = getSharedPreferences(context,"shared_file",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 保存数据到指定的xml文件中
     * @param context
     * @param key
     * @param value
     * @param name 文件名称
     */
    public static void saveData(Context context,String key,String value,String name){
        SharedPreferences preferences = getSharedPreferences(context,name,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }


    public static void saveData(Context context,String key,boolean value,String name){
        SharedPreferences preferences = getSharedPreferences(context,name,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Read this back with getBoolean; reading it through the String getters throws
        // ClassCastException.
        editor.putBoolean(key, value);
        editor.commit();
    }
    /**
     * 从默认的文件中读取数据
     * @param context
     * @param key
     * @return
     */
    public static String getData(Context context,String key){
        SharedPreferences preferences =  getSharedPreferences(context,"shared_file",Context.MODE_PRIVATE);
        return preferences.getString(key,"");
    }

}
