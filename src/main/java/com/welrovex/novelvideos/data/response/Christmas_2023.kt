/*
 * Serializable pair of an optional switcher flag and an optional Promotion.
 */
package com.welrovex.novelvideos.data.response

import java.io.Serializable

data class Christmas_2023(
    var switcher:Boolean?,
    var promotion:Promotion?
):Serializable
