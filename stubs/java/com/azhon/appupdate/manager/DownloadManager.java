// Stand-in for the appupdate library's download manager: downloads the APK with OkHttp into the
// app's cache directory and reports start, progress and result as Toasts. Installing the file is
// left to the device (logged).
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one APK. Built through Builder; download() runs the transfer on a background thread
 * and writes getCacheDir()/apkName. Only one download runs at a time.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";

    /** Progress is toasted each time it passes another PROGRESS_STEP percent. */
    private static final int PROGRESS_STEP = 25;

    private static final Object LOCK = new Object();
    private static boolean sDownloading;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String apkUrl;
    private final String apkName;
    private final int smallIcon;
    private final String apkVersionName;
    private final String apkSize;
    private final String apkDescription;

    private DownloadManager(Builder builder) {
        this.context = builder.activity.getApplicationContext();
        this.apkUrl = builder.apkUrl;
        this.apkName = builder.apkName;
        this.smallIcon = builder.smallIcon;
        this.apkVersionName = builder.apkVersionName;
        this.apkSize = builder.apkSize;
        this.apkDescription = builder.apkDescription;
    }

    /** The file the APK is written to. */
    public File getApkFile() {
        return new File(context.getCacheDir(), apkName);
    }

    /** Starts the download unless one is already running. */
    public void download() {
        synchronized (LOCK) {
            if (sDownloading) {
                toast("正在下载中");
                return;
            }
            sDownloading = true;
        }
        Log.i(TAG, "download " + apkUrl + " -> " + getApkFile() + " (version " + apkVersionName
                + ", size " + apkSize + ", icon " + smallIcon + "): " + apkDescription);
        toast("开始下载" + (apkVersionName != null ? " " + apkVersionName : "")
                + (apkSize != null ? " (" + apkSize + ")" : ""));
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = fetch();
                    toast("下载完成");
                    Log.i(TAG, "downloaded " + file.length() + " bytes to " + file
                            + "; installing it is the device's part");
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "download failed: " + apkUrl, e);
                    toast("下载失败: " + e.getMessage());
                } finally {
                    synchronized (LOCK) {
                        sDownloading = false;
                    }
                }
            }
        }, "apk-download");
        worker.setDaemon(true);
        worker.start();
    }

    private File fetch() throws IOException {
        File target = getApkFile();
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(target.getPath() + ".part");
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(apkUrl).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("empty response");
            }
            long total = body.contentLength();
            long done = 0;
            int lastStep = 0;
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        int step = (int) (done * 100 / total) / PROGRESS_STEP;
                        if (step > lastStep && step * PROGRESS_STEP < 100) {
                            lastStep = step;
                            toast("已下载 " + step * PROGRESS_STEP + "%");
                        }
                    }
                }
            }
            if (total > 0 && done != total) {
                throw new IOException("incomplete: " + done + " of " + total + " bytes");
            }
        } catch (IOException | RuntimeException e) {
            part.delete();
            throw e;
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot move download to " + target);
        }
        return target;
    }

    private void toast(final String text) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Collects the download settings. build() returns null when apkUrl or apkName is missing.
     */
    public static class Builder {

        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private int smallIcon;
        private String apkVersionName;
        private String apkSize;
        private String apkDescription;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        /** Icon resource shown for the download (kept for the log line). */
        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkSize(String apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public DownloadManager build() {
            if (apkUrl == null || apkUrl.trim().isEmpty()) {
                Log.w(TAG, "no apkUrl set; nothing to download");
                return null;
            }
            if (apkName == null || apkName.trim().isEmpty() || apkName.contains("/")) {
                Log.w(TAG, "invalid apkName: " + apkName);
                return null;
            }
            return new DownloadManager(this);
        }
    }
}
