/*
 * Declares the state and operations a detail screen must supply for speech playback of
 * tag-stripped HTML content and for in-article text search. The state is held as mutable
 * properties: nullable view handles of type ZPlatformViewData, playback and availability flags, a
 * speech rate setting with its list of choices, a coroutine Job, and search counters. Every method
 * takes a ZPlatformOnDetailUIHandler that may be null, so implementers must cope with a missing
 * handler. The interface fixes no call order between its methods and no default behaviour.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import kotlinx.coroutines.Job

interface TextToSpeechInterface {
    /**
     * Each property is a var, so an implementer must back it with settable storage, not just a
     * getter.
     */
    var webView : ZPlatformViewData?
    var playButtonView: ZPlatformViewData?
    var theme : Boolean
    var playButtonIconView : ZPlatformViewData?
    var initialTagRemovedHtmlContent : String
    var textToSpeechIsPlaying: Boolean
    var articleWebViewBinder: ZDPortalWebViewBinder?
    var deviceScreenHeight: Int
    var keySearcher : Boolean
    var inArticleSearchView : ZPlatformViewData?
    var inArticleTotalWordCountLabelView :ZPlatformViewData?
    var inArticleCurrentHighlightedIndex : Int
    var inArticleTotalFoundWordsCount :Int
    var inArticleSearchedText : String
    var inArticleView : ZPlatformViewData?
    var textToSpeechIsAvailableForDetail : Boolean
    var isTextToSpeechAvailable : Boolean
    var isInArticleSearchAvailable : Boolean
    var currentTagRemovedHtml : String
    var ttsState: Boolean
    var speechRateButtonView: ZPlatformViewData?
    var buttonContentWrapperView: ZPlatformViewData?
    var scrollview: ZPlatformViewData?
    var currentReadingLineOffset: Int
    var listenButtonDisplayed: Boolean
    var listenButtonView: ZPlatformViewData?
    var ttsUtil : ZDPTextToSpeechUtil?
    var onPauseCalled : Boolean
    var speechRate: String
    /**
     * A mutable ArrayList, so callers can add or remove rate entries in place as well as replace
     * the whole list.
     */
    var speechRates: ArrayList<SpeechRate>
    var webViewOffsetTop: Int
    /**
     * Holds a kotlinx coroutine Job, or null, which an implementer can cancel before starting
     * another.
     */
    var speechRateJob: Job?
    var played: Boolean

    fun bindTextToSpeechItems(handler: ZPlatformOnDetailUIHandler?,
                              items: ArrayList<ZPlatformViewData>)
    fun textToSpeechInitialStage(handler: ZPlatformOnDetailUIHandler?)
    fun localeChanged(handler: ZPlatformOnDetailUIHandler?)
    fun inArticleHighlight(handler: ZPlatformOnDetailUIHandler?)
    fun inArticleState(handler: ZPlatformOnDetailUIHandler?)
    fun onTextChange(handler: ZPlatformOnDetailUIHandler?,
                     text: String?)
    /**
     * The trailing comma after content is valid Kotlin and adds no parameter.
     */
    fun init(handler: ZPlatformOnDetailUIHandler?,
             content :String,
             )
    fun onWebContentLoaded(handler: ZPlatformOnDetailUIHandler?)
    fun setHighLightListener(handler: ZPlatformOnDetailUIHandler?)
    fun listenButtonState(handler: ZPlatformOnDetailUIHandler?)
    /**
     * The defaulted parameters come before uiRefreshHandler, so callers that skip the defaults must pass
     * uiRefreshHandler by name.
     */
    fun togglePlayAndPause(isPlaying: Boolean = false,
                           isUserAction: Boolean = false,
                           uiRefreshHandler: ZPlatformOnDetailUIHandler?)
    fun resetContent(handler: ZPlatformOnDetailUIHandler?)
    fun scroll(handler: ZPlatformOnDetailUIHandler?,
               scrollChange: Int)
    fun resumePause(handler: ZPlatformOnDetailUIHandler?,
                    isFirstContent: Boolean)
    fun onAction( actionName:String,
                  handler: ZPlatformOnDetailUIHandler?)
    fun togglePlayAndPauseWithJob(handler: ZPlatformOnDetailUIHandler?)
}
