/*
 * Bundles four required non-null strings, and unlike its neighbours it is not Serializable.
 */
package com.welrovex.novelvideos.data.response

class EventObject (
    var topbanner_show_fb: String,
    var topbanner_click_fb: String,
    var topbanner_show_ad: String,
    var topbanner_click_ad: String,
)
