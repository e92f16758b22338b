// Stand-in for the Tencent COS SDK (com.tencent.cos / com.tencent.qcloud), not served by Maven Central:
// one upload running on its own thread; its outcome goes to the listener on the main thread,
// also when the listener is set after the upload ended.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.common.QCloudClientException;

public class COSXMLUploadTask {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;

    private CosXmlResultListener listener;
    private boolean done;
    private boolean delivered;
    private CosXmlResult result;
    private CosXmlClientException error;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
        this.request = new CosXmlRequest(bucket, cosPath);
    }

    void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CosXmlResult ok = null;
                CosXmlClientException failure = null;
                try {
                    ok = new CosXmlResult();
                    ok.accessUrl = service.putObject(bucket, cosPath, srcPath);
                } catch (CosXmlClientException e) {
                    failure = e;
                } catch (QCloudClientException | RuntimeException e) {
                    failure = new CosXmlClientException(e);
                }
                synchronized (COSXMLUploadTask.this) {
                    result = failure == null ? ok : null;
                    error = failure;
                    done = true;
                }
                deliver();
            }
        }, "cos-upload").start();
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            this.listener = listener;
        }
        deliver();
    }

    /** Posts the outcome to the main thread once both it and the listener are there. */
    private void deliver() {
        final CosXmlResultListener target;
        synchronized (this) {
            if (!done || listener == null || delivered) {
                return;
            }
            delivered = true;
            target = listener;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    target.onSuccess(request, result);
                } else {
                    // serviceException is always null here, even for a non-2xx answer, because
                    // putObject reports that as a client exception. The real SDK passes errors
                    // returned by the service in serviceException.
                    target.onFail(request, error, null);
                }
            }
        });
    }
}
