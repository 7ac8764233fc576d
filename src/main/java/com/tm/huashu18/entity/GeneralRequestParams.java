/*
 * Returns a new, empty HashMap on each call, so callers can fill it freely.
 */
package com.tm.huashu18.entity;

import java.util.HashMap;
import java.util.Map;

public class GeneralRequestParams {
    public static Map<String, String> getParams() {
        return new HashMap<>();
    }
}
