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
 * and writes getCacheDir()/apkName.
 */
public class DownloadManager {

    private static final String TAG = "DownloadManager";

    /** Progress is toasted each time it passes another PROGRESS_STEP percent. */
    private static final int PROGRESS_STEP = 25;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.context = builder.activity.getApplicationContext();
        this.builder = builder;
    }

    /** Starts the download on a background thread. */
    public void download() {
        // smallIcon only reaches this log line in this stub; in the library it is the icon of the
        // download notification, which the stub never shows.
        Log.i(TAG, "download " + builder.apkUrl + " (icon " + builder.smallIcon + "): " + builder.apkDescription);
        toast("开始下载 " + builder.apkVersionName + " (" + builder.apkSize + ")");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = fetch();
                    toast("下载完成");
                    // The stub stops at the toast and a log line, whereas the library's download
                    // manager goes on to open the system install page for the APK.
                    Log.i(TAG, "downloaded " + file + "; installing it is the device's part");
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + builder.apkUrl, e);
                    toast("下载失败: " + e.getMessage());
                }
            }
        }, "apk-download").start();
    }

    private File fetch() throws IOException {
        File target = new File(context.getCacheDir(), builder.apkName);
        Request request = new Request.Builder().url(builder.apkUrl).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long done = 0;
            int lastStep = 0;
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int step = total > 0 ? (int) (done * 100 / total) / PROGRESS_STEP : 0;
                    if (step > lastStep && step * PROGRESS_STEP < 100) {
                        lastStep = step;
                        toast("已下载 " + step * PROGRESS_STEP + "%");
                    }
                }
            }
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

    /** Collects the download settings. */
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
            return new DownloadManager(this);
        }
    }
}
