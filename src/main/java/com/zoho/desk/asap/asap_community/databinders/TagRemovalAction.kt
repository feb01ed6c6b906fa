package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlin.jvm.internal.Ref

internal class TagRemovalAction(
    private val binder: AddEditTopicBinder,
    private val tagRef: Ref.ObjectRef<String>,
    private val successRef: Ref.ObjectRef<(Any?) -> Unit>,
    private val failRef: Ref.ObjectRef<(ZPlatformUIProtoConstants.ZPUIStateType) -> Unit>
) : () -> Unit {

    /**
     * The refs are read when invoked, not when built, so values assigned to them later are the
     * ones passed on.
     */
    override fun invoke() {
        binder.checkForTagRemoval(tagRef.element, successRef.element, failRef.element)
    }
}
