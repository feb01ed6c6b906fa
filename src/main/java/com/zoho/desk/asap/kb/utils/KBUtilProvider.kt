package com.zoho.desk.asap.kb.utils

import android.content.Context

/** Hands the KB screens the shared ArticleCache (created on first use) and the locale it gives. */
class KBUtilProvider private constructor() {

    fun getLocale(context: Context): String = getArticleCache().getLocale(context)

    companion object {
        private val INSTANCE = KBUtilProvider()

        @JvmStatic
        fun getInstance(): KBUtilProvider = INSTANCE

        @JvmStatic
        fun getArticleCache(): ArticleCache =
            ArticleCache.instance ?: ArticleCache().also { ArticleCache.instance = it }
    }
}
