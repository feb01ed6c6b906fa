package com.zoho.desk.asap.common.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.zoho.desk.asap.api.ZohoDeskPortalSDK

class ZDPTextToSpeechUtil : UtteranceProgressListener(), TextToSpeech.OnInitListener {

    var title: String? = null
    var contentToSpeech: String? = null
    private var size = 0
    private var rangeFlag: Boolean = false

    var speechedWord: String? = null
    private var currentIndex = 0
    private var tts: TextToSpeech? = null
    private var status: Int = 0
    private var currentReadingIndex = 0
    private val contentToSpeechArray = arrayListOf<String>()
    private var isTitleRead = false
    private var fileName: String? = null
    private var context: Context? = null
    private val sentencesList = arrayListOf<String>()
    private var utter = 0

    /**
     * Sets the listener that receives the text to highlight and whether it should be highlighted
     */
    fun setHighLightListener(listener: (String, Boolean) -> Unit) {
        highLightListener = listener
    }

    private var highLightListener: (String, Boolean) -> Unit = { _, _ -> }

    /**
     * Invoked when the title or the last content segment has finished playing.
     */
    private var reset: () -> Unit = {}
    fun resetContent(listener: () -> Unit) {
        reset = listener
    }

    /**
     * Invoked when the last generated-audio utterance has finished.
     */
    private var fileGenerated: () -> Unit = {}

    override fun onStart(utteranceId: String?) {
    }

    override fun onDone(utteranceId: String?) {
        // Utterance ids are "title", "textToAudio_<n>" for generated audio, or the decimal index
        // of a content segment in contentToSpeechArray.
        if (utteranceId == "title") {

            isTitleRead = true
            // With content present, its first segment was already queued behind the title, so
            // there is nothing to start here.
            if (contentToSpeechArray.isNotEmpty()) {
                return
            } else {
                reset.invoke()
            }
        } else {
            if(utteranceId?.startsWith("textToAudio") == true){
                // Only the id whose suffix equals size - 1 signals completion; earlier generated
                // parts are ignored.
                if("textToAudio_" + (size - 1) == utteranceId){
                    fileGenerated.invoke()
                }
            }else synchronized(contentToSpeechArray) {
                highLightListener.invoke(speechedWord ?: "", false)
                if ((contentToSpeechArray.size - 1) == utteranceId?.toInt()) {

                    reset.invoke()
                }

                // Only continue while there is a following segment to speak
                if (contentToSpeechArray.size - 1 > utteranceId!!.toInt()) {
                    currentReadingIndex++
                    val params = HashMap<String, String>()
                    params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] =
                        currentReadingIndex.toString()
                    tts?.speak(
                        contentToSpeechArray[currentReadingIndex],
                        TextToSpeech.QUEUE_ADD,
                        params
                    )
                }
            }
        }
    }


    override fun onStop(utteranceId: String?, interrupted: Boolean) {
       if(rangeFlag) {
           // The trim applies only when the stopped utterance is the segment that last reported a
           // word range; a stop before any range callback leaves the content untouched.
           if (utteranceId != "title" && utter == utteranceId?.toInt()) {
               contentToSpeechArray.clear()
               // Keep only the text that has not been spoken yet
               contentToSpeech = contentToSpeech?.substring((if(currentIndex>0) currentIndex+1 else currentIndex))?.trim()
           }
           rangeFlag = false
       }
    }

    override fun onError(utteranceId: String?) {
        currentIndex= utteranceId?.toIntOrNull() ?: currentIndex
        utteranceId?.toIntOrNull()?.let { sentencesList.getOrNull(it)?.let { s -> highLightListener.invoke(s,false) } }
    }

    override fun onError(utteranceId: String?, errorCode: Int) {
        super.onError(utteranceId, errorCode)
        currentIndex= utteranceId?.toIntOrNull() ?: currentIndex
        utteranceId?.toIntOrNull()?.let { sentencesList.getOrNull(it)?.let { s -> highLightListener.invoke(s,false) } }
    }

    override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
        if (utteranceId != "title") synchronized(contentToSpeechArray) {
                // A range of a segment that reset or a stop has already cleared is ignored.
                if ((utteranceId?.toInt() ?: 0) >= contentToSpeechArray.size) return
                utter = utteranceId?.toInt() ?: 0
                highLightListener.invoke(speechedWord ?: "", false)
                highLightListener.invoke(contentToSpeechArray[utteranceId?.toInt() ?: 0].substring(start, end),true)
                speechedWord =
                    contentToSpeechArray[utteranceId?.toInt() ?: 0].substring(start, end)

                // Position within the whole content: lengths of the preceding segments plus the offset in this one
                currentIndex = when (utteranceId?.toInt() ?: 0) {
                    0 ->  end
                    else -> {
                        val str = contentToSpeechArray.filterIndexed { i, _ -> i < (utteranceId?.toInt() ?: 0) }
                        var size=0
                        str.forEach {
                            size+=it.length
                        }
                        size+end
                    }
                }
            }
        // Marks that word progress was reported, so a following stop may trim the already-spoken
        // text.
        rangeFlag = true
    }


    /**
     * Speaks the title once and then queues the content in segments.
     */
    private fun playArticleDetailContent() {
        // The title is spoken once per view; reset() clears the flag so it is read again.
        if (!isTitleRead) {
            val audio = HashMap<String, String>()
            audio[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "title"
            tts?.speak(title, TextToSpeech.QUEUE_ADD, audio)
        }
        // Resuming after a stop starts from segment 0 of the trimmed contentToSpeech, not from the
        // old index.
        currentReadingIndex = 0
        synchronized(contentToSpeechArray) {
            contentToSpeechArray.clear()
            contentToSpeech?.apply {
                contentToSpeechArray.addAll(splitStringIntoSegments(this, 3500))
            }
        }

        if (contentToSpeechArray.size > 0) {
            val params = HashMap<String, String>()
            params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = currentReadingIndex.toString()
            tts?.speak(
                contentToSpeechArray[currentReadingIndex],
                TextToSpeech.QUEUE_ADD,
                params
            )
        }
    }

    /**
     * Breaks the text into chunks of at most the given size
     */
    private fun splitStringIntoSegments(text: String, segmentSize: Int): List<String> {
        val segments = ArrayList<String>()
        // For 8000 characters and a size of 3500 this yields segments of 3500, 3500 and 1000;
        // empty text yields no segments.
        var startIndex = 0
        while (startIndex < text.length) {
            val endIndex = Math.min(startIndex + segmentSize, text.length)
            segments.add(text.substring(startIndex, endIndex))
            startIndex = endIndex
        }
        return segments
    }

    /**
     * Changes the rate at which speech is played.
     *
     * @param rate [Float] the speech rate
     * @param pitch [Boolean] not used
     */
    fun changeSpeechRate(rate: Float, pitch: Boolean) {
        tts?.setSpeechRate(rate)
    }

    /**
     * Initialises the Text to Speech engine.
     *
     * @param c [Context] needed for the TTS to initialise
     * @param name [String] file name kept for the TTS
     */
    fun initialiseTTS(c: Context, name: String) {
        this.context = c
        this.fileName = name
        try {
            // If construction throws, tts stays null and every later call here does nothing.
            tts = TextToSpeech(c,this,"com.google.android.tts")
        }catch (e: Exception){
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("text to speech engine is not available")
        }
        tts?.setOnUtteranceProgressListener(this)
    }

    /**
     * Called by the TTS engine when its initialisation completes.
     *
     * @param status [Int] status of the TTS engine initialisation
     */
    override fun onInit(status: Int) {
        this.status = status
    }

    /**
     * Pauses the Text to Speech if it is speaking, otherwise plays or resumes it
     */
    fun playPauseResume() {
        // Stopping acts as a pause: onStop keeps only the unspoken remainder, and the next call
        // resumes from it.
        if (tts?.isSpeaking == true) {
            tts?.stop()
        } else {
            playArticleDetailContent()
        }
    }

    /**
     * Called when the user exits from the view to which Text to Speech was scoped
     */
    fun reset() {
        isTitleRead = false
        synchronized(contentToSpeechArray) { contentToSpeechArray.clear() }
        tts?.stop()
        // Clears the highlight of the last spoken word.
        highLightListener.invoke(speechedWord ?: "",false)
    }

    /**
     * Stops the current speech
     */
    fun stop() {
        tts?.stop()
    }

    /**
     * Shuts down the Text to Speech engine
     */
    fun stopAndRelease() {
        tts?.shutdown()
    }
}
