/*
 * Displays one PDF bundled in the app assets, under a title the caller gives. Other screens start
 * it through actionStart, which packs the title, the asset name and a back-finish flag into the
 * intent. initView reads these back and loads the asset into the binding's PDF view. It has no
 * presenter.
 */
package com.lanratec.fiitii.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanratec.fiitii.R;
import com.lanratec.fiitii.core.BaseActivity;
import com.lanratec.fiitii.databinding.ActivityPdfBinding;
import com.sikefeng.mvpvmlib.base.RBasePresenter;

public class PDFActivity extends BaseActivity<ActivityPdfBinding> implements View.OnClickListener{

    private static final String PDF_ASSET_NAME = "pdf_asset_name";
    private static final String PAGE_TITLE = "page_title";
    private static final String IS_BACK_FINISH_PAGE = "is_back_finish_page";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_back:
                finish();
        }
    }

    /**
     * The extra keys are private, so this method is the only way to supply the extras that
     * initView reads.
     */
    public static void actionStart(Context context, String pageTitle, String pdfAssetName,
                                   boolean isBackFinishPage) {
        Intent intent = new Intent(context, PDFActivity.class);
        intent.putExtra(PAGE_TITLE, pageTitle);
        intent.putExtra(PDF_ASSET_NAME, pdfAssetName);
        intent.putExtra(IS_BACK_FINISH_PAGE, isBackFinishPage);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected RBasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        getBinding().imvBack.setOnClickListener(this);

        Intent intent = getIntent();
        String pageTitle = intent.getStringExtra(PAGE_TITLE);
        String pdfAssetName = intent.getStringExtra(PDF_ASSET_NAME);
        // Defaults to true when the extra is missing.
        boolean isBackFinishPage = intent.getBooleanExtra(IS_BACK_FINISH_PAGE, true);
        getBinding().tvTitle.setText(pageTitle);

        // The asset name is a path relative to the assets folder. Pages are drawn with
        // antialiasing and spaced 30 apart, and loading starts as the screen is set up.
        getBinding().pdfView.fromAsset(pdfAssetName)
                .enableAntialiasing(true)
                .spacing(30)
                .load();
    }
}
