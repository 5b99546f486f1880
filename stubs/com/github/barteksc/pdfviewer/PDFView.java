/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer). The served view
 * renders through pdfium's ARM-only native libraries, which do not load on this host, so no
 * renderer is rebuilt here: the view opens the asset PDF, counts its pages and shows the asset
 * name with the first page of that count.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends TextView {

    /** A page object; "/Type /Pages" is the page tree, not a page. */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getPageCount() {
        return pageCount;
    }

    private void show(String assetName) {
        pageCount = 0;
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            Matcher pages = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
            while (pages.find()) {
                pageCount++;
            }
        } catch (IOException e) {
            Log.e("PDFView", "cannot open " + assetName, e);
        }
        setText(pageCount > 0 ? assetName + "\n1 / " + pageCount : "");
    }

    /** Settings of one load; rendering options have nothing to act on here. */
    public class Configurator {

        private final String assetName;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            show(assetName);
        }
    }
}
