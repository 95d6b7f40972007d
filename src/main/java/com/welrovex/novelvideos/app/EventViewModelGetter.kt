/*
 * Lazily exposes App's event ViewModel; first read must follow onCreate.
 */
package com.welrovex.novelvideos.app

import com.welrovex.novelvideos.app.event.EventViewModel

internal val eventViewModel: EventViewModel by lazy {
    App.eventViewModelInstance
}
