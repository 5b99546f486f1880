/*
 * Profile screen for a logged-in user. It shows the nickname from LoginUtil and an avatar, read
 * from a local file first and otherwise loaded from the stored URL by the view model. Picking an
 * image goes through onActivityResult. There it is scaled, saved as a PNG and passed to
 * presenter.uploadAvatar. Each MeMainEvent reloads the name and avatar.
 */
package com.lanratec.fiitii.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityPersonInfoBinding;
import com.lanratec.fiitii.entity.event.MeMainEvent;
import com.lanratec.fiitii.presenter.PersonInfoPresenter;
import com.lanratec.fiitii.presenter.vm.PersonInfoViewModel;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.SharePreferenceUtils;
import com.sikefeng.mvpvmlib.base.IRBaseView;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人信息界面: the user's avatar and nickname, and the rows that change the nickname and password.
 * Tapping the avatar picks a new one. With nobody logged in it opens the login screen instead.
 */
public class PersonInfoActivity extends BaseActivity<ActivityPersonInfoBinding> implements View.OnClickListener {

    /**
     * Marks the image-pick request so onActivityResult ignores other results.
     */
    private static final int REQUEST_AVATAR = 1;

    private PersonInfoPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected RBasePresenter<IRBaseView, PersonInfoViewModel> getPresenter() {
        if (presenter == null) {
            presenter = new PersonInfoPresenter(this, new PersonInfoViewModel(getBinding()));
        }
        return presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Checked before anything else; with no login the screen returns early, so it never
        // registers with EventBus or sets up listeners.
        if (!(Boolean) SharePreferenceUtils.get(this, "isLogin", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // Registered only on the logged-in path.
        EventBus.getDefault().register(this);
        getBinding().setPresenter(presenter);
        getBinding().setViewModel(presenter.getViewModel());
        getBinding().imvBack.setOnClickListener(this);
        getBinding().rlNickname.setOnClickListener(this);
        getBinding().rlModifyPwd.setOnClickListener(this);
        getBinding().imvFace.setOnClickListener(this);
        // Runs after the presenter is set on the binding, since the fallback avatar goes through
        // the presenter's view model.
        showUser();
    }

    private void showUser() {
        getBinding().tvNickname.setText(LoginUtil.getNickName());
        // The avatar saved here comes first, as on the Me tab.
        Bitmap face = avatarFile().exists() ? BitmapFactory.decodeFile(avatarFile().getPath()) : null;
        if (face != null) {
            getBinding().imvFace.setImageBitmap(face);
        } else {
            presenter.getViewModel().refreshAvatar(LoginUtil.getAvatarUrl());
        }
    }

    /**
     * Where MeFragment reads the avatar.
     */
    private File avatarFile() {
        // App-specific external DCIM directory; the file name is kept exactly as spelled.
        return new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "avater.png");
    }

    /**
     * The picked image is saved as a PNG of at most 256 px wide where MeFragment reads it, then
     * uploaded; the presenter announces it (MeMainEvent "changeFace") once the server has it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI are dropped silently.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            Bitmap bitmap;
            // The stream is closed as soon as decoding ends, before the bitmap is scaled or saved.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // Only wider images are scaled; narrower ones are saved at their own size.
            if (bitmap.getWidth() > 256) {
                // Keeps the aspect ratio with integer math: a 1024 x 768 image becomes 256 x 256 *
                // 768 / 1024 = 192 px high.
                bitmap = Bitmap.createScaledBitmap(bitmap, 256, 256 * bitmap.getHeight() / bitmap.getWidth(), true);
            }
            // Overwrites any earlier avatar file.
            try (OutputStream out = new FileOutputStream(avatarFile())) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            toast(R.string.avatar_failed);
            return;
        }
        // Runs only once the file is fully written, so the upload sends the new image.
        presenter.uploadAvatar(avatarFile());
    }

    /**
     * A new nickname is shown as soon as it is saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MeMainEvent event) {
        // Whatever the event type, both nickname and avatar are read again.
        showUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.rl_nickname:
                Intent intent = new Intent(this, ModifyNicknameActivity.class);
                // The current nickname goes along so the edit screen can start from it.
                intent.putExtra(ModifyNicknameActivity.KEY_USER_NICKNAME, LoginUtil.getNickName());
                startActivity(intent);
                break;
            case R.id.rl_modify_pwd:
                startActivity(new Intent(this, ModifyPasscodeActivity.class));
                break;
            case R.id.imv_face:
                // Lets the user pick from any app that offers an image of any type.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR);
                break;
        }
    }
}
