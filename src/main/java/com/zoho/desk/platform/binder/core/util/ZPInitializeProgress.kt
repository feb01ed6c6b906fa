package com.zoho.desk.platform.binder.core.util

/**
 * Progress a core binder reports from initialize. The renderer builds the binder's view once it
 * receives SUCCESS.
 */
enum class ZPInitializeProgress {
    SUCCESS
}
