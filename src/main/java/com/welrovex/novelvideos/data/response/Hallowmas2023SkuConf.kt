/*
 * Serializable wrapper that holds an optional list of PayConfBean entries.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable
import java.util.ArrayList

data class Hallowmas2023SkuConf(var list: ArrayList<PayConfBean>?,) : Serializable
