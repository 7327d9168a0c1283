package com.zalnolix.mheater.social;

/**
 * The VK access token and user id taken from the sign-in redirect.
 */
public class Account {

    /**
     * Until the setters run, the token is null and the user id 0.
     */
    private String accessToken;
    private long userId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
