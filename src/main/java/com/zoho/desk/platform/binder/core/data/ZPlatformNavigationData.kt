/*
 * Describes a navigation request: add, finish and pass-on flags, navigation and request keys, a
 * Bundle, a popUpTo target and native intent values. Instances come only through Builder, whose
 * chainable setters return the same builder. build copies the plain fields into a new object whose
 * setters are private. The Bundle and intent data are shared by reference rather than copied.
 */
package com.zoho.desk.platform.binder.core.data

import android.net.Uri
import android.os.Bundle

/**
 * The private constructor plus private setters mean only the apply block in Builder.build assigns
 * these properties.
 */
class ZPlatformNavigationData private constructor(){

    var isAdd : Boolean = false
        private set
    var isFinish : Boolean = false
        private set
    var isPassOn : Boolean = false
        private set
    var navigationKey : String?=null
        private set
    var requestKey : String?=null
        private set
    var intentData: ZPlatformIntentData?= null
        private set
    var passData: Bundle?= null
        private set
    var popUpTo : String?=null
        private set

    companion object {
        /**
         * Lets callers write ZPlatformNavigationData() and receive a new Builder, since the real
         * constructor is private.
         */
        operator fun invoke() = Builder()
    }

    class Builder {

        private var isAdd: Boolean = false
        private var isFinish: Boolean = false
        private var isPassOn : Boolean = false
        private var navigationKey: String?=null
        private var requestKey: String?=null
        private var passData: Bundle?= null
        private var popUpTo : String?=null
        /**
         * Created once per builder and mutated by every intent-related setter; build hands this
         * same object to each instance it produces, so setter calls made after build still change
         * instances already built.
         */
        private val zPlatformIntentData: ZPlatformIntentData = ZPlatformIntentData()

        fun add(): Builder {
            this.isAdd = true
            return this
        }

        /**
         * Can be called repeatedly; each call yields a new instance reflecting the builder's
         * current values at that moment.
         */
        fun build(): ZPlatformNavigationData {

            return ZPlatformNavigationData().apply {
                isAdd = this@Builder.isAdd
                isFinish = this@Builder.isFinish
                isPassOn = this@Builder.isPassOn
                navigationKey = this@Builder.navigationKey
                requestKey = this@Builder.requestKey
                intentData = this@Builder.zPlatformIntentData
                passData = this@Builder.passData
                popUpTo = this@Builder.popUpTo
            }
        }

        fun finishCurrentScreen(): Builder {
            this.isFinish = true
            return this
        }

        fun onPackageNotFound(callback: () -> Unit): Builder {
            this.zPlatformIntentData.onPackageNonFoundCallback = callback

            return this
        }

        fun passData(data: Bundle): Builder {
            this.passData = data
            return this
        }

        fun passOn(): Builder {
            this.isPassOn = true
            return this
        }

        fun popUpTo(screen: String): Builder {
            this.popUpTo = screen
            return this
        }

        fun setCameraIntentData(fileURI: Uri): Builder {
            this.zPlatformIntentData.nativeActionFileURI = fileURI

            return this
        }

        fun setDocumentPreviewData(path: Uri, type: String = "*/*"): Builder {

            this.zPlatformIntentData.apply {
                nativeActionFileURI = path
                nativeActionFileType = type
            }

            return this
        }

        fun setDocumentWriterData(name: String, type: String = "*/*"): Builder {
            this.zPlatformIntentData.apply {
                nativeActionName = name
                nativeActionFileType = type
            }

            return this
        }

        fun setNavigationKey(navigationKey : String?): Builder {
            this.navigationKey = navigationKey

            return this
        }

        fun setPackageName(packageName: String): Builder {
            this.zPlatformIntentData.nativeActionPackageName = packageName

            return this
        }

        /**
         * Also switches on the add flag through add(), so setting a request key always makes isAdd
         * true.
         */
        fun setRequestKey(requestKey: String): Builder {
            this.requestKey = requestKey

            return add()
        }

        /**
         * This single-URI overload sets isActionView true while the other two share overloads set
         * it false, so the share setter called last decides the flag.
         */
        fun setShareIntentData(uri: Uri): Builder {
            this.zPlatformIntentData.apply {
                nativeActionFileURI = uri
                isActionView = true
            }

            return this
        }

        fun setShareIntentData(uri: Uri, fileType: String): Builder {
            this.zPlatformIntentData.apply {
                nativeActionFileURI = uri
                nativeActionFileType = fileType
                isActionView = false
            }

            return this
        }

        fun setShareIntentData(text: String, fileType: String = "text/*"): Builder {
            this.zPlatformIntentData.apply {
                isActionView = false
                nativeActionFileType = fileType
                nativeActionText = text
            }

            return this
        }

        fun setSpeechIndentLanguage(locale: String): Builder {
            this.zPlatformIntentData.nativeActionLanguage = locale

            return this
        }
    }
}
