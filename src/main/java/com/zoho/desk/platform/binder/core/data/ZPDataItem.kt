package com.zoho.desk.platform.binder.core.data

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import com.zoho.desk.platform.binder.core.util.ZPItemBinder

/**
 * Base class for data items in a data binder.
 *
 * This class provides properties to store data, visibility state, and data change events.
 */
@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
open class ZPDataItem(val key: String) {

    /**
     * Holds the value associated with the data item, including text, date, and maximum length.
     */
    var value: ZPValue = ZPValue()
        set(value) {
            // The field is assigned before the event fires, so a handler can read the new value
            // back from this item. Every assignment fires, even when the same instance is set
            // again. The initial ZPValue() never fires, because initializers skip the setter.
            field = value
            // Only OnValueChanged is raised here. Per-field events such as OnValueTextChanged come
            // only from mutating the held ZPValue.
            onDataChangedEvent(ZPDataChangeEvent.OnValueChanged(value))
        }

    /**
     * Holds the image value associated with the data item, including drawables, URLs, bitmaps, and URIs.
     */
    var imageValue: ZPImageValue = ZPImageValue()
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnImageValueChanged(value))
        }

    /**
     * Indicates whether the data item is visible.
     */
    var isVisible: Boolean = true
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnVisibilityChanged(value))
        }

    /**
     * Indicates whether the data item is enabled.
     */
    var isEnabled: Boolean = true
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnIsEnabledChanged(value))
        }

    /**
     * Holds a conditional value associated with the data item.
     */
    var conditionalValue: String? = null
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnConditionalValueChanged(value))
        }

    /**
     * Represents the data color associated with the data item.
     */
    var dataColor: Int? = null
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnDataColorChanged(value))
        }

    /**
     * Gets or sets the drawable associated with the data.
     *
     * @return The drawable associated with the data, or null if not set.
     */
    var icon: Drawable?
        get() {
            return imageValue.drawable
        }
        set(value) {
            // There is no backing field, so icon writes through to the current imageValue. That
            // raises OnImageValueDrawableChanged, not OnImageValueChanged, and replacing
            // imageValue changes what icon returns.
            imageValue.drawable = value
        }

    /**
     * Placeholder text of the data item.
     */
    var placeholder: String? = null
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnPlaceholderChanged(value))
        }

        /**
     * Nested binder providing data for components within a data item.
     */
    var datasource: ZPItemBinder? = null
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnDatasourceChanged(value))
        }

    /**
     * It contains the Progress Value.
     */
    var progressValue: Int = 0
        set(value) {
            // Any Int is stored and reported, including negatives or values past a maximum, since
            // nothing is clamped.
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnProgressValueChanged(value))
        }

    /**
     * A Boolean property that determines whether the corresponding item is checked or not.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnIsCheckedChanged(value))
        }


    /**
     * Callback function triggered when a data change event occurs.
     * Subclasses can override this method to handle specific data change events.
     */
    open fun onDataChangedEvent(event: ZPDataChangeEvent) {

    }

    /**
     * Represents a value with various attributes, including text, date, and maximum length.
     */
    inner class ZPValue {

        /**
         * The text associated with the value.
         */
        var text: CharSequence? = null
            set(value) {
                field = value
                // ZPValue is an inner class, so this reaches the item that created the instance. A
                // ZPValue built by another item and assigned here keeps reporting to that other
                // item.
                onDataChangedEvent(ZPDataChangeEvent.OnValueTextChanged(value))
            }

        /**
         * The date associated with the value.
         */
        var date: ZPlatformDate? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnValueDateChanged(value))
            }

        /**
         * The maximum length of the value's content (e.g., text length).
         */
        var maxLength: Int? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnValueMaxLengthChanged(value))
            }
    }

    /**
     * Represents an image value with various attributes, including drawable, URL, bitmap, and URI.
     */
    inner class ZPImageValue {

        /**
         * The drawable associated with the image.
         */
        var drawable: Drawable? = null
            set(value) {
                field = value
                // ZPImageValue is inner too, so events go to the item that created it, not to
                // whichever item now holds it.
                onDataChangedEvent(ZPDataChangeEvent.OnImageValueDrawableChanged(value))
            }

        /**
         * The URL associated with the image.
         */
        var url: ZPlatformImageUrl? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnImageValueUrlChanged(value))
            }

        /**
         * The bitmap associated with the image.
         */
        var bitmap: Bitmap? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnImageValueBitmapChanged(value))
            }

        /**
         * The URI associated with the image.
         */
        var uri: Uri? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnImageValueUriChanged(value))
            }
    }

    /**
     * Sealed class representing different types of data change events.
     */
    sealed class ZPDataChangeEvent {

        data class OnVisibilityChanged(val isVisible: Boolean) : ZPDataChangeEvent()

        data class OnIsEnabledChanged(val isEnabled: Boolean) : ZPDataChangeEvent()

        data class OnConditionalValueChanged(val conditionalValue: String?) : ZPDataChangeEvent()

        data class OnDataColorChanged(val dataColor: Int?) : ZPDataChangeEvent()

        data class OnPlaceholderChanged(val placeholder: String?) : ZPDataChangeEvent()

        /**
         * ZPValue does not override equals, so two such events are equal only when they hold the
         * same instance. Later text changes show through the held reference.
         */
        data class OnValueChanged(val value: ZPValue) : ZPDataChangeEvent()

        data class OnValueTextChanged(val text: CharSequence?) : ZPDataChangeEvent()

        data class OnValueDateChanged(val date: ZPlatformDate?) : ZPDataChangeEvent()

        data class OnValueMaxLengthChanged(val maxLength: Int?) : ZPDataChangeEvent()

        /**
         * Like OnValueChanged, equality here is by identity of the held ZPImageValue.
         */
        data class OnImageValueChanged(val imageValue: ZPImageValue) : ZPDataChangeEvent()

        data class OnImageValueDrawableChanged(val drawable: Drawable?) : ZPDataChangeEvent()

        data class OnImageValueUrlChanged(val url: ZPlatformImageUrl?) : ZPDataChangeEvent()

        data class OnImageValueBitmapChanged(val bitmap: Bitmap?) : ZPDataChangeEvent()

        data class OnImageValueUriChanged(val uri: Uri?) : ZPDataChangeEvent()

        data class OnDatasourceChanged(val datasource: ZPItemBinder?) : ZPDataChangeEvent()

        data class OnProgressValueChanged(val progressValue: Int) : ZPDataChangeEvent()

        data class OnIsCheckedChanged(val isChecked: Boolean) : ZPDataChangeEvent()
    }
}
