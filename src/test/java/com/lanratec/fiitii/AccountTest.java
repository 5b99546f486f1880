/*
 * Drives the account screens end to end under Robolectric against ApiServer: registering, logging
 * in, resetting and changing a password, renaming, picking an avatar, adding a Bluetooth device,
 * and the forms' local checks. Each test builds activities, types into their fields and clicks
 * their buttons. next follows the activities they start, and await waits out server round trips by
 * polling a condition while idling the main looper. Assertions compare the server's records
 * (users, codes, avatar) with what the app saved on the phone and what its screens show.
 */
package com.lanratec.fiitii;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanratec.fiitii.databinding.FragmentHomeBinding;
import com.lanratec.fiitii.databinding.FragmentMeBinding;
import com.lanratec.fiitii.entity.model.UserBean;
import com.lanratec.fiitii.fragment.HomeFragment;
import com.lanratec.fiitii.fragment.MeFragment;
import com.lanratec.fiitii.host.ApiServer;
import com.lanratec.fiitii.ui.ForgetPwdActivity;
import com.lanratec.fiitii.ui.LoginActivity;
import com.lanratec.fiitii.ui.ModifyNicknameActivity;
import com.lanratec.fiitii.ui.ModifyPasscodeActivity;
import com.lanratec.fiitii.ui.MyDeviceListActivity;
import com.lanratec.fiitii.ui.PersonInfoActivity;
import com.lanratec.fiitii.ui.RegisterActivity;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account and its server calls, from the app's screens against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    /**
     * The Robolectric application, used for preferences, string resources, the content resolver
     * and system services.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test calls start and then reset, so each one begins from ApiServer's reset state
        // and from TestSupport's.
        ApiServer.start();
        ApiServer.reset();
        TestSupport.reset();
    }

    /** Runs the main looper until the server's answer has done its work. */
    static void await(BooleanSupplier done) throws Exception {
        // Polls at most 250 times, sleeping 20 ms and then idling the main looper on each pass, so
        // a condition gets roughly five seconds. The sleep gives a server answer time to arrive,
        // and the idle runs whatever that answer posted to the main thread.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false after the last pass.
        assertTrue(done.getAsBoolean());
    }

    private static Activity next(Activity from) {
        // Idling first lets pending clicks and posted work start their activity before the next
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // followed only once. If nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The activity class is looked up by the component's name and built with that intent
            // through setup, which runs create, start and resume.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * setText fires the field's text watchers, as typing would.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click runs what the listener posted, so toasts and started intents can be
     * checked at once. Server answers still need await.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean loggedIn() {
        // Reads the isLogin flag from SharePreferenceUtils, false when it is absent.
        return (Boolean) SharePreferenceUtils.get(app, "isLogin", false);
    }

    private MainActivity mainOnMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pager page 2 is the Me tab; me relies on the same index.
        main.getBinding().viewpager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static MeFragment me(MainActivity main) {
        // Assumes the fragment manager lists the tab fragments in pager order.
        return (MeFragment) main.getSupportFragmentManager().getFragments().get(2);
    }

    /**
     * Creates the account on the server and saves a matching UserBean on the phone, so the app
     * holds that user's id, nickname and account without passing through the login screen.
     */
    private ApiServer.User loginAs(String account, String password) {
        ApiServer.User user = ApiServer.addUser(account, password);
        UserBean bean = new UserBean();
        bean.setUserId(user.userId);
        bean.setNickname(user.nickname);
        bean.setAccount(account);
        LoginUtil.saveUserData(app, bean);
        return user;
    }

    @Test
    public void registerFromTheMeTabSendsACodeSignsUpAndLogsIn() throws Exception {
        MainActivity main = mainOnMeTab();
        ((FragmentMeBinding) me(main).getBinding()).rlPersonInfo.performClick();
        // Nobody is logged in, so the person info screen hands over to the login screen.
        Activity info = next(main);
        // The info screen finishes itself and starts login, so the login screen is followed from
        // info, not from main.
        assertTrue(info.isFinishing());
        Activity login = next(info);
        assertTrue(login instanceof LoginActivity);

        click(login, R.id.tv_register);
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.et_username, "ann@example.com");
        click(register, R.id.btn_send_code);
        // The server keys codes by purpose and account; sign-up codes use the signup: prefix.
        await(() -> ApiServer.codes.containsKey("signup:ann@example.com"));
        // A wrong code gets the server's message and signs nobody up.
        type(register, R.id.et_code, "x");
        type(register, R.id.et_password, "secret1");
        click(register, R.id.btn_register);
        // This text comes from the server's reply, so it is compared as a literal rather than as a
        // string resource.
        await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ApiServer.users.isEmpty());

        // The real code is read straight from the server's map.
        type(register, R.id.et_code, ApiServer.codes.get("signup:ann@example.com"));
        click(register, R.id.btn_register);
        await(this::loggedIn);
        // The user id saved by LoginUtil must be the one the server assigned when the account was
        // created.
        assertEquals(ApiServer.users.get("ann@example.com").userId, LoginUtil.getUserId());
        assertEquals("secret1", ApiServer.users.get("ann@example.com").password);
        // The password is not kept on the phone.
        assertEquals("", SharePreferenceUtils.get(app, "login_password", ""));
        assertTrue(register.isFinishing());
        // loginSuccess closes the login screen, and closeLogin brings the main screen to Home.
        assertTrue(login.isFinishing());
        assertEquals(0, main.getBinding().viewpager.getCurrentItem());
    }

    @Test
    public void loginWithAWrongPasswordSaysSoAndWithTheRightOneLogsIn() throws Exception {
        ApiServer.addUser("bob@example.com", "right-pw");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "bob@example.com");
        type(login, R.id.et_password, "wrong-pw");
        click(login, R.id.btn_login);
        // Any toast means the failed login answer has been handled; its text is checked on the
        // next line.
        await(() -> ShadowToast.getLatestToast() != null);
        // Unlike the wrong-code replies, a failed login shows the app's own string, not the
        // server's text.
        assertEquals(app.getString(R.string.login_failed_try), ShadowToast.getTextOfLatestToast());
        assertFalse(loggedIn());
        // The screen stays open after a refusal, so the same fields can be retyped.
        assertFalse(login.isFinishing());

        type(login, R.id.et_password, "right-pw");
        click(login, R.id.btn_login);
        await(this::loggedIn);
        assertEquals(ApiServer.users.get("bob@example.com").userId, LoginUtil.getUserId());
        assertEquals("bob@example.com", LoginUtil.getNickName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordTakesACodeSetsTheNewPasswordAndLogsIn() throws Exception {
        ApiServer.addUser("cy@example.com", "old-pw");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        Activity forget = next(login);
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.loginName, "cy@example.com");
        click(forget, R.id.btnSendCode);
        // Reset codes are stored under the forgot: prefix, apart from sign-up codes.
        await(() -> ApiServer.codes.containsKey("forgot:cy@example.com"));

        // A wrong code gets the server's message and changes nothing.
        type(forget, R.id.et_verfy_code, "x");
        type(forget, R.id.loginPwd, "new-pw1");
        click(forget, R.id.btnForgetPwd);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_verfy_code, ApiServer.codes.get("forgot:cy@example.com"));
        click(forget, R.id.btnForgetPwd);
        await(this::loggedIn);
        // The new password reaches the server, and the phone still keeps no password.
        assertEquals("new-pw1", ApiServer.users.get("cy@example.com").password);
        assertEquals("", SharePreferenceUtils.get(app, "login_password", ""));
        assertTrue(forget.isFinishing());
        // Finishing the reset also closes the login screen that opened it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aNewNicknameIsSavedOnTheServerAndShown() throws Exception {
        // With loginAs having saved a user, the Me tab opens PersonInfoActivity directly instead
        // of the login screen.
        ApiServer.User user = loginAs("dee@example.com", "pw1234");
        MainActivity main = mainOnMeTab();
        ((FragmentMeBinding) me(main).getBinding()).rlPersonInfo.performClick();
        Activity info = next(main);
        assertTrue(info instanceof PersonInfoActivity);
        click(info, R.id.rl_nickname);
        Activity nick = next(info);
        assertTrue(nick instanceof ModifyNicknameActivity);
        // The nickname field starts out filled with the current nickname, which here equals the
        // account.
        assertEquals("dee@example.com", ((TextView) nick.findViewById(R.id.et_nickname)).getText().toString());

        type(nick, R.id.et_nickname, "Dee");
        click(nick, R.id.tv_save);
        // Saving completes when the screen finishes, so await waits for that.
        await(nick::isFinishing);
        assertEquals("Dee", user.nickname);
        // The new name reaches both the open info screen and the Me tab, where it is shown after a
        // fixed prefix.
        assertEquals("Dee", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("FiiTii_Dee", ((FragmentMeBinding) me(main).getBinding()).tvAccount.getText().toString());
    }

    @Test
    public void changingThePasswordNeedsTheRightOldOneAndThenCloses() throws Exception {
        ApiServer.User user = loginAs("eve@example.com", "old-pw");
        // The info screen is built directly, because this test does not go through the Me tab.
        Activity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        click(info, R.id.rl_modify_pwd);
        Activity screen = next(info);
        assertTrue(screen instanceof ModifyPasscodeActivity);
        type(screen, R.id.et_current_pwd, "not-it");
        type(screen, R.id.et_new_pwd, "new-pw");
        type(screen, R.id.et_confim_pwd, "new-pw");
        click(screen, R.id.tv_save);
        await(() -> ShadowToast.getLatestToast() != null);
        // The server's refusal is shown as its own message. The stored password stays old-pw and
        // the screen stays open.
        assertEquals("The current password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("old-pw", user.password);
        assertFalse(screen.isFinishing());

        // Only the current password is retyped; the new and confirm fields keep their earlier
        // values.
        type(screen, R.id.et_current_pwd, "old-pw");
        click(screen, R.id.tv_save);
        await(screen::isFinishing);
        assertEquals("new-pw", user.password);
    }

    @Test
    public void aPickedAvatarIsSavedUploadedAndShownOnTheMeTab() throws Exception {
        loginAs("fay@example.com", "pw1234");
        MainActivity main = mainOnMeTab();
        ((FragmentMeBinding) me(main).getBinding()).rlPersonInfo.performClick();
        Activity info = next(main);
        click(info, R.id.imv_face);
        // Tapping the face asks for an image with ACTION_GET_CONTENT. The test answers that
        // request itself instead of starting a picker.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A 400 by 300 image of one colour is encoded as PNG and served under a content Uri, so
        // the app reads it through the content resolver as it would a picked file.
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFF3366CC);
        ByteArrayOutputStream picked = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, picked);
        Uri uri = Uri.parse("content://media/external/images/1");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picked.toByteArray()));
        // receiveResult hands the Uri back to the info screen as the result of the pick request.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        await(() -> ApiServer.avatar != null);
        // The uploaded bytes begin with the first two bytes of the PNG signature, 0x89 and then P.
        assertEquals((byte) 0x89, ApiServer.avatar[0]);
        assertEquals('P', ApiServer.avatar[1]);
        await(() -> ((FragmentMeBinding) me(main).getBinding()).imvFace.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) ((FragmentMeBinding) me(main).getBinding()).imvFace.getDrawable()).getBitmap();
        // The Me tab shows a bitmap 256 pixels wide, so the 400 pixel image was scaled down, and a
        // sampled pixel still has the picked colour.
        assertEquals(256, shown.getWidth());
        assertEquals(0xFF3366CC, shown.getPixel(10, 10));
    }

    @Test
    public void aConnectedDeviceIsAddedOnTheServerAndShownOnHomeAndInMyDevices() throws Exception {
        ApiServer.User user = loginAs("gil@example.com", "pw1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A remote device with a fixed address and name is reported as connected over GATT through
        // the shadowed BluetoothManager.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("HiFiFree One");
        shadowOf((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE))
                .addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);

        // Taken before the device is added, as the lower bound for the time shown in the list.
        long added = System.currentTimeMillis();
        AddDeviceListActivity add = Robolectric.buildActivity(AddDeviceListActivity.class).setup().get();
        // The connection callback is called directly with status 1 instead of making a real
        // connection. The add screen must then record the device on the server and finish.
        add.onConnectStatus(device, 1);
        await(add::isFinishing);
        // The server keeps each device as a map, and the name the device reported is stored under
        // name.
        assertEquals("HiFiFree One", user.devices.get(0).get("name"));

        FragmentHomeBinding home = (FragmentHomeBinding) ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).getBinding();
        // The home page updates after the add without any action, so await waits until its device
        // row is shown.
        await(() -> home.llDeviceShow.getVisibility() == View.VISIBLE);
        assertEquals("HiFiFree One", home.tvDeviceName.getText().toString());

        Activity list = Robolectric.buildActivity(MyDeviceListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_recycler_view);
        // The list fills from a server answer, so its item count is awaited before laying it out.
        await(() -> rows.getAdapter().getItemCount() == 1);
        // RecyclerView makes no child rows until it is measured and laid out, so both are done by
        // hand at 1000 by 1000 px.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        assertEquals("HiFiFree One", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
        // The row shows the minute the device was added.
        String shown = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_device_connect_time)).getText().toString();
        // The row shows only the minute, so the parsed time is truncated. It may fall up to 60 s
        // before added, but never after now.
        long at = new SimpleDateFormat("yyyy/MM/dd- HH:mm").parse(shown).getTime();
        assertTrue(shown, at > added - 60_000 && at <= System.currentTimeMillis());
    }

    @Test
    public void formsRefuseWhatTheServerWouldNot() throws Exception {
        // None of these refusals needs the server: each toast is checked right after the click,
        // with no await.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        assertEquals(app.getString(R.string.enter_account), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "a@example.com");
        // A five-character password fails the format check.
        type(login, R.id.et_password, "12345");
        click(login, R.id.btn_login);
        assertEquals(app.getString(R.string.note_pwd_format), ShadowToast.getTextOfLatestToast());

        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_username, "a@example.com");
        type(register, R.id.et_password, "123456");
        click(register, R.id.btn_register);
        // With the account and password filled, the empty code field is what sign-up refuses.
        assertEquals(app.getString(R.string.enter_code), ShadowToast.getTextOfLatestToast());

        Activity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        click(forget, R.id.btnSendCode);
        assertEquals(app.getString(R.string.enter_account), ShadowToast.getTextOfLatestToast());

        // Save turns on only with all three password fields filled.
        Activity passcode = Robolectric.buildActivity(ModifyPasscodeActivity.class).setup().get();
        View save = passcode.findViewById(R.id.tv_save);
        assertFalse(save.isEnabled());
        type(passcode, R.id.et_current_pwd, "12345");
        type(passcode, R.id.et_new_pwd, "12345");
        assertFalse(save.isEnabled());
        type(passcode, R.id.et_confim_pwd, "12345");
        assertTrue(save.isEnabled());
        // Even once save is enabled, the password format is still checked, so five-character
        // passwords are refused here too.
        click(passcode, R.id.tv_save);
        assertEquals(app.getString(R.string.note_pwd_format), ShadowToast.getTextOfLatestToast());
        type(passcode, R.id.et_current_pwd, "123456");
        type(passcode, R.id.et_new_pwd, "abcdef");
        // A new password and a confirmation that differ are refused before any request is made.
        type(passcode, R.id.et_confim_pwd, "abcdeg");
        click(passcode, R.id.tv_save);
        assertEquals(app.getString(R.string.note_confirm_pwd), ShadowToast.getTextOfLatestToast());
        // No user exists on the server and the screen is still open, so none of these forms got
        // through.
        assertTrue(ApiServer.users.isEmpty());
        assertFalse(passcode.isFinishing());
    }
}
