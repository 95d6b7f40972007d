/*
 * Serializable wrapper around a nullable, mutable ArrayList of PayConfBean entries.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable
import java.util.ArrayList

data class PayConfListBean(
  var list: ArrayList<PayConfBean>?
): Serializable
