/*
 * Gson adapter for Integer fields that reads every value as a string and falls back to 0 when the
 * string is empty or cannot be parsed, and writes values unchanged; both directions print the
 * value to standard output.
 */
package com.tm.huashu18.retrofit.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        System.out.println("解析数值："+value);
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        try {
            String value = in.nextString();
            System.out.println("解析数值："+value);
            // Gson's nextString also accepts numeric tokens, so a JSON 12 and a JSON "12" both
            // arrive here as the string "12".
            return value.isEmpty() ? 0 : Integer.valueOf(value);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }
}
