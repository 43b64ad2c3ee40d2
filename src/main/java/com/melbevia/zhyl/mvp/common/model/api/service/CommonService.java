/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava 1 Observable that sends
 * its request when subscribed. Most results come wrapped in BaseJson. JSON posts set a UTF-8 JSON
 * Content-Type header, form posts use @Field, and list reads are paged with pageOffset plus
 * optional location and category filters. Paths starting with a slash resolve against the host
 * root of the base URL, relative paths resolve against the base URL's own path, and @Url methods
 * take their target from the caller.
 */
package com.melbevia.zhyl.mvp.common.model.api.service;

import com.melbevia.zhyl.mvp.common.model.entity.BaseJson;
import com.melbevia.zhyl.mvp.home.model.body.AddCommentBody;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceBody;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceProjectBody;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceProjectBuySellBody;
import com.melbevia.zhyl.mvp.home.model.entity.HomeBannerEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;
import com.melbevia.zhyl.mvp.home.model.model.CommentModel;
import com.melbevia.zhyl.mvp.home.model.model.DeviceDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.EnginelModel;
import com.melbevia.zhyl.mvp.home.model.model.HospitalModel;
import com.melbevia.zhyl.mvp.home.model.model.ItemImgTitleModel;
import com.melbevia.zhyl.mvp.home.model.model.ItemImgTitleRbTextModel;
import com.melbevia.zhyl.mvp.home.model.model.MainListModel;
import com.melbevia.zhyl.mvp.home.model.model.PartsListModel;
import com.melbevia.zhyl.mvp.news.model.body.AddNewsCommentBody;
import com.melbevia.zhyl.mvp.news.model.body.ReplyCommentBody;
import com.melbevia.zhyl.mvp.news.model.model.ItemNewsModel;
import com.melbevia.zhyl.mvp.socialization.model.body.AddGroupBody;
import com.melbevia.zhyl.mvp.socialization.model.body.AddTopicBody;
import com.melbevia.zhyl.mvp.socialization.model.body.AddTopicCommentBody;
import com.melbevia.zhyl.mvp.user.model.body.AddBaoxiuBody;
import com.melbevia.zhyl.mvp.user.model.body.AddCaseFeedBackBody;
import com.melbevia.zhyl.mvp.user.model.body.AddDeviceBody;
import com.melbevia.zhyl.mvp.user.model.body.AddMemberCardBody;
import com.melbevia.zhyl.mvp.user.model.body.AddWeixiuBody;
import com.melbevia.zhyl.mvp.user.model.body.CreateCaseCommentBody;
import com.melbevia.zhyl.mvp.user.model.body.FindPasswordBody;
import com.melbevia.zhyl.mvp.user.model.model.CareerModel;
import com.melbevia.zhyl.mvp.user.model.model.DeviceListModel;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageModel;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The absolute URL on unifiedOrder replaces the base URL entirely, and its RequestBody is sent
 * exactly as the caller builds it, with no Content-Type header added here.
 */
public interface CommonService {


    //微信下单地址
    @POST("https://api.mch.weixin.qq.com/pay/unifiedorder")
    Observable<BaseJson<ResponseBody>> unifiedOrder(@Body RequestBody bodyModel);


    /**
     * The whole list goes out as one request body, so all images are sent in a single call, and an
     * empty list still makes a request.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/member/updateOrAddMemberImages")
    Observable<BaseJson<JSONObject>> updateMemberImages(@Body ArrayList<MemberImageModel.ImagesEntity> data);



    /**
     * Takes no parameters, so the banner list is fetched whole rather than paged.
     */
    @GET("/docapi/adCarousel/getList")
    Observable<BaseJson<List<HomeBannerEntity>>> getBanner();

    /**
     * There is no leading slash, so this path and the two below are appended to the base URL's
     * path; a base ending in /docapi/ yields .../docapi/information/getNewsInfoList.
     */
    @GET("information/getNewsInfoList")
    Observable<BaseJson<ItemNewsModel>> getNewsAllList(@Query("pageOffset") int pageOffset);

    @GET("information/getCollectInfoList")
    Observable<BaseJson<ItemNewsModel>> getCollectNewsList(@Query("pageOffset") int pageOffset);

    /**
     * Both parameters are primitive ints, so they are always sent and, unlike the String filters
     * elsewhere, can never be left out.
     */
    @GET("information/getInfoList")
    Observable<BaseJson<ItemNewsModel>> getNewsList(@Query("pageOffset") int pageOffset, @Query("type") int type);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/information/addComment")
    Observable<BaseJson<JSONObject>> AddNewsComment(@Body AddNewsCommentBody bodyModel);

    /**
     * Retrofit drops null query values, so a null String filter means no filter on that field,
     * while an empty string is still sent as an empty value; for example type=1, pageOffset=0,
     * categoryId="5" and every other filter null gives type=1&pageOffset=0&categoryId=5.
     */
    @GET("/docapi/maintain/getList")
    Observable<BaseJson<MainListModel>> getHomeList(@Query("type") int type, @Query("pageOffset") int pageOffset, @Query("province") String province,
                                                    @Query("city") String city, @Query("county") String county, @Query("brandId") String brandId, @Query("categoryId") String categoryId);

    /**
     * Follows the same null-dropping rule as getHomeList, but has no type parameter, so no type
     * filter is ever sent.
     */
    @GET("/docapi/engine/getEngineList")
    Observable<BaseJson<EnginelModel>> getEnginelList(@Query("pageOffset") int pageOffset, @Query("province") String province,
                                                      @Query("city") String city, @Query("categoryId") String categoryId);


    @GET
    Observable<BaseJson<ItemImgTitleModel>> getOutfitList(@Url String url,@Query("pageOffset") int pageOffset, @Query("province") String province,
                                                           @Query("city") String city);


    /**
     * Uses the same caller-supplied URL pattern, with paging as its only parameter.
     */
    @GET
    Observable<BaseJson<PartsListModel>> getSparePartList(@Url String url,@Query("pageOffset") int pageOffset);


    /**
     * A null categoryId is dropped, so the request then carries no category filter.
     */
    @GET("/docapi/deviceBrand/getDeviceBrandList")
    Observable<BaseJson<List<ItemMenuDeviceEntity>>> getBrand(@Query("categoryId") String categoryId);


    @GET("/docapi/deviceCategory/getDeviceFirstCategoryList")
    Observable<BaseJson<List<ItemMenuDeviceEntity>>> getDeviceGenre();


    /**
     * Second-level categories are requested per parentId, so a picker needs a parent id before it
     * calls this.
     */
    @GET("/docapi/deviceCategory/getDeviceSecondCategoryList")
    Observable<BaseJson<List<ItemMenuDeviceEntity>>> getDeviceGenre2(@Query("parentId") String parentId);

    @GET("/docapi/company/getCompanyList")
    Observable<BaseJson<ItemImgTitleRbTextModel>> getThirdList(@Query("pageOffset") int pageOffset, @Query("province") String province,
                                                               @Query("city") String city);

    /**
     * type is an int and is always sent, while province, city and county are dropped when null.
     */
    @GET("/docapi/hospital/getHospitalList")
    Observable<BaseJson<HospitalModel>> getHospitalList(@Query("pageOffset") int pageOffset, @Query("type") int type, @Query("province") String province,
                                                               @Query("city") String city, @Query("county") String county);

    /**
     * Fields are URL-encoded into the form body and null fields are skipped, so wechatOpenId or
     * nickName can be passed as null to leave them out.
     */
    @FormUrlEncoded
    @POST("/docapi/member/add")
    Observable<BaseJson<Object>> register(@Field("phone") String phone, @Field("password") String password,
                                          @Field("checkNumber") String checkNumber, @Field("wechatOpenId") String wechatOpenId, @Field("nickName") String nickName);


    /**
     * Unlike register, this POST carries its values in the query string rather than the body;
     * memberType is an int and is always present.
     */
    @POST("/docapi/member/addwithNoPass")
    Observable<BaseJson<JSONObject>> registerNoPass(@Query("phone") String phone,@Query("checkNumber") String checkNumber,
                                                    @Query("nickName") String nickName,@Query("memberType") int memberType);



    /**
     * Form of findPassword that sends fields as a form body; the overload below posts the
     * same endpoint with a JSON body.
     */
    @FormUrlEncoded
    @POST("/docapi/member/putPassword")
    Observable<BaseJson<Object>> findPassword(@Field("phone") String phone, @Field("newPass") String newPass,
                                              @Field("checkNumber") String checkNumber);

    /**
     * Chosen over the form-body form purely by argument type FindPasswordBody.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/member/putPassword")
    Observable<BaseJson<Object>> findPassword(@Body FindPasswordBody bodyModel);

    /**
     * Credentials travel in a form body rather than the URL, and the reply is parsed as UserModel
     * inside BaseJson.
     */
    @FormUrlEncoded
    @POST("/docapi/login")
    Observable<BaseJson<UserModel>> login(@Field("username") String username, @Field("password") String password);

    /**
     * This call and the next two are paged the same way but filter by different ints: the first
     * two by type, getMySendList by status.
     */
    @GET("/docapi/maintain/getMyCaseList")
    Observable<BaseJson<MainListModel>> getMeProjectList(@Query("type") int type,@Query("pageOffset") int pageOffset);

    @GET("/docapi/maintain/getMyPublishList")
    Observable<BaseJson<MainListModel>> getMeCreateList(@Query("type") int type, @Query("pageOffset") int pageOffset);


    @GET("/docapi/maintain/getFactoryPublishList")
    Observable<BaseJson<MainListModel>> getMySendList(@Query("status") int status, @Query("pageOffset") int pageOffset);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<BaseJson<DeviceListModel.DatasEntity>> addDevice(@Url String url, @Body AddDeviceBody bean);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<BaseJson<JSONObject>> addOrUpdateDeviceMaintainLog(@Url String url, @Body AddWeixiuBody bean);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<BaseJson<JSONObject>> addMemberCard(@Url String url, @Body AddMemberCardBody bean);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<BaseJson<JSONObject>> addOrUpdateDeviceWarranty(@Url String url, @Body AddBaoxiuBody bean);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<BaseJson<JSONObject>> addOrEditCareer(@Url String url, @Body CareerModel.DatasEntity bean);

    /**
     * Both ids are optional query strings; passing null for secondCategoryId sends only the
     * first-level filter.
     */
    @GET("/docapi/sparePart/getSparePartNoList")
    Observable<BaseJson<List<ItemMenuDeviceEntity>>> getModel(@Query("firstCategoryId") String firstCategoryId, @Query("secondCategoryId") String secondCategoryId);


    /**
     * The created entry comes back parsed as MainListModel.DatasEntity.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/maintain/pushMaintain")
    Observable<BaseJson<MainListModel.DatasEntity>> createDevice(@Body CreateDeviceBody bean);


    /**
     * The two createProject overloads post to the same path, and Java picks one by argument type
     * at compile time. This form parses a ProjectDetaileModel, while the buy-sell form below
     * returns an untyped Object.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/maintain/addMaintainCase")
    Observable<BaseJson<ProjectDetaileModel>> createProject(@Body CreateDeviceProjectBody bean);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/maintain/addMaintainCase")
    Observable<BaseJson<Object>> createProject(@Body CreateDeviceProjectBuySellBody bean);

    /**
     * Takes the same body type as the first createProject but posts it to the edit path.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/maintain/editMaintainCase")
    Observable<BaseJson<Object>> editProject(@Body CreateDeviceProjectBody bean);


    /**
     * The Java parameter name differs from the query key; its value is sent as maintainId.
     */
    @GET("/docapi/maintain/getMaintainDetail")
    Observable<BaseJson<DeviceDetailsModel>> getDeviceDetails(@Query("maintainId") String jobId);

    /**
     * Comments are paged per maintainId, so the same pageOffset under different ids addresses
     * separate lists.
     */
    @GET("/docapi/maintain/getCommentList")
    Observable<BaseJson<CommentModel>> getCommentList(@Query("pageOffset") int pageOffset,@Query("maintainId") String maintainId);

    /**
     * The reply target path comes from the caller, so the same ReplyCommentBody can be posted to
     * whichever comment endpoint is passed.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<BaseJson<JSONObject>> replyComment(@Url String url,@Body ReplyCommentBody body);

    /**
     * Posts under the maintain path; news and group comments use their own paths and body types.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/maintain/addComment")
    Observable<BaseJson<Object>> addComment(@Body AddCommentBody bean);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/maintain/addCaseFeedback")
    Observable<BaseJson<JSONObject>> addCaseFeedback(@Body AddCaseFeedBackBody bean);

    /**
     * The group, topic and topic-comment calls below share the /docapi/group/ prefix and each
     * posts its own body type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/group/addGroup")
    Observable<BaseJson<JSONObject>> addGroup(@Body AddGroupBody bean);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/group/addGroupTopic")
    Observable<BaseJson<JSONObject>> addTopic(@Body AddTopicBody bean);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/group/addComment")
    Observable<BaseJson<JSONObject>> addTopicComment(@Body AddTopicCommentBody bean);

    /**
     * Case comments use a separate path and body from addComment, even though both sit under
     * /docapi/maintain/.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/docapi/maintain/addCaseComment")
    Observable<BaseJson<JSONObject>> addCaseComment(@Body CreateCaseCommentBody body);

}
