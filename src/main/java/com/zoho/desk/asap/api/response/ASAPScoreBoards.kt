/*
 * Gson response model that holds a list of scoreboards read from the "data" key, and starts empty.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class ASAPScoreBoards {
    @Expose
    @SerializedName("data")
    var data: ArrayList<ASAPScoreBoard> = ArrayList<ASAPScoreBoard>()
}
