/*
 * Message object for user-profile updates, with string tag constants and several optional
 * payloads. Each constructor fills at most one payload and leaves the rest at null or zero, so a
 * receiver must know which constructor the sender used to read the right field.
 */
package com.melbevia.zhyl.mvp.user.model.event;

import java.util.ArrayList;

public class MsgUser {

    public static final String TAG_UPDATE_COLLECT ="collectupdate";

    public static final String TAG_UPDATE_LIKE ="likeupdate";

    public static final String TAG_UPDATE_CAREER = "updateCareer";

    public static final String TAG_UPDATE_IMAGES = "images";

    public static final String TAG_REMOVE_CAREER = "removeCareer";

    public static final String TAG_REGISTER_SUCCEED = "registerSucceed";

    public static final String TAG_UPDATE_USER = "updateUser";

    public static final String TAG_SELECT_GENRE = "AuthSelectGenreActivity";

    /**
     * Set only by the list constructor and read back through getSelectGenreIdList; the caller's
     * list is stored by reference, not copied.
     */
    private ArrayList<String> mSelectGenreIdList;

    private ArrayList<String> mAuthSelectGenres;

    public int imagesCount;

    public String mCareerId;

    public MsgUser() {
    }

    public MsgUser(String careerId) {
        mCareerId = careerId;
    }

    public MsgUser(int imagesCount) {
        this.imagesCount = imagesCount;
    }

    public MsgUser(ArrayList<String> selectGenreIdList) {
        mSelectGenreIdList = selectGenreIdList;
    }

    public ArrayList<String> getSelectGenreIdList() {
        return mSelectGenreIdList;
    }

    public void setAuthSelectGenres(ArrayList<String> list) {
        mAuthSelectGenres = list;
    }
}
