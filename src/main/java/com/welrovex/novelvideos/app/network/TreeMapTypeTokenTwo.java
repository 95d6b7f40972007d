/*
 * A second TypeToken subclass for TreeMap<String, String>, which lets Gson deserialize into sorted
 * string maps.
 */
package com.welrovex.novelvideos.app.network;

import java.util.TreeMap;

import com.google.gson.reflect.TypeToken;

class TreeMapTypeTokenTwo extends TypeToken<TreeMap<String, String>> {
    public TreeMapTypeTokenTwo() {}
}
