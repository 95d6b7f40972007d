package com.welrovex.novelvideos.app.network;

import java.util.TreeMap;

import typeref.TypeReference;

/**
 * Subclassing keeps TreeMap<String, String> as the generic superclass, so the type can be read at
 * runtime despite erasure.
 */
class TreeMapTypeTokenOne extends TypeReference<TreeMap<String, String>> {
    public TreeMapTypeTokenOne() {}
}
