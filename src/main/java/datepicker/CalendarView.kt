/*
 * Pages through months in a RecyclerView. A page's position is its distance in months from
 * startMonth, so the range given to setup sets the item count, and plusMonths and monthsUntil
 * convert in both directions. Each page holds an optional header and maxRowCount rows of seven
 * cells; binding computes the month's weeks and lets the binders fill containers cached in the
 * views' tags. setup has to run first, because it installs the adapter. Scroll stops and
 * scrollToMonth report the month to monthScrollListener, once per change.
 */
package datepicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Locale
import model.DayOfWeek
import model.YearMonth

/**
 * Month calendar: a RecyclerView with one page a month between the months given to setup. Each
 * page is the view monthHeaderView makes, bound by monthHeaderBinder, above up to maxRowCount
 * week rows of cells that dayView makes and dayBinder binds.
 */
@SuppressLint("NotifyDataSetChanged")
class CalendarView(context: Context, var locale: Locale) : RecyclerView(context) {

    /**
     * Changing a binder rebinds every page that is already laid out.
     */
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var monthHeaderBinder: MonthHeaderBinder<*>? = null
        set(value) { field = value; adapter?.notifyDataSetChanged() }
    var monthHeaderView: (() -> View)? = null
    var dayView: (() -> View)? = null
    /**
     * Used only by the plain cells made when dayView is null.
     */
    var daySize: DaySize? = null
    var monthScrollListener: ((CalendarMonthData) -> Unit)? = null
    var inDateStyle = InDateStyle.ALL_MONTHS
    var outDateStyle = OutDateStyle.END_OF_ROW
    var scrollMode = ScrollMode.PAGED
    var maxRowCount = 6
    var orientation: Int = HORIZONTAL
        set(value) { field = value; monthLayoutManager.orientation = value }

    private val monthLayoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    /**
     * Placeholders until setup replaces them; no adapter exists before then.
     */
    private var startMonth = YearMonth(1900, 0)
    private var endMonth = YearMonth(1900, 0)
    private var firstDayOfWeek = DayOfWeek.SUNDAY
    /**
     * Stops repeated reports of the same month from reaching monthScrollListener.
     */
    private var lastReportedMonth: YearMonth? = null

    init {
        layoutManager = monthLayoutManager
        itemAnimator = null
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    // A page that is fully in view is preferred; while two pages share the screen,
                    // the first partly visible one is used.
                    val position = monthLayoutManager.findFirstCompletelyVisibleItemPosition()
                        .takeIf { it != NO_POSITION } ?: monthLayoutManager.findFirstVisibleItemPosition()
                    if (position != NO_POSITION) reportMonth(startMonth.plusMonths(position))
                }
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        // The snap helper is attached only once: attaching sets onFlingListener, so a later setup
        // finds it non-null and skips this.
        if (scrollMode == ScrollMode.PAGED && onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
        // A new adapter rebuilds every page for the new range and first day of the week.
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) {
        // Jumps without animation and puts the month's page at the start, then reports the month
        // directly instead of waiting for the scroll listener.
        monthLayoutManager.scrollToPositionWithOffset(startMonth.monthsUntil(month), 0)
        reportMonth(month)
    }

    fun smoothScrollToMonth(month: YearMonth) {
        // Nothing is reported here; the scroll listener reports the month when the scroll settles.
        smoothScrollToPosition(startMonth.monthsUntil(month))
    }

    /** Rebinds the page of the day's month and its neighbours, which may show it too. */
    fun notifyDateChanged(day: CalendarDay) {
        val position = startMonth.monthsUntil(YearMonth(CalendarUtils.year(day.date), CalendarUtils.month(day.date)))
        // A day shown as a leading or trailing cell also appears on a neighbouring page, so up to
        // three pages are rebound, clamped to the range; a day in the first month gives first 0
        // and last 1.
        val first = maxOf(0, position - 1)
        val last = minOf(startMonth.monthsUntil(endMonth), position + 1)
        // A date outside the range makes first exceed last, and then nothing is notified: at
        // position -5, first is 0 and last is -4.
        if (first <= last) adapter?.notifyItemRangeChanged(first, last - first + 1)
    }

    private fun reportMonth(month: YearMonth) {
        if (month != lastReportedMonth) {
            lastReportedMonth = month
            monthScrollListener?.invoke(CalendarMonthData(month.year, month.month))
        }
    }

    /** The month's cells, week by week: leading days of the previous month, then to the end of the last row. */
    private fun weeksOf(month: YearMonth): List<List<CalendarDay>> {
        val first = Calendar.getInstance(locale).apply { clear(); set(month.year, month.month.number, 1) }
        // Counts the leading cells from the previous month as the 1st's weekday minus the first
        // day of the week, wrapped into 0..6; a month that starts on Wednesday (4), with Monday
        // (2) as the first day, gets 2.
        val leading = (first.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek.calendarValue + 7) % 7
        val length = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Rounds up to whole weeks: 2 leading cells plus 31 days is 33, which becomes 35 cells in
        // 5 rows.
        val cells = (leading + length + 6) / 7 * 7
        return (0 until cells).map { index ->
            val date = (first.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, index - leading) }
            val status = when {
                index < leading -> DayStatus.PREVIOUS_MONTH
                index < leading + length -> DayStatus.THIS_MONTH
                else -> DayStatus.NEXT_MONTH
            }
            CalendarDay(date, status)
        }.chunked(7)
    }

    private class MonthHolder(val page: LinearLayout, val header: View?, val rows: List<LinearLayout>) : ViewHolder(page)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        /**
         * The range is inclusive: the same start and end month give one page.
         */
        override fun getItemCount(): Int = startMonth.monthsUntil(endMonth) + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val page = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            val header = monthHeaderView?.invoke()?.also { page.addView(it) }
            // Every page gets maxRowCount rows up front; binding hides the rows a month does not
            // need.
            val rows = List(maxRowCount) {
                LinearLayout(parent.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    repeat(7) { addView(dayView?.invoke() ?: defaultDayView()) }
                }.also { page.addView(it, LinearLayout.LayoutParams(-1, -2)) }
            }
            return MonthHolder(page, header, rows)
        }

        private fun defaultDayView() = View(context).apply {
            // Without daySize, each cell has width 0 and weight 1, so the seven cells share the
            // row's width equally.
            layoutParams = LinearLayout.LayoutParams(daySize?.width ?: 0, daySize?.height ?: -2, 1f)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = startMonth.plusMonths(position)
            val headerBinder = monthHeaderBinder as MonthHeaderBinder<ViewContainer>?
            if (holder.header != null && headerBinder != null) {
                // The container made by create is stored on the view's tag, so create runs once
                // per view and later binds reuse it.
                val container = holder.header.tag as? ViewContainer ?: headerBinder.create(holder.header).also { holder.header.tag = it }
                headerBinder.bind(container, CalendarMonthData(month.year, month.month))
            }
            val binder = dayBinder as DayBinder<ViewContainer>?
            val weeks = weeksOf(month)
            holder.rows.forEachIndexed { row, rowView ->
                rowView.visibility = if (row < weeks.size) View.VISIBLE else View.GONE
                // Without a day binder, the visible cells stay unbound.
                if (row >= weeks.size || binder == null) return@forEachIndexed
                for (column in 0 until 7) {
                    val cell = rowView.getChildAt(column)
                    val container = cell.tag as? ViewContainer ?: binder.create(cell).also { cell.tag = it }
                    binder.bind(container, weeks[row][column])
                }
            }
        }
    }
}
