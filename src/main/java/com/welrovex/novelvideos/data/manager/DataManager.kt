/*
 * Caches one FindVideoInfo in memory and as JSON in DynamicHolder preferences, so it survives
 * restarts. It also raises useLastCurrPos when a newly saved selection list differs from the
 * cached one.
 */
package com.welrovex.novelvideos.data.manager

import com.welrovex.novelvideos.app.util.common.DynamicHolder
import com.welrovex.novelvideos.data.response.FindVideoInfo
import app.codec.CodecHelper

object DataManager {

    var findVideoInfo: FindVideoInfo? = null
        get() {
            // The value is lazily restored from the stored JSON on the first read. An absent or
            // empty string leaves it null, and a null field is looked up again on every later
            // read.
            if (field == null) {
                field = DynamicHolder.getInstance().getStringPref("find_videos_key")?.let {
                    if (it.isEmpty()) return@let null
                    CodecHelper.fromJson(FindVideoInfo::class.java, it) as FindVideoInfo?
                }
            }
            return field
        }
        private set

    var useLastCurrPos: Boolean = false

    fun saveFindVideoInfo(_data: FindVideoInfo?, checkData: Boolean = false) {
        // The comparison runs only when checkData is set and both the old and new values exist.
        if(checkData && findVideoInfo != null && _data != null) {
            findVideoInfo?.selection_video?.list?.takeIf {
                it.isNotEmpty()
            }?.let { oldList ->
                val newList = _data.selection_video?.list
                // This compares the vid sequences in order, so [1,2] against [2,1] counts as
                // changed. A null or empty new list leaves the flag alone, and this method never
                // clears it.
                if (!newList.isNullOrEmpty() && oldList.map { it?.vid } != newList.map { it?.vid }) {
                    useLastCurrPos = true
                }
            }
        }

        // Memory and storage are both overwritten, including when _data is null.
        findVideoInfo = _data
        DynamicHolder.getInstance().saveString("find_videos_key", CodecHelper.toJson(_data))
    }

}
