/*
 * Turns a text view into a date or date-and-time input. On a click, the view data's current date
 * seeds a date dialog. The chosen day then goes either straight to the callback or through a time
 * dialog first. Each dialog takes its locale from the SDK configuration for the app, falling back
 * to the device locale. Its colours come from named conditional styles resolved for the item
 * against the app's theme resolver. A style field is applied only when both the field and its
 * resolved colour are non-null, so unset fields keep the dialog's own look. The callback is called
 * from the dialogs' set listeners; nothing here writes back into the text view.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.widget.TextView
import java.util.Calendar
import com.zoho.desk.platform.binder.core.data.ZPlatformDate
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.data.ZPViewData
import com.zoho.desk.platform.sdk.ui.classic.resolveConditionalItemStyle
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.theme.resolveColorOrDefault
import datepicker.DatePickerDialog
import timepicker.TimePickerDialog

// Opens a themed date picker on click; for date-time inputs a time picker follows the date selection.
fun TextView.bindDateClick(
    item: ZPlatformUIProto.ZPItem,
    componentListener: ComponentListener,
    viewData: ZPViewData,
    onTextChange: (ZPlatformDate) -> Unit,
) {
    // The input type is read once at bind time, so every later click routes by the type the item
    // had when it was bound.
    val type = item.input.inputType
    setOnClickListener {
        // The date is read inside the listener, so each click starts from whatever the view data
        // holds at that moment rather than at bind time.
        showDatePicker(viewData.value.date, this, item, componentListener, type, onTextChange)
    }
}


// The classic renderer's picker inputs open it too (TextView.bindTextInput).
internal fun showDatePicker(
    current: ZPlatformDate?,
    view: TextView,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ComponentContext,
    type: ZPlatformUIProto.ZPInputType,
    onTextChange: (ZPlatformDate) -> Unit,
) {

    // A null value falls back to the present, so an empty input opens on today with the current
    // hour and minute.
    val zPlatformDate = current ?: ZPlatformDate.getInstance()
    val year = zPlatformDate.year
    val month = zPlatformDate.month
    val date = zPlatformDate.date
    // Hour and minute are captured here and carried through the date step to seed the time dialog,
    // so an existing time stays the starting point after a new day is picked.
    val hour = zPlatformDate.hour
    val minute = zPlatformDate.minute
    // The month goes in unchanged because this dialog and ZPlatformDate share the 0-based month,
    // e.g. a stored month 11 opens on the twelfth month.
    val datePicker = DatePickerDialog(
        view.context,
        { _, yearN: Int, monthOfYear: Int, dayOfMonth: Int ->
            showDateTimePicker(
                type,
                view,
                hour,
                minute,
                item,
                componentListener,
                onTextChange,
                yearN,
                monthOfYear,
                dayOfMonth
            )
        }, year, month, date
    )
    val themeColorResolver = componentListener.appProvider.uiManager
    val configuredLocale =
        ZPlatformSDK.getConfiguration(componentListener.appProvider.appId).locale
    // The configured locale wins; the device configuration is only consulted when the app has none
    // set.
    datePicker.imageLocale = (configuredLocale ?: datePicker.getContext().getResources().getConfiguration().locale)

    // The item's base tint becomes the accent first, and the named styles below then set
    // individual parts on top of it.
    resolveColor(item.style.tintColorId, themeColorResolver, null)?.let {
        datePicker.setAccentColor(it.toInt())
    }

    // Each named style is resolved conditionally for this item; a null style skips its whole group
    // of setters.
    val dateHeaderStyle = item.resolveConditionalItemStyle(componentListener,"ZPlatformDateHeader")

    dateHeaderStyle?.bgColorId?.let{ bgColorId ->
        resolveColorOrDefault(bgColorId, themeColorResolver)?.let{
            datePicker.setHeaderBackgroundColor(it.toInt())

        }
    }

    dateHeaderStyle?.tintColorId?.let{ tintColorId ->
        resolveColorOrDefault(tintColorId, themeColorResolver)?.let{
            datePicker.setDateTextColor(it.toInt())

        }
    }

    dateHeaderStyle?.textStyle?.textColorId?.let{ textColorId ->
        resolveColorOrDefault(textColorId, themeColorResolver)?.let{
            datePicker.setYearTextColor(it.toInt())

        }
    }

    // For the calendar header, text colour feeds default text, background feeds the arrow
    // background and tint feeds the arrow tint.
    val calnderHeaderStyle = item.resolveConditionalItemStyle(componentListener,"ZPlatformCalendarHeader")

    calnderHeaderStyle?.textStyle?.textColorId?.let{ textColorId ->
        resolveColorOrDefault(textColorId, themeColorResolver)?.let{
            datePicker.setDefaultTextColor(it.toInt())

        }
    }

    calnderHeaderStyle?.bgColorId?.let{ bgColorId ->
        resolveColorOrDefault(bgColorId, themeColorResolver)?.let{
            datePicker.setArrowBackgroundColor(it.toInt())

        }
    }

    calnderHeaderStyle?.tintColorId?.let{ tintColorId ->
        resolveColorOrDefault(tintColorId, themeColorResolver)?.let{
            datePicker.setArrowTintColor(it.toInt())

        }
    }

    // In the picker style, tint drives the weekday labels and text colour drives the buttons.
    val pickerStyle = item.resolveConditionalItemStyle(componentListener,"ZPlatformDatePicker")

    pickerStyle?.bgColorId?.let{ bgColorId ->
        resolveColorOrDefault(bgColorId, themeColorResolver)?.let{
            datePicker.setDialogBackgroundColor(it.toInt())

        }
    }

    pickerStyle?.tintColorId?.let{ tintColorId ->
        resolveColorOrDefault(tintColorId, themeColorResolver)?.let{
            datePicker.setWeekdayTextColor(it.toInt())

        }
    }

    pickerStyle?.textStyle?.textColorId?.let{ textColorId ->
        resolveColorOrDefault(textColorId, themeColorResolver)?.let{
            datePicker.setButtonTextColor(it.toInt())

        }
    }


    // The day style splits across states: background and tint style the selected day, while text
    // colour styles the ordinary days.
    val dateStyle = item.resolveConditionalItemStyle(componentListener,"ZPlatformDate")

    dateStyle?.bgColorId?.let{ bgColorId ->
        resolveColorOrDefault(bgColorId, themeColorResolver)?.let{
            datePicker.setSelectedDayBackgroundColor(it.toInt())

        }
    }

    dateStyle?.tintColorId?.let{ tintColorId ->
        resolveColorOrDefault(tintColorId, themeColorResolver)?.let{
            datePicker.setSelectedDayTextColor(it.toInt())

        }
    }

    dateStyle?.textStyle?.textColorId?.let{ textColorId ->
        resolveColorOrDefault(textColorId, themeColorResolver)?.let{
            datePicker.setDayTextColor(it.toInt())

        }
    }

    // Only background and text colour are read for today, so a tint in this style has no effect.
    val curretDateStyle = item.resolveConditionalItemStyle(componentListener,"ZPlatformCurrentDate")

    curretDateStyle?.bgColorId?.let{ bgColorId ->
        resolveColorOrDefault(bgColorId, themeColorResolver)?.let{
            datePicker.setTodayBackgroundColor(it.toInt())

        }
    }

    curretDateStyle?.textStyle?.textColorId?.let{ textColorId ->
        resolveColorOrDefault(textColorId, themeColorResolver)?.let{
            datePicker.setTodayTextColor(it.toInt())

        }
    }

    // The year list maps background to its separator, tint to the picker colour and text colour to
    // its entries.
    val yearStyle = item.resolveConditionalItemStyle(componentListener,"ZPlatformYearPicker")

    yearStyle?.bgColorId?.let{ bgColorId ->
        resolveColorOrDefault(bgColorId, themeColorResolver)?.let{
            datePicker.setYearSeparatorColor(it.toInt())

        }
    }

    yearStyle?.tintColorId?.let{ tintColorId ->
        resolveColorOrDefault(tintColorId, themeColorResolver)?.let{
            datePicker.setYearPickerColor(it.toInt())

        }
    }

    yearStyle?.textStyle?.textColorId?.let{ textColorId ->
        resolveColorOrDefault(textColorId, themeColorResolver)?.let{
            datePicker.setYearPickerTextColor(it.toInt())

        }
    }

    // Shown only after every colour is set, so the first frame already carries the theme.
    datePicker.show()

}

/**
 * Receives the picked day with the hour and minute of the original value, and decides by type
 * whether a time step follows.
 */
private fun showDateTimePicker(
    type: ZPlatformUIProto.ZPInputType,
    view: TextView,
    hour: Int,
    minute: Int,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ComponentContext,
    onTextChange: (ZPlatformDate) -> Unit,
    year: Int,
    month: Int,
    date: Int,
) {
    var dateTime: ZPlatformDate? = null
    // Only dateTimePicker gets the time step; every other input type finishes as soon as a day is
    // chosen.
    if (type == ZPlatformUIProto.ZPInputType.dateTimePicker) {
        // The listener rebuilds the value from the day captured in the date step plus the newly
        // picked hour and minute, so the date dialog's choice survives into the result.
        val timePicker: TimePickerDialog = TimePickerDialog(
            view.context,
            { _, hourOfDay: Int, minute: Int ->
                onTextChange(ZPlatformDate(year, month, date, hourOfDay, minute).also { dateTime = it })


            }, hour, minute, false
        )
        val themeColorResolver = componentListener.appProvider.uiManager
        val configuredLocale =
            ZPlatformSDK.getConfiguration(componentListener.appProvider.appId).locale
        // Locale selection repeats the date dialog's rule so both steps show the same language.
        timePicker.imageLocale = (configuredLocale ?: timePicker.getContext().getResources().getConfiguration().locale)

        resolveColor(item.style.tintColorId, themeColorResolver, null)?.let {
            timePicker.setAccentColor(it.toInt())
        }

        // The time dialog is styled from its own set of named styles, independent of the date
        // dialog's.
        val timeHeaderStyle = item.resolveConditionalItemStyle(componentListener,"ZPlatformTimeHeader")

        timeHeaderStyle?.bgColorId?.let{ bgColorId ->
            resolveColorOrDefault(bgColorId, themeColorResolver)?.let{
                timePicker.setHeaderBackgroundColor(it.toInt())

            }
        }

        timeHeaderStyle?.tintColorId?.let{ tintColorId ->
            resolveColorOrDefault(tintColorId, themeColorResolver)?.let{
                timePicker.setHeaderAccentColor(it.toInt())

            }
        }

        timeHeaderStyle?.textStyle?.textColorId?.let{ textColorId ->
            resolveColorOrDefault(textColorId, themeColorResolver)?.let{
                timePicker.setHeaderTextColor(it.toInt())

            }
        }

        val timePickerStyle = item.resolveConditionalItemStyle(componentListener,"ZPlatformTimePicker")

        timePickerStyle?.bgColorId?.let{ bgColorId ->
            resolveColorOrDefault(bgColorId, themeColorResolver)?.let{
                timePicker.setDialogBackgroundColor(it.toInt())

            }
        }

        timePickerStyle?.tintColorId?.let{ tintColorId ->
            resolveColorOrDefault(tintColorId, themeColorResolver)?.let{
                timePicker.setButtonTextColor(it.toInt())

            }
        }

        timePickerStyle?.textStyle?.textColorId?.let{ textColorId ->
            resolveColorOrDefault(textColorId, themeColorResolver)?.let{
                // One text colour serves both the plain time digits and the selected ones.
                timePicker.setTimeTextColor(it.toInt())
                timePicker.setSelectedTextColor(it.toInt())

            }
        }

        // The circular view style colours the clock face: background, accent from tint and number
        // text.
        val circularViewStyle = item.resolveConditionalItemStyle(componentListener,"ZPlatformCircularView")

        circularViewStyle?.bgColorId?.let{ bgColorId ->
            resolveColorOrDefault(bgColorId, themeColorResolver)?.let{
                timePicker.setCircularBackgroundColor(it.toInt())

            }
        }

        circularViewStyle?.tintColorId?.let{ tintColorId ->
            resolveColorOrDefault(tintColorId, themeColorResolver)?.let{
                timePicker.setCircularAccentColor(it.toInt())

            }
        }

        circularViewStyle?.textStyle?.textColorId?.let{ textColorId ->
            resolveColorOrDefault(textColorId, themeColorResolver)?.let{
                timePicker.setCircularTextColor(it.toInt())

            }
        }

        // The callback is not called before this dialog reports a time, so choosing a day alone
        // sends nothing for date-time inputs.
        timePicker.show()
    } else {
        // A date-only result carries -1 for hour and minute, e.g. month 5 day 12 gives
        // ZPlatformDate(year, 5, 12, -1, -1).
        onTextChange(ZPlatformDate(year, month, date, -1, -1).also { dateTime = it })
    }
}

/** Now, with the month counted from 0 as the pickers count it. */
internal fun ZPlatformDate.Companion.getInstance(): ZPlatformDate = Calendar.getInstance().let {
    // Calendar supplies a 0-based month and a 0 to 23 hour, in the default time zone, which
    // matches what the dialogs above expect.
    ZPlatformDate(
        it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH),
        it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)
    )
}
