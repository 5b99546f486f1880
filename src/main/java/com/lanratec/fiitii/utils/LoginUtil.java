package com.lanratec.fiitii.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanratec.fiitii.base.BaseApplication;
import com.lanratec.fiitii.entity.model.UserBean;

/**
 * The signed-in user and the last connected earphone, kept across runs.
 * The user lives in the SharePreferenceUtils file under "isLogin", "userId", "nickname",
 * "account" and "avatar" (HomeFragment and MeFragment read those keys there). The earphone
 * lives in the "device" file under "address" and "name", where MainActivity.autoConnect reads
 * the address. Getters give "" for a value never saved.
 */
public class LoginUtil {

    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_AVATAR = "avatar";

    private static final String DEVICE_FILE = "device";
    private static final String KEY_BLUE_ADDRESS = "address";
    private static final String KEY_BLUE_NAME = "name";

    /**
     * Stores the user and marks the app as signed in.
     */
    public static void saveUserData(Context context, UserBean user) {
        updateUserData(context, user);
        SharePreferenceUtils.put(context, KEY_IS_LOGIN, true);
    }

    /**
     * Stores the user's fields without changing the signed-in state.
     */
    public static void updateUserData(Context context, UserBean user) {
        SharePreferenceUtils.put(context, KEY_USER_ID, user.getUserId());
        SharePreferenceUtils.put(context, KEY_NICKNAME, user.getNickname());
        SharePreferenceUtils.put(context, KEY_ACCOUNT, user.getAccount());
        SharePreferenceUtils.put(context, KEY_AVATAR, user.getAvatar());
    }

    /**
     * A new UserBean filled from the saved fields.
     */
    public static UserBean getUserData() {
        UserBean user = new UserBean();
        user.setUserId(getUserId());
        user.setNickname(getNickName());
        user.setAccount(getString(KEY_ACCOUNT));
        user.setAvatar(getAvatarUrl());
        return user;
    }

    public static String getUserId() {
        return getString(KEY_USER_ID);
    }

    public static String getNickName() {
        return getString(KEY_NICKNAME);
    }

    public static String getAvatarUrl() {
        return getString(KEY_AVATAR);
    }

    public static void saveBlueName(Context context, String name) {
        deviceFile(context).edit().putString(KEY_BLUE_NAME, name).apply();
    }

    public static void saveBlueAddress(Context context, String address) {
        deviceFile(context).edit().putString(KEY_BLUE_ADDRESS, address).apply();
    }

    public static String getBlueName() {
        return deviceFile(BaseApplication.getApplication()).getString(KEY_BLUE_NAME, "");
    }

    public static String getSaveBlueDeviceAddress() {
        return deviceFile(BaseApplication.getApplication()).getString(KEY_BLUE_ADDRESS, "");
    }

    private static String getString(String key) {
        return (String) SharePreferenceUtils.get(BaseApplication.getApplication(), key, "");
    }

    private static SharedPreferences deviceFile(Context context) {
        return context.getApplicationContext().getSharedPreferences(DEVICE_FILE, Context.MODE_PRIVATE);
    }
}
