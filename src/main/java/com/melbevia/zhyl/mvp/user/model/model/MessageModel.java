package com.melbevia.zhyl.mvp.user.model.model;

import java.util.List;

/**
 * One page of notices.
 */
public class MessageModel {
    public List<Message> datas;
}
