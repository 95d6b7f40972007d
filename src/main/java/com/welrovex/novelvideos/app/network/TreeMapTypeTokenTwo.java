package com.welrovex.novelvideos.app.network;

import java.util.TreeMap;

import typeref.TypeReference;

/**
 * This captures the same type as TreeMapTypeTokenOne but is a separate class.
 */
class TreeMapTypeTokenTwo extends TypeReference<TreeMap<String, String>> {
    public TreeMapTypeTokenTwo() {}
}
