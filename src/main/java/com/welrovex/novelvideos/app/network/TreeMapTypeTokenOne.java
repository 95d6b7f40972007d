/*
 * Subclassing Gson's TypeToken keeps TreeMap<String, String> available at runtime, so Gson can
 * build sorted string maps.
 */
package com.welrovex.novelvideos.app.network;

import java.util.TreeMap;

import com.google.gson.reflect.TypeToken;

class TreeMapTypeTokenOne extends TypeToken<TreeMap<String, String>> {
    public TreeMapTypeTokenOne() {}
}
