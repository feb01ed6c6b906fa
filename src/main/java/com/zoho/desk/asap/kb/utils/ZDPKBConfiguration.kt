package com.zoho.desk.asap.kb.utils

/**
 * Configuration class for the Knowledge Base (KB) component.
 * This class holds various settings that control the behavior of the KB,
 * such as enabling or disabling specific features.
 */
class ZDPKBConfiguration private constructor(
    val isArticleDetailSearchAllowed: Boolean = true,
    val disableArticleLike: Boolean = false,
    val disableArticleDislike: Boolean = false,
    val disableTextReader: Boolean = false,
    val disableKeySearcher: Boolean = false
) {
    /**
     * Builder class for constructing a [ZDPKBConfiguration] object.
     * Provides a fluent API to set KB configuration parameters.
     */
    class Builder {
        /**
         * The constructor is private, so build() is the only way to get a configuration; these
         * defaults match the constructor's, so an untouched Builder yields the default
         * configuration.
         */
        var isArticleDetailSearchAllowed: Boolean = true
        var disableArticleLike: Boolean = false
        var disableArticleDislike: Boolean = false
        /**
         * Setting these public fields directly skips the inversion that the setters below apply.
         */
        var disableTextReader:Boolean = false
        var disableKeySearcher:Boolean = false

        /**
         * Sets whether search is allowed on the article detail page.
         *
         * @param isArticleDetailSearchAllowed True to allow article detail search, false otherwise.
         * @return The [Builder] instance for chaining.
         */
        fun isArticleDetailSearchAllowed(isArticleDetailSearchAllowed: Boolean): Builder {
            this.isArticleDetailSearchAllowed = isArticleDetailSearchAllowed
            return this
        }

        /**
         * Sets whether article like functionality is disabled.
         *
         * @param disableArticleLike True to disable article likes, false to enable.
         * @return The [Builder] instance for chaining.
         */
        fun disableArticleLike(disableArticleLike: Boolean): Builder {
            this.disableArticleLike = disableArticleLike
            return this
        }

        /**
         * Sets whether article dislike functionality is disabled.
         *
         * @param disableArticleDislike True to disable article dislikes, false to enable.
         * @return The [Builder] instance for chaining.
         */
        fun disableArticleDislike(disableArticleDislike: Boolean): Builder {
            this.disableArticleDislike = disableArticleDislike
            return this
        }

        /**
         * Sets whether the article reader option is disabled.
         *
         * @param enable True to enable the article reader option, false to disable it.
         * @return The [Builder] instance for chaining.
         */
        fun disableTextReader(enable: Boolean): Builder {
            // The stored flag is the negation of the argument: disableTextReader(true) stores
            // false, keeping the reader on.
            this.disableTextReader = !enable
            return this
        }

        /**
         * Sets whether the key searcher option is disabled.
         *
         * @param enable True to enable the key searcher option, false to disable it.
         * @return The [Builder] instance for chaining.
         */
        fun disableKeySearcher(enable: Boolean): Builder {
            // Same inversion as disableTextReader: passing false stores true in
            // disableKeySearcher.
            this.disableKeySearcher = !enable
            return this
        }


        /**
         * Builds and returns an instance of [ZDPKBConfiguration] with the configured settings.
         * The key searcher setting is passed on along with the others.
         *
         * @return A new [ZDPKBConfiguration] instance.
         */
        fun build(): ZDPKBConfiguration {
            // Arguments go by position, so their order must follow the constructor's parameter
            // list; adding a parameter earlier would silently shift these values.
            return ZDPKBConfiguration(
                isArticleDetailSearchAllowed,
                disableArticleLike,
                disableArticleDislike,
                disableTextReader,
                disableKeySearcher
            )
        }
    }
}
