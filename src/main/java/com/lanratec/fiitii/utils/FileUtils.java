package com.lanratec.fiitii.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.lanratec.fiitii.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Folders and file helpers for downloaded firmware. The folders live under "upgrade" in the app's
 * external files folder, are created on first use, and are returned with a trailing separator.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";
    private static final String UPGRADE_DIR = "upgrade";

    /** context may be null; the application context is used then. */
    public static String getOTABinDir(Context context) {
        return upgradeDir(context, "ota");
    }

    public static String getSTOTABinDir(Context context) {
        return upgradeDir(context, "st");
    }

    public static String getSTMoreOTABinDir(Context context) {
        return upgradeDir(context, "st_more");
    }

    public static String getElvMoreOTABinDir(Context context) {
        return upgradeDir(context, "elv_more");
    }

    private static String upgradeDir(Context context, String name) {
        Context c = context != null ? context : BaseApplication.getApplication();
        File base = c == null ? null : c.getExternalFilesDir(null);
        if (base == null) {
            base = c != null ? c.getFilesDir() : Environment.getExternalStorageDirectory();
        }
        File dir = new File(base, UPGRADE_DIR + File.separator + name);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteDir(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }

    /** Extracts every entry of the zip into destDir, keeping the zip's folders. */
    public static boolean unZipFile(File zipFile, String destDir) {
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "cannot unzip " + zipFile, e);
            return false;
        }
    }

    /** Full paths of all files in dir and its sub-folders; empty when dir does not exist. */
    public static List<String> getFilesAllName(String dir) {
        List<String> paths = new ArrayList<>();
        collectFiles(new File(dir), paths);
        return paths;
    }

    private static void collectFiles(File dir, List<String> paths) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectFiles(file, paths);
            } else {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    /** Size for display: "512B", "1.50KB", "2.25MB", "1.00GB". */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
