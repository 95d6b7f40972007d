package com.welrovex.novelvideos.app.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.GsonBuilder;

import converter.ChineseConverter;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * deserialize() turns a JSON object into a TreeMap keyed by property name, so entries always iterate in
 * sorted key order.
 */
class TheaterPublicHeaderInterceptor$1 implements JsonDeserializer<TreeMap<String, String>> {
    @Override
    public final TreeMap<String, String> deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        TreeMap<String, String> map = new TreeMap<>();
        element.getClass();
        // Input that is not a JsonObject throws IllegalStateException instead of yielding an empty map.
        if (!(element instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: " + element);
        }
        Iterator<Map.Entry<String, JsonElement>> it = ((JsonObject) element).entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, JsonElement> entry = it.next();
            JsonElement value = entry.getValue();
            value.getClass();
            // Arrays are written out with the shared gson; every other value uses its string form.
            if (value instanceof JsonArray) {
                String key = entry.getKey();
                // Built on first use and reused for all later entries and calls.
                if (ChineseConverter.gson == null) {
                    ChineseConverter.gson = new GsonBuilder().create();
                }
                map.put(key, ChineseConverter.gson.toJson(entry.getValue()));
            } else {
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
        return map;
    }

    public TheaterPublicHeaderInterceptor$1() {}
}
