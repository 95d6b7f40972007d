package com.welrovex.novelvideos.app.view.dialog

/** The close listener of the reward dialogs under the other name some callers use. */
typealias DialogCloseListener = CloseListener
