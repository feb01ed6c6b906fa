package com.zoho.desk.asap.common.utils

/**
 * A device image in the recent images strip, and whether it is picked for upload.
 */
class SelectableAttachment(val attachment: Attachment, var selected: Boolean)
