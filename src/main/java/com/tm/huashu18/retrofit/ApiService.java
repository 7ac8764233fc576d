/*
 * Retrofit endpoint declarations for the app's backend. Each method returns an RxJava Observable,
 * and most are form-encoded POSTs whose HashMap of string pairs becomes the request fields. Gson
 * parses replies into the BaseObject, BaseList or ResponseEntity wrapper types. Paths start with a
 * slash, so Retrofit resolves them from the host root of the base URL that RetrofitFactory
 * supplies and drops any path segment on it. A few methods use an absolute or caller-supplied URL
 * instead.
 */
package com.tm.huashu18.retrofit;

import com.tm.huashu18.entity.ActualCombatEntity;
import com.tm.huashu18.entity.ArticleDetailEntity;
import com.tm.huashu18.entity.BannerEntity;
import com.tm.huashu18.entity.BaseList;
import com.tm.huashu18.entity.BaseList2;
import com.tm.huashu18.entity.BaseObject;
import com.tm.huashu18.entity.BaseObject2;
import com.tm.huashu18.entity.CheckVersionEntity;
import com.tm.huashu18.entity.CircleOfFriendsEntity;
import com.tm.huashu18.entity.ClassificationEntity;
import com.tm.huashu18.entity.CodeResponseEntity;
import com.tm.huashu18.entity.ComplainTypeEntity;
import com.tm.huashu18.entity.ConfigEntity;
import com.tm.huashu18.entity.HuaClassificationEntity;
import com.tm.huashu18.entity.ProductEntity;
import com.tm.huashu18.entity.RemarkEntity;
import com.tm.huashu18.entity.ResponseEntity;
import com.tm.huashu18.entity.ResponseEntity2;
import com.tm.huashu18.entity.SearchKeyworEntity;
import com.tm.huashu18.entity.SearchResultEntity;
import com.tm.huashu18.entity.TitleClassificationEntity;
import com.tm.huashu18.entity.UploadFileEntity;
import com.tm.huashu18.entity.UserInfoEntity;
import com.tm.huashu18.entity.WxEntity;
import com.tm.huashu18.entity.WxUserInfoEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络请求接口
 */

public interface ApiService {
    //登录
    @FormUrlEncoded
    @POST("/index.php/index/login/account")
    Observable<BaseObject<UserInfoEntity>> login(@FieldMap HashMap<String, String> map);

    //注册
    @FormUrlEncoded
    @POST("/index.php/index/register/account")
    Observable<ResponseEntity> register(@FieldMap HashMap<String, String> map);

    //注册
    @FormUrlEncoded
    @POST("/index.php/index/register/mobile")
    Observable<ResponseEntity> phoneRegister(@FieldMap HashMap<String, String> map);

    //检验手机号
    @FormUrlEncoded
    @POST("/index.php/index/login/forget")
    Observable<ResponseEntity> check_phone(@FieldMap HashMap<String, String> map);

    //发送验证码
    @FormUrlEncoded
    @POST("/index.php/index/send/index")
    Observable<ResponseEntity> sendCode(@FieldMap HashMap<String, String> map);

    /**
     * This path sits outside /index.php, so it resolves to /member/login directly under the host
     * of BASE_URL.
     */
    @FormUrlEncoded
    @POST("/member/login")
    Observable<BaseObject<CheckVersionEntity>> checkVersion(@FieldMap HashMap<String, String> map);

    //文件上传
    @Streaming
    @Multipart
    @POST("/index.php/index/uploads/index")
    Observable<UploadFileEntity> upload_file(@Part MultipartBody.Part file);

    //图片验证码
    @POST("/index.php/index/register/letter")
    Observable<CodeResponseEntity> sendImgCode();

    /**
     * With no parameters and no form encoding, Retrofit sends this POST with an empty body.
     */
    @POST("/index.php/index/search/index")
    Observable<BaseList<SearchKeyworEntity>> getSearchKeyword();

    /**
     * Returns the same SearchResultEntity list type as search and search3; only the server path
     * differs.
     */
    @FormUrlEncoded
    @POST("/index.php/index/search/large")
    Observable<BaseList<SearchResultEntity>> search2(@FieldMap HashMap<String, String> map);

    /**
     * Replies are wrapped in BaseList2 rather than BaseList, so the response is read through that
     * wrapper's fields.
     */
    @FormUrlEncoded
    @POST("/index.php/index/search/content")
    Observable<BaseList2<ActualCombatEntity>> searchMain2(@FieldMap HashMap<String, String> map);

    //最近一次搜索条件
    @FormUrlEncoded
    @POST("/index.php/index/search/tongue")
    Observable<BaseList<SearchResultEntity>> search3(@FieldMap HashMap<String, String> map);

    //查找招牌舌纹列表
    @FormUrlEncoded
    @POST("/index.php/index/tongue/index")
    Observable<BaseList<TitleClassificationEntity>> getTitleClassification(@FieldMap HashMap<String, String> map);

    /**
     * Category list keyed by whatever fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("/index.php/index/classification/index")
    Observable<BaseList<ClassificationEntity>> getClassification(@FieldMap HashMap<String, String> map);

    //查找所有大类
    @FormUrlEncoded
    @POST("/index.php/index/tongue/head")
    Observable<BaseList<HuaClassificationEntity>> getHuaClassification(@FieldMap HashMap<String, String> map);

    //根据条件查找舌纹列表
    @FormUrlEncoded
    @POST("/index.php/index/tongue/detail")
    Observable<BaseList<SearchResultEntity>> search(@FieldMap HashMap<String, String> map);

    //获取banner图
    @FormUrlEncoded
    @POST("/index.php/index/banner/index")
    Observable<BaseList<BannerEntity>> getBanner(@FieldMap HashMap<String, String> map);


    //首页数据
    @FormUrlEncoded
    @POST("/index.php/index/index/index")
    Observable<BaseList<ProductEntity>> homepage(@FieldMap HashMap<String, String> map);


    /**
     * An absolute URL here overrides BASE_URL, and the two query values are appended to it. The
     * reply is parsed straight into WxUserInfoEntity with no BaseObject wrapper.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WxUserInfoEntity> getWxInfo(@Query("access_token") String access_token,
                                           @Query("openid") String openid);

    /**
     * Returns a single WxEntity inside the BaseObject wrapper.
     */
    @FormUrlEncoded
    @POST("/index.php/index/guide/index")
    Observable<BaseObject<WxEntity>> wxDialog(@FieldMap HashMap<String, String> map);

    /**
     * Same UserInfoEntity reply type as the account login, for the WeChat sign-in path.
     */
    @FormUrlEncoded
    @POST("/index.php/index/login/wei")
    Observable<BaseObject<UserInfoEntity>> wxlogin(@FieldMap HashMap<String, String> map);

    /**
     * Login by verification code, answered with the same UserInfoEntity wrapper as the other login
     * calls.
     */
    @FormUrlEncoded
    @POST("/index.php/index/login/index")
    Observable<BaseObject<UserInfoEntity>> codelogin(@FieldMap HashMap<String, String> map);

    /**
     * Returns a list of CircleOfFriendsEntity items.
     */
    @FormUrlEncoded
    @POST("/index.php/index/friend/index")
    Observable<BaseList<CircleOfFriendsEntity>> getCircleOfFriends(@FieldMap HashMap<String, String> map);

    /**
     * The payload is a bare Integer in the BaseObject wrapper, read as a count.
     */
    @FormUrlEncoded
    @POST("/index.php/index/friend/notice")
    Observable<BaseObject<Integer>> getCircleFriendReadConunt(@FieldMap HashMap<String, String> map);

    /**
     * Posts to /friend/already, which is a separate path from setReadState's /read/index.
     */
    @FormUrlEncoded
    @POST("/index.php/index/friend/already")
    Observable<ResponseEntity> setReadState2(@FieldMap HashMap<String, String> map);


    /**
     * Uses the BaseObject2 wrapper, unlike the login calls that return UserInfoEntity in
     * BaseObject.
     */
    @FormUrlEncoded
    @POST("/index.php/index/user/info")
    Observable<BaseObject2<UserInfoEntity>> getUserInfo(@FieldMap HashMap<String, String> map);

    /**
     * Sent as a POST with an empty body, since the method has no parameters.
     */
    @POST("/index.php/index/user/complain_type")
    Observable<BaseList<ComplainTypeEntity>> complainType();

    /**
     * Returns a single ConfigEntity in the BaseObject wrapper.
     */
    @FormUrlEncoded
    @POST("/index.php/index/parameter/index")
    Observable<BaseObject<ConfigEntity>> config(@FieldMap HashMap<String, String> map);

    /**
     * Only a ResponseEntity comes back, so callers get no updated user object.
     */
    @FormUrlEncoded
    @POST("/index.php/index/user/save")
    Observable<ResponseEntity> userSave(@FieldMap HashMap<String, String> map);

    //文件上传
    @Multipart
    @POST
    Observable<BaseObject<String>> uploadFiles(@Url String fileUrl, @PartMap Map<String, RequestBody> maps);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    /**
     * Answered with ResponseEntity2, which is a separate type from ResponseEntity.
     */
    @FormUrlEncoded
    @POST("/index.php/index/feint/index")
    Observable<ResponseEntity2> getFeint(@FieldMap HashMap<String, String> map);

    /**
     * Returns a single ArticleDetailEntity in the BaseObject wrapper.
     */
    @FormUrlEncoded
    @POST("/index.php/index/article/detail")
    Observable<BaseObject<ArticleDetailEntity>> getArticleDetail(@FieldMap HashMap<String, String> map);

    //查找实战列表
    @FormUrlEncoded
    @POST("/index.php/index/actual/actual_list")
    Observable<BaseList<ActualCombatEntity>> getActualCombat(@FieldMap HashMap<String, String> map);

    //查找实战内容
    @FormUrlEncoded
    @POST("/index.php/index/actual/detail")
    Observable<BaseObject<ActualCombatEntity>> getActualDetail(@FieldMap HashMap<String, String> map);

    //获取参展列表
    @FormUrlEncoded
    @POST("/index.php/index/article/index")
    Observable<BaseList<ActualCombatEntity>> getExhibitionList(@FieldMap HashMap<String, String> map);

   //忘记密码
    @FormUrlEncoded
    @POST("/index.php/index/user/save_pwd")
    Observable<ResponseEntity> getBackPassword(@FieldMap HashMap<String, String> map);

    //修改密码
    @FormUrlEncoded
    @POST("/index.php/index/user/save_pwd")
    Observable<ResponseEntity> changePassword(@FieldMap HashMap<String, String> map);

    //提交投诉
    @FormUrlEncoded
    @POST("/index.php/index/user/complain")
    Observable<ResponseEntity> complain(@FieldMap HashMap<String, String> map);

    //查找备注
    @FormUrlEncoded
    @POST("/index.php/index/remark/index")
    Observable<BaseObject<RemarkEntity>> remark(@FieldMap HashMap<String, String> map);

    //设置已读
    @FormUrlEncoded
    @POST("/index.php/index/read/index")
    Observable<ResponseEntity> setReadState(@FieldMap HashMap<String, String> map);

    //绑定手机
    @FormUrlEncoded
    @POST("/index.php/index/user/bphone")
    Observable<ResponseEntity> BindPhone(@FieldMap HashMap<String, String> map);

    //获取参展列表
    @FormUrlEncoded
    @POST("/index.php/index/article/index")
    Observable<BaseList<ActualCombatEntity>> getExhibitionList2(@FieldMap HashMap<String, String> map);

}
