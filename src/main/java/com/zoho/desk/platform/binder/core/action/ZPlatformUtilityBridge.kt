package com.zoho.desk.platform.binder.core.action

import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * Data a screen's nested components ask their data bridge for: nested list items, suggestions,
 * pager pages and image URLs.
 */
interface ZPlatformUtilityBridge {

    /**
     * Binds the view data of an item nested in data's row; null leaves them as they are.
     */
    fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = null

    /**
     * Resolves photoUrl to the URL the image is loaded from. By default the photo URL is loaded
     * as it is, with no headers; a blank one gives no URL.
     */
    fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String?) -> Unit) {
        onCompletion(if (photoUrl.isBlank()) null else GlideUrl(photoUrl), photoUrl)
    }

    /**
     * Suggestions for the text typed in an autocomplete input; null offers none.
     */
    fun getZPlatformSuggestionData(text: CharSequence?): ArrayList<ZPlatformContentPatternData>? = null

    /**
     * The pages of the pager fieldName in the row recordId; null shows no pages.
     */
    fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData>? = null

    /**
     * Whether pager pages keep their views when scrolled away.
     */
    fun isItemCacheNeeded(): Boolean = false
}
