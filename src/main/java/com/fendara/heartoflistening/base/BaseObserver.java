/*
 * Turns a stream of BaseHttpResult into subclass callbacks. onNext dispatches on the server status
 * to onSuccess, onFail or an EventBus post. onError maps the exception type to a message, passes
 * it to onError(ApiException) and shows it as a toast. onFinish is called at the end of both
 * onNext and onError, while onComplete only logs.
 */
package com.fendara.heartoflistening.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.LoginActivity;
import com.fendara.heartoflistening.utils.LogUtils;
import com.fendara.heartoflistening.utils.SpUtils;
import com.fendara.heartoflistening.utils.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 基础HttpObserver
 */
public abstract class BaseObserver<T> implements Observer<BaseHttpResult<T>> {
    private static final String TAG = "BaseObserver";

    private Context mContext;

    protected BaseObserver(Context context) {
        // The application context is kept so toasts and the login Intent do not depend on the
        // passed Activity still being alive.
        mContext = context.getApplicationContext();
    }

    /**
     * 成功后的回调方法
     */
    protected abstract void onSuccess(T data);

    /**
     * 失败或者错误方法
     * 主动调用，更加灵活
     */
    protected abstract void onError(ApiException ex);

    /**
     * 服务器状态码错误的回调
     */
    protected abstract void onFail(int code, String message);


    /**
     * 结束
     */
    protected abstract void onFinish();

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 返回成功、200就是成功回调，可以在base中拦截做不同的操作
     */
    @Override
    public void onNext(BaseHttpResult<T> value) {
        // Example: status 14000 reaches onSuccess just like 200; 12000 gets onFail without a
        // toast; 13000 and 503 only post a ScanEnity and call neither onSuccess nor onFail; any
        // other code gets onFail plus a toast when the message is non-null.
        if (value.getStatus() == 200) {
            onSuccess(value.getData());
        } else if (value.getStatus() == 14000) {
            onSuccess(value.getData());
        }
        else if (value.getStatus() == 13000) {
            Log.e(TAG, "onNext ===13000");
            EventBus.getDefault().post(new ScanEnity("8"));
        }else if (value.getStatus() == 12000) {
            onFail(value.getStatus(), value.getMessage());
        }else if (value.getStatus() == 503) {
            EventBus.getDefault().post(new ScanEnity("10"));
        }
        else {
            onFail(value.getStatus(), value.getMessage());
            if (value.getMessage() != null && value.getStatus() != 503){
                Toast.makeText(mContext, value.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
        // Runs after every branch, including the event-only ones.
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError e====" + e.toString());

        try {
            String error;
            // The order of checks matters: SocketTimeoutException extends InterruptedIOException,
            // so timeouts land in the third branch.
            if (e instanceof HttpException) {
                error = "网络错误";
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                error = "连接错误，请保持网络畅通";

            } else if (e instanceof InterruptedIOException) {
                error = "连接超时，请保持网络畅通";

            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {

                // A parse failure while not logged in clears stored preferences and opens
                // LoginActivity; NEW_TASK is needed because mContext is an application context.
                if (!SpUtils.isLogin()) {
                    error = "请先登录";

                    SpUtils.clear();
                    // 从Application Context启动需要NEW_TASK
                    mContext.startActivity(new Intent(mContext, LoginActivity.class).putExtra("fromMain",true)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    error = "解析错误";
                }
            } else {
                error = "未知错误";

            }
            onError(new ApiException(error));
            //用于提示网络等错误
            ToastUtil.setToast(error);
            LogUtils.e(TAG, "error:" + e.toString());

        } catch (Exception e2) {
            ToastUtil.setToast("运行异常:" + e.getClass().getSimpleName());

        }
        // Still reached after the catch, so onFinish follows every error.
        onFinish();
    }

    @Override
    public void onComplete() {
        LogUtils.d(TAG, "onComplete");
    }


}
