/*
 * Wraps backend requests made through a Retrofit CommonService, which it obtains from the
 * RepositoryManager, and returns them as RxJava Observables. Every request passes its BaseJson
 * envelope through HttpResultFunc. That step either yields the payload or throws with the server
 * message, and it also posts a login-required event when the code is 1. The list requests then
 * turn the server page models into UI item entities, and mainListModel2DeviceList is the converter
 * shared by the device and project lists. The only mutable state is the home-list page counter,
 * which getHomeList reads when called and writes when a response is mapped.
 */
package com.melbevia.zhyl.mvp.common.model;

import com.google.gson.Gson;
import com.melbevia.zhyl.app.utils.MD5Utils;
import com.melbevia.zhyl.mvp.common.model.I.ICommonModel;
import com.melbevia.zhyl.mvp.common.model.api.service.CommonService;
import com.melbevia.zhyl.mvp.common.model.entity.BaseJson;
import com.melbevia.zhyl.mvp.common.model.entity.ItemUserEntity;
import com.melbevia.zhyl.mvp.common.model.message.MsgLogin;
import com.melbevia.zhyl.mvp.home.model.body.AddCommentBody;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceBody;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceProjectBody;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceProjectBuySellBody;
import com.melbevia.zhyl.mvp.home.model.entity.HomeBannerEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleLeftRightTextEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleRbTextEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;
import com.melbevia.zhyl.mvp.home.model.model.CommentModel;
import com.melbevia.zhyl.mvp.home.model.model.DeviceDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.EnginelModel;
import com.melbevia.zhyl.mvp.home.model.model.HospitalModel;
import com.melbevia.zhyl.mvp.home.model.model.ItemImgTitleModel;
import com.melbevia.zhyl.mvp.home.model.model.ItemImgTitleRbTextModel;
import com.melbevia.zhyl.mvp.home.model.model.MainListModel;
import com.melbevia.zhyl.mvp.news.model.body.AddNewsCommentBody;
import com.melbevia.zhyl.mvp.news.model.body.ReplyCommentBody;
import com.melbevia.zhyl.mvp.news.model.entity.ItemNewsEntity;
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
import com.melbevia.zhyl.mvp.user.model.body.LoginBody;
import com.melbevia.zhyl.mvp.user.model.model.CareerModel;
import com.melbevia.zhyl.mvp.user.model.model.DeviceListModel;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageModel;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.RepositoryManager;

import okhttp3.RequestBody;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * ICommonModel的实现类
 */

public class CommonRepository implements ICommonModel {
    /**
     * Each method obtains its CommonService through this manager on every call, instead of keeping
     * a service instance in a field.
     */
    private RepositoryManager mManager;
    /**
     * Holds the page offset the server last reported for getHomeList. It starts at 0 and is
     * written only inside that method's map step, so it follows the most recent successfully
     * mapped response, not the most recent request.
     */
    private int mLastPageGetHomeList;

    /**
     * Only stores the manager; no request is made here.
     */
    public CommonRepository(RepositoryManager manager) {
        mManager=manager;
    }

    /**
     * Unwraps the banner list from the envelope. A failed envelope reaches the subscriber as
     * onError through HttpResultFunc.
     */
    public Observable<List<HomeBannerEntity>> getBanners() {
        return mManager
                .CreateRetrofitService(CommonService.class)
                .getBanner()
                .map(new HttpResultFunc<List<HomeBannerEntity>>());

    }

    public Observable<List<ItemUserImgsTextLocationEntity>> getHomeList(int type, int flag, String province, String city, String county, String brandId, String categoryId) {
        // A flag of 0 means a fresh load from page 1. Any other flag continues after the page the
        // server last reported. For example, after a response with pageOffset 3, a call with flag
        // 1 asks for page 4. Before any response the counter is 0, so a non-zero flag still yields
        // page 1.
        int pageNo = 1;
        if (flag!=0){
            pageNo = mLastPageGetHomeList+1;
        }
        // The page number was fixed when this method was invoked, so two calls made before the
        // first response is mapped request the same page.
        return mManager.CreateRetrofitService(CommonService.class).getHomeList(type,pageNo,province, city,county,brandId,categoryId)
                .map(new HttpResultFunc<MainListModel>())
                .map(new Func1<MainListModel, List<ItemUserImgsTextLocationEntity>>() {
                    @Override
                    public List<ItemUserImgsTextLocationEntity> call(MainListModel host) {
                        // The offset is recorded before conversion so the next continuation call
                        // picks the following page. If the envelope had failed, HttpResultFunc
                        // would already have thrown and the counter keeps its old value.
                        mLastPageGetHomeList = host.pageOffset;
                        return mainListModel2DeviceList(host);
                    }
                });
    }

    public Observable<List<ItemImgTitleLeftRightTextEntity>> getEnginelList(int pageNo, String province, String city, String categoryId) {
        return mManager.CreateRetrofitService(CommonService.class).getEnginelList(pageNo,province,city,categoryId)
                .map(new HttpResultFunc<EnginelModel>())
                .map(new Func1<EnginelModel, List<ItemImgTitleLeftRightTextEntity>>() {
                    @Override
                    public List<ItemImgTitleLeftRightTextEntity> call(EnginelModel enginelModel) {
                        List<EnginelModel.DatasEntity> datas = enginelModel.datas;
                        List<ItemImgTitleLeftRightTextEntity> entities = new ArrayList<>();
                        // The server list is iterated directly, so it must be non-null; a null
                        // list raises inside map and reaches the subscriber as an error.
                        for (EnginelModel.DatasEntity data : datas) {
                            ItemImgTitleLeftRightTextEntity entity = new ItemImgTitleLeftRightTextEntity();
                            entity.setId(data.memberId);
                            entity.setImgUrl(data.avatar);
                            entity.setTitle(data.userName);
                            entity.setLeftText(data.city);
                            // The right text joins the category names, each followed by one space.
                            // For example, the names CT and MRI give "CT MRI " with a trailing
                            // space, and a null category list leaves it empty.
                            String rightText = "";
                            if (data.categroyBeans != null) {
                                for (EnginelModel.DatasEntity.CategroyBeansEntity categroyBeansEntity : data.categroyBeans) {
                                    rightText += categroyBeansEntity.categoryName + " ";
                                }
                            }
                            // The structured category list is kept next to the joined display
                            // string, so callers are not limited to the text.
                            entity.categroyBeans = data.categroyBeans;
                            entity.setRightText(rightText);
                            entities.add(entity);
                        }
                        return entities;
                    }
                })
                ;
    }

    public Observable<List<ItemImgTitleLeftRightTextEntity>> getHospitalList(int pageNo, int type, int level, String province, String city, String county) {
        // The type and region values are forwarded together with the page number.
        return mManager.CreateRetrofitService(CommonService.class)
                .getHospitalList(pageNo,type,province,city,county)
                .map(new HttpResultFunc<HospitalModel>())
                .map(new Func1<HospitalModel, List<ItemImgTitleLeftRightTextEntity>>() {
                    @Override
                    public List<ItemImgTitleLeftRightTextEntity> call(HospitalModel hospitalModel) {
                        List<HospitalModel.DatasEntity> datas = hospitalModel.datas;
                        List<ItemImgTitleLeftRightTextEntity> entities = new ArrayList<>();
                        for (HospitalModel.DatasEntity data : datas) {
                            // Each item is copied by serializing it to JSON and parsing that JSON
                            // into the list-item type. Only fields whose serialized names match
                            // fields of the target carry over; the rest keep their defaults.
                            Gson gson=new Gson();
                            String s = gson.toJson(data);
                            ItemImgTitleLeftRightTextEntity fromJson = gson.fromJson(s, ItemImgTitleLeftRightTextEntity.class);
                            entities.add(fromJson);
                        }
                        return entities;
                    }
                });
    }

    /**
     * Top-level device categories, unwrapped without conversion.
     */
    public Observable<List<ItemMenuDeviceEntity>> getDeviceGenre() {
        return mManager.CreateRetrofitService(CommonService.class).getDeviceGenre()
                .map(new HttpResultFunc<List<ItemMenuDeviceEntity>>())
                ;
    }

    /**
     * Subcategories under the given parent id, unwrapped without conversion.
     */
    public Observable<List<ItemMenuDeviceEntity>> getDeviceGenre2(String parentId) {
        return mManager.CreateRetrofitService(CommonService.class).getDeviceGenre2(parentId)
                .map(new HttpResultFunc<List<ItemMenuDeviceEntity>>())
                ;
    }

    /**
     * Brands for the given genre id; the service method is getBrand.
     */
    public Observable<List<ItemMenuDeviceEntity>> getDeviceBrand(String genre_id) {
        return mManager.CreateRetrofitService(CommonService.class).getBrand(genre_id)
                .map(new HttpResultFunc<List<ItemMenuDeviceEntity>>())
                ;
    }

    /**
     * Models filtered by both category levels, passed in the same order.
     */
    public Observable<List<ItemMenuDeviceEntity>> getDeviceModel(String firstCategoryId, String secondCategoryId) {
        return mManager.CreateRetrofitService(CommonService.class).getModel(firstCategoryId,secondCategoryId)
                .map(new HttpResultFunc<List<ItemMenuDeviceEntity>>())
                ;
    }

    public Observable<UserModel> login(String usernameStr, String passwordStr,String userTypeStr) {
        LoginBody loginBody = new LoginBody();
        loginBody.setUsername(usernameStr);
        // Sends the username and password as given and unwraps the UserModel. A failure with code
        // 1 also posts the login-required event.
        return mManager.CreateRetrofitService(CommonService.class).login(usernameStr, passwordStr).map(new HttpResultFunc<UserModel>());
    }

    public Observable<Object> register(String phone, String password, String checkNumber, String wechatOpenId) {
        // The password is replaced by its MD5 digest before sending, so the server receives the
        // hash, not the typed text. The last service argument is a fixed nickname string.
        password=MD5Utils.str2Md5(password);
        return mManager.CreateRetrofitService(CommonService.class).register(phone, password, checkNumber,  wechatOpenId,"设置昵称").map(new HttpResultFunc<>());
    }

    public Observable<JSONObject> registerNoPass(String phone, String checkNumber, String nickName, int memberType) {
        // Registration without a password; the payload is unwrapped as a JSONObject.
        return mManager.CreateRetrofitService(CommonService.class).registerNoPass(phone, checkNumber, nickName,memberType)
                .map(new HttpResultFunc<JSONObject>());
    }

    public Observable<Object> findPassword(String phone, String password, String checkNumber) {
        // The new password is hashed the same way as in register before it is sent.
        password=MD5Utils.str2Md5(password);
        return mManager.CreateRetrofitService(CommonService.class).findPassword(phone, password, checkNumber).map(new HttpResultFunc<>());

    }

    public Observable<CommentModel> getCommentList(String deviceId, int pageNo) {

        // The service takes the page number before the device id, the reverse of this method's
        // parameter order.
        return mManager.CreateRetrofitService(CommonService.class).getCommentList(pageNo,deviceId).map(new HttpResultFunc<CommentModel>());
    }

    public Observable<DeviceDetailsModel> getDeviceDetails(String deviceId) {
        // Returns the device detail payload unwrapped, with no conversion.
        return mManager.CreateRetrofitService(CommonService.class).getDeviceDetails(deviceId).map(new HttpResultFunc<DeviceDetailsModel>());
    }

    public Observable<Object> addComment(AddCommentBody addCommentBody) {
        return mManager.CreateRetrofitService(CommonService.class).addComment(addCommentBody).map(new HttpResultFunc<>());
    }

    /**
     * Returns the created project's details. The overload for buy/sell bodies below unwraps only
     * an untyped payload.
     */
    public Observable<ProjectDetaileModel> createProject(CreateDeviceProjectBody createDeviceProjectBody) {
        return mManager.CreateRetrofitService(CommonService.class).createProject(createDeviceProjectBody).map(new HttpResultFunc<ProjectDetaileModel>());
    }

    public Observable<Object> editProject(CreateDeviceProjectBody createDeviceProjectBody) {
        // Same body type as createProject, sent to the edit endpoint; the payload is untyped.
        return mManager.CreateRetrofitService(CommonService.class).editProject(createDeviceProjectBody).map(new HttpResultFunc<>());

    }

    public Observable<Object> createProject(CreateDeviceProjectBuySellBody body) {
        return mManager.CreateRetrofitService(CommonService.class).createProject(body).map(new HttpResultFunc<>());
    }

    /**
     * The result is typed as a home-list data entry, the same shape mainListModel2DeviceList
     * reads.
     */
    public Observable<MainListModel.DatasEntity> createDevice(CreateDeviceBody body) {
        return mManager.CreateRetrofitService(CommonService.class).createDevice(body).map(new HttpResultFunc<>());
    }

    public Observable<List<ItemImgTitleRbTextEntity>> getThirdList(int pageNo, String city, String province) {
        // The service receives province before city, the reverse of this method's parameter order,
        // so callers pass city second and province third.
        return mManager.CreateRetrofitService(CommonService.class).getThirdList(pageNo,province,city)
                .map(new HttpResultFunc<ItemImgTitleRbTextModel>())
                .map(new Func1<ItemImgTitleRbTextModel, List<ItemImgTitleRbTextEntity>>() {
                    @Override
                    public List<ItemImgTitleRbTextEntity> call(ItemImgTitleRbTextModel itemImgTitleRbTextModel) {
                        // Hands back the model's own list without copying it.
                        return itemImgTitleRbTextModel.datas;
                    }
                })
                ;

    }

    public Observable<List<ItemImgTitleEntity>> getOutfitList(String url, int pageNo, String province, String city) {
        // The url is forwarded to the service unchanged, together with the page and region values.
        return mManager.CreateRetrofitService(CommonService.class).getOutfitList(url, pageNo, province, city)
                .map(new HttpResultFunc<ItemImgTitleModel>())
                .map(new Func1<ItemImgTitleModel, List<ItemImgTitleEntity>>() {
                    @Override
                    public List<ItemImgTitleEntity> call(ItemImgTitleModel itemImgTitleModel) {
                        return itemImgTitleModel.getDatas();
                    }
                })
                ;
    }

    public Observable<List<ItemNewsEntity>> getNewsList(int pageNo,int type) {
        // News for one type and page; the list is taken from the model's getDatas.
        return mManager.CreateRetrofitService(CommonService.class).getNewsList(pageNo,type)
                .map(new HttpResultFunc<ItemNewsModel>())
                .map(new Func1<ItemNewsModel, List<ItemNewsEntity>>() {
                    @Override
                    public List<ItemNewsEntity> call(ItemNewsModel host) {
                        return host.getDatas();
                    }
                });
    }

    public Observable<List<ItemNewsEntity>> getNewsAllList(int pageNo) {
        // News across all types for one page, unwrapped the same way as getNewsList.
        return mManager.CreateRetrofitService(CommonService.class).getNewsAllList(pageNo)
                .map(new HttpResultFunc<ItemNewsModel>())
                .map(new Func1<ItemNewsModel, List<ItemNewsEntity>>() {
                    @Override
                    public List<ItemNewsEntity> call(ItemNewsModel host) {
                        return host.getDatas();
                    }
                });
    }

    public Observable<List<ItemNewsEntity>> getNewsAllList(int pageNo, int pageSize) {
        return mManager.CreateRetrofitService(CommonService.class).getNewsAllList(pageNo)
                .map(new HttpResultFunc<ItemNewsModel>())
                .map(new Func1<ItemNewsModel, List<ItemNewsEntity>>() {
                    @Override
                    public List<ItemNewsEntity> call(ItemNewsModel host) {
                        return host.getDatas();
                    }
                });
    }

    public Observable<List<ItemNewsEntity>> getNewsCollectList(int pageNo) {
        // The collected-news list, unwrapped the same way as the other news lists.
        return mManager.CreateRetrofitService(CommonService.class).getCollectNewsList(pageNo)
                .map(new HttpResultFunc<ItemNewsModel>())
                .map(new Func1<ItemNewsModel, List<ItemNewsEntity>>() {
                    @Override
                    public List<ItemNewsEntity> call(ItemNewsModel host) {
                        return host.getDatas();
                    }
                });
    }

    public Observable<List<ItemUserImgsTextLocationEntity>> getMeCreateList(int type, int pageNo) {
        // Unlike getHomeList, this method takes the page number straight from the caller and
        // leaves the page counter untouched.
        return mManager.CreateRetrofitService(CommonService.class).getMeCreateList(type,pageNo)
                .map(new HttpResultFunc<MainListModel>())
                .map(new Func1<MainListModel, List<ItemUserImgsTextLocationEntity>>() {
                    @Override
                    public List<ItemUserImgsTextLocationEntity> call(MainListModel host) {
                        return mainListModel2DeviceList(host);
                    }
                });

    }

    public Observable<List<ItemUserImgsTextLocationEntity>> getMySendList(int status, int pageNo) {
        // Filters by status instead of type; conversion goes through the shared converter.
        return mManager.CreateRetrofitService(CommonService.class).getMySendList(status,pageNo)
                .map(new HttpResultFunc<MainListModel>())
                .map(new Func1<MainListModel, List<ItemUserImgsTextLocationEntity>>() {
                    @Override
                    public List<ItemUserImgsTextLocationEntity> call(MainListModel host) {
                        return mainListModel2DeviceList(host);
                    }
                });
    }

    public Observable<List<ItemUserImgsTextLocationEntity>> getMeProjectList(int type, int pageNo) {
        // Project list by type and page; conversion goes through the shared converter.
        return mManager.CreateRetrofitService(CommonService.class).getMeProjectList(type,pageNo)
                .map(new HttpResultFunc<MainListModel>())
                .map(new Func1<MainListModel, List<ItemUserImgsTextLocationEntity>>() {
                    @Override
                    public List<ItemUserImgsTextLocationEntity> call(MainListModel host) {
                        return mainListModel2DeviceList(host);
                    }
                });
    }

    @Override
    public Observable<JSONObject> addGroup(AddGroupBody body) {
        // Posts the body and unwraps the payload as a JSONObject, like the add methods that
        // follow.
        return mManager.CreateRetrofitService(CommonService.class).addGroup(body).map(new HttpResultFunc<>());
    }

    public Observable<JSONObject> addTopic(AddTopicBody body) {
        return mManager.CreateRetrofitService(CommonService.class).addTopic(body).map(new HttpResultFunc<>());
    }

    public Observable<JSONObject> addCaseComment(CreateCaseCommentBody body) {
        return mManager.CreateRetrofitService(CommonService.class).addCaseComment(body).map(new HttpResultFunc<>());
    }

    public Observable<JSONObject> addTopicComment(AddTopicCommentBody body) {
        return mManager.CreateRetrofitService(CommonService.class).addTopicComment(body).map(new HttpResultFunc<>());
    }

    public Observable<DeviceListModel.DatasEntity> addDevice(String url, AddDeviceBody addDeviceBody) {
        // The url is forwarded unchanged, and the created device comes back as a device-list
        // entry.
        return mManager.CreateRetrofitService(CommonService.class).addDevice(url,addDeviceBody).map(new HttpResultFunc<>());
    }


    public Observable<JSONObject> addCaseFeedback(AddCaseFeedBackBody feedBackBody) {
        return mManager.CreateRetrofitService(CommonService.class).addCaseFeedback(feedBackBody).map(new HttpResultFunc<>());
    }

    public Observable<JSONObject> addMemberCard(String url, AddMemberCardBody memberCardBody) {
        return mManager.CreateRetrofitService(CommonService.class).addMemberCard(url,memberCardBody).map(new HttpResultFunc<>());
    }

    public Observable<JSONObject> AddNewsComment(AddNewsCommentBody body) {
        return mManager.CreateRetrofitService(CommonService.class).AddNewsComment(body).map(new HttpResultFunc<>());
    }

    public Observable<JSONObject> replyComment(String url, ReplyCommentBody body) {
        return mManager.CreateRetrofitService(CommonService.class).replyComment(url,body).map(new HttpResultFunc<>());
    }

    /**
     * Returns a raw Observable, so the element type is unchecked and callers must cast what they
     * receive.
     */
    public Observable updateMemberImages(ArrayList<MemberImageModel.ImagesEntity> headImages) {
        return mManager.CreateRetrofitService(CommonService.class).updateMemberImages(headImages).map(new HttpResultFunc<>());
    }

    public Observable addOrEditCareer(String url, CareerModel.DatasEntity datasEntity) {
        // Adds and edits share this method; the caller picks the endpoint through url.
        return mManager.CreateRetrofitService(CommonService.class).addOrEditCareer(url,datasEntity).map(new HttpResultFunc<>());
    }

    public Observable addOrUpdateDeviceWarranty(String url, AddBaoxiuBody addBaoxiuBody) {
        return mManager.CreateRetrofitService(CommonService.class).addOrUpdateDeviceWarranty(url,addBaoxiuBody).map(new HttpResultFunc<>());
    }

    public Observable addOrUpdateDeviceMaintainLog(String url, AddWeixiuBody addWeixiuBody) {
        return mManager.CreateRetrofitService(CommonService.class).addOrUpdateDeviceMaintainLog(url,addWeixiuBody).map(new HttpResultFunc<>());
    }

    public Observable unifiedOrder(RequestBody body) {
        // Takes an already built OkHttp RequestBody instead of a model body, and the payload is
        // untyped.
        return mManager.CreateRetrofitService(CommonService.class).unifiedOrder(body).map(new HttpResultFunc<>());
    }

    public Observable getPartsList(String url, int pageNo) {
        // Calls the service's getSparePartList with the given url and page.
        return mManager.CreateRetrofitService(CommonService.class).getSparePartList(url,pageNo).map(new HttpResultFunc<>());
    }

    /**
     * Converts server entries one for one into list-item entities and keeps their order;
     * host.datas is iterated directly, so it must be non-null.
     */
    private List<ItemUserImgsTextLocationEntity> mainListModel2DeviceList(MainListModel host) {
        ArrayList<ItemUserImgsTextLocationEntity> entities = new ArrayList<>();
        for (MainListModel.DatasEntity data : host.datas) {
            ItemUserImgsTextLocationEntity entity = new ItemUserImgsTextLocationEntity();
            entity.setContent(data.content);
            entity.setImageUrls(data.images);
            // The location is the three region parts joined with no separator.
            entity.setLocation(data.province+data.city+data.county);
            entity.setId(data.maintainId);
            entity.setType(data.type);
            // Only an urgency of exactly 1 counts as urgent; any other value does not.
            entity.setUrgent(data.urgency==1);
            entity.setDate(data.createDate);
            entity.setStatusStr(data.statusStr);
            entity.setCaseId(data.caseId);
            entity.setGovStatus(data.govStatus);
            entity.setGovStatusStr(data.govStatusStr);
            // The poster's avatar, nickname and id go into a nested user entity, and that entity's
            // company-name field carries the budget label.
            ItemUserEntity itemUserEntity = new ItemUserEntity();
            itemUserEntity.setAvatarUrl(data.avatar);
            itemUserEntity.setName(data.nickName);
            itemUserEntity.setId(data.memberId);
            // The negotiable label is used only when both bounds are zero. If only one is zero,
            // the range is still formatted: a price of 0 and a maxPrice of 50000 give
            // ¥0.00~¥500.00.
            if (data.price==0&&data.maxPrice==0){
                itemUserEntity.setCompanyName("预算价格：待商议");
            }else {
                // prices are stored in cents
                String price = String.format("预算价格：¥%.2f~¥%.2f",data.price*1.0f/100,data.maxPrice*1.0f/100);
                itemUserEntity.setCompanyName(price);
            }
            entity.setItemUserEntity(itemUserEntity);
            entities.add(entity);
        }
        return entities;
    }

    @Override
    public void onDestory() {
    }

    /**
     * Turns the BaseJson envelope into its payload and is used as the first map step of every
     * request in this repository.
     */
    private class HttpResultFunc<T> implements Func1<BaseJson<T>, T> {
        @Override
        public T call(BaseJson<T> httpResult) {
            // A failed envelope never returns data. The throw inside map makes RxJava end the
            // stream with onError, carrying the server message.
            if (!httpResult.isSuccess()) {
                // code 1: login required
                if (httpResult.getCode() == 1) {
                    // The event is posted before the throw, so subscribers on the default EventBus
                    // receive it whatever the request's own error handling does.
                    EventBus.getDefault().post(new MsgLogin(MsgLogin.ACTION_NO_LOGIN));
                }
                throw new RuntimeException(httpResult.getMsg());
            }
            // On success the payload is returned as is, and any later map step in the calling
            // method works on it directly.
            return httpResult.getData();
        }
    }

}
