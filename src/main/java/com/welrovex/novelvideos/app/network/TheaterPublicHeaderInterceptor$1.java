package com.welrovex.novelvideos.app.network;

import com.google.gson.k_2;

import converter.ChineseConverter;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * a() turns a JSON object into a TreeMap keyed by property name, so entries always iterate in
 * sorted key order.
 */
class TheaterPublicHeaderInterceptor$1 implements com.google.gson.h_2 {
    @Override
    public final TreeMap a(com.google.gson.i_2 element) {
        TreeMap map = new TreeMap();
        element.getClass();
        // Input that is not a k_2 throws IllegalStateException instead of yielding an empty map.
        if (!(element instanceof k_2)) {
            throw new IllegalStateException("Not a JSON Object: " + element);
        }
        Iterator it = ((com.google.gson.internal.h_2) ((k_2) element).b.entrySet()).iterator();
        while (((com.google.gson.internal.g_2) it).hasNext()) {
            Map.Entry entry = ((com.google.gson.internal.g_2) it).b();
            com.google.gson.i_2 value = (com.google.gson.i_2) entry.getValue();
            value.getClass();
            // g_2 values are written out with the shared gson; every other value uses its own a()
            // result.
            if (value instanceof com.google.gson.g_2) {
                String key = (String) entry.getKey();
                // Built on first use and reused for all later entries and calls.
                if (ChineseConverter.gson == null) {
                    ChineseConverter.gson = new com.google.gson.f_2().a();
                }
                map.put(key, ChineseConverter.gson.g((com.google.gson.i_2) entry.getValue()));
            } else {
                map.put((String) entry.getKey(), ((com.google.gson.i_2) entry.getValue()).a());
            }
        }
        return map;
    }

    public TheaterPublicHeaderInterceptor$1() {}
}
