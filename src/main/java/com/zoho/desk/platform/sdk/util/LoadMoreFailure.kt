/*
 * Failed load result carrying an error state and whether it came from a load-more request.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

data class LoadMoreFailure(val errorState: ZPlatformUIProtoConstants.ZPUIStateType, val isLoadMore: Boolean) :
    DataResult() {
    override fun toString(): String = "Failure(errorState=$errorState, isLoadMore=$isLoadMore)"
}
