/*
 * Declares the app's remote API as a Retrofit interface: each method binds one server path to a
 * POST request and returns an RxJava Observable that emits the response decoded into a
 * BaseHttpResult wrapping a bean, list or primitive payload. An implementation comes from
 * Retrofit.create, and no request goes out until something subscribes to the returned Observable.
 * Arguments travel three ways: @Body objects are serialized by the converter registered with
 * Retrofit, while a RequestBody argument is sent as-is without conversion. @Query values are
 * appended to the URL even though the verb is POST, and the single @Field method sends a
 * form-encoded body. Several paths are bound to more than one method, so the same endpoint can be
 * decoded into different result types or called with different arguments.
 */
package com.fendara.heartoflistening;

import com.fendara.heartoflistening.base.BaseHttpResult;
import com.fendara.heartoflistening.bean.AllCommentBean;
import com.fendara.heartoflistening.bean.AllMsgBean;
import com.fendara.heartoflistening.bean.AllMsgNewBean;
import com.fendara.heartoflistening.bean.AllVipResponse;
import com.fendara.heartoflistening.bean.AppointBean;
import com.fendara.heartoflistening.bean.AppointInfo;
import com.fendara.heartoflistening.bean.AppointWt;
import com.fendara.heartoflistening.bean.ArticleDetailBean;
import com.fendara.heartoflistening.bean.ArticleDetailResponse;
import com.fendara.heartoflistening.bean.ArticleListResponse;
import com.fendara.heartoflistening.bean.BannerListResponse;
import com.fendara.heartoflistening.bean.CommentList;
import com.fendara.heartoflistening.bean.CompanyBean;
import com.fendara.heartoflistening.bean.ConsultantInfoResponse;
import com.fendara.heartoflistening.bean.ConsultantsList;
import com.fendara.heartoflistening.bean.CountComentBean;
import com.fendara.heartoflistening.bean.DecompressionDetailResponse;
import com.fendara.heartoflistening.bean.DecompressionResponse;
import com.fendara.heartoflistening.bean.DefPricelBean;
import com.fendara.heartoflistening.bean.DianzanBean;
import com.fendara.heartoflistening.bean.DianzanListResponse;
import com.fendara.heartoflistening.bean.DiscountPrice;
import com.fendara.heartoflistening.bean.DiscountPriceResponse;
import com.fendara.heartoflistening.bean.FansRequest;
import com.fendara.heartoflistening.bean.FansResponse;
import com.fendara.heartoflistening.bean.FindPsdCodeRequest;
import com.fendara.heartoflistening.bean.FindPsdRequest;
import com.fendara.heartoflistening.bean.FuliBean;
import com.fendara.heartoflistening.bean.HomeLiveBean;
import com.fendara.heartoflistening.bean.HomeOtherBean;
import com.fendara.heartoflistening.bean.HomeResponse;
import com.fendara.heartoflistening.bean.HomeSearchResult;
import com.fendara.heartoflistening.bean.HomeTodayBean;
import com.fendara.heartoflistening.bean.HotListResponse;
import com.fendara.heartoflistening.bean.HudongAndPrivateMsgBean;
import com.fendara.heartoflistening.bean.HuiShengBean;
import com.fendara.heartoflistening.bean.IncomeBalanceResponse;
import com.fendara.heartoflistening.bean.IntroductionListResponse;
import com.fendara.heartoflistening.bean.LabelResponse;
import com.fendara.heartoflistening.bean.LingHuatiBean;
import com.fendara.heartoflistening.bean.LingTingHotBean;
import com.fendara.heartoflistening.bean.LiveHuifangBean;
import com.fendara.heartoflistening.bean.LiveInfoBean;
import com.fendara.heartoflistening.bean.LiveNoticeList;
import com.fendara.heartoflistening.bean.LiveOnLineResponse;
import com.fendara.heartoflistening.bean.LoginRequest;
import com.fendara.heartoflistening.bean.LoginResponse;
import com.fendara.heartoflistening.bean.MyAnswerBean;
import com.fendara.heartoflistening.bean.MyCollectBean;
import com.fendara.heartoflistening.bean.MyCommentBean;
import com.fendara.heartoflistening.bean.MyMessageResponse;
import com.fendara.heartoflistening.bean.NoticeDetailBean;
import com.fendara.heartoflistening.bean.NoticeDetailBeanNew;
import com.fendara.heartoflistening.bean.NoticeResponce;
import com.fendara.heartoflistening.bean.OnlineUserResponce;
import com.fendara.heartoflistening.bean.OrderListBean;
import com.fendara.heartoflistening.bean.PayBean;
import com.fendara.heartoflistening.bean.PinglunResponse;
import com.fendara.heartoflistening.bean.PlayUrlBean;
import com.fendara.heartoflistening.bean.ProblemReplyResponse;
import com.fendara.heartoflistening.bean.PushBean;
import com.fendara.heartoflistening.bean.QestionBean;
import com.fendara.heartoflistening.bean.QingSuBean;
import com.fendara.heartoflistening.bean.QingSuCommentBean;
import com.fendara.heartoflistening.bean.ReadHotBean;
import com.fendara.heartoflistening.bean.ReaderResponse;
import com.fendara.heartoflistening.bean.RechargeOrderResponse;
import com.fendara.heartoflistening.bean.RegisterCodeRequest;
import com.fendara.heartoflistening.bean.RegisterRequest;
import com.fendara.heartoflistening.bean.ReplayDetail;
import com.fendara.heartoflistening.bean.ReplayResponse;
import com.fendara.heartoflistening.bean.ResCommentList;
import com.fendara.heartoflistening.bean.ResumeInfoResponse;
import com.fendara.heartoflistening.bean.SaveCommentBean;
import com.fendara.heartoflistening.bean.SearchResultResponse;
import com.fendara.heartoflistening.bean.ShareInfoBean;
import com.fendara.heartoflistening.bean.SigBean;
import com.fendara.heartoflistening.bean.Siteinfo;
import com.fendara.heartoflistening.bean.TeacherDetailInfoBean;
import com.fendara.heartoflistening.bean.TestCommentBean;
import com.fendara.heartoflistening.bean.TestDetailInfo;
import com.fendara.heartoflistening.bean.TestDetailInfoBean;
import com.fendara.heartoflistening.bean.TestRecordResponse;
import com.fendara.heartoflistening.bean.TestResultResponse;
import com.fendara.heartoflistening.bean.TokenRequest;
import com.fendara.heartoflistening.bean.TopicResponse;
import com.fendara.heartoflistening.bean.UploadTempSecretResponse;
import com.fendara.heartoflistening.bean.UserDetailBean;
import com.fendara.heartoflistening.bean.UserIconBean;
import com.fendara.heartoflistening.bean.UserIncomeListResponse;
import com.fendara.heartoflistening.bean.UserInfoBean;
import com.fendara.heartoflistening.bean.UserStateBean;
import com.fendara.heartoflistening.bean.VersionBean;
import com.fendara.heartoflistening.bean.VersionEntity;
import com.fendara.heartoflistening.bean.VideoAllList;
import com.fendara.heartoflistening.bean.VideoDetail;
import com.fendara.heartoflistening.bean.VipAmountBean;
import com.fendara.heartoflistening.bean.VipHelpBean;
import com.fendara.heartoflistening.bean.VipInfos;
import com.fendara.heartoflistening.bean.WatchRecordResponse;
import com.fendara.heartoflistening.bean.XinliVideoResponse;
import com.fendara.heartoflistening.bean.eventbus.TestRecordBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative, so each one is resolved against the base URL of the Retrofit instance that
 * created the implementation. The generic return types are read by reflection at runtime, and that
 * is how the converter learns to build nested types such as List<AllMsgBean> instead of raw maps.
 */
public interface HttpService {

    @FormUrlEncoded
    @POST("checkVersion.do")
    Observable<BaseHttpResult<VersionEntity>> checkVersion(@Field("version") String version);

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the bytes and the media type, and the
     * converter is bypassed. Whatever content type the caller sets reaches the server unchanged,
     * so a mismatch there is not caught on the client.
     */
    @POST("user/select/info")
    Observable<BaseHttpResult<UserInfoBean>> getUserInfo(@Body RequestBody requestBody);
    //手机号注册
    @POST("customer/register")
    Observable<BaseHttpResult<Object>> register(@Body RegisterRequest registerRequest);

    //手机号登录
    @POST("customer/login")
    Observable<BaseHttpResult<LoginResponse>> login(@Body LoginRequest loginRequest);

    //token登录
    @POST("customer/login/token")
    Observable<BaseHttpResult<LoginResponse>> getUserData(@Body TokenRequest tokenRequest);

    //手机号找回密码
    @POST("customer/find")
    Observable<BaseHttpResult<Object>> findPsd(@Body FindPsdRequest findPsdRequest);

    /**
     * Unlike the raw-body calls, a typed request object is passed here and serialized by the
     * converter. The payload is declared as Object, so no bean type is enforced, and callers can
     * only rely on the wrapper fields, not on a cast of the payload.
     */
    @POST("customer/code/register")
    Observable<BaseHttpResult<Object>> getRegisterCode(@Body RegisterCodeRequest registerCodeRequest);

    /**
     * Mirrors getRegisterCode but uses its own path and request type. A code obtained here belongs
     * to the find-password flow that findPsd submits, not to registration.
     */
    @POST("customer/code/find")
    Observable<BaseHttpResult<Object>> getFindPsdCode(@Body FindPsdCodeRequest findPsdCodeRequest);

    //上传图片的临时安全验证地址
    @POST("file/upload/tempSecret")
    Observable<BaseHttpResult<UploadTempSecretResponse>> getUploadTempSecret();

    //获取文章分类列表
    @POST("lable/list")
    Observable<BaseHttpResult<LabelResponse>> getLabelList(@Body RequestBody requestBody);

    //第三方登录
    @POST("customer/login/third")
    Observable<BaseHttpResult<LoginResponse>> getLoginThird(@Body RequestBody requestBody);

    //用thirdId进行绑定
    @POST("customer/bind")
    Observable<BaseHttpResult<LoginResponse>> bind(@Body RequestBody requestBody);

    //获取手机号绑定验证码
    @POST("customer/code/bind")
    Observable<BaseHttpResult<Object>> getBindCode(@Body RequestBody requestBody);

    /**
     * Writes user profile changes from a caller-built body. Its read counterpart getUserInfo
     * shares the user/ prefix but returns a UserInfoBean, while this call returns an untyped
     * payload.
     */
    @POST("user/update/info")
    Observable<BaseHttpResult<Object>> updateInfo(@Body RequestBody requestBody);

    //筛选关注列表
    @POST("relation/subscription/list")
    Observable<BaseHttpResult<FansResponse>> subscriptionList(@Body FansRequest fansRequest);

    //获取在线用户列表
    @POST("live/online")
    Observable<BaseHttpResult<LiveOnLineResponse>> getLiveOnline(@Body RequestBody requestBody);

    /**
     * Fetches per-user live state from a raw body. Any live or user identifiers must be encoded in
     * that body by the caller, since this method has no query parameters.
     */
    @POST("live/getLiveUserState")
    Observable<BaseHttpResult<UserStateBean>> getLiveUserState(@Body RequestBody requestBody);

    //获取tim用户签名
    @POST("live/user/sig")
    Observable<BaseHttpResult<SigBean>> getUserSig();

    /**
     * Returns live room details for the ids the caller puts into the body; the result is decoded
     * into a LiveInfoBean.
     */
    @POST("live/getLiveInfo")
    Observable<BaseHttpResult<LiveInfoBean>> getLiveInfo(@Body RequestBody requestBody);

    /**
     * Both ids travel as URL query parameters, not in a body. If either argument is null, Retrofit
     * drops that parameter from the URL entirely, so the server sees it as missing rather than
     * empty.
     */
    @POST("live/doKickout")
    Observable<BaseHttpResult<Object>> doKickout(@Query("liveId") String liveId, @Query("userId") String userId);

    /**
     * The payload is a JSON list decoded into List<AllMsgBean>. This only works because Retrofit
     * keeps the full generic type from the method signature and hands it to the converter.
     */
    @POST("live/getAllMsg")
    Observable<BaseHttpResult<List<AllMsgBean>>> getAllMsg(@Body RequestBody requestBody);

    /**
     * Another list payload: the element type OnlineUserResponce comes from the signature, so
     * changing it changes how every element is decoded.
     */
    @POST("live/getLiveCustomerList")
    Observable<BaseHttpResult<List<OnlineUserResponce>>> getLiveCustomerList(@Body RequestBody requestBody);

    /**
     * All three values, including state, are passed as Strings and appended in declaration order:
     * liveId, state, userId. A null argument removes that key from the URL rather than sending it
     * empty.
     */
    @POST("live/prohibition")
    Observable<BaseHttpResult<Object>> prohibition(@Query("liveId") String liveId, @Query("state") String state, @Query("userId") String userId);

    /**
     * The outcome is carried only by the BaseHttpResult wrapper, because the payload is typed as
     * Object and has no declared shape.
     */
    @POST("live/canPayLive")
    Observable<BaseHttpResult<Object>> liveCanPayLive(@Body RequestBody requestBody);

    /**
     * Payment for a live session; the caller builds the body, and the payload is untyped, so
     * success or failure has to be read from the wrapper.
     */
    @POST("live/payLive")
    Observable<BaseHttpResult<Object>> payLive(@Body RequestBody requestBody);

    /**
     * Same shape as payLive but on a separate path: raw body in, untyped payload out.
     */
    @POST("live/payMic")
    Observable<BaseHttpResult<Object>> payMic(@Body RequestBody requestBody);

    /**
     * Returns an Integer payload. If the server sends null and a caller unboxes it into an int,
     * that throws NullPointerException, so the boxed value should be checked first.
     */
    @POST("user/signIned")
    Observable<BaseHttpResult<Integer>> signIned(@Body RequestBody requestBody);

    /**
     * Sends the sign-in itself on a path separate from signIned, which only returns an Integer;
     * this call returns an untyped payload.
     */
    @POST("user/signIn")
    Observable<BaseHttpResult<Object>> signIn(@Body RequestBody requestBody);

    //提交反馈
    @POST("user/postFeedBack")
    Observable<BaseHttpResult<Object>> postFeedBack(@Body RequestBody requestBody);

    //获取直播预告列表
    @POST("live/getNoticeList")
    Observable<BaseHttpResult<LiveNoticeList>> getLiveNoticeList(@Body RequestBody requestBody);

    /**
     * One of two countComment overloads on the same path. This one sends a raw body and decodes
     * into CommentList, while the other sends cuid as a query and decodes into CountComentBean.
     * Java picks the overload by the static argument type, so a bare null argument does not
     * compile because both versions match it.
     */
    @POST("appointOrder/countComment")
    Observable<BaseHttpResult<CommentList>> countComment(@Body RequestBody requestBody);

    //获取用户简介
    @POST("user/infoSimple")
    Observable<BaseHttpResult<UserInfoBean>> getInfoSimple(@Query("userid") String userId);

    //获取咨询师列表
    @POST("appoint/list")
    Observable<BaseHttpResult<ConsultantsList>> getConsultantsList(@Body RequestBody requestBody);

    //获取预约点赞数量
    @POST("live/getLikeCount")
    Observable<BaseHttpResult<Integer>> getLikeCount(@Body RequestBody requestBody);

    //保存预约
    @POST("live/noticeAppoint")
    Observable<BaseHttpResult<Object>> noticeAppoint(@Body RequestBody requestBody);

    //预约点赞
    @POST("live/like/add")
    Observable<BaseHttpResult<Boolean>> addLiveLike(@Body RequestBody requestBody);

    //获取当前预约人
    @POST("live/getNoticAppointTop10")
    Observable<BaseHttpResult<AppointBean>> getNoticAppointTop(@Body RequestBody requestBody);

    //预约列表获取显示评论
    @POST("appointOrder/commentList")
    Observable<BaseHttpResult<CommentList>> commentList(@Body RequestBody requestBody);

    //获取当前用户头像昵称
    @POST("customer/getCustomerIconByIds")
    Observable<BaseHttpResult<List<UserIconBean>>> getCustomerIconByIds(@Body RequestBody requestBody);

    //订单列表
    @POST("appointOrder/orderList")
    Observable<BaseHttpResult<OrderListBean>> orderList(@Body RequestBody requestBody);

    //我的社区评论
    @POST("comarticle/commentlist")
    Observable<BaseHttpResult<MyAnswerBean>> getMyCommentList(@Body RequestBody requestBody);

    //和咨询师的对话窗信息
    @POST("listen/message/getMessageList")
    Observable<BaseHttpResult<MyMessageResponse>> getMessageList(@Body RequestBody requestBody);

    //获取我的消息列表
    @POST("listen/message/getMsgList")
    Observable<BaseHttpResult<List<AllMsgNewBean>>> getMsgList();

    //未读消息数量
    @POST("listen/message/noreadCount")
    Observable<BaseHttpResult<Integer>> noreadCount();

    //发送私信
    @POST("listen/message/sendPrivateMsg")
    Observable<BaseHttpResult<Object>> sendPrivateMsg(@Query("content") String content, @Query("uid") String uid);

    //一条已读
    @POST("listen/message/readOne")
    Observable<BaseHttpResult<Object>> readOne(@Query("mid") String mid);

    //全部已读
    @POST("listen/message/readAll")
    Observable<BaseHttpResult<Object>> readAll();

    //根据id查用户详情
    @POST("appoint/detail")
    Observable<BaseHttpResult<UserDetailBean>> getDetail(@Query("uid") String uid);

    //新建保存预约
    @POST("appoint/saveAppoint")
    Observable<BaseHttpResult<Object>> saveAppoint(@Body RequestBody requestBody);

    //获取当时预约表单的问题列表
    @POST("appoint/getAwtList")
    Observable<BaseHttpResult<List<AppointWt>>> getAwtList(@Query("uid") String uid);

    //根据咨询师id获取预约信息
    @POST("appoint/getAppointInfo")
    Observable<BaseHttpResult<AppointInfo>> getAppointInfo(@Query("userid") String userid);

    //预约评论
    @POST("appointOrder/saveComment")
    Observable<BaseHttpResult<SaveCommentBean>> saveComment(@Body RequestBody requestBody);

    //咨询师修改预约表单状态
    @POST("appoint/updateAstate")
    Observable<BaseHttpResult<AppointInfo>> updateAstate(@Query("state") String state, @Query("uid") String uid);

    //咨询师修改预约表单内容
    @POST("appoint/updateAtips")
    Observable<BaseHttpResult<Object>> updateAtips(@Query("tips") String tips, @Query("uid") String uid);

    //获取评论
    @POST("appointOrder/getComment")
    Observable<BaseHttpResult<MyCommentBean>> getComment(@Query("oid") String oid);

    //回复评论
    @POST("appointOrder/replayComment")
    Observable<BaseHttpResult<Object>> replayComment(@Query("id") String id, @Query("replay") String replay);

    //举报
    @POST("user/report")
    Observable<BaseHttpResult<Object>> jubao(@Query("content") String content, @Query("userId") String userId);

    //取消预约
    @POST("appointOrder/cancelOrder")
    Observable<BaseHttpResult<Object>> cancelOrder(@Query("oid") String oid);

    //预约首页获取banner列表
    @POST("listen/banner/getBannerList")
    Observable<BaseHttpResult<BannerListResponse>> getBannerList(@Body RequestBody requestBody);

    //预约首页获取今日首页列表
    @POST("listen/index/getDayList")
    Observable<BaseHttpResult<List<HomeTodayBean>>> getDayList();

    //预约首页获取最新直播列表
    @POST("listen/replay/getIndexLive")
    Observable<BaseHttpResult<List<HomeLiveBean>>> getHomeLive(@Body RequestBody requestBody);

    //预约首页获最新专栏,课程,拒绝压缩,用户协议
    @POST("listen/index/getIndexDate")
    Observable<BaseHttpResult<HomeOtherBean>> getHomeOther();

    //预约首页搜索热词
    @POST("listen/index/getSeachHot")
    Observable<BaseHttpResult<List<String>>> getHomeSeachHot(@Query("type") int type);

    //预约首页搜索
    @POST("listen/index/getSeachIndex")
    Observable<BaseHttpResult<HomeSearchResult>> getHomeSeachIndex(@Query("keyStr") String keystr);

    //预约首页直播列表
    @POST("listen/replay/getLiveList")
    Observable<BaseHttpResult<HomeResponse>> getLiveList(@Body RequestBody requestBody);

    //预约首页预约列表
    @POST("live/user/liveAndReplay")
    Observable<BaseHttpResult<HomeResponse>> liveAndReplay(@Body RequestBody requestBody);

    //获取营销文章列表
    @POST("comarticle/list")
    Observable<BaseHttpResult<LingTingHotBean>> getComarticle(@Body RequestBody requestBody);

    //文章已购列表
    @POST("listen/order/getArticleListOrder")
    Observable<BaseHttpResult<HomeSearchResult.AritPageBean>> getArticleListOrder(@Body RequestBody requestBody);

    //文章搜索列表
    @POST("article/list/seach")
    Observable<BaseHttpResult<HomeSearchResult.AritPageBean>> getHomeSeachRead(@Body RequestBody requestBody);

    //文章详情
    @POST("comarticle/comArticleDetail")
    Observable<BaseHttpResult<ArticleDetailBean>> comArticleDetail(@Query("aid") String aid);

    //文章点赞
    @POST("article/like/add")
    Observable<BaseHttpResult<Boolean>> addArticleLike(@Body RequestBody requestBody);

    /**
     * The body is supplied by the caller, and the payload is declared as Object, whereas
     * addArticleLike declares Boolean, so callers of this method cannot read a boolean result from
     * the payload.
     */
    @POST("article/like/add")
    Observable<BaseHttpResult<Object>> deleteArticleLike(@Body RequestBody requestBody);

    //推荐阅读
    @POST("article/list/seach")
    Observable<BaseHttpResult<ReadHotBean>> getReadSeachRead(@Body RequestBody requestBody);

    //推荐阅读
    @POST("article/list/rand")
    Observable<BaseHttpResult<ReadHotBean>> getRandRead(@Body RequestBody requestBody);

    //列表获取置流
    @POST("comarticle/list")
    Observable<BaseHttpResult<QingSuBean>> getHisQingsu(@Body RequestBody requestBody);

    //列表获取置流
    @POST("comarticle/listRand")
    Observable<BaseHttpResult<QingSuBean>> getQingSuTuiJian(@Body RequestBody requestBody);

    //发布倾诉墙
    @POST("comarticle/save")
    Observable<BaseHttpResult<Object>> publishArticle(@Body RequestBody requestBody);

    //删除倾诉墙文章
    @POST("comarticle/delete")
    Observable<BaseHttpResult<Object>> deleteLingting(@Query("id") String id);

    //获取倾诉墙数据
    @POST("comarticle/indexAriList")
    Observable<BaseHttpResult<QingSuBean>> getQingsuData(@Body RequestBody requestBody);

    //获取灵文墙数据
    @POST("comarticle/indexComList")
    Observable<BaseHttpResult<HuiShengBean>> getHuiSData(@Body RequestBody requestBody);

    /**
     * Lists articles for the ids the caller encodes in the body. The ArticleListResponse result
     * type is also used by getArticleListByType.
     */
    @POST("article/list/uid")
    Observable<BaseHttpResult<ArticleListResponse>> articleListUid(@Body RequestBody requestBody);

    //获取文章信息
    @POST("article/getArticleDetailInfo")
    Observable<BaseHttpResult<ArticleDetailResponse>> getArticleDetailInfo(@Query("articleId") String articleId);

    //文章支付
    @POST("article/pay")
    Observable<BaseHttpResult<ArticleDetailResponse>> articlepay(@Body RequestBody requestBody);

    //课程列表
    @POST("video/list/type")
    Observable<BaseHttpResult<XinliVideoResponse>> getVideoList(@Body RequestBody requestBody);

    /**
     * Fetches a user's videos into VideoAllList, unlike getVideoList, which queries by type and
     * decodes into XinliVideoResponse.
     */
    @POST("video/list/byUser")
    Observable<BaseHttpResult<VideoAllList>> getVideoAll(@Body RequestBody requestBody);

    //课程详情
    @POST("video/getVideoDetail")
    Observable<BaseHttpResult<VideoDetail>> getVideoDetail(@Query("id") String videoId, @Query("uId") String userId);

    //课程开通
    @POST("video/pay")
    Observable<BaseHttpResult<Object>> videoPay(@Body RequestBody requestBody);

    //课程观看
    @POST("video/watch/record")
    Observable<BaseHttpResult<WatchRecordResponse>> watchRecord(@Body RequestBody requestBody);

    //课程点赞
    @POST("video/like")
    Observable<BaseHttpResult<Boolean>> getVideoLike(@Body RequestBody requestBody);

    //获取折扣价
    @POST("video/getDiscountPrice")
    Observable<BaseHttpResult<DiscountPriceResponse>> getDiscountPrice(@Body RequestBody requestBody);

    /**
     * Takes no arguments, so Retrofit issues a POST with an empty body, and the server gets no
     * user identifier from this method itself.
     */
    @POST("listen/gift/getGiftMoneyByUser")
    Observable<BaseHttpResult<FuliBean>> getGiftMoneyByUser();

    /**
     * Parameterless POST with an untyped payload. Any amount it returns reaches the caller as
     * whatever the converter builds for an Object target, not as a number type.
     */
    @POST("listen/gift/getActivitiyAmount")
    Observable<BaseHttpResult<Object>> getActivitiyAmount();

    //引导分享
    @POST("user/firstShare")
    Observable<BaseHttpResult<Object>> firstShare();

    /**
     * Decodes into HuiShengBean, the same type as getHuiSData, so both endpoints must return
     * payloads of the same shape for that bean to fill correctly.
     */
    @POST("comarticle/appointComResList")
    Observable<BaseHttpResult<HuiShengBean>> appointComResList(@Body RequestBody requestBody);

    //保存取号信息
    @POST("appointOrder/saveAppoint")
    Observable<BaseHttpResult<PayBean>> appointOrder(@Body RequestBody requestBody);

    //根据是否限定信息获取列表
    @POST("comarticle/ariListByType")
    Observable<BaseHttpResult<LingHuatiBean>> ariListByType(@Body RequestBody requestBody);

    //预约列表删除评论
    @POST("resume/delComment")
    Observable<BaseHttpResult<Boolean>> delComment(@Query("cid") int cid);

    //获取版本信息
    @POST("customer/getVersion")
    Observable<BaseHttpResult<VersionBean>> getVersion();

    /**
     * A .do path like checkVersion. It takes no arguments and returns a list, whose element type
     * Siteinfo is taken from the generic signature.
     */
    @POST("initSite.do")
    Observable<BaseHttpResult<List<Siteinfo>>> initSite();

    //获取首页信息
    @POST("article//list/index")
    Observable<BaseHttpResult<List<ReaderResponse>>> getArticleList();

    //开通会员
    @POST("listen/vip/getVipInfos")
    Observable<BaseHttpResult<VipInfos>> getVipInfos();

    //获取全部会员
    @POST("listen/vip/getVipAll")
    Observable<BaseHttpResult<AllVipResponse>> getVipAll();

    //获取账户信息
    @POST("listen/income/getCustomerBalance")
    Observable<BaseHttpResult<IncomeBalanceResponse>> getCustomerBalance(@Body RequestBody requestBody);

    //会员帮助
    @POST("user/getVipHelps")
    Observable<BaseHttpResult<List<VipHelpBean>>> getVipHelps();

    //会员金额
    @POST("listen/vip/getVipAmounts")
    Observable<BaseHttpResult<VipAmountBean>> getVipAmounts();

    /**
     * Parameterless POST that decodes a JSON array into List<QestionBean>; an empty array gives an
     * empty list, not null.
     */
    @POST("user/getArticleHelpList")
    Observable<BaseHttpResult<List<QestionBean>>> getArticleHelpList();

    //获取播放地址
    @POST("notice/play/url")
    Observable<BaseHttpResult<PlayUrlBean>> noticePlayUrl(@Body RequestBody requestBody);

    //获取游客评论列表
    @POST("listen/comment/getCompanyByUser")
    Observable<BaseHttpResult<AllCommentBean>> getCompanyByUser(@Body RequestBody requestBody);

    //获取游客评论列表
    @POST("listen/comment/getCommentByType")
    Observable<BaseHttpResult<TestCommentBean>> getCommentByType(@Body RequestBody requestBody);

    //根据id获取公司
    @POST("listen/company/getCompanyByid")
    Observable<BaseHttpResult<CompanyBean>> getCompanyByid(@Query("id") String id);

    //趣味测试列表
    @POST("test/introduction/list")
    Observable<BaseHttpResult<IntroductionListResponse>> introductionList(@Body RequestBody requestBody);

    //点赞取消点赞
    @POST("comarticle/like/save")
    Observable<BaseHttpResult<Object>> saveLike(@Body RequestBody requestBody);

    //话题类型
    @POST("test/topic/introductionId")
    Observable<BaseHttpResult<ArrayList<TopicResponse>>> getTopic(@Body RequestBody requestBody);

    //最受欢迎七条
    @POST("test/introduction/hotList")
    Observable<BaseHttpResult<HotListResponse>> getHotListRecord(@Body RequestBody requestBody);

    //趣味测试
    @POST("test/introduction/randlist")
    Observable<BaseHttpResult<IntroductionListResponse>> getHomeTest(@Body RequestBody requestBody);

    //搜索测试
    @POST("test/introduction/list")
    Observable<BaseHttpResult<HomeSearchResult.TestPageBean>> getHomeSeachTest(@Body RequestBody requestBody);

    //搜索灵文
    @POST("comarticle/listSeach")
    Observable<BaseHttpResult<HomeSearchResult.ComPageBean>> getHomeSeachLing(@Body RequestBody requestBody);

    //获取老师详情的其余信息
    @POST("appoint/detailInfo")
    Observable<BaseHttpResult<TeacherDetailInfoBean>> getTeacherDetailInfo(@Query("uid") String uid);

    //获取趣味测试记录，有结果的
    @POST("test/introduction/getTestRecord")
    Observable<BaseHttpResult<TestRecordResponse>> getTestRecord();

    //获取趣味测试记录，有结果的
    @POST("test/introduction/getTestRecords")
    Observable<BaseHttpResult<List<TestRecordBean>>> getTestRecords();

    //获取详情,显示全部题
    @POST("test/introduction/detailInfo")
    Observable<BaseHttpResult<TestDetailInfo>> getTestData(@Query("aid") String id);

    //获取测试详情
    @POST("test/introduction/detailInfo")
    Observable<BaseHttpResult<TestDetailInfoBean>> getTestDetailInfo(@Query("aid") String id);

    //获取结果
    @POST("test/result/id")
    Observable<BaseHttpResult<TestResultResponse>> testResultId(@Body RequestBody requestBody);

    //搜索公司预约列表
    @POST("appoint/list")
    Observable<BaseHttpResult<HomeSearchResult.AppointPageBean>> getHomeSeachTeacher(@Body RequestBody requestBody);

    //获取咨询师简历信息
    @POST("resume/info")
    Observable<BaseHttpResult<ConsultantInfoResponse>> getConsultantInfo(@Body RequestBody requestBody);

    //获取简历信息
    @POST("resume/info")
    Observable<BaseHttpResult<ResumeInfoResponse>> resumeInfo(@Body RequestBody requestBody);

    //获取用户粉丝列表
    @POST("relation/fans/list")
    Observable<BaseHttpResult<FansResponse>> fansList(@Body FansRequest fansRequest);

    //获取好友关系
    @POST("relation/getHasRelation")
    Observable<BaseHttpResult<Integer>> getHasRelation(@Query("cuid") String customerId, @Query("uid") String uid);

    //添加关注
    @POST("relation/subscription/add")
    Observable<BaseHttpResult<Boolean>> subscriptionAdd(@Body RequestBody requestBody);

    //删除关注
    @POST("relation/subscription/delete")
    Observable<BaseHttpResult<Object>> subscriptionDelete(@Body RequestBody requestBody);

    //获取粉丝数量
    @POST("relation/getFansCount")
    Observable<BaseHttpResult<Integer>> getFansCount(@Body RequestBody requestBody);

    //添加粉丝关系
    @POST("relation/subscription/add")
    Observable<BaseHttpResult<Object>> addFans(@Body RequestBody requestBody);

    //删除粉丝关系
    @POST("relation/subscription/delete")
    Observable<BaseHttpResult<Object>> deleteFans(@Body RequestBody requestBody);

    //收益记录
    @POST("listen/income/userIncomeList")
    Observable<BaseHttpResult<UserIncomeListResponse>> getUserIncomeList(@Body RequestBody requestBody);

    //提现
    @POST("listen/withdraw/userWithdraw")
    Observable<BaseHttpResult<Object>> userWithdraw(@Body RequestBody requestBody);

    //默认价格
    @POST("notice/defPrice")
    Observable<BaseHttpResult<DefPricelBean>> defPrice();

    /**
     * Paged or filtered notice listing driven entirely by the caller's body. The result is decoded
     * into NoticeResponce.
     */
    @POST("notice/list")
    Observable<BaseHttpResult<NoticeResponce>> getNoticeList(@Body RequestBody requestBody);

    //生成推送地址
    @POST("notice/push/url")
    Observable<BaseHttpResult<PushBean>> getPushUrl(@Body RequestBody requestBody);

    //注册保存记录
    @POST("user/saveActiveLog")
    Observable<BaseHttpResult<Object>> saveActiveLog(@Body RequestBody requestBody);

    //提交认证
    @POST("user/authentication/commit")
    Observable<BaseHttpResult<Object>> authenticationCommit(@Body RequestBody requestBody);

    /**
     * Submits a check from a caller-built body. The payload is untyped, so only the wrapper tells
     * the caller whether it succeeded.
     */
    @POST("notice/check/commit")
    Observable<BaseHttpResult<Object>> checkCommit(@Body RequestBody requestBody);

    //举报记录
    @POST("comarticle/report")
    Observable<BaseHttpResult<Object>> report(@Body RequestBody requestBody);

    //获取直播回放列表
    @POST("listen/replay/getReplayList")
    Observable<BaseHttpResult<List<LiveHuifangBean>>> getLiveReplayList(@Body RequestBody requestBody);

    /**
     * Uses the live/replay path and decodes into ReplayResponse. That makes it a different
     * endpoint from getLiveReplayList, which uses listen/replay and returns List<LiveHuifangBean>.
     */
    @POST("live/replay/list")
    Observable<BaseHttpResult<ReplayResponse>> getReplayList(@Body RequestBody requestBody);

    //回放支付
    @POST("listen/replay/buyReplay")
    Observable<BaseHttpResult<Object>> buyReplay(@Body RequestBody requestBody);

    //回放搜索
    @POST("listen/replay/searchFor")
    Observable<BaseHttpResult<SearchResultResponse>> replaySearchFor(@Body RequestBody requestBody);

    //购买直播
    @POST("live/buyLive")
    Observable<BaseHttpResult<Object>> buyLive(@Query("noticeId") String noticeId);

    //获取置流评论列表
    @POST("resume/resCommentList")
    Observable<BaseHttpResult<ResCommentList>> resCommentList(@Body RequestBody requestBody);

    //获取置流评论详情
    @POST("resume/resCommentInfo")
    Observable<BaseHttpResult<QingSuCommentBean>> resCommentInfo(@Query("cid") int id);

    //置流评论回复
    @POST("resume/saveResComment")
    Observable<BaseHttpResult<Object>> saveResComment(@Body RequestBody requestBody);

    /**
     * cid is a primitive int, so it can never be null; it is always sent, converted with
     * String.valueOf, e.g. 42 becomes cid=42.
     */
    @POST("resume/selResComment")
    Observable<BaseHttpResult<Object>> selResComment(@Query("cid") int id);

    //获取支付详情
    @POST("listen/replay/getReplayPrice")
    Observable<BaseHttpResult<DiscountPrice>> getReplayPrice(@Body RequestBody requestBody);

    //获取直播回放列表
    @POST("listen/replay/getReplayPage")
    Observable<BaseHttpResult<HomeSearchResult.RepPageBean>> getReplayPage(@Body RequestBody requestBody);

    //我的课程
    @POST("listen/order/getReplayListOrder")
    Observable<BaseHttpResult<HomeSearchResult.RepPageBean>> getReplayListOrder(@Body RequestBody requestBody);

    //趣味测试支付
    @POST("test/introduction/pay")
    Observable<BaseHttpResult<Object>> introductionPay(@Body RequestBody requestBody);

    //趣味测试已购列表
    @POST("listen/order/getTestListOrder")
    Observable<BaseHttpResult<HomeSearchResult.TestPageBean>> getTestListOrder(@Body RequestBody requestBody);

    //使用余额购买回放
    @POST("listen/replay/blancePay")
    Observable<BaseHttpResult<Object>> replayBlancePay(@Body RequestBody requestBody);

    /**
     * Reads a problem reply as ProblemReplyResponse from a caller-built body. Its counterpart
     * userQuestion posts the question and returns an untyped payload.
     */
    @POST("listen/problem/getReply")
    Observable<BaseHttpResult<ProblemReplyResponse>> getReply(@Body RequestBody requestBody);

    //提问
    @POST("listen/problem/userQuestion")
    Observable<BaseHttpResult<Object>> userQuestion(@Body RequestBody requestBody);

    /**
     * Creates a recharge order and returns RechargeOrderResponse. addRechargeOrderNew has the same
     * argument and result types but its own path, so the caller's choice of method decides which
     * server flow runs.
     */
    @POST("listen/recharge/addRechargeOrder")
    Observable<BaseHttpResult<RechargeOrderResponse>> addRechargeOrder(@Body RequestBody requestBody);

    /**
     * Same signature as addRechargeOrder but a separate endpoint. Because both decode into
     * RechargeOrderResponse, both must return that same shape.
     */
    @POST("listen/recharge/addRechargeOrderNew")
    Observable<BaseHttpResult<RechargeOrderResponse>> addRechargeOrderNew(@Body RequestBody requestBody);

    //获取活动数字
    @POST("listen/recharge/getRechangeAmount")
    Observable<BaseHttpResult<String>> getRechangeAmount(@Query("price") String price);

    /**
     * Posts a live message from a caller-built body; the payload is untyped, so only the wrapper
     * signals the outcome.
     */
    @POST("live/addMsg")
    Observable<BaseHttpResult<Object>> addMsg(@Body RequestBody requestBody);

    //私密聊天支付记录
    @POST("live/payPrivateChat")
    Observable<BaseHttpResult<Object>> payPrivateChat(@Body RequestBody requestBody);

    /**
     * Pages interaction and private messages together into one HudongAndPrivateMsgBean. The paging
     * values live in the caller's body.
     */
    @POST("listen/message/getMsgInfoPages")
    Observable<BaseHttpResult<HudongAndPrivateMsgBean>> getMsgInfoPages(@Body RequestBody requestBody);

    //删除与某用户的私信
    @POST("listen/message/deletePrivateMsgByuser")
    Observable<BaseHttpResult<Object>> deletePrivateMsgByuser(@Query("userId") String userId);

    //删除私信
    @POST("listen/message/deletePrivateMsg")
    Observable<BaseHttpResult<Object>> deletePrivateMsg(@Query("mid") String mid);

    /**
     * Shares its path with appointOrder, but the payload is declared as String instead of PayBean.
     * The converter must be able to turn the server's payload into a String, or decoding fails and
     * the Observable signals an error.
     */
    @POST("appointOrder/saveAppoint")
    Observable<BaseHttpResult<String>> lingtingOrder(@Body RequestBody requestBody);

    //某个分类下的置流消息
    @POST("article//list/type")
    Observable<BaseHttpResult<ArticleListResponse>> getArticleListByType(@Body RequestBody requestBody);


    /**
     * Second countComment overload: it sends cuid as a query parameter with no body and decodes
     * into CountComentBean. A null cuid drops the parameter from the URL.
     */
    @POST("appointOrder/countComment")
    Observable<BaseHttpResult<CountComentBean>> countComment(@Query("cuid") String cuid);


    /**
     * Decodes the like result into DianzanBean. Its companion getLikeList uses the same
     * listen/decompression prefix.
     */
    @POST("listen/decompression/addLike")
    Observable<BaseHttpResult<DianzanBean>> addLike(@Body RequestBody requestBody);

    /**
     * Pages likes into DianzanListResponse, with the page parameters supplied in the caller's
     * body.
     */
    @POST("listen/decompression/getLikeList")
    Observable<BaseHttpResult<DianzanListResponse>> getLikeList(@Body RequestBody requestBody);

    /**
     * Creates a decompression post. The payload is untyped, so the new item is not returned as a
     * bean here.
     */
    @POST("listen/decompression/addDecompression")
    Observable<BaseHttpResult<Object>> addDecompression(@Body RequestBody requestBody);

    /**
     * Adds a comment in the decompression area. It is separate from addComment, which posts to
     * listen/comment/addComment.
     */
    @POST("listen/decompression/addComment")
    Observable<BaseHttpResult<Object>> decompressionAddComment(@Body RequestBody requestBody);

    /**
     * Pages decompression comments into PinglunResponse, with the filters and paging in the
     * caller's body.
     */
    @POST("listen/decompression/getCommentList")
    Observable<BaseHttpResult<PinglunResponse>> getCommentList(@Body RequestBody requestBody);

    /**
     * Fetches one decompression item into DecompressionDetailResponse. The item id must be carried
     * in the body, since there are no query parameters.
     */
    @POST("listen/decompression/getDecompressionDetail")
    Observable<BaseHttpResult<DecompressionDetailResponse>> getDecompressionDetail(@Body RequestBody requestBody);

    /**
     * Shares the DecompressionResponse result type with decompressionGetDecompressionList, so the
     * same bean decodes both the user's own posts and the general list.
     */
    @POST("listen/decompression/myPublish")
    Observable<BaseHttpResult<DecompressionResponse>> myPublish(@Body RequestBody requestBody);

    /**
     * General decompression listing. Its results go into DecompressionResponse, the same type
     * myPublish uses.
     */
    @POST("listen/decompression/getDecompressionList")
    Observable<BaseHttpResult<DecompressionResponse>> decompressionGetDecompressionList(@Body RequestBody requestBody);

    /**
     * Notice detail from the listen/replay path, sent as a body and decoded into NoticeDetailBean.
     * getNoticeDetailNew uses a different path, a query argument and a different bean.
     */
    @POST("listen/replay/getNoticeDetail")
    Observable<BaseHttpResult<NoticeDetailBean>> getNoticeDetail(@Body RequestBody requestBody);

    /**
     * Passes noticeId as a query parameter and decodes into NoticeDetailBeanNew. A null id leaves
     * the parameter out of the URL.
     */
    @POST("notice/getNoticeDetail")
    Observable<BaseHttpResult<NoticeDetailBeanNew>> getNoticeDetailNew(@Query("noticeId") String noticeId);

    /**
     * Saves a like on a resume comment from a caller-built body; the payload is untyped.
     */
    @POST("resume/like/save")
    Observable<BaseHttpResult<Object>> helpLike(@Body RequestBody requestBody);

    /**
     * Sends both id and uid as query parameters. getReplayDetailNew hits the same path with only
     * id, so calling this with a null uid produces the same URL as that method.
     */
    @POST("listen/replay/getReplayDetailInfo")
    Observable<BaseHttpResult<ReplayDetail>> getReplayDetail(@Query("id") String id, @Query("uid") String uid);

    /**
     * Same endpoint and result type as getReplayDetail but without uid, so the server receives
     * only id.
     */
    @POST("listen/replay/getReplayDetailInfo")
    Observable<BaseHttpResult<ReplayDetail>> getReplayDetailNew(@Query("id") String id);

    /**
     * Returns a Boolean payload. As with other boxed results, it can be null, and unboxing it
     * without a check throws.
     */
    @POST("listen/collect/add")
    Observable<BaseHttpResult<Boolean>> addCollect(@Body RequestBody requestBody);

    /**
     * Pages the user's collection into MyCollectBean, with paging supplied in the caller's body.
     */
    @POST("listen/collect/page")
    Observable<BaseHttpResult<MyCollectBean>> getMyCollect(@Body RequestBody requestBody);

    /**
     * Parameterless POST with an empty body. Nothing here limits which items are removed, so the
     * scope is decided entirely on the server side.
     */
    @POST("listen/collect/deletaAll")
    Observable<BaseHttpResult<Object>> deletaAllCollect();

    /**
     * Adds a comment on the listen/comment path from a caller-built body. deleteMyComment removes
     * one by its cid.
     */
    @POST("listen/comment/addComment")
    Observable<BaseHttpResult<Object>> addComment(@Body RequestBody requestBody);

    /**
     * Here cid is a String and can be null, in which case it is dropped from the URL; delComment
     * instead takes cid as a primitive int.
     */
    @POST("listen/comment/delete")
    Observable<BaseHttpResult<Object>> deleteMyComment(@Query("cid") String cid);

    /**
     * Likes a replay from a caller-built body, on its own path separate from the article and video
     * like calls.
     */
    @POST("listen/replay/like/add")
    Observable<BaseHttpResult<Object>> addReplyLike(@Body RequestBody requestBody);

    /**
     * Parameterless POST whose payload is decoded into ShareInfoBean. Nothing is sent until the
     * returned Observable is subscribed.
     */
    @POST("user/getShareInfo")
    Observable<BaseHttpResult<ShareInfoBean>> getShareInfo();


}
