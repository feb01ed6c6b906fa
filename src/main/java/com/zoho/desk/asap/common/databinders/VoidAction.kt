package com.zoho.desk.asap.common.databinders

/** A callback without arguments: the `() -> Unit` the platform hands to binders. */
typealias VoidAction = () -> Unit
