/*
 * Switches and reports the app's display language by rewriting the locale in a Context's Resources
 * configuration. An integer language type is saved in the "i18n" SharedPreferences by
 * putLanguageType and read back by getLanguageType. getLocaleByType maps that type to a Locale,
 * setLocale applies it, and isSameLanguage compares it with the current locale. Other paths take a
 * language code string (changeAppLanguage, resolved through a two-entry map) or a language and
 * country pair (changeLanguage, stored through SPUtils). changeAppLanguage and
 * toRestartMainActvity start an activity in a cleared task so that screens are built again.
 */
package com.lanratec.fiitii.utils.local;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lanratec.fiitii.MainActivity;
import com.lanratec.fiitii.base.BaseApplication;
import com.lanratec.fiitii.utils.SPUtils;
import com.sikefeng.mvpvmlib.utils.LogUtils;

import java.util.HashMap;
import java.util.Locale;

public class LanguageUtil {
    private static final String TAG = "LanguageUtil";
    private static final String LOCALE_LANGUAGE = "locale_language";
    private static final String I18N = "i18n";

    private static final String ENGLISH = "en";
    private static final String CHINESE = "zh";


    /**
     * 当前系统的语言是否是中文
     *
     * @param context context
     * @return result
     */
    public static boolean isChinese(Context context) {
        // The deprecated locale field reads the primary locale; only zh_CN counts, so zh_TW or a
        // bare zh returns false.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return language.equals("zh") && country.equals("CN");
    }

    public static boolean isJp(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Only ja_JP matches; a Japanese locale with no country returns false.
        return language.equals("ja") && country.equals("JP");
    }

    /**
     * Keys are "en" and "zh"; any other code goes through the fallback in getLocaleByLanguage.
     */
    private static HashMap<String, Locale> languagesList = new HashMap<String, Locale>(3) {
        {
            // The values hold a language with no country, so looking up "zh" gives a locale whose
            // country is empty.
            put(ENGLISH, Locale.ENGLISH);
            put(CHINESE, Locale.CHINESE);
        }
    };

    /**
     * 根据语言类型设置当前应用的语言
     */
    public static void setLocale(int cType, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // This mutates the configuration object held by these Resources, and updateConfiguration
        // then pushes it back, so only this Context's Resources change.
        configuration.locale = getLocaleByType(cType);
        Log.d(TAG, "setLocale: " + configuration.locale.toString());
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * Type 1 maps to en_US, 2 to zh_CN, 3 to ja_JP, 4 to fr_FR and 5 to de with no country; any
     * other value maps to en_US, and 0 reads the system locale list.
     */
    public static Locale getLocaleByType(int cType) {
        Locale appLocal;
        switch (cType) {
            case 0:
                // 系统语言获取时候，判断当前手机版本是否大于7.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    LocaleList localeList = LocaleList.getDefault();
                    // This checks the saved type, not cType. For example, isSameLanguage(0, ctx)
                    // with saved type 2 and system list [en_US, zh_CN] gives zh_CN, the second
                    // entry.
                    if (getLanguageType(BaseApplication.getApplication()) != 0 && localeList.size() > 1) {
                        // 获取第二语言类型
                        appLocal = localeList.get(1);
                    } else {
                        appLocal = localeList.get(0);
                    }
                } else {
                    // Before API 24 there is no LocaleList, so the process default locale is used.
                    appLocal = Locale.getDefault();
                }
                break;
            case 1: {
                appLocal = Locale.US;
                break;
            }
            case 2: {
                appLocal = Locale.SIMPLIFIED_CHINESE;
                break;
            }
            case 3: {
                appLocal = Locale.JAPAN;
                break;
            }
            case 4: {
                appLocal = Locale.FRANCE;
                break;
            }
            case 5: {
                appLocal = Locale.GERMAN;
                break;
            }
            default:
                appLocal = Locale.US;
        }
        return appLocal;
    }

    /**
     * 按保存的语言类型设置当前应用的语言
     *
     * @param context
     */
    public static void setLocale(Context context) {
        // If nothing was saved, the type is 0, so the system language is applied.
        setLocale(getLanguageType(context), context);
    }

    public static boolean isSameLanguage(Context context) {
        return isSameLanguage(getLanguageType(context), context);
    }

    public static boolean isSameLanguage(int cType, Context context) {
        Locale appLocal = getLocaleByType(cType);
        Locale currentLocale = context.getResources().getConfiguration().locale;
        // Locale.equals also compares the country, so type 5 (de) is never the same as a de_DE
        // configuration.
        boolean isSame = currentLocale.equals(appLocal);
        Log.d(TAG, "isSameLanguage: " + appLocal.toString() + " / " + currentLocale.toString() + " / " + isSame);
        return isSame;
    }

    /**
     * Set the language type to save
     *
     * @param cType
     */
    public static void putLanguageType(int cType) {
        // The application context lets callers save without passing a Context. apply writes to
        // disk in the background, but getLanguageType in the same process sees the new value at
        // once.
        SharedPreferences sharedPreferences = BaseApplication.getApplication().getSharedPreferences(I18N, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(LOCALE_LANGUAGE, cType);
        editor.apply();
    }

    /**
     * Get the saved language type
     *
     * @param context
     */
    public static int getLanguageType(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(LanguageUtil.I18N, Context.MODE_PRIVATE);
        // A default of 0 means "follow system" when no type has been stored.
        return sharedPreferences.getInt(LOCALE_LANGUAGE, 0);
    }

    /**
     * 跳转到main
     */
    public static void toRestartMainActvity(Context mContext) {
        Intent intent = new Intent(mContext, MainActivity.class);
        // 新建任务并清除栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 获取SIM卡 的归属地
     *
     * @return 国家代号
     */
    public static String getCountryNameCode(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // This reads the country of the registered network, which can be empty when there is no
        // service. An unavailable service returns "". A result such as "cn" is upper-cased to
        // "CN".
        return null != telephonyManager ? telephonyManager.getNetworkCountryIso().toUpperCase() : "";
    }

    /**
     * 改变语言
     * <p>
     * 传入Activity会自动刷新
     *
     * @param lang          语言  ，应该写入常量方便传递
     * @param activityClass 刷新界面的Activity
     */
    public static void changeAppLanguage(Activity mContext, String lang, Class<?> activityClass) {
        Resources resources = mContext.getResources();
        Configuration configuration = resources.getConfiguration();// 获得设置对象
        // A null or empty lang is treated as "zh".
        Locale locale = getLocaleByLanguage(TextUtils.isEmpty(lang) ? "zh" : lang);
        // Configuration.setLocale exists from API 17; older versions set the field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());// 更新配置
        LogUtils.e("设置的语言：" + lang);
        // 页面刷新
        Intent intent = new Intent(mContext, activityClass);
        // 清除栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 根据初始化语言敲定Locale
     *
     * @param lang
     * @return
     */
    private static Locale getLocaleByLanguage(String lang) {
        Locale appLocale;
        // Only the exact keys "en" and "zh" hit the map, so "en_US" takes the fallback. With lang
        // "fr" and a default of zh_CN, the language zh matches and zh_CN is returned with its
        // country. A default of de_DE matches nothing and yields English.
        if (isContainsKeyLanguage(lang)) {
            appLocale = languagesList.get(lang);
        } else {
            Locale defLocale = Locale.getDefault();
            boolean isKnownLanguage = false;
            for (String s : languagesList.keySet()) {
                if (TextUtils.equals(languagesList.get(s).getLanguage(), defLocale.getLanguage())) {
                    isKnownLanguage = true;
                    break;
                }
            }
            if (isKnownLanguage) {
                appLocale = defLocale;
            } else {
                appLocale = Locale.ENGLISH;
            }
        }
        return appLocale;
    }

    /**
     * 遍历判断是否包含key语言
     *
     * @param key
     * @return
     */
    private static boolean isContainsKeyLanguage(String key) {
        return languagesList.containsKey(key);
    }

    /**
     * 设置语言
     *
     * @param context  context
     * @param language en
     * @param country  US
     */
    public final static void changeLanguage(Context context, String language, String country) {

        // A null context or an empty language does nothing and saves nothing.
        if (context == null || TextUtils.isEmpty(language)) {
            return;
        }

        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Per the Locale constructor, a null country throws NullPointerException; pass "" when
        // there is no country.
        config.locale = new Locale(language, country);
        resources.updateConfiguration(config, null);

        // These keys are separate from the "i18n" integer, so setLocale(Context) and
        // getLanguageType ignore what is stored here.
        SPUtils.put("current_language", language);
        SPUtils.put("current_country", country);
        SPUtils.put("is_follow_system", false);
    }

    /**
     * 跟随系统
     *
     * @param context context
     */
    public final static void followSystemLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // This uses the process default locale. It only sets the follow flag and leaves the stored
        // language and country in place.
        config.locale = Locale.getDefault();
        resources.updateConfiguration(config, null);

        SPUtils.put("is_follow_system", true);
    }

    /**
     * Only types 1 and 2 give their own code. Types 3, 4, 5 and unknown values all give "en", and
     * 0 gives "", which changeAppLanguage would turn into "zh".
     */
    public static String getLanguageByType(int languageType) {
        String currentLanguage = "";
        switch (languageType) {
            case 0:
                currentLanguage = "";
                break;
            case 1://EN英文
                currentLanguage = ENGLISH;
                break;
            case 2://ZH中文
                currentLanguage = "zh";
                break;
            case 3://JA日文
                currentLanguage = ENGLISH;
                break;
            case 4://法语
                currentLanguage = ENGLISH;
                break;
            case 5://德语
                currentLanguage = ENGLISH;
                break;
            default:
                currentLanguage = ENGLISH;
                break;
        }
        return currentLanguage;
    }

}
