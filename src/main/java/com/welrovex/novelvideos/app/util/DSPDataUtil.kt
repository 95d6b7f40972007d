package com.welrovex.novelvideos.app.util

import com.welrovex.novelvideos.data.response.DspData

class DSPDataUtil {

    var index:Int?=0
    var count:Int?=0
    var dspData: DspData?=null

    companion object {
        val instance: DSPDataUtil by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            DSPDataUtil()
        }
    }
}
