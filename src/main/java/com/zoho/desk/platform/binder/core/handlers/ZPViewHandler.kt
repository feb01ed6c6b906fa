package com.zoho.desk.platform.binder.core.handlers

/**
 * Handler the host gives a ZPView; refresh rebuilds the view from the binder's data.
 */
interface ZPViewHandler : ZPBaseHandler
