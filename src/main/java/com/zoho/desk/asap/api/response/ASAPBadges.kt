package com.zoho.desk.asap.api.response

import wc.Expose
import wc.SerializedName

internal class ASAPBadges {
    /**
     * Initialised to an empty list, so a freshly constructed instance never holds a null list.
     */
    @Expose
    @SerializedName("data")
    var data: ArrayList<ASAPBadge> = ArrayList<ASAPBadge>()
}
