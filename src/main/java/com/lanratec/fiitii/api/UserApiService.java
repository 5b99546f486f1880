/*
 * Declares the backend's account, device and update endpoints as a Retrofit interface. Each method
 * returns an RxJava Observable that emits the parsed response model. Paths are relative, so they
 * resolve against whatever base URL the Retrofit instance is built with. Most arguments travel as
 * query parameters even on POST requests. registerUser, wxBinding2 and wxBinding3 instead send a
 * UserBean as the request body, and uploadFile sends multipart data. The forgot/ endpoints cover
 * password reset: send a code, submit the code, then submit a token with the new password.
 */
package com.lanratec.fiitii.api;

import com.lanratec.fiitii.entity.model.BaseData;
import com.lanratec.fiitii.entity.model.FirmwareVersionData;
import com.lanratec.fiitii.entity.model.ForgetPwdData;
import com.lanratec.fiitii.entity.model.MyDeviceListData;
import com.lanratec.fiitii.entity.model.RegisterData;
import com.lanratec.fiitii.entity.model.UserBean;
import com.lanratec.fiitii.entity.model.UserData;
import com.lanratec.fiitii.entity.model.VersionData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * In uploadFile, the part name embeds a quoted filename, so the part's content disposition becomes
 * name "file" with filename "image.png". Every RequestBody passed in the varargs is sent under
 * that same part.
 */
public interface UserApiService {
    /**
     * Interface fields are implicitly public static final. This one is fixed when APIConfig
     * initializes, which reads the string resource at that moment.
     */
    public String BASE_URL = APIConfig.BASE_URL_DEFAULT;

    //邮箱/密码注册
    @POST("signup")
    Observable<RegisterData> register(@Query("username") String username,
                                             @Query("password") String password,
                                             @Query("countryCode") String countryCode,
                                             @Query("verifyCode") String verifyCode,
                                             @Query("deviceType") String deviceType);

    //登录，邮箱/手机号/密码
    @POST("signin")
    Observable<UserData> login(@Query("username") String username,
                               @Query("password") String password,
                               @Query("countryCode") String countryCode);

    //忘记密码接口，邮箱或手机号
    @POST("forgot/send-code")
    Observable<BaseData> forgetGetCode(@Query("username") String username,
                                       @Query("countryCode") String countryCode);

    /**
     * Takes the same username and country code as forgetGetCode plus the received code. It returns
     * ForgetPwdData rather than BaseData.
     */
    @POST("forgot/code-submit")
    Observable<ForgetPwdData> forgetPwdSubmitCode(@Query("username") String username,
                                                  @Query("countryCode") String countryCode,
                                                  @Query("verifyCode") String verifyCode);

    /**
     * This step sends only a token and the new password, with no username, so the token is what
     * identifies the reset.
     */
    @POST("forgot/password-submit")
    Observable<ForgetPwdData> forgetPwdSubmitPwd(@Query("token") String token,
                                            @Query("password") String password);

    //注册发送验证码（类型： 邮箱 email 注册；手机号 mobile）
    @POST("signup/send-code")
    Observable<BaseData> getCode(@Query("username") String username,
                                 @Query("countryCode") String countryCode);

    //注册
    @POST("rule/api/member/app/register")
    Observable<UserData> registerUser(@Body UserBean user);

    //忘记密码
    @POST("rule/api/member/app/forgetPassword")
    Observable<BaseData> forgetPwd(@Query("mobile") String mobile,
                              @Query("password") String password,
                              @Query("verCode") String verCode);

    //修改密码
    @POST("user/modify-password")
    Observable<BaseData> changePassword(@Query("userId") String userId,
                                              @Query("oldPassword") String oldPassword,
                                              @Query("newPassword") String newPassword);

    //修改用户信息, 名字
    @POST("user/nickname-update")
    Observable<BaseData> changeUserName(@Query("userId") String userId,
                                       @Query("nickname") String nickname);

    //修改用户头像
    @Multipart
    @POST("user/avatar-update")
    Observable<BaseData> uploadFile(
            @Part("file\"; filename=\"image.png") RequestBody... parts);

    //添加设备
    @POST("device/add")
    Observable<BaseData> addDevice(@Query("userId") String userId,
                                       @Query("name") String name,
                                       @Query("type") int type);

    //获取设备列表
    @POST("device/get")
    Observable<MyDeviceListData> getMyDeviceList(@Query("userId") String userId);

    //三方登录
    @GET("rule/api/member/app/wxLogin/v3")
    Observable<UserData> wxLogin(@Query("accessToken") String accessToken,
                                 @Query("wxUnionid") String wxUnionid,
                                 @Query("wxOpenid") String wxOpenId,
                                 @Query("imei") String imei);

    //三方登录
    @POST("wechat/sign")
    Observable<UserData> threeLogin(@Query("openid") String openid,
                                    @Query("nickname") String nickname,
                                    @Query("headimgurl") String headimgurl,
                                    @Query("deviceType") String deviceType);


    //三方登录绑定
    @POST("rule/api/member/app/wxBinding/v2")
    Observable<UserData> wxBinding4(@Query("wxUnionid") String wxUnionid,
                               @Query("avatar") String avatar,
                               @Query("sex") String sex,
                               @Query("userName") String userName);

    /**
     * Posts a UserBean as the body to the v3 binding path. wxBinding2 sends the same body to the
     * v2 path, and wxBinding4 hits v2 with query parameters. Body encoding is decided by the
     * converter the Retrofit instance is built with.
     */
    @POST("rule/api/member/app/wxBinding/v3")
    Observable<UserData> wxBinding3(@Body UserBean user);

    //三方登录绑定
    @POST("rule/api/member/app/wxBinding/v2")
    Observable<UserData> wxBinding2(@Body UserBean user);


    //检查app升级接口
    @POST("app-version/get")
    Observable<VersionData> getAppVersion();

    //检查固件升级接口
    @POST("device-firmware/get")
    Observable<FirmwareVersionData> getFirmwareVersion(@Query("type") int type,
                                                       @Query("version") String version,
                                                       @Query("lan") String lan);



}
