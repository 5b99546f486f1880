/*
 * Stand-in for the phone's download provider and media scanner, the system services behind
 * DownloadManager and MediaScannerConnection, on top of Robolectric's shadows (which only record
 * requests and paths): an enqueued download is fetched from its URL into its destination file on a
 * thread of its own, then its status is set and DOWNLOAD_COMPLETE broadcast; a scanned file is
 * reported scanned on the main thread. Registered in src/test/resources/robolectric.properties.
 */
package com.lanratec.fiitii.host;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@Implements(DownloadManager.class)
public class DownloadProvider extends ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest shadow = Shadow.extract(request);
        shadow.setStatus(DownloadManager.STATUS_RUNNING);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int status = DownloadManager.STATUS_SUCCESSFUL;
            try (InputStream in = new URL(shadow.getUri().toString()).openStream()) {
                Files.copy(in, Paths.get(shadow.getDestination().getPath()), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                status = DownloadManager.STATUS_FAILED;
            }
            int end = status;
            main.post(() -> {
                shadow.setStatus(end);
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            });
        }).start();
        return id;
    }

    @Implements(MediaScannerConnection.class)
    public static class MediaScanner extends ShadowMediaScannerConnection {

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
            Handler main = new Handler(Looper.getMainLooper());
            for (String path : paths) {
                if (callback != null) {
                    main.post(() -> callback.onScanCompleted(path, Uri.fromFile(new File(path))));
                }
            }
        }
    }
}
