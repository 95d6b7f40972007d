/*
 * Pairs a page label with the episodes listed on that page.
 */
package com.welrovex.novelvideos.app.view.dialog

data class EpisodePageBean<T>(val pageName: String, val allEpisode: List<T>)
