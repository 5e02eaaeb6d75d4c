/*
 * Lets the scan screen treat StatusInfo under its own name.
 */
package com.ixbetor.ixbetor.analysis

import app.status.StatusInfo

/**
 * The scan screen's system-bar settings.
 */
typealias ScanConfig = StatusInfo

/**
 * The colour of the bar behind the scanner; the status bar itself stays transparent.
 */
var ScanConfig.backgroundColor: Int
    get() = navBarColor
    set(value) {
        // Writing backgroundColor changes navBarColor, so the two names always hold the same
        // value.
        navBarColor = value
    }
