// Stand-in for the channel SDK's signed-in user: filled by its caller.
package com.dj.tools.manager;

public class DJ_User {
    public String userId;
    public String channelUserId;
    public String channelUserName;
    public String checkTokenUrl;
    public String token;

    public String getUserId() {
        return userId;
    }

    public String getChannelUserId() {
        return channelUserId;
    }

    public String getChannelUserName() {
        return channelUserName;
    }

    public String getCheckTokenUrl() {
        return checkTokenUrl;
    }

    public String getToken() {
        return token;
    }
}
