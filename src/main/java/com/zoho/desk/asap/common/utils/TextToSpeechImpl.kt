/*
 * Runs the read-aloud player and the in-article search bar on an article detail screen. It wires
 * both to the platform views and to the article web view binder. bindTextToSpeechItems stores the
 * views by key, and the later methods change those stored views with setHide and setData; a change
 * reaches the screen only when the view is passed to updateSegmentItemUI. Article HTML is pulled
 * from articleWebViewBinder through a suspending callback, turned into plain text with
 * Html.fromHtml and handed to ttsUtil as contentToSpeech. Word-highlight callbacks from ttsUtil
 * record currentReadingLineOffset, and that value drives auto-scrolling and where speech resumes
 * after a reload. onAction routes the button keys, and shared flags such as textToSpeechIsPlaying,
 * listenButtonDisplayed and isInArticleSearchAvailable decide which holder or bar is visible.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import android.os.Build
import android.text.Html
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs

/**
 * The context supplies drawables, strings and display metrics, and is passed to ZDPCommonUtil when
 * several views are batched into one redraw.
 */
class TextToSpeechImpl(val context:Context) : TextToSpeechInterface {

    /**
     * Set in onWebContentLoaded to the playing state when the dark-theme setting no longer matches
     * theme. While it is true, freshly loaded text is not copied straight into ttsUtil, and speech
     * resumes near the last reading position instead.
     */
    override var played: Boolean = false
    /**
     * Written by resumePause as the negation of its isPause argument.
     */
    override var onPauseCalled: Boolean = false
    override var ttsState: Boolean = false
    /**
     * Holds the pending two-second label coroutine. A rate click or a play toggle cancels it
     * before starting another, so at most one delayed label change is queued from those paths.
     */
    override var speechRateJob: Job? = null
    override var ttsUtil: ZDPTextToSpeechUtil?=null
    /**
     * Top offset of the web view inside the container, re-measured through getViewOffsetTop
     * whenever reading restarts or content loads. scroll adds it to the web view's own scroll
     * position.
     */
    override var webViewOffsetTop: Int = 0
    /**
     * Pixel position of the line being read. Highlight callbacks and scroll set it, reset and
     * cancel zero it, and onWebContentLoaded uses it to pick the text to resume from.
     */
    override var currentReadingLineOffset: Int = 0
    /**
     * Screen height in pixels, filled in by init. Half of it is the threshold beyond which the
     * page scrolls to follow the read line.
     */
    override var deviceScreenHeight: Int = 0
    override var inArticleTotalFoundWordsCount: Int = 0
    override var articleWebViewBinder: ZDPortalWebViewBinder? = null
/// views
    override var listenButtonView: ZPlatformViewData? = null
    override var buttonContentWrapperView: ZPlatformViewData? = null
    override var speechRateButtonView: ZPlatformViewData? = null
    override var playButtonView: ZPlatformViewData? = null
    override var playButtonIconView: ZPlatformViewData? = null
    override var scrollview: ZPlatformViewData? = null
    override var inArticleView: ZPlatformViewData? = null
    override var inArticleSearchView: ZPlatformViewData? = null
    override var inArticleTotalWordCountLabelView: ZPlatformViewData? = null
    override var webView: ZPlatformViewData? = null
//// booleans
    override var isTextToSpeechAvailable: Boolean = false
    override var isInArticleSearchAvailable: Boolean = false
    override var textToSpeechIsAvailableForDetail: Boolean = true
    override var keySearcher: Boolean = true
    override var textToSpeechIsPlaying: Boolean = false
    override var listenButtonDisplayed: Boolean = true
//// Strings
    override var inArticleSearchedText: String = ""
    /**
     * One-based index of the selected search match, shown as "index/total"; the binder receives it
     * minus one. It drops to 0 when the binder reports no count.
     */
    override var inArticleCurrentHighlightedIndex: Int = 1
    override var initialTagRemovedHtmlContent: String = ""
    override var speechRate: String = "${SpeechRate.Normal.rate}x"
    override var currentTagRemovedHtml: String = ""

    // other objects
    override var speechRates: ArrayList<SpeechRate> = arrayListOf(SpeechRate.Normal, SpeechRate.Medium, SpeechRate.Fast, SpeechRate.Low)
    /**
     * Dark-theme flag captured when the object is built. onWebContentLoaded compares it with the
     * live setting to detect a theme switch.
     */
    override var theme: Boolean = DeskCommonUtil.getInstance().isDarkTheme()

    /**
     * Stores the views that later methods change and sets the initial icons and labels; keys not
     * listed here are ignored. Visibility is taken from the current flags, so binding again after
     * a state change shows the matching holder.
     */
    override fun bindTextToSpeechItems(
        onDetailUIHandler: ZPlatformOnDetailUIHandler?,
        items: ArrayList<ZPlatformViewData>
    ) {
        items.forEach {
            when (it.key) {
                "zpListenButtonHolder" -> {
                    // The listen holder and the play holder are complementary:
                    // listenButtonDisplayed hides exactly one of them, here and at
                    // zpPlayButtonHolder.
                    it.setHide(!listenButtonDisplayed)
                    listenButtonView = it
                }
                "zpTtsPlayIcon" -> {
                    playButtonIconView = it
                    // A playing state shows ic_play_one and a paused state shows the play arrow,
                    // the same choice pauseAndPlayToggleLogic makes.
                    it.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context,
                        if (!textToSpeechIsPlaying) R.drawable.ic_baseline_play_arrow_24 else R.drawable.ic_play_one))
                }
                "zpTtsResetIcon" -> {
                    it.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_tts_retry))
                }
                "zpTextToSpeechContainer" -> {
                    buttonContentWrapperView = it
                    buttonContentWrapperView?.setHide(!isTextToSpeechAvailable)
                }
                "zpInArticleSearchContainer" -> {
                    inArticleView = it
                    inArticleView?.setHide(!isInArticleSearchAvailable)
                }
                "zpPlayButtonHolder" -> {
                    it.setHide(listenButtonDisplayed)
                    playButtonView = it
                }
                "zpTtsListenIcon" -> {
                    it.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_tts_volume))
                }
                "zpUpItemIcon" -> {
                    it.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_in_article_up))
                }
                "scrollViewHolder" -> {
                    scrollview = it
                }
                "zpDownItemIcon" -> {
                    it.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_in_article_down))
                }
                "zpTtsListenLabel" -> {
                    it.setData(
                        DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Helpcenter_article_listen)
                    )
                }
                "zpTtsSpeechRateLabel" -> {
                    speechRateButtonView =it
                    // Shows the active rate label, for example the rate of speechRates[0] followed
                    // by "x".
                    speechRateButtonView?.setData(speechRate)
                }
                "zpTtsCancelIcon" -> {
                    it.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_tts_close))
                }
                "zpInArticleSearchInput" ->{
                    inArticleSearchView = it
                    inArticleSearchView?.setData( inArticleSearchedText,DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Options_search))
                }
                "zpTtsPlayIconBackground" -> {
                    it.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_play_two))
                }
                "zpInArticleWordCount" -> {
                    inArticleTotalWordCountLabelView = it
                    // Starts as "0/0"; the search callbacks replace it with "index/total".
                    inArticleTotalWordCountLabelView?.setData("0/0")
                }
                "zpCloseItemIcon" -> {
                    it.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_in_article_close))
                }
            }
        }
    }

    override fun init(onDetailUIHandler: ZPlatformOnDetailUIHandler?, title: String) {
        // Only a fresh start creates and initialises a speech util. When a saved state exists,
        // ttsUtil is left as it is, so the rate call below acts only if one is already set.
        if (onDetailUIHandler?.getSavedInstanceState() == null) {
            if (textToSpeechIsAvailableForDetail) {
                ttsUtil = ZDPTextToSpeechUtil()
                ttsUtil?.initialiseTTS(context,title)
                ttsUtil?.title = title
            }
        }
        if (textToSpeechIsAvailableForDetail) ttsUtil?.changeSpeechRate(speechRates[0].rate, textToSpeechIsPlaying)
        // The reading controls show from the start wherever speech is offered for the detail.
        isTextToSpeechAvailable = textToSpeechIsAvailableForDetail
        deviceScreenHeight = context.resources.displayMetrics.heightPixels
    }

    /**
     * Restarts reading from the top and switches the bar into search mode. It stops speech,
     * recomputes the text to speak, scrolls up, re-measures the web view, clears the search field,
     * and hides the speech container through inArticleState.
     */
    override fun textToSpeechInitialStage(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        ttsUtil?.reset()
        // The launched block waits for the HTML extraction, but the statements after it do not
        // wait. Scrolling and view updates can therefore happen before contentToSpeech changes.
        CoroutineScope(Dispatchers.Main).launch {
            val currentTagRemovedHtmlContent = getCurrentTagRemovedHtmlContent()
            // Flag 0 is the legacy mode of Html.fromHtml; it strips the markup so only readable
            // text reaches speech.
            val totalTagRemovedHtml = Html.fromHtml(currentTagRemovedHtmlContent, 0).toString()
            ttsUtil?.changeSpeechRate(speechRates[0].rate, textToSpeechIsPlaying)
            val utteranceId: String =
                if (inArticleSearchedText.isNotEmpty()) {
                    var index = -1
                    if (totalTagRemovedHtml.contains(inArticleSearchedText, true)) {
                        var speechInterval: Pair<Int, String>
                        // Walks the case-insensitive matches and stops when none is left or when a
                        // match lies within twice the query length of the end. For example, with a
                        // 100-character text and query "ab" matching at 10 and 97: 100-10=90>4
                        // continues, 100-97=3 stops, and contentToSpeech becomes the text from
                        // index 97.
                        do {
                            index = totalTagRemovedHtml.indexOf(inArticleSearchedText, index + 1, true)
                            speechInterval = Pair(index, if (index != -1) totalTagRemovedHtml.substring(index) else "")
                        } while (totalTagRemovedHtml.length - index > inArticleSearchedText.length * 2 && index != -1)
                        speechInterval.first
                            .also { ttsUtil?.contentToSpeech = speechInterval.second } //Changing from first word to first paragraph
                    }
                    ZDPConstants.ZDP_READ_ALOUD_SEARCH
                } else
                    ZDPConstants.ZDP_READ_ALOUD_INITIAL
            // With no search text the whole plain text is spoken. With search text and no match,
            // contentToSpeech is left unchanged.
            if (utteranceId == ZDPConstants.ZDP_READ_ALOUD_INITIAL) ttsUtil?.contentToSpeech = totalTagRemovedHtml
        }
        // Reading position and scroll both return to the top, matching the reset above.
        currentReadingLineOffset = 0
        scrollview?.key?.let {
            onDetailUIHandler?.scrollTo(0, 0, false, it)
        }
        onDetailUIHandler?.getViewOffsetTop(ZPlatformUIProtoConstants.ZPSegmentType.container, webView) {
            webViewOffsetTop = it
        }
        inArticleSearchView?.setData("")
        inArticleState(onDetailUIHandler)
        onDetailUIHandler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            ZDPCommonUtil.getInstance(context).updateViews(inArticleView, buttonContentWrapperView, inArticleSearchView)
        )
    }

     override fun resetContent(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        ttsUtil?.resetContent {
            // Wrapping the cached HTML in a list and dropping empties means nothing is fed when
            // currentTagRemovedHtml is empty, for example right after localeChanged clears it.
            val result = arrayListOf(currentTagRemovedHtml).apply { removeAll { it.isEmpty() } }
            run {
                if (result!!.isNotEmpty()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        val content = Html.fromHtml(result[0], 0).toString()
                        ttsUtil?.contentToSpeech = content
                    }
                }
            }
        }
    }

    /**
     * Called on each edit of the search input. A null string becomes empty, the first match is
     * selected, and the binder is asked to highlight every match starting at binder index 0.
     */
    override fun onTextChange(onDetailUIHandler: ZPlatformOnDetailUIHandler?,str: String?) {
        inArticleSearchedText = str?:""
        inArticleCurrentHighlightedIndex = 1
        articleWebViewBinder?.highLightWords(str?:"", inArticleCurrentHighlightedIndex - 1) { count, _ ->
                val result: Int? = count
                run {
                    // A non-null count shows "1/N", hides the speech container if it was showing,
                    // and shows the search bar. A null count sets the index and total to 0, which
                    // makes both up and down clicks no-ops.
                    if (result!=null) {
                        isInArticleSearchAvailable =
                            true
                        inArticleTotalFoundWordsCount =
                            result
                        inArticleCurrentHighlightedIndex = 1
                        inArticleTotalWordCountLabelView?.setData("$inArticleCurrentHighlightedIndex/$inArticleTotalFoundWordsCount")
                        inArticleTotalWordCountLabelView?.let {
                            onDetailUIHandler?.updateSegmentItemUI(
                                ZPlatformUIProtoConstants.ZPSegmentType.container, it)
                        }
                        if (isTextToSpeechAvailable) {
                            buttonContentWrapperView?.setHide(isInArticleSearchAvailable)
                        }
                        inArticleView?.setHide(!isInArticleSearchAvailable)
                    } else {
                        inArticleCurrentHighlightedIndex = 0
                        inArticleTotalFoundWordsCount = 0
                    }
                }
            }
    }

     /**
      * Runs after the web view loads. Both search and speech need the extracted HTML, so
      * extraction happens when either is enabled.
      */
     override fun onWebContentLoaded(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        if (textToSpeechIsAvailableForDetail && textToSpeechIsPlaying) {
            scrollview?.key?.let {
                onDetailUIHandler?.scrollTo(0, 0, false, it)
            }
        }
        if ( keySearcher || textToSpeechIsAvailableForDetail) {
            // Kept as a job so that the later coroutine can join it before reading
            // currentTagRemovedHtml.
            val extractJob = CoroutineScope(Dispatchers.Main).launch{
                currentTagRemovedHtml = getCurrentTagRemovedHtmlContent()
            }
            onDetailUIHandler?.getViewOffsetTop(ZPlatformUIProtoConstants.ZPSegmentType.container, webView) {
                webViewOffsetTop = it
            }
            // On a theme switch, played records whether speech was running, and togglePlayAndPause
            // is called so that playback follows the reload.
            if (textToSpeechIsAvailableForDetail && theme != DeskCommonUtil.getInstance().isDarkTheme()) {
                played = textToSpeechIsPlaying
                togglePlayAndPause(onDetailUIHandler = onDetailUIHandler)
            }
            CoroutineScope(Dispatchers.Main).launch {
                // Joining guarantees currentTagRemovedHtml holds the freshly extracted HTML before
                // it is converted.
                extractJob.join()
                val content = Html.fromHtml(currentTagRemovedHtml, 0).toString().also { if (!played) ttsUtil?.contentToSpeech = it }
                if(textToSpeechIsAvailableForDetail && textToSpeechIsPlaying)
                    ttsUtil?.changeSpeechRate(speechRates[0].rate, textToSpeechIsPlaying)
                //Play TTS for Dark Theme & Light Theme
                if (textToSpeechIsAvailableForDetail && played) {
                    //to continue speech from current visible text to next paragraph
                    val helpInt = -11
                    // The resume point is currentReadingLineOffset minus 11, treated as dp. Both
                    // branches below multiply it by display density: 300 gives 289, and at density
                    // 2.0 that becomes 578f.
                    val readOutHeadLineOffset = abs(helpInt)
                    val readOutOffset = currentReadingLineOffset - readOutHeadLineOffset
                    val webviewCurrentPosition =
                        if (Build.VERSION.SDK_INT >= 33) android.util.TypedValue.applyDimension(
                            android.util.TypedValue.COMPLEX_UNIT_DIP,
                            readOutOffset.toFloat(),
                            context.resources.displayMetrics
                        )
                        else {
                            readOutOffset * context.resources.displayMetrics.density
                        }
                    val currentWebviewText = Html.fromHtml(content).toString()
                    // A position above 50 is reduced by 50 and used as a start index into the
                    // plain text, capped at the text length, so 578f starts at 528. A position at
                    // or below 50 keeps the whole text, and an empty slice falls back to the whole
                    // text.
                    val subtractionValue = 50
                    val previousVisibleWebviewText =
                        if (webviewCurrentPosition > 50) currentWebviewText.substring(
                            (webviewCurrentPosition - subtractionValue).toInt().coerceAtMost(currentWebviewText.length)
                        ) else currentWebviewText
                    val finalText =
                        if (previousVisibleWebviewText.isNullOrEmpty()) currentWebviewText else previousVisibleWebviewText
                    // The chosen text is installed before playPauseResume so that speech starts
                    // from it; the rate view is redrawn only while the flag says playing.
                    ttsUtil?.apply { contentToSpeech = finalText }?.playPauseResume()
                    if (textToSpeechIsPlaying) {
                        onDetailUIHandler?.updateSegmentItemUI(
                            ZPlatformUIProtoConstants.ZPSegmentType.container,
                            ZDPCommonUtil.getInstance(context).updateViews(speechRateButtonView)
                        )
                    }
                }
            }
        }
    }

    /**
     * Registers the callback ttsUtil fires per spoken word. The word is highlighted in the web
     * view, and the reported offset drives both the stored reading line and the auto-scroll.
     */
    override fun setHighLightListener(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        ttsUtil?.setHighLightListener { word, highlight -> articleWebViewBinder?.highLightText(word, highlight) { _, offset, _ ->
            run {
                if (currentReadingLineOffset != offset) {
                    currentReadingLineOffset = offset
                }
            }

            run {
                val helpInt = -11 // For Scrolling Head line fit to Current Reading Line
                // Trace: an offset of 1500 on a 2000-pixel screen gives 1500/2-11=739. Since
                // 1500>1000, the scroll target is 1500-1000+739=1239. Offsets at or below 1000
                // scroll to the top.
                val currentReadingOffset = (abs(currentReadingLineOffset) / 2) + helpInt
                val result: Int? = offset
                    run {
                        val helpInt = if(result!=null) result else -1
                        if (helpInt > deviceScreenHeight / 2) {
                            scrollview?.key?.let { onDetailUIHandler?.scrollTo(0, helpInt - deviceScreenHeight / 2 + currentReadingOffset, true, it) }
                        } else {
                            scrollview?.key?.let { onDetailUIHandler?.scrollTo(0, 0, true, it) }
                        }
                    }
                }
            }
        }
    }


    /**
     * Keys not matched below are ignored.
     */
    override fun onAction(actionKey: String, onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        when (actionKey) {
            "zpListenClick"-> {

                // Listen starts from the top with a freshly measured webViewOffsetTop. It then
                // starts speech, flips the playing flag and swaps the listen holder for the play
                // holder.
                scrollview?.key?.let {
                    onDetailUIHandler?.scrollTo(0, 0, false, it)
                }
                onDetailUIHandler?.getViewOffsetTop(ZPlatformUIProtoConstants.ZPSegmentType.container, webView) {
                    webViewOffsetTop = it
                }
                ttsUtil?.playPauseResume()
                textToSpeechIsPlaying=!textToSpeechIsPlaying
                playButtonView?.setHide(false)
                listenButtonView?.setHide(true)
                listenButtonDisplayed =false
                onDetailUIHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container,
                    ZDPCommonUtil.getInstance(context).updateViews(playButtonView, listenButtonView)
                )
                playButtonIconView?.let {
                    it.setImageData(null,DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_play_one))
                    onDetailUIHandler?.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        it)
                }
            }
            "zpResetClick" -> {
                // Speech stops at once. The rest runs on the main dispatcher: the flag is cleared,
                // the rate is reapplied, the position is zeroed and the bar returns to its listen
                // state.
                ttsUtil?.reset()
                CoroutineScope(Dispatchers.Main).launch {
                    textToSpeechIsPlaying = false
                    ttsUtil?.changeSpeechRate(speechRates[0].rate, textToSpeechIsPlaying)
                    ttsState=true
                    currentReadingLineOffset = 0
                    scrollview?.key?.let{  onDetailUIHandler?.scrollTo(0, 0, false, it) }
                    onDetailUIHandler?.getViewOffsetTop(ZPlatformUIProtoConstants.ZPSegmentType.container, webView) {
                        webViewOffsetTop = it
                    }
                    listenButtonState(onDetailUIHandler)
                }
            }
            "zpSpeechRateClick" -> {
                // Cancelling first stops an older delayed label change from overwriting the new
                // rate label.
                speechRateJob?.cancel()
                // While playing, speech stops and pauseAndPlayToggleLogic flips the flag to
                // paused. Speech is not restarted here, so the user resumes at the new rate.
                if (textToSpeechIsPlaying) {
                    ttsUtil?.stop()
                    pauseAndPlayToggleLogic(onDetailUIHandler)
                    ttsState = true
                }
                // Moves the head to the tail: [Normal, Medium, Fast, Low] becomes [Medium, Fast,
                // Low, Normal], so Medium becomes the active rate.
                val rate=speechRates[0]
                speechRates.removeAt(0)
                speechRates.add(rate)
                speechRate = "${speechRates[0].rate}x"
                speechRateButtonView?.setData(speechRate)
                speechRateButtonView?.let {
                    onDetailUIHandler?.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.container, it
                    )
                }

                    ttsUtil?.changeSpeechRate(speechRates[0].rate, textToSpeechIsPlaying)

                // After two seconds the rate label reverts to the listen text, unless another rate
                // click or play toggle cancels the job first.
                speechRateJob = CoroutineScope(Dispatchers.Main).launch {
                    delay(2000)
                    speechRateButtonView?.setData(
                        DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Helpcenter_article_listen)
                    )
                    speechRateButtonView?.let {
                        onDetailUIHandler?.updateSegmentItemUI(
                            ZPlatformUIProtoConstants.ZPSegmentType.container, it
                        )
                    }
                }
            }
            "zpPlayAndPause" -> togglePlayAndPauseWithJob(onDetailUIHandler)

            "zpCancel" -> {
                // Cancel stops speech like reset, but it restores the holders directly from
                // listenButtonDisplayed instead of calling listenButtonState.
                ttsUtil?.reset()
                CoroutineScope(Dispatchers.Main).launch {
                    listenButtonDisplayed = true
                    textToSpeechIsPlaying = false
                    ttsUtil?.changeSpeechRate(speechRates[0].rate, textToSpeechIsPlaying)
                    ttsState = true
                    playButtonView?.setHide(listenButtonDisplayed)
                    listenButtonView?.setHide(!listenButtonDisplayed)
                    onDetailUIHandler?.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        ZDPCommonUtil.getInstance(context).updateViews(playButtonView, listenButtonView)
                    )
                    currentReadingLineOffset = 0
                    scrollview?.key?.let { onDetailUIHandler?.scrollTo(0, 0, false, it) }
                    onDetailUIHandler?.getViewOffsetTop(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        webView
                    ) { zpData -> webViewOffsetTop = zpData }
                }
            }

            "zpUpClicked" -> {
                // The index never goes below 1 through this path.
                if (inArticleCurrentHighlightedIndex <= 1) return
                inArticleCurrentHighlightedIndex -= 1
                inArticleHighlight(onDetailUIHandler)
            }

            "zpDownClicked" -> {
                // Moves forward only while another match exists: with a total of 3, index 2
                // becomes 3 and index 3 stays. An index of 0 left by a null count blocks stepping.
                if (inArticleCurrentHighlightedIndex in 1 until inArticleTotalFoundWordsCount) {
                    inArticleCurrentHighlightedIndex += 1
                    inArticleHighlight(onDetailUIHandler)
                }
            }
            "zpInArticleCloseClicked" -> {
                inArticleSearchedText = ""
                inArticleSearchView?.setData(inArticleSearchedText)
                // An empty query clears the web view highlights; the count it reports is ignored.
                articleWebViewBinder?.highLightWords("", inArticleCurrentHighlightedIndex - 1) { _, _ ->
                    }
                isInArticleSearchAvailable = false
                inArticleView?.setHide(true)
                // When speech is offered, the speech container comes back in its listen state in
                // place of the search bar.
                if (textToSpeechIsAvailableForDetail) {
                    listenButtonState(onDetailUIHandler)
                    isTextToSpeechAvailable = true
                    buttonContentWrapperView?.setHide(false)
                }
                    scrollview?.key?.let {
                        onDetailUIHandler?.scrollTo(0, 0, false, it)
                    }


                onDetailUIHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container,
                    ZDPCommonUtil.getInstance(context).updateViews(inArticleSearchView,
                        inArticleView, buttonContentWrapperView, playButtonView, listenButtonView)
                )
                return
            }
            else -> {

            }
        }
    }

    /**
     * Flips the playing flag and swaps the icon accordingly. It does not touch ttsUtil, so callers
     * start or stop speech themselves.
     */
    fun pauseAndPlayToggleLogic(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechIsPlaying = !textToSpeechIsPlaying
        playButtonIconView?.let {
            it.setImageData(
                null,
                DeskCommonUtil.getInstance().getDrawable(context,
                    if (!textToSpeechIsPlaying) R.drawable.ic_baseline_play_arrow_24 else R.drawable.ic_play_one)
            )
            onDetailUIHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.container, it
            )
        }
    }

    /**
     * Acts only while playing or when forced. isSpeechRateDialog forces the flag back to true
     * after the flip: playing plus dialog gives playPauseResume, then false, then true.
     */
    override fun togglePlayAndPause(shouldTogglePlayAndPause: Boolean,isSpeechRateDialog:Boolean, onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        if (textToSpeechIsPlaying || shouldTogglePlayAndPause) {
            ttsUtil?.playPauseResume()
            pauseAndPlayToggleLogic(onDetailUIHandler)
            if (isSpeechRateDialog)
                textToSpeechIsPlaying = true
        }
    }

    /**
     * Search mode: the search bar is shown and the speech container is hidden, with both redrawn
     * in one batch.
     */
    override fun inArticleState(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        isInArticleSearchAvailable = true
        inArticleView?.setHide(false)
        buttonContentWrapperView?.setHide(true)
        isTextToSpeechAvailable = false
        onDetailUIHandler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            ZDPCommonUtil.getInstance(context).updateViews(inArticleView, buttonContentWrapperView)
        )
    }

    /**
     * Listen state: speech is flagged as stopped, and only the listen holder is visible.
     */
    override fun listenButtonState(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechIsPlaying=false
        playButtonView?.setHide(true)
        listenButtonView?.setHide(false)
        listenButtonDisplayed = true
        onDetailUIHandler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            ZDPCommonUtil.getInstance(context).updateViews(playButtonView, listenButtonView)
        )
    }

    /**
     * scrollY is taken as dp and converted to pixels. With offset 200, scrollY 500 and density
     * 2.0, the line sits at 1200 px; on a 2000-pixel screen 1200>1000, so the view scrolls to 200.
     * A line at or below 1000 scrolls to the top.
     */
    override fun scroll(onDetailUIHandler: ZPlatformOnDetailUIHandler?, scrollY: Int) {
        val scrollYPx = (scrollY * context.resources.displayMetrics.density).toInt()
        if (webViewOffsetTop + scrollYPx > deviceScreenHeight / 2) {
            if (currentReadingLineOffset != webViewOffsetTop + scrollYPx) {
                currentReadingLineOffset = webViewOffsetTop + scrollYPx
                onDetailUIHandler?.scrollTo(0, webViewOffsetTop + scrollYPx - deviceScreenHeight / 2, true, scrollview?.key!!)
            }
        } else {
            onDetailUIHandler?.scrollTo(0, 0, true, scrollview?.key!!)
        }
    }

    /**
     * Re-highlights the current query at the selected index after up or down. Handling matches
     * onTextChange except that the index is kept, and textToSpeechIsAvailableForDetail decides
     * whether the speech container is hidden.
     */
    override fun inArticleHighlight(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        articleWebViewBinder?.highLightWords(
            inArticleSearchedText,
            inArticleCurrentHighlightedIndex - 1
        ) { count, _ ->
                val result: Int? = count
                run {
                    if (result!=null) {
                        isInArticleSearchAvailable = true
                        inArticleTotalFoundWordsCount = result
                        inArticleTotalWordCountLabelView?.setData("$inArticleCurrentHighlightedIndex/$inArticleTotalFoundWordsCount")
                        inArticleTotalWordCountLabelView?.let {
                            onDetailUIHandler?.updateSegmentItemUI(
                                ZPlatformUIProtoConstants.ZPSegmentType.container, it)
                        }
                        if (textToSpeechIsAvailableForDetail) {
                            buttonContentWrapperView?.setHide(isInArticleSearchAvailable)
                        }
                        inArticleView?.setHide(!isInArticleSearchAvailable)
                    } else {
                        inArticleCurrentHighlightedIndex = 0
                        inArticleTotalFoundWordsCount = 0
                    }
                }
            }
    }

    /**
     * The flag flips first. A paused result stops speech, and a playing result resumes it and
     * schedules a two-second job that shows the rate view if still playing, or restores its listen
     * label otherwise.
     */
    override fun togglePlayAndPauseWithJob(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        speechRateJob?.cancel()
        pauseAndPlayToggleLogic(onDetailUIHandler)
        if (!textToSpeechIsPlaying) {
                ttsUtil?.stop()
        } else {
            ttsUtil?.playPauseResume()
            speechRateJob = CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                if(textToSpeechIsPlaying)
                    speechRateButtonView?.setHide(!textToSpeechIsPlaying)
                else{
                    speechRateButtonView?.setData(
                        DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Helpcenter_article_listen)
                    )
                }
            }
        }
    }

    /**
     * Clears the cached HTML so the next load extracts it again in the new locale. It returns
     * speech to the listen state at the top and empties the search state, with the index back to
     * 1.
     */
    override fun localeChanged(onDetailUIHandler: ZPlatformOnDetailUIHandler?) {
        if (textToSpeechIsAvailableForDetail || keySearcher) {
            currentTagRemovedHtml = ""
            initialTagRemovedHtmlContent = ""
            isTextToSpeechAvailable = textToSpeechIsAvailableForDetail
            if (textToSpeechIsAvailableForDetail) {
                ttsUtil?.reset()
                listenButtonState(onDetailUIHandler)
                if (scrollview != null) {
                    onDetailUIHandler?.scrollTo(0, 0, true, scrollview?.key!!)
                }
            }
            if (keySearcher) {
                inArticleSearchedText = ""
                isInArticleSearchAvailable = false
                inArticleView?.setHide(true)
                inArticleTotalFoundWordsCount = 0
                inArticleCurrentHighlightedIndex = 1
                onDetailUIHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container,
                    ZDPCommonUtil.getInstance(context).updateViews(inArticleView))
            }
        }
    }

    /**
     * The icon follows isPause rather than the flipped flag: isPause true shows ic_play_one, and
     * false shows the play arrow.
     */
    override fun resumePause(onDetailUIHandler: ZPlatformOnDetailUIHandler?, isPause: Boolean) {
        onPauseCalled = !isPause
        ttsUtil?.playPauseResume()
        textToSpeechIsPlaying = !textToSpeechIsPlaying
        playButtonIconView?.let {
            it.setImageData(null,
                DeskCommonUtil.getInstance().getDrawable(context,
                    if (isPause) R.drawable.ic_play_one else R.drawable.ic_baseline_play_arrow_24))
            onDetailUIHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.container, it)
        }
    }

    /**
     * The article HTML as the page holds it: with the dark-theme classes removed when the page
     * applied them, otherwise the content the web view was given.
     */
    private suspend fun getCurrentTagRemovedHtmlContent(): String = suspendCoroutine { cont ->
        val binder = articleWebViewBinder ?: return@suspendCoroutine cont.resume(initialTagRemovedHtmlContent)
        // The coroutine waits until one callback runs. Resuming twice makes suspendCoroutine throw
        // IllegalStateException, so each call relies on only one callback firing, and firing once.
        binder.getContentAfterTagRemoval({ cont.resume(it) }, { cont.resume(binder.content ?: initialTagRemovedHtmlContent) })
    }

}
