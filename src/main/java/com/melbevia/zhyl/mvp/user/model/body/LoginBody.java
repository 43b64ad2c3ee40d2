package com.melbevia.zhyl.mvp.user.model.body;

/**
 * Login body holding the user name.
 */
public class LoginBody {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
