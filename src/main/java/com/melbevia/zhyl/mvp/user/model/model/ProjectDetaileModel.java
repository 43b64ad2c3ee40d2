/*
 * Holds one case record with its own fields plus payment, refund, maintainer and comment data, all
 * filled by Gson from the JSON keys named in @SerializedName. Two access styles coexist. The
 * m-prefixed fields are private behind setters and getters, while fields such as caseCode,
 * maintainMember and the pay fields are public and are read or written directly. The only logic is
 * isEvaluate, which walks caseComments and compares each comment's memberId with the memberId of
 * the entity returned by WEApplication.getUserEntity(). That application-wide state must therefore
 * be available whenever isEvaluate is called.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;
import com.melbevia.zhyl.app.WEApplication;

import java.util.List;

public class ProjectDetaileModel {

    @SerializedName("caseId")
    private String mCaseId;
    @SerializedName("maintainId")
    private String mMaintainId;
    @SerializedName("memberId")
    private String mMemberId;
    @SerializedName("avatar")
    private String mAvatar;
    @SerializedName("nickName")
    private String mNickName;
    @SerializedName("completeOrder")
    private int mCompleteOrder;
    @SerializedName("memberLevel")
    private int mMemberLevel;
    @SerializedName("content")
    private String mContent;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("statusStr")
    private String mStatusStr;
    @SerializedName("createDate")
    private String mCreateDate;
    @SerializedName("unitId")
    private String mUnitId;
    @SerializedName("unitName")
    private String mUnitName;
    /**
     * Each quantity here is split into a number and a separate unit string (speed, cycle,
     * maintainTime). The code never combines them, so a display has to pair each value with its
     * own unit field.
     */
    @SerializedName("speed")
    private int mSpeed;
    @SerializedName("speedUnit")
    private String mSpeedUnit;
    @SerializedName("cycle")
    private int mCycle;
    @SerializedName("cycleUnit")
    private String mCycleUnit;
    @SerializedName("maintainTime")
    private int mMaintainTime;
    @SerializedName("maintainTimeUnit")
    private String mMaintainTimeUnit;
    /**
     * A long, so Gson accepts JSON values beyond the int range here.
     */
    @SerializedName("price")
    private long mPrice;
    @SerializedName("province")
    private String mProvince;
    @SerializedName("city")
    private String mCity;
    @SerializedName("images")
    private List<String> mImages;
    /**
     * Public with no accessor, so it is read and written directly; the same goes for the later
     * public fields, except selfCommentStatus and payTypeStr, which also have getters.
     */
    @SerializedName("caseCode")
    public String caseCode;
    /**
     * Private list that isEvaluate reads through getCaseComments; it stays null when the key is
     * absent.
     */
    @SerializedName("caseComments")
    private List<CaseComment> caseComments;
    /**
     * An int, so a JSON number above 2147483647 makes Gson parsing fail instead of wrapping.
     */
    @SerializedName("endTimestamp")
    private int endTimestamp;
    @SerializedName("pushCommentStatus")
    public int pushCommentStatus;
    @SerializedName("selfCommentStatus")
    public int selfCommentStatus;

    /**
     * Nested object that stays null when the JSON has no maintainMember key, so its fields need a
     * null check before use.
     */
    @SerializedName("maintainMember")
    public MaintainMemberEntity maintainMember;
    @SerializedName("isPay")
    public int isPay;
    /**
     * Null when the JSON carries no maintainCaseRefund object.
     */
    @SerializedName("maintainCaseRefund")
    public MaintainCaseRefundEntity maintainCaseRefund;
    /**
     * payMoney is a long; payType below holds the raw code and payTypeStr its text, each filled
     * independently.
     */
    @SerializedName("payMoney")
    public long payMoney;
    @SerializedName("payType")
    public int payType;
    @SerializedName("paymentNumber")
    public String paymentNumber;
    @SerializedName("payDate")
    public String payDate;
    @SerializedName("payRemark")
    public String payRemark;
    @SerializedName("payTypeStr")
    public String payTypeStr;


    public int getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(int endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    /**
     * Reads the same public field that callers can also access directly.
     */
    public int getSelfCommentStatus() {
        return selfCommentStatus;
    }

    /**
     * Whether the current user has already commented on this case.
     */
    public boolean isEvaluate() {
        // An absent caseComments key leaves getCaseComments() null, which returns false like an
        // empty list.
        if (getCaseComments() == null) {
            return false;
        }
        // An empty list skips the loop and falls through to false.
        for (CaseComment caseComment : getCaseComments()) {
            // equals is called on the comment's memberId, so each comment needs a non-null
            // memberId. The user's id is fetched from WEApplication again on every pass.
            if (caseComment.memberId.equals(WEApplication.getUserEntity().memberId)) {
                // The first match returns at once, so several comments by the same member give the
                // same result as one.
                return true;
            }
        }
        // Reached only when no comment's memberId matches.
        return false;
    }


    public void setCaseId(String caseId) {
        mCaseId = caseId;
    }

    public void setMaintainId(String maintainId) {
        mMaintainId = maintainId;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setCompleteOrder(int completeOrder) {
        mCompleteOrder = completeOrder;
    }

    public void setMemberLevel(int memberLevel) {
        mMemberLevel = memberLevel;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setStatusStr(String statusStr) {
        mStatusStr = statusStr;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

    public void setUnitName(String unitName) {
        mUnitName = unitName;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setSpeedUnit(String speedUnit) {
        mSpeedUnit = speedUnit;
    }

    public void setCycle(int cycle) {
        mCycle = cycle;
    }

    public void setCycleUnit(String cycleUnit) {
        mCycleUnit = cycleUnit;
    }

    public void setMaintainTime(int maintainTime) {
        mMaintainTime = maintainTime;
    }

    public void setMaintainTimeUnit(String maintainTimeUnit) {
        mMaintainTimeUnit = maintainTimeUnit;
    }

    /**
     * The int parameter widens to the long field, so values set here stay within the int range,
     * although JSON parsing fills the full long range.
     */
    public void setPrice(int price) {
        mPrice = price;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public void setCity(String city) {
        mCity = city;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setImages(List<String> images) {
        mImages = images;
    }

    public String getCaseId() {
        return mCaseId;
    }

    public String getMaintainId() {
        return mMaintainId;
    }

    public String getMemberId() {
        return mMemberId;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getNickName() {
        return mNickName;
    }

    public int getCompleteOrder() {
        return mCompleteOrder;
    }

    public int getMemberLevel() {
        return mMemberLevel;
    }

    public String getContent() {
        return mContent;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getStatusStr() {
        return mStatusStr;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public String getUnitName() {
        return mUnitName;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public String getSpeedUnit() {
        return mSpeedUnit;
    }

    public int getCycle() {
        return mCycle;
    }

    public String getCycleUnit() {
        return mCycleUnit;
    }

    public int getMaintainTime() {
        return mMaintainTime;
    }

    public String getMaintainTimeUnit() {
        return mMaintainTimeUnit;
    }

    public long getPrice() {
        return mPrice;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public List<String> getImages() {
        return mImages;
    }


    /**
     * Returns the held list itself, the same one isEvaluate iterates.
     */
    public List<CaseComment> getCaseComments() {
        return caseComments;
    }

    public void setCaseComments(List<CaseComment> caseComments) {
        this.caseComments = caseComments;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    /**
     * Gson-filled nested object with only public fields and no methods; memberLevel reads 0 when
     * absent.
     */
    public static class MaintainMemberEntity {

        @SerializedName("memberId")
        public String memberId;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("memberLevel")
        public int memberLevel;
        @SerializedName("maintainCreateDate")
        public String maintainCreateDate;


    }

    /**
     * Refund data for this case. applyRefundMoney and refundMoney are separate longs, so the
     * requested and granted amounts can differ, and neither is checked against payMoney.
     */
    public static class MaintainCaseRefundEntity {

        @SerializedName("refundId")
        public String refundId;
        @SerializedName("caseId")
        public String caseId;
        @SerializedName("maintainId")
        public String maintainId;
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("refundReason")
        public String refundReason;
        @SerializedName("applyRefundMoney")
        public long applyRefundMoney;
        @SerializedName("refundRemark")
        public String refundRemark;
        @SerializedName("refundMoney")
        public long refundMoney;
        @SerializedName("refundCode")
        public String refundCode;
        /**
         * refundStatus and refundStatusStr are filled independently, as code and text.
         */
        @SerializedName("refundStatus")
        public int refundStatus;
        @SerializedName("refundStatusStr")
        public String refundStatusStr;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("caseDetailStr")
        public String caseDetailStr;
        @SerializedName("maintainDetailStr")
        public String maintainDetailStr;
        /**
         * Null when the key is absent, not an empty list.
         */
        @SerializedName("imageList")
        public List<String> imageList;
        /**
         * Held separately from memberId; both are independent strings taken from the JSON as
         * given.
         */
        @SerializedName("caseMemberId")
        public String caseMemberId;

    }
}
