/*
 * Nullable payment settings, carried inside Promotion through Java serialization.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Payment(
        /** 支付sku_id*/
        var sku_id: String?,
        /** 头像挂件*/
        var avatar_pendant: String?,
): Serializable
