package com.zoho.desk.asap.common.utils

/**
 * Module id of the help center and the utterance ids of the article read-aloud: a reading that
 * starts at a searched word, or from the top.
 */
object ZDPConstants {
    const val KB = ZDPCommonConstants.KB_ID
    const val ZDP_READ_ALOUD_SEARCH = "zdpReadAloudSearch"
    const val ZDP_READ_ALOUD_INITIAL = "zdpReadAloudInitial"
}
