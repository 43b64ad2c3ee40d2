/*
 * Builds each server call as a cold Observable, and the callable in call runs again on every
 * subscription. Most calls go through post, which turns alternating name/value arguments into form
 * parameters. A few send a Gson body through postJson, and submitAuth passes its body directly as
 * form parameters. Because call runs OkGo's blocking execute inside fromCallable, subscribers must
 * subscribe off the main thread, as AuthManage and NormalActivity.execute do with Schedulers.io().
 * Reply shapes used by several calls are shared constants, and one-off shapes get their own
 * anonymous JsonConvert2.
 */
package com.melbevia.zhyl.app.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.base.PaginationEntity;
import com.melbevia.zhyl.mvp.common.model.entity.BaseJson;
import com.melbevia.zhyl.mvp.common.model.model.OrderModel;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;
import com.melbevia.zhyl.mvp.home.model.model.ApproveDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.AssociatopmDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.CaseImageModel;
import com.melbevia.zhyl.mvp.home.model.model.CommentModel;
import com.melbevia.zhyl.mvp.home.model.model.DealerDetailModel;
import com.melbevia.zhyl.mvp.home.model.model.FirmtDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.GovDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.HasCase;
import com.melbevia.zhyl.mvp.home.model.model.HospitalDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.InfoListModel;
import com.melbevia.zhyl.mvp.home.model.model.ItemImgTitleRbTextModel;
import com.melbevia.zhyl.mvp.home.model.model.JoinListModel;
import com.melbevia.zhyl.mvp.home.model.model.LawDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.ResearchDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.SchoolDetailsModel;
import com.melbevia.zhyl.mvp.home.model.model.SearchCategory;
import com.melbevia.zhyl.mvp.home.model.model.SearchModel;
import com.melbevia.zhyl.mvp.home.model.model.TechnicalCaseListModel;
import com.melbevia.zhyl.mvp.home.model.model.ThirdDetailsModel;
import com.melbevia.zhyl.mvp.news.model.entity.NewsDetailsModel;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;
import com.melbevia.zhyl.mvp.socialization.model.GroupMessageCountModel;
import com.melbevia.zhyl.mvp.socialization.model.TopicCommentModel;
import com.melbevia.zhyl.mvp.socialization.model.TopicModel;
import com.melbevia.zhyl.mvp.user.model.body.AddCardBody;
import com.melbevia.zhyl.mvp.user.model.body.CancelOrderBody;
import com.melbevia.zhyl.mvp.user.model.body.DealAddBody;
import com.melbevia.zhyl.mvp.user.model.body.SubmitAuthByPriceBody;
import com.melbevia.zhyl.mvp.user.model.body.SubmitAuthByPubilcBody;
import com.melbevia.zhyl.mvp.user.model.model.AuthByPrivateModel;
import com.melbevia.zhyl.mvp.user.model.model.AuthByPublicModel;
import com.melbevia.zhyl.mvp.user.model.model.Card;
import com.melbevia.zhyl.mvp.user.model.model.CardAuthModel;
import com.melbevia.zhyl.mvp.user.model.model.CardData;
import com.melbevia.zhyl.mvp.user.model.model.CardItemModel;
import com.melbevia.zhyl.mvp.user.model.model.CareerModel;
import com.melbevia.zhyl.mvp.user.model.model.CaseFeedBackListModel;
import com.melbevia.zhyl.mvp.user.model.model.DeviceDetail;
import com.melbevia.zhyl.mvp.user.model.model.DeviceListModel;
import com.melbevia.zhyl.mvp.user.model.model.HasPasswordModel;
import com.melbevia.zhyl.mvp.user.model.model.InviteBgModel;
import com.melbevia.zhyl.mvp.user.model.model.InviteListModel;
import com.melbevia.zhyl.mvp.user.model.model.InviteModel;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;
import com.melbevia.zhyl.mvp.user.model.model.MemberDetailsModel;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageModel;
import com.melbevia.zhyl.mvp.user.model.model.MessageModel;
import com.melbevia.zhyl.mvp.user.model.model.MoneyLogModel;
import com.melbevia.zhyl.mvp.user.model.model.MoneySumModel;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;
import com.melbevia.zhyl.mvp.user.model.model.RecommendMemberModel;
import com.melbevia.zhyl.mvp.user.model.model.SubScriveModel;
import com.melbevia.zhyl.mvp.user.model.model.TagModel;
import com.melbevia.zhyl.mvp.user.model.model.TokenModel;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.model.model.WeChatLoginModel;

import org.json.JSONObject;

import java.util.List;

import rx.Observable;

/**
 * The app's OkGo calls: each one runs on subscription against WEApplication.baseUrl() plus its
 * path, goes through JsonConvert2 (code 0 success, code 1 posts MsgLogin(1), other codes fail with
 * the server message) and emits the unwrapped data. The session rides on OkGo's cookie store.
 */
public class ServiceApi {

    /**
     * Each converter is an anonymous subclass written with {}, so its full type argument, such as
     * BaseJson<JSONObject>, is kept in the class's generic superclass, where erasure cannot remove
     * it. Each constant here is used by more than one call below.
     */
    private static final JsonConvert2<BaseJson<JSONObject>> JSON = new JsonConvert2<BaseJson<JSONObject>>() {};
    /**
     * Reads data as a plain Object, which is the type of every Observable<Object> call below.
     */
    private static final JsonConvert2<BaseJson<Object>> ANY = new JsonConvert2<BaseJson<Object>>() {};
    private static final JsonConvert2<BaseJson<MeCreateDetailsModel>> CREATE_DETAILS = new JsonConvert2<BaseJson<MeCreateDetailsModel>>() {};
    private static final JsonConvert2<BaseJson<ProjectDetaileModel>> PROJECT = new JsonConvert2<BaseJson<ProjectDetaileModel>>() {};
    private static final JsonConvert2<BaseJson<List<ItemMenuDeviceEntity>>> MENU = new JsonConvert2<BaseJson<List<ItemMenuDeviceEntity>>>() {};
    private static final JsonConvert2<BaseJson<InfoListModel>> INFO_LIST = new JsonConvert2<BaseJson<InfoListModel>>() {};
    private static final JsonConvert2<BaseJson<TechnicalCaseListModel>> CASE_LIST = new JsonConvert2<BaseJson<TechnicalCaseListModel>>() {};
    private static final JsonConvert2<BaseJson<CommentModel>> COMMENTS = new JsonConvert2<BaseJson<CommentModel>>() {};
    private static final JsonConvert2<BaseJson<UserModel>> USER = new JsonConvert2<BaseJson<UserModel>>() {};
    private static final JsonConvert2<BaseJson<MoneyLogModel>> MONEY_LOG = new JsonConvert2<BaseJson<MoneyLogModel>>() {};
    private static final JsonConvert2<BaseJson<List<TagModel>>> TAGS = new JsonConvert2<BaseJson<List<TagModel>>>() {};
    private static final JsonConvert2<BaseJson<GroupListModel>> GROUPS = new JsonConvert2<BaseJson<GroupListModel>>() {};
    private static final JsonConvert2<BaseJson<TopicModel>> TOPICS = new JsonConvert2<BaseJson<TopicModel>>() {};

    /**
     * Runs the request when subscribed and unwraps the reply's data.
     */
    static <T> Observable<T> call(BaseRequest request, JsonConvert2<BaseJson<T>> convert) {
        // request.execute() blocks the subscribing thread. A failed reply code makes
        // convertSuccess fail, and fromCallable turns that throw into onError, so only unwrapped
        // data reaches onNext.
        return Observable.fromCallable(() -> convert.convertSuccess(request.execute()).getData());
    }

    static String url(String path) {
        // baseUrl() always ends in '/', so the paths here carry no leading slash. For example, a
        // base of B/ and the path "login" give B/login.
        return WEApplication.baseUrl() + path;
    }

    /**
     * A POST of name/value pairs as form parameters; null values are left out.
     */
    public static <T> Observable<T> post(String path, JsonConvert2<BaseJson<T>> convert, Object... params) {
        // params must come in pairs, each name at an even index with its value right after it. An
        // odd count makes params[i + 1] run past the end of the array.
        BaseRequest request = OkGo.post(url(path));
        for (int i = 0; i < params.length; i += 2) {
            // A null value drops its name too. Other values become text through String.valueOf, so
            // page 2 goes out as "2" and an empty string is still sent.
            if (params[i + 1] != null) {
                request.params((String) params[i], String.valueOf(params[i + 1]));
            }
        }
        return call(request, convert);
    }

    /**
     * A POST of the body as JSON.
     */
    private static <T> Observable<T> postJson(String path, Object body, JsonConvert2<BaseJson<T>> convert) {
        // Gson serializes the whole body object and leaves null fields out by default.
        return call(OkGo.post(url(path)).upJson(Convert.toJson(body)), convert);
    }

    // ---- login, register, account ----

    public static Observable<UserModel> login(String username, String password) {
        // Only returns the parsed user. Storing it, for instance through
        // WEApplication.setUserEntity, is left to the subscriber.
        return post("login", USER, "username", username, "password", password);
    }

    public static Observable<TokenModel> getToken() {
        // Sends no parameters, so the request carries only what OkGo's cookie store adds.
        return post("member/getToken", new JsonConvert2<BaseJson<TokenModel>>() {});
    }

    public static Observable<JSONObject> getLoginCode(String phone) {
        return post("member/getLoginCode", JSON, "phone", phone);
    }

    public static Observable<WeChatLoginModel> getAccessToken(String code) {
        return post("wechat/getAccessToken", new JsonConvert2<BaseJson<WeChatLoginModel>>() {}, "code", code);
    }

    public static Observable<JSONObject> binding(String phone, String nickName, String openid, String unionid, String headImage) {
        // A null openid, unionid or headImage is left out of the form, not sent as the text
        // "null".
        return post("member/bindingWechat", JSON, "phone", phone, "nickName", nickName, "openid", openid,
                "unionid", unionid, "headImage", headImage);
    }

    /**
     * getRegisterMsg, getMemberInfoChangeMsg and getMemberAuthMsg have the same shape as
     * getLoginCode: one phone parameter, a JSON reply, and only the path differs.
     */
    public static Observable<JSONObject> getRegisterMsg(String phone) {
        return post("member/getRegisterMsg", JSON, "phone", phone);
    }

    public static Observable<JSONObject> getMemberInfoChangeMsg(String phone) {
        return post("member/getMemberInfoChangeMsg", JSON, "phone", phone);
    }

    public static Observable<JSONObject> getMemberAuthMsg(String phone) {
        return post("member/getMemberAuthMsg", JSON, "phone", phone);
    }

    public static Observable<JSONObject> checkUserInfo(String phone, String checkNumber, String md5Password) {
        // The md5Password argument goes out under the form name password.
        return post("member/checkUserInfo", JSON, "phone", phone, "checkNumber", checkNumber, "password", md5Password);
    }

    public static Observable<Object> updatePhone(String phone, String checkNumber, String password) {
        return post("member/updatePhone", ANY, "phone", phone, "checkNumber", checkNumber, "password", password);
    }

    public static Observable<JSONObject> editPassword(String oldPass, String newPass) {
        return post("member/editPassword", JSON, "oldPass", oldPass, "newPass", newPass);
    }

    public static Observable<JSONObject> editName(String nickName) {
        // Each profile edit sends a single field and parses the reply data as a JSONObject.
        return post("member/editName", JSON, "nickName", nickName);
    }

    public static Observable<JSONObject> editIntro(String intro) {
        return post("member/editIntro", JSON, "intro", intro);
    }

    public static Observable<JSONObject> editAvatar(String avatar) {
        return post("member/editAvatar", JSON, "avatar", avatar);
    }

    public static Observable<UserModel> getUserIndex() {
        // Sends no parameters and parses the reply with USER, the same converter as login and
        // getUserDetail.
        return post("member/getUserIndex", USER);
    }

    public static Observable<UserModel> getUserDetail(String memberId) {
        return post("member/getUserDetail", USER, "memberId", memberId);
    }

    public static Observable<JSONObject> feedBack(String content) {
        return post("feedback/addFeedback", JSON, "content", content);
    }

    public static Observable<HasPasswordModel> checkHasPassword() {
        // AuthManage.checkHasPassword branches on the status of this reply.
        return post("member/checkHasPassword", new JsonConvert2<BaseJson<HasPasswordModel>>() {});
    }

    // ---- member profile ----

    public static Observable<MemberDetailsModel> getMemberDetails(String memberId) {
        return post("member/getMemberDetails", new JsonConvert2<BaseJson<MemberDetailsModel>>() {}, "memberId", memberId);
    }

    public static Observable<MemberImageModel> getMemberImages(String memberId) {
        return post("member/getMemberImages", new JsonConvert2<BaseJson<MemberImageModel>>() {}, "memberId", memberId);
    }

    public static Observable<CareerModel> getCareerList(String memberId) {
        return post("memberCareer/getCareerList", new JsonConvert2<BaseJson<CareerModel>>() {}, "memberId", memberId);
    }

    public static Observable<Object> removeCareer(String careerId) {
        return post("memberCareer/removeCareer", ANY, "careerId", careerId);
    }

    public static Observable<List<TagModel>> getMemberLabels(String memberId) {
        return post("memberLabel/getMemberLabels", TAGS, "memberId", memberId);
    }

    public static Observable<List<TagModel>> getSysMemberLabels(int type) {
        // type is an int and goes out as its decimal text.
        return post("memberLabel/getSysMemberLabels", TAGS, "type", type);
    }

    public static Observable<RecommendMemberModel> getRecommendMemberList(String maintainId, int page) {
        // Every paged call here sends its page number as pageOffset, and this call sends
        // maintainId with it.
        return post("maintain/getRecommendMemberList", new JsonConvert2<BaseJson<RecommendMemberModel>>() {},
                "maintainId", maintainId, "pageOffset", page);
    }

    public static Observable<Card> getMemberCard(String memberId) {
        return post("card/getMemberCard", new JsonConvert2<BaseJson<Card>>() {}, "memberId", memberId);
    }

    /**
     * @param path "card/addCollectCard" or "card/cancelCollectCard"
     */
    public static Observable<JSONObject> collectCard(String path, String memberId) {
        // The caller passes the path, so one method serves both add and cancel. The path is used
        // as given, with no check.
        return post(path, JSON, "memberId", memberId);
    }

    public static Observable<PaginationEntity<CardData, Object>> getCollectCardList(int page) {
        // A nested generic type needs its own full anonymous token, here
        // PaginationEntity<CardData, Object>.
        return post("card/getCollectCardList", new JsonConvert2<BaseJson<PaginationEntity<CardData, Object>>>() {}, "pageOffset", page);
    }

    // ---- authentication, bank card ----

    public static Observable<AuthByPrivateModel> getAuth() {
        return post("memberAuth/getAuth", new JsonConvert2<BaseJson<AuthByPrivateModel>>() {});
    }

    /**
     * The form goes as form parameters, to the add path for a first submission, else the edit path.
     */
    public static Observable<JSONObject> submitAuth(boolean isNew, SubmitAuthByPriceBody body) {
        // The body is cast to HttpParams, so SubmitAuthByPriceBody must be an HttpParams subtype
        // or the cast throws ClassCastException. Its fields go out as form parameters, to addAuth
        // when isNew is true and to editAuth otherwise.
        return call(OkGo.post(url(isNew ? "memberAuth/addAuth" : "memberAuth/editAuth")).params((HttpParams) body), JSON);
    }

    public static Observable<AuthByPublicModel> getAuthByPublic() {
        return post("memberAuth/getAuthByPublic", new JsonConvert2<BaseJson<AuthByPublicModel>>() {});
    }

    public static Observable<JSONObject> submitAuthByPublic(boolean isNew, SubmitAuthByPubilcBody body) {
        // Unlike submitAuth, the public variant sends its body as JSON.
        return postJson(isNew ? "memberAuth/addAuthByPublic" : "memberAuth/editAuthByPublic", body, JSON);
    }

    public static Observable<CardAuthModel> getAccount() {
        // AuthManage.goBinCard reads accountStatus from this reply and treats any failure other
        // than an IOException as no card yet.
        return post("account/getAccount", new JsonConvert2<BaseJson<CardAuthModel>>() {});
    }

    public static Observable<List<CardItemModel>> getCardList() {
        // The list comes from the bank/getBankList path.
        return post("bank/getBankList", new JsonConvert2<BaseJson<List<CardItemModel>>>() {});
    }

    public static Observable<JSONObject> addCard(boolean isNew, AddCardBody body) {
        // isNew picks the add or edit path, and the body goes as JSON.
        return postJson(isNew ? "account/addAccount" : "account/editAccount", body, JSON);
    }

    // ---- wallet ----

    public static Observable<MoneySumModel> getSumMoney() {
        return post("wallet/getSumMoney", new JsonConvert2<BaseJson<MoneySumModel>>() {});
    }

    public static Observable<MoneyLogModel> getMoneyLogList(int page) {
        // MONEY_LOG parses both this log and the frozen-money log. Only the path differs.
        return post("wallet/getMoneyLogList", MONEY_LOG, "pageOffset", page);
    }

    public static Observable<MoneyLogModel> getFreezeMoneyLogList(int page) {
        return post("wallet/getFreezeMoneyLogList", MONEY_LOG, "pageOffset", page);
    }

    public static Observable<JSONObject> addDeal(DealAddBody body) {
        // The deal body goes as JSON, not as form parameters.
        return postJson("deal/addDeal", body, JSON);
    }

    // ---- invite, messages, subscription ----

    public static Observable<InviteModel> getInviteModel() {
        return post("invite/getInvite", new JsonConvert2<BaseJson<InviteModel>>() {});
    }

    public static Observable<InviteBgModel> getInviteBgModel() {
        return post("invite/getInviteBg", new JsonConvert2<BaseJson<InviteBgModel>>() {});
    }

    public static Observable<InviteListModel> getInviteList(int page) {
        return post("invite/getInviteList", new JsonConvert2<BaseJson<InviteListModel>>() {}, "pageOffset", page);
    }

    public static Observable<MessageModel> getMessageList(int page) {
        return post("message/getMessageList", new JsonConvert2<BaseJson<MessageModel>>() {}, "pageOffset", page);
    }

    public static Observable<SubScriveModel> getSubscribe() {
        return post("subscribe/getSubscribe", new JsonConvert2<BaseJson<SubScriveModel>>() {});
    }

    // ---- devices ----

    public static Observable<DeviceListModel> getMyDeviceList(int page) {
        return post("device/getMyDeviceList", new JsonConvert2<BaseJson<DeviceListModel>>() {}, "pageOffset", page);
    }

    public static Observable<DeviceDetail> getDeviceDetail(String deviceId) {
        return post("device/getDeviceDetail", new JsonConvert2<BaseJson<DeviceDetail>>() {}, "deviceId", deviceId);
    }

    public static Observable<Object> deleteDevice(String deviceId) {
        return post("device/deleteDevice", ANY, "deviceId", deviceId);
    }

    public static Observable<Object> deleteDeviceLog(String logId) {
        return post("device/deleteDeviceMaintainLog", ANY, "logId", logId);
    }

    // ---- posts, offers and orders ----

    public static Observable<ProjectDetaileModel> getProjectDetails(String caseId) {
        // PROJECT parses both this detail and the member's own submission detail into
        // ProjectDetaileModel.
        return post("maintain/getCaseDetail", PROJECT, "caseId", caseId);
    }

    public static Observable<ProjectDetaileModel> getMySubmitCaseDetails(String caseId) {
        return post("maintain/getMySubmitCaseDetail", PROJECT, "caseId", caseId);
    }

    public static Observable<MeCreateDetailsModel> getMaintainDetail(String maintainId) {
        // CREATE_DETAILS is shared by three detail paths that all parse into MeCreateDetailsModel.
        return post("maintain/getMaintainDetail", CREATE_DETAILS, "maintainId", maintainId);
    }

    public static Observable<MeCreateDetailsModel> getMyCreateDetails(String maintainId) {
        return post("maintain/getMyPublishDetail", CREATE_DETAILS, "maintainId", maintainId);
    }

    public static Observable<MeCreateDetailsModel> getMySubmitProjectCreateDetails(String maintainId) {
        return post("maintain/getMySubmitMaintainDetail", CREATE_DETAILS, "maintainId", maintainId);
    }

    public static Observable<Object> cancelSubmit(String caseId) {
        return post("maintain/cancelCase", ANY, "caseId", caseId);
    }

    /**
     * @param type 1 accept, 2 reject, 4 finish, 6 start the repair
     */
    public static Observable<Object> operationCase(String caseId, int type) {
        // type goes out as its number; for example, finish (4) is sent as "4".
        return post("maintain/operationCase", ANY, "caseId", caseId, "type", type);
    }

    public static Observable<Object> cancelOrder(String caseId, String reason) {
        // A null reason is left out of the form.
        return post("maintain/cancelOrder", ANY, "caseId", caseId, "reason", reason);
    }

    public static Observable<Object> cancelMaintain(String maintainId, String reason) {
        // DeviceManage.cancelCreate builds this only inside its confirm handler.
        return post("maintain/cancelMaintain", ANY, "maintainId", maintainId, "reason", reason);
    }

    public static Observable<Object> agreeRefund(String caseId) {
        return post("maintain/agreeRefund", ANY, "caseId", caseId);
    }

    public static Observable<Object> rejectRefund(String caseId, String reason) {
        // When the caller is DeviceManage.showRejectRefundDialog, the reason arrives already
        // trimmed and non-empty.
        return post("maintain/rejectRefund", ANY, "caseId", caseId, "reason", reason);
    }

    public static Observable<Object> cancelRefund(String caseId) {
        return post("maintain/cancelRefund", ANY, "caseId", caseId);
    }

    public static Observable<JSONObject> applyOrEditRefund(boolean isAdd, CancelOrderBody body) {
        // isAdd picks applyRefund or editRefund, and the body goes as JSON.
        return postJson(isAdd ? "maintain/applyRefund" : "maintain/editRefund", body, JSON);
    }

    public static Observable<Object> editExpress(String maintainId, String address, String contacts, String phone, String appointedTime,
                                                 String expressName, String expressCode) {
        // All seven values are optional on the wire, because each null one is dropped.
        return post("maintain/editExpress", ANY, "maintainId", maintainId, "address", address, "contacts", contacts, "phone", phone,
                "appointedTime", appointedTime, "expressName", expressName, "expressCode", expressCode);
    }

    public static Observable<CaseFeedBackListModel> getFeedbackList(String caseId, int page) {
        // Sends two pairs: the case id and the page as pageOffset.
        return post("maintain/getCaseFeedbackList", new JsonConvert2<BaseJson<CaseFeedBackListModel>>() {}, "caseId", caseId, "pageOffset", page);
    }

    public static Observable<HasCase> hasCase(String maintainId) {
        return post("maintain/hasCase", new JsonConvert2<BaseJson<HasCase>>() {}, "maintainId", maintainId);
    }

    public static Observable<JoinListModel> getJoinList(int page) {
        return post("maintain/getJoinList", new JsonConvert2<BaseJson<JoinListModel>>() {}, "pageOffset", page);
    }

    public static Observable<OrderModel> getOrderDetail(String orderCode) {
        return post("order/getOrderDetail", new JsonConvert2<BaseJson<OrderModel>>() {}, "orderCode", orderCode);
    }

    // ---- categories ----

    public static Observable<List<ItemMenuDeviceEntity>> getGenre1() {
        // The first-level categories, the second-level categories and the brands all share MENU
        // and parse into a List<ItemMenuDeviceEntity>.
        return post("deviceCategory/getDeviceFirstCategoryList", MENU);
    }

    public static Observable<List<ItemMenuDeviceEntity>> getGenre2(String parentId) {
        return post("deviceCategory/getDeviceSecondCategoryList", MENU, "parentId", parentId);
    }

    public static Observable<List<ItemMenuDeviceEntity>> getBrand(String categoryId) {
        return post("deviceBrand/getDeviceBrandList", MENU, "categoryId", categoryId);
    }

    // ---- circles ----

    public static Observable<GroupListModel> getMyGroupList() {
        // This overload sends neither pageOffset nor isCreate. Both overloads parse with GROUPS.
        return post("group/getMyGroupList", GROUPS);
    }

    /**
     * @param isCreate 1 the groups I created, 0 the ones I joined
     */
    public static Observable<GroupListModel> getMyGroupList(int page, int isCreate) {
        // Both ints go out as decimal text; for example, page 3 with isCreate 0 sends "3" and "0".
        return post("group/getMyGroupList", GROUPS, "pageOffset", page, "isCreate", isCreate);
    }

    public static Observable<GroupListModel.DatasEntity> getGroupDetail(String groupId) {
        // A nested entity type gets its own anonymous token.
        return post("group/getGroupDetail", new JsonConvert2<BaseJson<GroupListModel.DatasEntity>>() {}, "groupId", groupId);
    }

    public static Observable<TopicModel> getGroupTopicListData(String groupId, int page) {
        return post("group/getGroupTopicList", TOPICS, "groupId", groupId, "pageOffset", page);
    }

    public static Observable<TopicModel> getMyTopicListData(int page) {
        return post("group/getMyTopicList", TOPICS, "pageOffset", page);
    }

    public static Observable<TopicModel.DatasEntity> getTopicDetail(String topicId) {
        return post("group/getTopicDetail", new JsonConvert2<BaseJson<TopicModel.DatasEntity>>() {}, "topicId", topicId);
    }

    /**
     * @param size the topic's comment count + 1: all its comments on one page
     */
    public static Observable<CommentModel> getTopicList(String topicId, int size) {
        // pageOffset is fixed at 1, so only one page is ever requested. For example, a topic with
        // 12 comments passes 13 as pageSize.
        return post("group/getCommentList", COMMENTS, "topicId", topicId, "pageOffset", 1, "pageSize", size);
    }

    public static Observable<TopicCommentModel> getMyTopicCommentList(int page) {
        return post("group/getMyTopicCommentList", new JsonConvert2<BaseJson<TopicCommentModel>>() {}, "pageOffset", page);
    }

    public static Observable<Object> topicLike(String topicId) {
        return post("group/topicLike", ANY, "topicId", topicId);
    }

    public static Observable<Object> followGroup(String groupId) {
        return post("group/followGroup", ANY, "groupId", groupId);
    }

    public static Observable<Object> cancelFollowGroup(String groupId) {
        return post("group/cancelFollowGroup", ANY, "groupId", groupId);
    }

    public static Observable<JSONObject> updateTitle(String groupId, String title) {
        // updateTitle, updateIntro and updateGroupAvatar all post to group/updateGroup, each with
        // groupId and one other field.
        return post("group/updateGroup", JSON, "groupId", groupId, "title", title);
    }

    public static Observable<JSONObject> updateIntro(String groupId, String intro) {
        return post("group/updateGroup", JSON, "groupId", groupId, "intro", intro);
    }

    public static Observable<JSONObject> updateGroupAvatar(String groupId, String groupAvatar) {
        return post("group/updateGroup", JSON, "groupId", groupId, "groupAvatar", groupAvatar);
    }

    public static Observable<GroupMessageCountModel> getGroupNotReadMsg() {
        return post("group/getNotReadMsg", new JsonConvert2<BaseJson<GroupMessageCountModel>>() {});
    }

    // ---- news, data library, subscriptions ----

    public static Observable<NewsDetailsModel> getNewsDetail(String infoId) {
        return post("information/getNewsDetail", new JsonConvert2<BaseJson<NewsDetailsModel>>() {}, "infoId", infoId);
    }

    public static Observable<CommentModel> getNewsComment(String infoId, int page) {
        // COMMENTS is shared with getTopicList. Here the page comes from the caller, and no
        // pageSize is sent.
        return post("information/getCommentList", COMMENTS, "infoId", infoId, "pageOffset", page);
    }

    public static Observable<JSONObject> collection(String infoId) {
        // Add and cancel use separate paths with the same single infoId parameter.
        return post("information/addCollect", JSON, "infoId", infoId);
    }

    public static Observable<JSONObject> cancelCollection(String infoId) {
        return post("information/cancelCollect", JSON, "infoId", infoId);
    }

    public static Observable<JSONObject> likeInfo(String infoId) {
        return post("information/addLike", JSON, "infoId", infoId);
    }

    public static Observable<ItemImgTitleContentCountBarEntity> getInfoDetails(String infoId) {
        return post("information/getInfoDetail", new JsonConvert2<BaseJson<ItemImgTitleContentCountBarEntity>>() {}, "infoId", infoId);
    }

    public static Observable<InfoListModel> getInfoListModel(int type, int page, String categoryIdFirst, String categoryIdSecond, String brandId) {
        // A null category or brand id is dropped. For example, type 1, page 2 and only
        // categoryIdFirst set send three pairs.
        return post("information/getDataInfoList", INFO_LIST, "type", type, "pageOffset", page, "categoryIdFirst", categoryIdFirst,
                "categoryIdSecond", categoryIdSecond, "brandId", brandId);
    }

    public static Observable<CaseImageModel> getCaseImage() {
        return post("technology/getCaseImage", new JsonConvert2<BaseJson<CaseImageModel>>() {});
    }

    public static Observable<TechnicalCaseListModel> getTechnologyCaseList(int page) {
        // CASE_LIST is shared with getMagazineList.
        return post("technology/getTechnologyList", CASE_LIST, "pageOffset", page);
    }

    public static Observable<InfoListModel> getTechnologyCaseDetailList(int page, String caseId) {
        return post("technology/getTechnologyInfoList", INFO_LIST, "pageOffset", page, "caseId", caseId);
    }

    public static Observable<TechnicalCaseListModel> getMagazineList(int page, String id) {
        return post("magazine/getMagazineList", CASE_LIST, "pageOffset", page, "id", id);
    }

    public static Observable<InfoListModel> getMagazingDetailList(int page, String magazineId) {
        return post("magazine/getMagazineInfoList", INFO_LIST, "pageOffset", page, "magazineId", magazineId);
    }

    public static Observable<Object> rssMagazine(String magazineId) {
        // Both subscriptions post to rss/addRss with the id under one name. type 1 marks a
        // magazine and type 0 a technology case.
        return post("rss/addRss", ANY, "id", magazineId, "type", 1);
    }

    public static Observable<Object> rssTechnology(String caseId) {
        return post("rss/addRss", ANY, "id", caseId, "type", 0);
    }

    public static Observable<Object> cancelRss(String id) {
        // Cancel sends only the id, with no type.
        return post("rss/cancelRss", ANY, "id", id);
    }

    // ---- directory ----

    public static Observable<ItemImgTitleRbTextModel> getCompanyList(int page, String province, String city) {
        // Only a null province or city is dropped. An empty string is still sent as an empty
        // value.
        return post("company/getCompanyList", new JsonConvert2<BaseJson<ItemImgTitleRbTextModel>>() {},
                "pageOffset", page, "province", province, "city", city);
    }

    /**
     * Each directory detail from here on posts a single id to its own path and parses its own
     * model.
     */
    public static Observable<HospitalDetailsModel> getHospitalDetailsModel(String id) {
        return post("hospital/getHospitalDetail", new JsonConvert2<BaseJson<HospitalDetailsModel>>() {}, "id", id);
    }

    public static Observable<ThirdDetailsModel> getThirdDetailsModel(String id) {
        return post("company/getCompanyDetail", new JsonConvert2<BaseJson<ThirdDetailsModel>>() {}, "id", id);
    }

    public static Observable<ApproveDetailsModel> getApproveDetailsObservable(String id) {
        return post("authOrg/getAuthOrgDetail", new JsonConvert2<BaseJson<ApproveDetailsModel>>() {}, "id", id);
    }

    public static Observable<AssociatopmDetailsModel> getAssociatopmDetailsObservable(String id) {
        return post("association/getAssociationDetail", new JsonConvert2<BaseJson<AssociatopmDetailsModel>>() {}, "id", id);
    }

    public static Observable<DealerDetailModel> getDealerDetailObservable(String id) {
        return post("dealer/getDealerDetail", new JsonConvert2<BaseJson<DealerDetailModel>>() {}, "id", id);
    }

    public static Observable<FirmtDetailsModel> getFirmtDetailObservable(String id) {
        return post("factory/getFactoryDetail", new JsonConvert2<BaseJson<FirmtDetailsModel>>() {}, "id", id);
    }

    public static Observable<GovDetailsModel> getGovDetailsObservable(String id) {
        return post("govDep/getGovDepDetail", new JsonConvert2<BaseJson<GovDetailsModel>>() {}, "id", id);
    }

    public static Observable<LawDetailsModel> getLawDetailsObservable(String id) {
        return post("lawConsultation/getLawConsultationDetail", new JsonConvert2<BaseJson<LawDetailsModel>>() {}, "id", id);
    }

    public static Observable<ResearchDetailsModel> getResearchDetailsObservable(String id) {
        return post("researchOrg/getResearchOrgDetail", new JsonConvert2<BaseJson<ResearchDetailsModel>>() {}, "id", id);
    }

    public static Observable<SchoolDetailsModel> getSchoolDetailsObservable(String id) {
        return post("university/getUniversityDetail", new JsonConvert2<BaseJson<SchoolDetailsModel>>() {}, "id", id);
    }

    // ---- search ----

    public static Observable<SearchModel> searcList(String keyword, int siteType, int page) {
        // siteType and page are ints sent as decimal text, with the page under pageOffset.
        return post("search/searchList", new JsonConvert2<BaseJson<SearchModel>>() {}, "keyword", keyword, "siteType", siteType, "pageOffset", page);
    }

    public static Observable<List<SearchCategory>> searchWholeSiteCategoryList(String keyword) {
        // The whole-site search sends only the keyword and parses a List<SearchCategory>.
        return post("search/searchWholeSite", new JsonConvert2<BaseJson<List<SearchCategory>>>() {}, "keyword", keyword);
    }
}
