/*
 * Runs the profile tab, which shows a label built from the saved nickname, an avatar image and
 * rows that open other screens. init registers with EventBus and wires the row click listeners.
 * Each resume calls initData, which rereads the nickname, rebuilds the FileProvider uri and
 * reloads the avatar. Avatar loading tries a cached PNG in the app's external DCIM directory first
 * and falls back to the stored avatar URL. MeMainEvent messages refresh just the label or just the
 * avatar, without a full reload.
 */
package com.lanratec.fiitii.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanratec.fiitii.AboutActivity;
import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseFragment;
import com.lanratec.fiitii.databinding.FragmentMeBinding;
import com.lanratec.fiitii.entity.event.MeMainEvent;
import com.lanratec.fiitii.ui.ManaulListActivity;
import com.lanratec.fiitii.ui.MyDeviceListActivity;
import com.lanratec.fiitii.ui.PersonInfoActivity;
import com.lanratec.fiitii.ui.SettingsActivity;
import com.lanratec.fiitii.ui.TimedTurnOffPlayActivity;
import com.lanratec.fiitii.utils.GlideUtils;
import com.lanratec.fiitii.utils.LoginUtil;
import com.lanratec.fiitii.utils.SharePreferenceUtils;
import com.lanratec.fiitii.utils.StringUtil;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment<FragmentMeBinding> implements View.OnClickListener {

    private Context mContext;
    /**
     * A fixed file at the root of external storage; initData turns it into mUri.
     */
    private String mPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";

    /**
     * Rebuilt on every resume. getUriForFile throws IllegalArgumentException when the authority or
     * the path is not configured for the provider, so changes to mPath or the authority string
     * must match that setup.
     */
    private Uri mUri;

    /**
     * Runs on the main thread because both branches touch views; types other than the two strings
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MeMainEvent event) {
        String type = event.getType();
        if ("changeNickName".equals(type)) {
            String nickname = LoginUtil.getNickName();
            // The label becomes "FiiTii_" plus the nickname, as initData shows it on every resume.
            getBinding().tvAccount.setText("FiiTii_" + nickname);
        } else if ("changeFace".equals(type)) {
            // Goes through the cache-first path, so a newly written local avatar file takes
            // precedence over the URL.
            loadCacheAvatar();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void init(Bundle bundle) {
        // The host activity serves as the context for preference reads and file paths; it must be
        // set before initData runs.
        mContext = getActivity();
        // From here on, events can arrive whenever EventBus posts them, and the handler reads the
        // binding directly.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Returns early when the host activity is finishing, so no image load starts for a screen that
     * is going away. An empty or null URL leaves the current image untouched, and both the
     * placeholder and the error image are logo_small.
     */
    private void setAvatar(String url) {
        if (getActivity().isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getActivity())
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.drawable.logo_small)
                    .error(R.drawable.logo_small).into(getBinding().imvFace);
        }
    }

    /**
     * Decodes avater.png from the app's external DCIM directory. When getDiskBitmap returns null
     * because the file is missing or cannot be decoded, the stored avatar URL is loaded instead. A
     * blank URL leaves the image view unchanged.
     */
    private void loadCacheAvatar() {
        Bitmap bitmap = getDiskBitmap(mContext.getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + "avater.png");
        if (bitmap != null) {
            getBinding().imvFace.setImageBitmap(bitmap);
        } else {
            String avatarUrl = LoginUtil.getAvatarUrl();
            if (!StringUtil.isBlank(avatarUrl)) {
                GlideUtils.loadAvatar(getBinding().imvFace, avatarUrl);
            }
        }
    }

    private void initView() {
        getBinding().rlMyDeviceList.setOnClickListener(this);
        getBinding().rlSettings.setOnClickListener(this);
        getBinding().rlUserManual.setOnClickListener(this);
        getBinding().rlTimed.setOnClickListener(this);
        getBinding().rlAbout.setOnClickListener(this);
        getBinding().rlPersonInfo.setOnClickListener(this);
    }

    private void initData() {
        // The default "" makes a missing key yield an empty nickname. For example, "Amy" gives the
        // prefix plus "_Amy", while an empty nickname gives the bare prefix with no underscore.
        String nickname = (String) SharePreferenceUtils.get(mContext, "nickname", "");
        String account = (String) SharePreferenceUtils.get(mContext, "account", "");
        getBinding().tvAccount.setText(TextUtils.isEmpty(nickname) ? "FiiTii" : "FiiTii_" + nickname);

        mUri = FileProvider.getUriForFile(mContext, "com.lanratec.fiitii.fileprovider", new File(mPath));

        // Reloaded on every resume, so an avatar changed on another screen shows up when the user
        // returns here.
        loadCacheAvatar();
    }


    @Override
    public void onClick(View v) {
        // Each case id must match a view wired in initView; clicks from any other view fall
        // through and do nothing.
        switch (v.getId()) {
            case R.id.rl_person_info:
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.rl_myDeviceList:
                startActivity(new Intent(getActivity(), MyDeviceListActivity.class));
                break;
            case R.id.rl_settings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.rl_user_manual:
                Intent intent = new Intent(getActivity(), ManaulListActivity.class);
                // The manual list screen receives the string "3" under the key devFlag.
                intent.putExtra("devFlag", "3");
                startActivity(intent);
                break;
            case R.id.rl_timed:
                startActivity(new Intent(getActivity(), TimedTurnOffPlayActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }

    }

    /**
     * Returns null when the file does not exist, when BitmapFactory cannot decode it, or when any
     * exception is thrown. The file is decoded at full size with no sampling.
     */
    public Bitmap getDiskBitmap(String pathString)
    {
        Bitmap bitmap = null;
        try
        {
            File file = new File(pathString);
            if(file.exists())
            {
                bitmap = BitmapFactory.decodeFile(pathString);
            }
        } catch (Exception e)
        {
        }

        return bitmap;
    }

    private String getPhotoFileName() {
        return "photo.png";
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Runs after the superclass resume handling, so the label and avatar are refreshed every
        // time the tab comes back.
        initData();
    }
}
