package com.fendara.heartoflistening.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the file at the start Intent's "url" extra (the new app package) into the app's
 * external cache dir (the internal one when there is no external storage), on the service's
 * worker thread. Progress goes out as the broadcast "com.example.updateUI" with the int extra
 * "progress" (0-100) that the settings and main screens show; 100 also ends their progress
 * dialog, so it is sent on failure too, after a "下载失败" toast. A finished file goes to the system installer.
 */
public class DownloadService extends IntentService {
    private static final String TAG = "DownloadService";
    private static final String ACTION_UPDATE_UI = "com.example.updateUI";

    public DownloadService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        String name = Uri.parse(url).getLastPathSegment();
        File target = new File(dir, TextUtils.isEmpty(name) ? "update.apk" : name);
        try {
            download(url, target);
            Log.d(TAG, "downloaded " + url + " to " + target);
            Uri apk = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", target);
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (IOException e) {
            Log.e(TAG, "download failed: " + url, e);
            target.delete();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
        sendProgress(100);
    }

    private void download(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // 100 is sent once the file is complete.
                        int progress = (int) Math.min(99, done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            sendProgress(progress);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void sendProgress(int progress) {
        Intent intent = new Intent(ACTION_UPDATE_UI);
        intent.setPackage(getPackageName());
        intent.putExtra("progress", progress);
        sendBroadcast(intent);
    }
}
