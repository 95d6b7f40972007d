/*
 * Serializable sign-in gift entry in which every field, isGift included, is a nullable String.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class GiftSignBean(
    var id: String?,
    var title: String?,
    var date: String?,
    var isGift: String?,
) : Serializable
