package com.tm.huashu18.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;

public class GsonUtil {

    /**
     * Gson for the retrofit converter: Integer and int values also parse when the server sends
     * them as strings or as "".
     */
    public static Gson gson() {
        // One nullSafe adapter for both types, because Gson looks up int and Integer separately
        // and JSON null never reaches the adapter.
        TypeAdapter<Integer> integerAdapter = new IntegerTypeAdapter().nullSafe();
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, integerAdapter)
                .registerTypeAdapter(int.class, integerAdapter)
                .create();
    }
}
