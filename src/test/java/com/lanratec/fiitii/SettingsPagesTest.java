/*
 * Robolectric tests of the Me tab's Settings, About and User manual pages and the language screen
 * reached from Settings. setUp and tearDown both call TestSupport.reset, which clears the EventBus
 * default instance, the toast fields, MyApplication.device, the disconnect flag and FileProvider's
 * root cache; tearDown also drops the Ble and BleManager singletons so the linked earphone of one
 * test does not carry into the next. openFromMe opens a page from the Me tab, and nextStarted
 * reads the starts that Robolectric records instead of launching screens. Tests then follow a
 * start with AppStart.follow or inspect the recorded intent directly.
 */
package com.lanratec.fiitii;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lanratec.fiitii.host.Earphone;
import com.lanratec.fiitii.ui.ChangeLanguageActivity;
import com.lanratec.fiitii.ui.PDFActivity;
import com.lanratec.fiitii.ui.SettingsActivity;
import com.lanratec.fiitii.ui.WebActivity;
import com.lanratec.fiitii.utils.local.LanguageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /**
     * Me → Settings: the language row opens the language screen;
     * saving Chinese stores it and restarts the main screen in Chinese. Saving the shown choice
     * again only closes the screen.
     */
    @Test
    public void settingsLanguageRowSavesChineseAndRestartsMainInChinese() throws Exception {
        Activity settings = openFromMe(R.id.rl_settings);
        assertTrue(settings instanceof SettingsActivity);

        // A click does not open the next screen by itself; the test gets the language screen as an
        // Activity it can drive through AppStart.follow.
        settings.findViewById(R.id.rl_language).performClick();
        Activity language = AppStart.follow(settings);
        assertTrue(language instanceof ChangeLanguageActivity);
        language.findViewById(R.id.rl_zh_cn).performClick();
        language.findViewById(R.id.tv_save).performClick();
        // Type 2 is the Chinese setting; StartLanguageTest shows the same stored value starting
        // the app in zh.
        assertEquals(2, LanguageUtil.getLanguageType(language));
        Activity main = AppStart.follow(language);
        assertTrue(main instanceof MainActivity);
        List<String> texts = new ArrayList<>();
        AppStart.collectTexts(main.getWindow().getDecorView(), texts);
        // The joined list is the failure message, so a miss prints every text found on the
        // restarted main screen.
        assertTrue(texts.toString(), texts.contains("设置"));

        // A newly built language screen reads the stored type, so its visible Chinese check mark
        // shows the earlier save persisted.
        Activity again = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.imv_zh_cn).getVisibility());
        again.findViewById(R.id.tv_save).performClick();
        assertTrue(again.isFinishing());
        // Null here means that saving the unchanged choice started nothing, not even the main
        // screen.
        assertNull(nextStarted());
    }

    /**
     * With an earphone linked, saving Chinese writes its prompt language command (FF FA 05 86 00)
     * to the earphone's 4714/4b1a characteristic, and the main screen restarts once it is written.
     */
    @Test
    public void savingWithALinkedEarphoneTellsItThePromptLanguage() throws Exception {
        Earphone earphone = Earphone.attach("HiFiAir");
        // linkedHome marks the earphone bonded, saves its name and address, builds main and grants
        // Bluetooth, then clears the earphone's received frames and the queue of started screens.
        // After that, only what the language save produces remains to be checked.
        TestSupport.linkedHome(earphone);
        Activity language = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        language.findViewById(R.id.rl_zh_cn).performClick();
        language.findViewById(R.id.tv_save).performClick();
        // The frame write and the restart both come from queued main-looper work; without idling,
        // neither the frame nor the MainActivity start would be visible yet.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one frame is expected, rendered as a one-item list of hex strings.
        assertEquals("[FFFA058600]", earphone.received.toString());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.reset();
        TestSupport.dropLink();
    }

    /** Me → About shows the app version, and its privacy row opens the English page. */
    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPage() throws Exception {
        Activity about = openFromMe(R.id.rl_about);
        // The About page shows this build's version string.
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.tv_privacy_policy).performClick();
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // No language is saved in this test (Robolectric gives each test fresh preferences), so
        // the English privacy page is expected.
        assertEquals("file:///android_asset/web/fiitii_privacy_agreement_en.html", page.getStringExtra("url_path"));
        assertEquals("Privacy Agreement", page.getStringExtra("title"));
    }

    /**
     * Me → User manual: each manual opens the PDF screen on its asset, which shows its page count.
     * Feedback writes a mail in English and opens the support page in Chinese; call opens the
     * dialer.
     */
    @Test
    public void manualsOpenTheirPdfsAndSupportRowsStartTheirIntents() throws Exception {
        Activity manuals = openFromMe(R.id.rl_user_manual);
        // rows and assets are parallel arrays: clicking rows[i] must open a PDF screen whose view
        // text starts with assets[i].
        int[] rows = {R.id.rl_hififree, R.id.rl_hifiair, R.id.rl_hifidots};
        String[] assets = {"hififree_app_user_manual_en.pdf", "hifiair2_app_user_manual_en.pdf", "hifidots_app_user_manual_en.pdf"};
        for (int i = 0; i < rows.length; i++) {
            manuals.findViewById(rows[i]).performClick();
            Activity pdf = AppStart.follow(manuals);
            assertTrue(pdf instanceof PDFActivity);
            PDFView view = pdf.findViewById(R.id.pdfView);
            // Each manual asset is expected to load as exactly one page.
            assertEquals(1, view.getPageCount());
            assertTrue(view.getText().toString().startsWith(assets[i]));
        }

        // With no saved language, Feedback starts a SENDTO mail intent and Call starts a DIAL
        // intent, each read from the queue in click order.
        manuals.findViewById(R.id.ll_feedback).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@vendor.example", mail.getDataString());
        manuals.findViewById(R.id.ll_call_phone).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());

        // Saving type 2 without rebuilding the page shows that the Feedback row reads the language
        // at click time; it now opens the web screen instead of mail.
        LanguageUtil.putLanguageType(2);
        manuals.findViewById(R.id.ll_feedback).performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", web.getStringExtra("url_path"));
        // Starting the web page leaves the manuals page open.
        assertFalse(manuals.isFinishing());
    }

    /**
     * Index 2 is the third tab (Me). getFragments().get(2) assumes the fragment list follows tab
     * order, which StartFlowTest checks by selecting each tab.
     */
    private static Activity openFromMe(int row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().bottomTabLayout.getTabAt(2).select();
        main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(row).performClick();
        return AppStart.follow(main);
    }

    /**
     * Returns and removes the oldest start not yet read, or null when every recorded start has
     * been taken.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
