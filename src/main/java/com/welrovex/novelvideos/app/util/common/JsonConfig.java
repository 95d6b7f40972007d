/*
 * At class load, builds CodecHelper(12) and assigns a new Gson to the static CodecHelper.gson.
 */
package com.welrovex.novelvideos.app.util.common;

import app.codec.CodecHelper;

public abstract class JsonConfig {
    public static final CodecHelper config;

    static {
        CodecHelper codecHelper = new CodecHelper(12);
        CodecHelper.gson = new com.google.gson.Gson();
        config = codecHelper;
    }
}
