/*
 * Starts Alipay and WeChat payments from an Activity and sends their results or orders through
 * dealHander, which redelivers a Message on the main thread and branches on its what code. The
 * Alipay path runs the blocking SDK call on a new thread and forwards the result map. The WeChat
 * paths create and register the shared static api, check that WeChat is installed and new enough,
 * then pack the order into a Bundle. dealHander turns WeChat orders into a PayReq sent through
 * that api, so wxPay or wxPay2 must run before a WeChat code reaches it.
 */
package com.fendara.heartoflistening.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.bean.PayBean;
import com.fendara.heartoflistening.bean.RechargeOrderResponse;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.mvpactivity.PaySuccessActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayUtils {
    /**
     * This is shared between the WeChat entry points and dealHander. Each wxPay or wxPay2 call
     * replaces it with a client for that order's appid, and it is null until the first such call.
     */
    public static IWXAPI api ;
    private static final String TAG = "PayUtils";
    /**
     * These are the Message.what values that select dealHander's branch: 1 carries a
     * RechargeOrderResponse in the Bundle, 2 carries an Alipay result map in obj, and 3 carries a
     * PayBean in the Bundle.
     */
    public static final int  PAY_WXPAY_CODE = 1;
    public static final int  PAY_ALIPAY_CODE = 2;
    public static final int  PAY_WXPAY_CODE2 = 3;
    /**
     * The toast appears at once, before the order is used. The payment runs on a separate thread
     * because payV2 blocks until the user finishes.
     */
    public static void alipay(final String orderInfo, final Activity activity){
        Toast.makeText(activity, "获取订单中...",Toast.LENGTH_SHORT).show();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String,String> result = alipay.payV2(orderInfo,true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = PAY_ALIPAY_CODE;
                msg.obj = result;
                // This is called from the payment thread; dealHander moves the handling to the
                // main thread, where the toasts and startActivity run.
                dealHander(msg, activity);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    public static void wxPay(RechargeOrderResponse rechargeData, final Activity activity){
        Log.e(TAG, "wxPay ====rechargeData=="+rechargeData.toString());
        // Creates and registers the shared client with the order's own appid, so the PayReq later
        // built from the same order matches the client that sends it.
        api = WXAPIFactory.createWXAPI(activity, rechargeData.getAppid(), true);
        api.registerApp(rechargeData.getAppid());
        if (api.isWXAppInstalled()){
            // minimum WeChat API level that supports payment
            boolean isSupport = api.getWXAppSupportAPI() >= 570425345;
            if (isSupport){
                Message msg = new Message();
                msg.what = PAY_WXPAY_CODE;
                Bundle bundle = new Bundle();
                // The order travels as a Serializable under the key "response", which dealHander
                // reads back for code 1.
                bundle.putSerializable("response", rechargeData);
                msg.setData(bundle);
                dealHander(msg, activity);

            }else{
                Toast.makeText(activity, "微信版本不支持支付",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity, "未安装微信",Toast.LENGTH_SHORT).show();
        }
    }

    public static void wxPay2(PayBean rechargeData, final Activity activity){
        Log.e(TAG, "wxPay ====rechargeData=="+rechargeData.toString());
        // Unlike wxPay, this also stores the appid under "wxAppID" through SpUtils, where other
        // code can read it later.
        SpUtils.put("wxAppID",rechargeData.getAppid());
        api = WXAPIFactory.createWXAPI(activity, rechargeData.getAppid(), true);
        api.registerApp(rechargeData.getAppid());
        if (api.isWXAppInstalled()){
            // minimum WeChat API level that supports payment
            boolean isSupport = api.getWXAppSupportAPI() >= 570425345;
            if (isSupport){
                Message msg = new Message();
                msg.what = PAY_WXPAY_CODE2;
                Bundle bundle = new Bundle();
                bundle.putSerializable("response", rechargeData);
                msg.setData(bundle);
                dealHander(msg, activity);
            }else{
                Toast.makeText(activity, "微信版本不支持支付",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity, "未安装微信",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Emits the single message on an io thread and consumes it on the Android main thread, so
     * callers on any thread get their toasts and screen changes on the UI thread. A what value
     * other than the three codes matches no case and is dropped silently.
     */
    public static void dealHander(final Message msg, final Activity activity){
        Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(ObservableEmitter<Message> e) throws Exception {
                e.onNext(msg);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Message>() {
            @Override
            public void accept(@NonNull Message msg) throws Exception {
                switch (msg.what) {
                    case PAY_ALIPAY_CODE:
                        // This is an unchecked cast: obj must be the map produced by payV2 in
                        // alipay.
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        String resultStatus = result.get("resultStatus");
                        // TextUtils.equals accepts null, so a map without resultStatus fails every
                        // comparison and ends in the cancel toast. For example, null is not 9000,
                        // 8000 or 5000.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 判断resultStatus 为9000则代表支付成功
                            Toast.makeText(ProApplication.getAppContext(), "支付成功", Toast.LENGTH_SHORT).show();
                            // Subscribers on the default EventBus are told of the success through
                            // ScanEnity "9". The success screen opens only if an activity was
                            // supplied.
                            EventBus.getDefault().post(new ScanEnity("9"));
                            if (activity != null) {
                                activity.startActivity(new Intent(activity, PaySuccessActivity.class));
                            }


                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                Toast.makeText(activity, "正在处理中,请稍后", Toast.LENGTH_SHORT).show();

                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                if(TextUtils.equals(resultStatus, "5000")){
                                    // Status 5000 is singled out with a do-not-repeat message; any
                                    // remaining status, including an absent one, shows the cancel
                                    // toast.
                                    Toast.makeText(activity, "请勿重复请求", Toast.LENGTH_SHORT).show();

                                }else{
                                    Toast.makeText(activity, "支付已取消", Toast.LENGTH_SHORT).show();

                                }

                            }
                        }
                        break;
                    case PAY_WXPAY_CODE:

                        // getSerializable returns null when the "response" key is absent; in that
                        // case the cancel toast is shown and nothing is sent.
                        RechargeOrderResponse rechargeData = (RechargeOrderResponse) msg.getData().getSerializable("response");
                        if (rechargeData != null){
                            PayReq request = new PayReq();
                            request.appId = rechargeData.getAppid();
                            request.partnerId = rechargeData.getPartnerid();
                            request.prepayId= rechargeData.getPrepayid();
                            request.packageValue = rechargeData.getPackageX();
                            request.nonceStr= rechargeData.getNoncestr();
                            request.timeStamp= rechargeData.getTimestamp();
                            request.sign= rechargeData.getSign();
                            // Hands the request to WeChat through the client registered in wxPay.
                            // The boolean that sendReq returns is not checked, and the payment
                            // outcome is not reported back here.
                            api.sendReq(request);
                        }else{
                            Toast.makeText(activity, "支付已取消",Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case PAY_WXPAY_CODE2:

                        // This is the same field-by-field copy as code 1, only from a PayBean. It
                        // is sent through whichever client wxPay2 last stored in api.
                        PayBean rechargeData2 = (PayBean) msg.getData().getSerializable("response");
                        if (rechargeData2 != null){
                            PayReq request = new PayReq();
                            request.appId = rechargeData2.getAppid();
                            request.partnerId = rechargeData2.getPartnerid();
                            request.prepayId= rechargeData2.getPrepayid();
                            request.packageValue = rechargeData2.getPackageX();
                            request.nonceStr= rechargeData2.getNoncestr();
                            request.timeStamp= rechargeData2.getTimestamp();
                            request.sign= rechargeData2.getSign();
                            api.sendReq(request);
                        }else{
                            Toast.makeText(activity, "支付已取消",Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });

    }
}
