// Stand-in for the host's Gson helper: parses through Gson.
package com.lanlevio.platfrom.crash.crashutils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
