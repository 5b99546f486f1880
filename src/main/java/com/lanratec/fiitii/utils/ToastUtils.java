/*
 * Shows toast messages through static calls. The showShort and showLong methods share one toast
 * field and run on the calling thread. Some of them rebuild that toast, and some swap in a
 * black-on-grey or black-on-white TextView as a custom view. The showToast methods post to a
 * main-looper handler instead and reuse a separate toast, so any thread may call them. showBottom
 * builds a fresh toast each time.
 */
package com.lanratec.fiitii.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterUtil;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.application.MyApplication;
import com.lanratec.fiitii.base.BaseApplication;

/**
 * Toast控制类
 */
public final class ToastUtils {

    private static Toast mToast;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * calls showToast.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private static Context sContext;
    private static Toast sToast;

    /**
     * Shared by the showShort and showLong methods; each call sets its own duration. A toast given
     * a custom view cannot take setText, so the text-only calls make a new one in its place.
     */
    private static Toast toast = null;

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so an activity handed in is
        // not held by this static field.
        sContext = context.getApplicationContext();
    }

    private ToastUtils() {
    }

    public static void showShort(int resId){
        // A toast is created only when the field is null; an existing shared toast is reused
        // whether or not it has a custom view, and its view is replaced below.
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_SHORT);
        }
        //控制Toast的布局，并设置文字颜色为黑色
        TextView textView = new TextView(MyApplication.getContext());
        textView.setBackgroundResource(android.R.color.white);
        textView.setTextColor(Color.BLACK);
        textView.setText(resId);
        textView.setPadding(10, 10, 10, 10);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);//设置toast在布局居中显示
        // After this, later text-only calls see a non-null view and build a new toast.
        toast.setView(textView);
        toast.setDuration(Toast.LENGTH_SHORT);

        toast.show();
    }

    /**短时间显示Toast*/
    public static void showShort(String content) {
        // Blank content returns before the shared toast is touched, so nothing is created or
        // shown.
        if (StringUtil.isBlank(content)) {
            return;
        }
        if (toast == null || toast.getView() != null) {
            //创建一个Toast提示消息
            toast = Toast.makeText(MyApplication.getContext(), content, Toast.LENGTH_SHORT);
        }
        //控制Toast的布局，并设置文字颜色为黑色
        TextView toastText = new TextView(MyApplication.getContext());
        toastText.setBackgroundResource(R.drawable.bg_corone_gray);
        toastText.setTextColor(Color.BLACK);
        toastText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        toastText.setText(content);
        toastText.setPadding(10, 10, 10, 10);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);//设置toast在布局居中显示
        toast.setText(content);
        toast.setDuration(Toast.LENGTH_SHORT);

        toast.show();
    }

    /**短时间显示Toast，并指定显示的位置标志：顶部、中部、底部*/
    public static void showShort(String content, int gravity) {
        // The gravity value is passed straight to setGravity with zero offsets, and content is
        // used as given.
        if (toast == null || toast.getView() != null) {
            toast = Toast.makeText(MyApplication.getContext(), content, Toast.LENGTH_SHORT);
        }
        //设置toast在指定位置显示
        toast.setGravity(gravity, 0, 0);
        toast.setText(content);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**长时间显示Toast*/
    public static void showLong(int resId) {
        // Uses the same rebuild rule as the text-only showShort calls, but starts the toast with a
        // long duration.
        if (toast == null || toast.getView() != null) {
            toast = Toast.makeText(MyApplication.getContext(), resId, Toast.LENGTH_LONG);
        }
        toast.setText(resId);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**长时间显示Toast*/
    public static void showLong(String content) {
        // Only a null toast is recreated; an existing one is kept and its view replaced, so this
        // call works whatever earlier calls left.
        if (toast == null) {
            //创建一个Toast提示消息
            toast = Toast.makeText(MyApplication.getContext(), content, Toast.LENGTH_LONG);
        }

        //控制Toast的布局，并设置文字颜色为黑色
        TextView toastText = new TextView(MyApplication.getContext());
        toastText.setBackgroundResource(R.drawable.bg_corone_gray);
        toastText.setTextColor(Color.BLACK);
        toastText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        toastText.setText(content);
        toastText.setPadding(10, 10, 10, 10);
        toast.setView(toastText);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    public static void showBottom(CharSequence message) {

        // Null or empty messages show nothing, and each other call makes its own toast rather than
        // using a shared field.
        if (!TextUtils.isEmpty(message)) {

            // Messages under 10 characters get a short toast and others a long one: "Saved" (5) is
            // short, "Upload finished" (15) is long.
            Toast toast = message.length() < 10 ? Toast.makeText(BGAAdapterUtil.getApp(), message, Toast.LENGTH_SHORT) : Toast.makeText(BGAAdapterUtil.getApp(), message, Toast.LENGTH_LONG);

            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, BGAAdapterUtil.dp2px(2));

            toast.show();

        }

    }

    public static void showToast(final String content){
        // Checked before posting, so empty content never queues a runnable.
        if (TextUtils.isEmpty(content))
            return; // 空内容不显示

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Later calls reuse this toast and only reset its text and duration before showing
                // it again.
                if (mToast == null) {
                    mToast = Toast.makeText(BaseApplication.getApplication(), content,
                            Toast.LENGTH_SHORT);
                } else {
                    mToast.setText(content);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }
    public static void showToast(final int textId){
        // Follows the same flow as the String version, but the resource id is not checked before
        // posting.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast == null) {
                    mToast = Toast.makeText(BaseApplication.getApplication(), textId,
                            Toast.LENGTH_SHORT);
                } else {
                    mToast.setText(textId);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                }
                mToast.show();
            }
        });
    }
}
