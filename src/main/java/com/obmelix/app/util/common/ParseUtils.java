package com.obmelix.app.util.common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps JSON text onto the beans with Gson, each JSON key onto the field of the same name.
 * Callers catch only JSONException, so a reply that does not parse is not thrown: an object
 * reads as null and an array as an empty list.
 */
public class ParseUtils {
    private static final Gson gson = new Gson();

    /**
     * Returns null for empty, "null" or malformed text.
     */
    public static <T> T parseJsonObject(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always returns an ArrayList the caller may change (some add to it or cast it); empty for
     * empty, "null" or malformed text.
     */
    public static <T> List<T> parseJsonArray(String json, Class<T> clazz) {
        List<T> list = null;
        try {
            list = gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return list != null ? list : new ArrayList<T>();
    }
}
