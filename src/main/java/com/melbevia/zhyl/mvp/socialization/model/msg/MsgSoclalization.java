/*
 * Event payload for the socialization screens, posted through the simple EventBus. The string tag
 * passed with each post decides which subscribers receive it. The object can carry a group, a
 * topic and two unread counts; senders fill only what their tag needs, so the create screens post
 * an empty instance.
 */
package com.melbevia.zhyl.mvp.socialization.model.msg;

import com.melbevia.zhyl.app.manage.event.BaseMsg;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;
import com.melbevia.zhyl.mvp.socialization.model.TopicModel;

public class MsgSoclalization extends BaseMsg {
    public static final String TAG_SEND_GROUP = "sendGroup";
    public static final String TAG_SEND_TOPIC = "sendTopic";
    public static final String TAG_UPDATE_GROUP = "updateGroup";
    public static final String TAG_UPDATE_TOPIC = "updateTopic";
    public static final String TAG_UPDATE_IM_MSG_COUNT = "immsg";
    public static final String TAG_UPDATE_IM2_MSG_COUNT = "immsg2";
    public static final String TAG_UPDATE_GROUP_MSG_COUNT = "groupmsg";
    public static final String TAG_SELECT_GROUP = "TAG_SELECT_GROUP";
    /**
     * Action code for use with the int constructor; it is stored by BaseMsg, separate from the
     * string tags.
     */
    public static final int ACTION_SEND_GROUP = 1;
    private GroupListModel.DatasEntity mGroup;
    private TopicModel.DatasEntity mTopic;
    private int mImMsgCount;
    private int mGroupMsgCount;

    public MsgSoclalization() {
        // Passes -1 as the action for posts where the tag alone carries the meaning, as the create
        // screens do with TAG_UPDATE_GROUP and TAG_UPDATE_TOPIC.
        super(-1);
    }

    public MsgSoclalization(int action) {
        super(action);
    }

    public void setGroup(GroupListModel.DatasEntity group) {
        mGroup = group;
    }

    public GroupListModel.DatasEntity getGroup() {
        return mGroup;
    }

    public void setTopic(TopicModel.DatasEntity topic) {
        mTopic = topic;
    }

    public TopicModel.DatasEntity getTopic() {
        return mTopic;
    }

    public int getImMsgCount() {
        return mImMsgCount;
    }

    public void setImMsgCount(int imMsgCount) {
        mImMsgCount = imMsgCount;
    }

    public int getGroupMsgCount() {
        return mGroupMsgCount;
    }

    public void setGroupMsgCount(int groupMsgCount) {
        mGroupMsgCount = groupMsgCount;
    }
}
