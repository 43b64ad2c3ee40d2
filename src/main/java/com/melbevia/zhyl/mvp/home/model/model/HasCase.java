package com.melbevia.zhyl.mvp.home.model.model;

/**
 * Whether the user already made an offer on a post (status true), with the server's text.
 */
public class HasCase {
    public boolean status;
    public String msg;
}
