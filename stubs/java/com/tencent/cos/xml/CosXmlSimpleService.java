// Stand-in for the Tencent COS SDK (com.tencent.cos / com.tencent.qcloud), not served by Maven Central:
// stores objects in the app's own server: PUT <base_url>cos/<bucket>/<cosPath>, where base_url is
// the app's string resource of that name, and the server serves the object back at that URL.
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CosXmlSimpleService {

    private final Context context;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext();
        this.credentialProvider = credentialProvider;
    }

    /**
     * Uploads the file at {@code srcPath} (a file path or content:// URI) as
     * {@code bucket/cosPath}, blocking, and answers the URL it is served at. Call off the main
     * thread (COSXMLUploadTask does).
     */
    public String putObject(String bucket, String cosPath, String srcPath) throws QCloudClientException {
        // Every upload fetches new credentials through fetchNewCredentials. The real lifecycle
        // provider keeps its credentials and fetches new ones only after they expire.
        QCloudLifecycleCredentials credentials = credentialProvider.getCredentials();
        String url = baseUrl() + "cos/" + encodePath(bucket) + "/" + encodePath(cosPath);
        byte[] body;
        try {
            body = read(srcPath);
        } catch (IOException | RuntimeException e) {
            throw new CosXmlClientException("cannot read " + srcPath + ": " + e);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Only the session token is sent, and no request signature is made from the secret id
            // and key. The real SDK signs each request in an Authorization header.
            if (credentials != null && credentials.getToken() != null) {
                connection.setRequestProperty("x-cos-security-token", credentials.getToken());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new CosXmlClientException("PUT " + url + " answered " + code);
            }
            return url;
        } catch (IOException e) {
            throw new CosXmlClientException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String baseUrl() throws CosXmlClientException {
        int id = context.getResources().getIdentifier("base_url", "string", context.getPackageName());
        if (id == 0) {
            throw new CosXmlClientException("no string resource base_url");
        }
        String base = context.getString(id);
        return base.endsWith("/") ? base : base + "/";
    }

    private static String encodePath(String path) {
        StringBuilder encoded = new StringBuilder();
        for (String segment : path.split("/", -1)) {
            if (encoded.length() > 0) {
                encoded.append('/');
            }
            encoded.append(Uri.encode(segment));
        }
        return encoded.toString();
    }

    private byte[] read(String srcPath) throws IOException {
        try (InputStream in = srcPath.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(srcPath))
                : new FileInputStream(srcPath)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
