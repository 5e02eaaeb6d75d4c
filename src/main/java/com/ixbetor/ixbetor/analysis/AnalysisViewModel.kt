package com.ixbetor.ixbetor.analysis

import app.status.StatusViewModel

/**
 * The scan screen is no BaseFragment, so it pushes its system-bar settings to the shared
 * StatusViewModel itself (a Koin single), as BaseFragment does on resume.
 */
typealias AnalysisViewModel = StatusViewModel

/**
 * analyze only pushes the scan settings and does no scanning; like any push, it stores a copy of
 * config.
 */
suspend fun AnalysisViewModel.analyze(config: ScanConfig) = updateStatusInfo(config)
