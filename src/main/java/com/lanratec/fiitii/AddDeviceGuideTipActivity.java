/*
 * Shows a two-page swipeable connection tutorial with a row of page dots, plus a button that opens
 * Bluetooth settings. initPageView inflates one view per layout in pics and adds a matching
 * disabled dot. Its page-change listener moves the enabled state from the dot at mNum to the
 * selected position. init enables the first dot after the pages are built, matching mNum's
 * starting value of 0.
 */
package com.lanratec.fiitii;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lanratec.fiitii.adapter.GuideViewPagerAdapter;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityAddDeviceGuideTipBinding;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 耳机连接教程页面
 */
public class AddDeviceGuideTipActivity extends BaseActivity<ActivityAddDeviceGuideTipBinding> implements View.OnClickListener {
    /**
     * Dot container; child index i is the dot for page i.
     */
    LinearLayout mLinearLayout;
    /**
     * Page layouts in order; its length sets both the page count and the dot count.
     */
    private int[] pics = {R.layout.guide_view1, R.layout.guide_view2};
    private int currentIndex;//当前图片id
    private List<View> views;
    private ViewPager vp;
    private GuideViewPagerAdapter adapter;
    /**
     * Index of the highlighted dot; it starts at 0 to match the first dot enabled in init.
     */
    private int mNum = 0;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tv_go_pair:
                Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mLinearLayout = getBinding().llPagerNum;
        initPageView();
        // Must run after initPageView, which adds the dots; it highlights page 0 before any swipe
        // happens.
        mLinearLayout.getChildAt(0).setEnabled(true);

        getBinding().imvBack.setOnClickListener(this);
        getBinding().tvGoPair.setOnClickListener(this);
    }


    private void initPageView() {
        views = new ArrayList<View>();
        for (int i = 0; i < pics.length; i++) {
            View view = LayoutInflater.from(this).inflate(pics[i], null);
            views.add(view);

            // 添加页码
            View dot = new View(this);
            //设置背景
            dot.setBackgroundResource(R.drawable.dot_background);
            // Dots start disabled; the enabled state marks the current page.
            dot.setEnabled(false);
            // 设置宽高
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
            //设置每个小圆点距离左边的间距
            if (i != 0) {
                // Every dot except the first gets a 10 px left margin, so two 30 px dots span 30 +
                // 10 + 30 = 70 px.
                params.leftMargin = 10;
            }
            // 把每个圆点添加到线性布局中
            mLinearLayout.addView(dot, params);
        }
        vp = getBinding().vpGuide;
        adapter = new GuideViewPagerAdapter(views);
        vp.setAdapter(adapter);
        // 页面改变的监听器,切换小圆点
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Swiping from page 0 to page 1 disables dot 0, enables dot 1 and sets mNum to 1.
                mLinearLayout.getChildAt(mNum).setEnabled(false);// 对之前的页码取消高亮
                // 对当前页码高亮
                mLinearLayout.getChildAt(position).setEnabled(true);
                mNum = position;

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Positions outside 0..pics.length-1 are ignored; with two pages only 0 and 1 move the pager.
     */
    private void setCurView(int position) {
        if (position < 0 || position >= pics.length) {
            return;
        }

        vp.setCurrentItem(position);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device_guide_tip;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

}
