package com.zoho.desk.platform.binder.core.util

/**
 * Common type of every binder a screen can be given: the data bridges of the classic screens and
 * the core binders of the newer screens. The renderer keeps binders under this type and checks for
 * the concrete bridge before calling it.
 */
interface ZPBaseBinder
