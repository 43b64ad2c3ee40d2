/*
 * Holds one page of member records as Gson parses it: the paging counters pageOffset, pageSize,
 * totalRecord and totalPage alongside the datas array of DatasEntity items. The counters are
 * stored as given. Nothing here derives totalPage from totalRecord and pageSize, or checks that
 * datas holds at most pageSize items.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendMemberModel {

    /**
     * All four counters are primitive ints, so a missing key reads as 0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("pageOffset")
    private int mPageOffset;
    @SerializedName("pageSize")
    private int mPageSize;
    @SerializedName("totalRecord")
    private int mTotalRecord;
    @SerializedName("totalPage")
    private int mTotalPage;
    /**
     * Null when the key is absent or null; a JSON empty array gives an empty list instead.
     */
    @SerializedName("datas")
    private List<DatasEntity> mDatas;

    public void setPageOffset(int pageOffset) {
        mPageOffset = pageOffset;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public void setTotalRecord(int totalRecord) {
        mTotalRecord = totalRecord;
    }

    public void setTotalPage(int totalPage) {
        mTotalPage = totalPage;
    }

    /**
     * Stores the caller's list reference, so later changes to it show through getDatas.
     */
    public void setDatas(List<DatasEntity> datas) {
        mDatas = datas;
    }

    public int getPageOffset() {
        return mPageOffset;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalRecord() {
        return mTotalRecord;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    public List<DatasEntity> getDatas() {
        return mDatas;
    }

    /**
     * One member entry with direct store-and-return accessors and no checks; memberLevel reads 0
     * when absent.
     */
    public static class DatasEntity {

        @SerializedName("memberId")
        private String mMemberId;
        @SerializedName("phone")
        private String mPhone;
        @SerializedName("avatar")
        private String mAvatar;
        @SerializedName("nickName")
        private String mNickName;
        @SerializedName("memberLevel")
        private int mMemberLevel;
        @SerializedName("province")
        private String mProvince;
        @SerializedName("city")
        private String mCity;

        public void setMemberId(String memberId) {
            mMemberId = memberId;
        }

        public void setPhone(String phone) {
            mPhone = phone;
        }

        public void setAvatar(String avatar) {
            mAvatar = avatar;
        }

        public void setNickName(String nickName) {
            mNickName = nickName;
        }

        public void setMemberLevel(int memberLevel) {
            mMemberLevel = memberLevel;
        }

        public void setProvince(String province) {
            mProvince = province;
        }

        public void setCity(String city) {
            mCity = city;
        }

        public String getMemberId() {
            return mMemberId;
        }

        public String getPhone() {
            return mPhone;
        }

        public String getAvatar() {
            return mAvatar;
        }

        public String getNickName() {
            return mNickName;
        }

        public int getMemberLevel() {
            return mMemberLevel;
        }

        public String getProvince() {
            return mProvince;
        }

        public String getCity() {
            return mCity;
        }
    }
}
