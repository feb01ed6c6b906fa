// The time picker dialog beside datepicker.DatePickerDialog: an AlertDialog around
// android.widget.TimePicker with the members the platform's date field calls.
package timepicker

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

/**
 * An AlertDialog holding a header, which shows the picked time, above a TimePicker. The positive
 * button passes the picker's hour and minute to listener, and each setter returns the dialog so
 * the setters can be chained.
 */
class TimePickerDialog(
    context: Context,
    private val listener: OnTimeSetListener,
    hourOfDay: Int,
    minute: Int,
    is24HourView: Boolean
) : AlertDialog(context) {

    fun interface OnTimeSetListener {
        fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int)
    }

    /**
     * The hour is set on the 0..23 scale whichever view mode is used.
     */
    private val timePicker = TimePicker(context).apply {
        setIs24HourView(is24HourView)
        hour = hourOfDay
        this.minute = minute
    }
    private val headerView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 32f
        typeface = Typeface.DEFAULT_BOLD
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    private val rootView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(timePicker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    /**
     * Stays null until a button colour is set; it is kept so the colour can still be applied when
     * the dialog shows, because getButton has no buttons before then.
     */
    private var buttonTextColor: Int? = null

    /** The locale the header shows the chosen time in. */
    var imageLocale: Locale = Locale.getDefault()
        set(value) {
            field = value
            updateHeader()
        }

    init {
        setView(rootView)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            listener.onTimeSet(this, timePicker.hour, timePicker.minute)
        }
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> cancel() }
        timePicker.setOnTimeChangedListener { _, _, _ -> updateHeader() }
        // The buttons exist only once the dialog is shown, so a colour set earlier is applied
        // here.
        setOnShowListener { buttonTextColor?.let { applyButtonColor(it) } }
        // Fills the header with the starting time, since no change event comes before the first
        // edit.
        updateHeader()
    }

    private fun updateHeader() {
        // Only the hour and minute are set; the date and seconds stay those of the current moment,
        // which the SHORT time format does not show.
        val calendar = Calendar.getInstance(imageLocale).apply {
            set(Calendar.HOUR_OF_DAY, timePicker.hour)
            set(Calendar.MINUTE, timePicker.minute)
        }
        headerView.text = DateFormat.getTimeInstance(DateFormat.SHORT, imageLocale).format(calendar.time)
    }

    private fun applyButtonColor(color: Int) {
        getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
        getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
    }

    /** The number wheels of the picker (spinner mode), for their text colour. */
    private fun setPickerTextColor(color: Int) {
        fun visit(view: View) {
            // NumberPicker's text colour can be set only from API 29 (Q); on older versions the
            // wheels keep their colour.
            if (view is NumberPicker && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) view.textColor = color
            // Walks the picker's whole view tree, because the wheels sit nested inside it.
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(timePicker)
    }

    /** Colours the header and the buttons unless they get colours of their own. */
    fun setAccentColor(color: Int) = apply {
        headerView.setBackgroundColor(color)
        // An explicit button colour wins: after setButtonTextColor has run, the accent no longer
        // changes the buttons.
        if (buttonTextColor == null) setButtonTextColor(color)
    }

    fun setHeaderBackgroundColor(color: Int) = apply { headerView.setBackgroundColor(color) }

    /**
     * Sets the colour of the header text's selection highlight.
     */
    fun setHeaderAccentColor(color: Int) = apply { headerView.setHighlightColor(color) }

    fun setHeaderTextColor(color: Int) = apply { headerView.setTextColor(color) }

    fun setDialogBackgroundColor(color: Int) = apply { rootView.setBackgroundColor(color) }

    fun setButtonTextColor(color: Int) = apply {
        buttonTextColor = color
        // While the dialog is hidden, the show listener applies the colour later.
        if (isShowing) applyButtonColor(color)
    }

    fun setTimeTextColor(color: Int) = apply { setPickerTextColor(color) }

    fun setSelectedTextColor(color: Int) = apply { headerView.setTextColor(color) }

    fun setCircularBackgroundColor(color: Int) = apply { timePicker.setBackgroundColor(color) }

    /**
     * The circular accent and text setters both colour the number wheels' text, the same as
     * setTimeTextColor.
     */
    fun setCircularAccentColor(color: Int) = apply { setPickerTextColor(color) }

    fun setCircularTextColor(color: Int) = apply { setPickerTextColor(color) }
}
