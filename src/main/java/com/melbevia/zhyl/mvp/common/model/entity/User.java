package com.melbevia.zhyl.mvp.common.model.entity;

/**
 * Item of the template user list (UserService, CommonCache); nothing reads its fields.
 */
public class User {
}
