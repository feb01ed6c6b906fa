package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException

/** The error a KB request fails with, as the KB screens name it. */
typealias KBAPIException = ZDPortalException
