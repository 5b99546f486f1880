/*
 * Callback for a file download: the saved file on success, or a message on failure.
 */
package com.lanratec.fiitii.utils.img.glide;

import java.io.File;

public interface DownCallBack {
    void onSuccess(File file);

    void onFailed(String errorMsg);
}
