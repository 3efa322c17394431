// Stand-in for the host's login token: it keeps the user id and token it is given.
package com.lanlevio.platfrom.verify;

public class NTToken {
    public String sdkUserID;
    public String token;

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserID() {
        return sdkUserID;
    }
}
