// Stand-in for the host's HTTP reply callback.
package com.lanlevio.platfrom.net.http.callback;

public interface JosnCallback<T> {
    void onSuccess(T data);

    void onFailure(Exception e);
}
