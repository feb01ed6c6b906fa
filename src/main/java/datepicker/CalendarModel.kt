package datepicker

import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import model.Month

/** Whether a cell's day belongs to the month shown, or fills the grid from a neighbouring month. */
enum class DayStatus { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** One cell of a month's grid. */
class CalendarDay(val date: Calendar, val status: DayStatus)

/** The month a page shows; monthNumber is zero-based. */
class CalendarMonthData(val year: Int, val month: Month) {
    val monthNumber: Int
        get() = month.number
}

/** Holds the views of one day cell or month header, made by a binder's create. */
open class ViewContainer(val view: View)

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

interface MonthHeaderBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, month: CalendarMonthData)
}

/** Size of a day cell when no dayView factory is given. */
data class DaySize(val width: Int, val height: Int)

/** Grid cells before the 1st are filled with the previous month's days, in every month. */
enum class InDateStyle { ALL_MONTHS }

/** Grid cells after the last day are filled up to the end of its row. */
enum class OutDateStyle { END_OF_ROW }

/** One month a page, snapping to whole months. */
enum class ScrollMode { PAGED }

/**
 * How the dialog's body is laid out: the header's and body's size, the year list's and calendar's
 * sizes and margins, and the constraints that place header, body and buttons.
 */
class BodyLayout(
    val headerParams: ViewGroup.LayoutParams,
    val bodyParams: ViewGroup.LayoutParams,
    val yearGravity: Int = android.view.Gravity.CENTER_HORIZONTAL,
    val yearPickerHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    val calendarHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    val dateAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
    val calendarMarginLeft: Int = 0,
    val calendarMarginTop: Int = 0,
    val calendarMarginRight: Int = 0,
    val calendarMarginBottom: Int = 0,
    val yearPickerMarginBottom: Int = 0,
    val yearMarginEnd: Int = 0,
    val centerCalendar: Boolean = false,
    val constraints: (androidx.constraintlayout.widget.ConstraintSet, View) -> Unit
)
