package com.zoho.desk.asap.kb.databinders

import android.os.Bundle

/**
 * Run when the article feedback has been posted: the loader goes away and the form closes.
 */
internal class FeedbackSendSuccessHandler(
    private val binder: ArticleFeedbackBinder,
) : () -> Unit {

    override fun invoke() {
        binder.isdataloading = false
        binder.hideLoader()
        binder.setResultAndFinishForm(Bundle())
    }

}
