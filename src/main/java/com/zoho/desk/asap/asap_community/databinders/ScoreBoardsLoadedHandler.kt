package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.ASAPScoreBoard
import com.zoho.desk.asap.api.response.ASAPScoreBoards
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

internal class ScoreBoardsLoadedHandler (
    private val owner: UserPointsListBinder,
    private val onResult: (ArrayList<ZPlatformContentPatternData>) -> Unit
) : (ASAPScoreBoards?) -> Unit {
    override fun invoke(boards: ASAPScoreBoards?) {
        val list: List<ASAPScoreBoard?>? = boards?.data
        // For null or empty boards nothing is added, and onResult is never called.
        if (boards?.data != null && !boards.data.isEmpty()) {
            // Each call fetches the whole board, so it replaces the snapshot; each entry is keyed by
            // its position in this response ("0", "1", …).
            owner.currentListData.clear()
            list?.withIndex()?.forEach { pointData ->
                owner.currentListData.add(ZPlatformContentPatternData(pointData.index.toString(), pointData.value))
            }
            owner.onUiRendered.invoke()
            onResult.invoke(owner.currentListData)
        }
    }
}
