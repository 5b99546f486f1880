/*
 * Tests how the saved language type and the system locale choose the start language, how the
 * Chinese consent screen opens its terms page, and the splash restart when consent is already
 * stored. start forces WelcomeActivity's ISFIRST true by reflection, builds the splash and returns
 * the screen AppStart.follow yields. startLanguage saves a type first and reads the first locale
 * of that screen's configuration. In these tests type 0 follows the system, 1 gives English and 2
 * gives Chinese. The tests change the JVM default locale, and restoreSystemLocale sets it back to
 * US English after each one.
 */
package com.lanratec.fiitii;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanratec.fiitii.ui.WebActivity;
import com.lanratec.fiitii.utils.SharePreferenceUtils;
import com.lanratec.fiitii.utils.local.LanguageUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartLanguageTest {

    @After
    public void restoreSystemLocale() {
        Locale.setDefault(Locale.US);
    }

    /**
     * Saved Chinese: the consent screen comes up in Chinese, and its terms link opens the Chinese
     * page in the web screen under the link's title. Opening the link gives no consent.
     */
    @Test
    public void savedChineseAppliesAtStartAndTheTermsLinkOpensTheChinesePage() throws Exception {
        LanguageUtil.putLanguageType(2);
        Activity privacy = start();
        assertTrue(privacy instanceof PrivacySureActivity);
        // Type 2 shows the consent button in Chinese.
        assertEquals("同意并继续", ((TextView) privacy.findViewById(R.id.tv_agree_continue)).getText().toString());

        TextView text = privacy.findViewById(R.id.tv_guide_agree_privacy);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building WebActivity from the recorded intent gives it the url and title extras, which
        // it loads into its WebView.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.bridgeWebView);
        String url = shadowOf(view).getLastLoadedUrl();
        assertEquals("file:///android_asset/web/fiitii_user_license_agreement_cn.html", url);
        // The asset path is the URL minus its android_asset prefix; open throws if the page is not
        // packaged, so this proves the file exists.
        web.getAssets().open(url.substring("file:///android_asset/".length())).close();
        // A title reported by the page does not replace the toolbar, which keeps the link's own
        // title.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "page title");
        assertEquals("《用户协议》", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());

        // Opening the link did not count as consent, so a new start still lands on the consent
        // screen.
        assertTrue(start() instanceof PrivacySureActivity);
    }

    /**
     * The saved type decides the start language; "follow system" (0) takes the system's language
     * when the app has it, else English.
     */
    @Test
    public void startLanguageIsTheSavedTypeElseTheSystemsElseEnglish() throws Exception {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // Worked cases: a Chinese system with type 0 gives zh, and type 1 gives en even on that
        // system. A French system with type 0 gives en, because the app has no French, and type 2
        // gives zh regardless of the system.
        assertEquals("zh", startLanguage(0));
        assertEquals("en", startLanguage(1));
        Locale.setDefault(Locale.FRANCE);
        assertEquals("en", startLanguage(0));
        assertEquals("zh", startLanguage(2));
    }

    /**
     * With consent stored, a new process restarts the splash once for the language, and the
     * restarted splash opens the main screen once and closes, so Back never lands on it.
     */
    @Test
    public void withConsentAFreshStartOpensMainOnce() throws Exception {
        // Marks consent as stored before the splash runs with ISFIRST true.
        SharePreferenceUtils.put("firstLoad", true);
        setFirst();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = app.getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        // Exactly one start is recorded, the splash itself, and nothing after it.
        assertNull(app.getNextStartedActivity());

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, restart).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getNextStartedActivity());
        // The restarted splash starts main once and finishes, so it is not left on the back stack.
        assertTrue(splash.isFinishing());
    }

    private static String startLanguage(int type) throws Exception {
        LanguageUtil.putLanguageType(type);
        return start().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private static Activity start() throws Exception {
        setFirst();
        return AppStart.follow(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
    }

    private static void setFirst() throws Exception {
        Field first = WelcomeActivity.class.getDeclaredField("ISFIRST");
        first.setAccessible(true);
        first.set(null, true);
    }
}
