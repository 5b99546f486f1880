/*
 * Holds four user strings with plain getters and setters and no logic. Any field the server answer
 * leaves out stays null.
 */
package com.lanratec.fiitii.entity.model;

/**
 * The signed-in user as the server returns it; LoginUtil keeps its fields in the preferences.
 */
public class UserBean {
    /**
     * A string id, kept as text rather than parsed to a number.
     */
    private String userId;
    private String nickname;
    private String account;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
