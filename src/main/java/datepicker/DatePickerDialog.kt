/*
 * Builds an AlertDialog whose date-picking UI is made entirely in code: a header with the selected
 * year and date, a paged month calendar, a hidden year list and a Cancel/OK bar, placed by a
 * ConstraintSet that differs between portrait and landscape. The init block creates the views
 * first, then styles them, installs the day and month-header binders and applies the locale, so
 * the lateinit views exist before the styling and binding steps use them. selectedDate is the
 * shared state: day clicks, the year list and locale changes each replace it, the day binder reads
 * it to draw the highlight, and OK reports it to the listener. currentMonth follows the page on
 * screen and decides when the arrows hide at January 1900 and December 2100. The public setters
 * return the dialog so calls can be chained.
 */
package datepicker

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.setPadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.desk.ui.datetimepicker.R

import utils.PickerUtils

import model.DayOfWeek
import model.Month
import model.YearMonth

import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

/**
 * The month argument is passed straight to Calendar.set, so it uses Calendar numbering, where 0 is
 * January and 11 is December.
 */
class DatePickerDialog(
    context: Context,
    listener: OnDateSetListener,
    year: Int,
    month: Int,
    dayOfMonth: Int
) : AlertDialog(context) {

    /**
     * Called once when OK is pressed, with the same 0-based month numbering the constructor takes;
     * as a fun interface it can be given as a lambda.
     */
    fun interface OnDateSetListener {
        fun onDateSet(view: DatePickerDialog, year: Int, month: Int, dayOfMonth: Int)
    }

    /**
     * Taken at construction and only replaced in setLocale2, so a dialog left open across midnight
     * keeps marking the earlier day as today.
     */
    private var today = Calendar.getInstance()
    /**
     * Starts as the same object as today, but init replaces it with a new Calendar before anything
     * reads it.
     */
    private var selectedDate = today
    /**
     * minYear and maxYear bound the calendar pages, the year list and every position computed as
     * year minus minYear.
     */
    private val minYear: Int = 1900
    private val maxYear: Int = 2100
    /**
     * The year shown in the header label; refreshYearPicker uses it to choose the highlighted row.
     */
    private var displayYear: Int = 1900

    /**
     * Evaluated once on first read, so a night-mode change while the dialog exists does not switch
     * the text or background colors.
     */
    private val darkTheme by lazy {
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
    /**
     * Text color for the selected day when setSelectedDayTextColor was never called.
     */
    private val unsetColor: Int = -1
    private var dateTextColor: Int = -1
    private var yearTextColor: Int = Color.argb(127, 255, 255, 255)
    private var weekdayTextColor = Color.rgb(142, 142, 142)
    /**
     * Computed during construction; this works because darkTheme, declared above, is a lazy
     * delegate that is already set up.
     */
    private var defaultTextColor: Int = resolveTextColor()
    private var locale: Locale = Locale.getDefault()
    /**
     * Formats every year and day number, so digits follow the dialog's locale; setLocale2 replaces
     * it.
     */
    private var numberFormat = NumberFormat.getNumberInstance(locale)
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT
    private var listener: OnDateSetListener? = listener

    /**
     * Each nullable color below means "not set": where it is used, null falls back to the accent
     * color, the theme text color or no tint.
     */
    private var headerBackgroundColor: Int? = null
    private var arrowBackgroundColor: Int? = null
    private var arrowTintColor: Int? = null
    private var selectedDayBackgroundColor: Int? = null
    private var todayTextColor: Int? = null
    private var todayBackgroundColor: Int? = null
    private var buttonTextColor: Int? = null
    private var yearPickerColor: Int? = null
    private var yearSeparatorColor: Int? = null
    private var selectedDayTextColor: Int? = null
    private var dayTextColor: Int? = null

    /**
     * Read from the theme in init and used wherever headerBackgroundColor,
     * selectedDayBackgroundColor or buttonTextColor is null.
     */
    private var accentColor: Int = 0
    private lateinit var previous: ImageView
    private lateinit var next: ImageView
    private lateinit var yearSeparator: View
    /**
     * Reassigned by every getMonthHeaderView call, so populateWeekdays only refills the weekday
     * row of the most recently created month header.
     */
    private var monthHeaderLayout: LinearLayout? = null
    private lateinit var yearTextView: TextView
    private lateinit var dateTextView: TextView
    private lateinit var cancelButton: Button
    private lateinit var positiveButton: Button
    private lateinit var yearPickerView: RecyclerView
    private lateinit var headerView: ViewGroup
    private lateinit var yearPickerAdapter: YearPickerAdapter
    private lateinit var calendarView: CalendarView
    private lateinit var datePickerDialogView: View
    /**
     * Written at the end of init, by the month scroll listener and by onYearSelected;
     * updateArrowVisibility reads it.
     */
    private lateinit var currentMonth: YearMonth

    /**
     * The CalendarDay currently drawn as selected; kept so its cell can be redrawn when the
     * selection moves elsewhere.
     */
    private var selectedDay: CalendarDay? = null

    init {

        // initialize date
        selectedDate = Calendar.getInstance(locale)
        // Only the date fields are set; the time of day stays at the moment getInstance ran.
        selectedDate.set(year, month, dayOfMonth)

        // initialize orientation
        orientation = context.resources.configuration.orientation

        // initialize colors
        val typedValue = TypedValue()
        // Reads the theme's colorAccent; getColor falls back to 0 when it does not resolve, and
        // the array is recycled at the end of init.
        val ta: TypedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.colorAccent))
        accentColor = ta.getColor(0, 0)

        // create main parent view
        datePickerDialogView = createContentView()

        // set the dialog background color
        window?.setBackgroundDrawable(ColorDrawable().apply {
            // Dark grey in night mode, white otherwise; setDialogBackgroundColor can replace this
            // drawable later.
            color = resolveBackgroundColor()
        })

        // Besides coloring the header this runs setupCalendar and setupYearPicker, so the calendar
        // range and the year list are ready before setView.
        applyHeaderStyle()

        // Draws each day cell; every bind resets both text color and background because cells are
        // recycled between pages.
        calendarView.dayBinder = object : DayBinder<DayViewHolder> {
            override fun create(view: View): DayViewHolder {
                return DayViewHolder(view)
            }

            override fun bind(container: DayViewHolder, day: CalendarDay) {
                // Stored so the holder's click handler knows which day it shows.
                container.day = day
                val tv = container.dayText
                tv.text = CalendarUtils.dayOfMonth(day.date).formatYear()

                // Binding the selected date's cell also records it as selectedDay and fills the
                // header, so the header text is first set when that cell is drawn.
                if (CalendarUtils.isSameDay(day.date, selectedDate) && day.status == DayStatus.THIS_MONTH) {
                    selectedDay = day
                    updateHeader(day)
                }

                // Only days of the shown month are visible; within them the selected day wins over
                // today, and today over a plain day.
                if (day.status == DayStatus.THIS_MONTH) {
                    if (CalendarUtils.isSameDay(selectedDate, day.date)) {
                        val drawable = PickerUtils.createCircleDrawable().apply {
                            this.setTint(selectedDayBackgroundColor ?: accentColor)
                        }
                        tv.setTextColor(selectedDayTextColor ?: unsetColor)
                        tv.background = drawable
                    } else if (CalendarUtils.isSameDay(today, day.date)) {
                        val drawable = PickerUtils.createCircleDrawable().apply {
                            // When todayBackgroundColor is null the circle is left untinted.
                            todayBackgroundColor?.let { this.setTint(it) }
                        }
                        tv.setTextColor(todayTextColor ?: dayTextColor ?: resolveTextColor())
                        tv.background = drawable
                    } else {
                        tv.setTextColor(dayTextColor ?: resolveTextColor())
                        tv.background = null
                    }
                } else {
                    // Leading and trailing days from neighbouring months keep their place in the
                    // grid but are made invisible, with transparent text and no background.
                    tv.background = null
                    tv.setTextColor(Color.TRANSPARENT)
                }
            }
        }

        // Factory for the month header; each call builds a new header and replaces
        // monthHeaderLayout.
        calendarView.monthHeaderView = ::getMonthHeaderView

        calendarView.monthHeaderBinder = object : MonthHeaderBinder<MonthHeaderContainer> {
            override fun create(view: View): MonthHeaderContainer {
                // The TextView is found by the id getMonthHeaderView gives it.
                return MonthHeaderContainer(view, view.findViewById(R.id.z_desk_sdk_dt_picker_month_text_view))
            }

            override fun bind(container: MonthHeaderContainer, month: CalendarMonthData) {
                // Capitalize the first letter of the month name.
                var localName = CalendarUtils.monthName(month.month, locale).lowercase(locale)
                if (localName.isNotEmpty()) {
                    // The name is lowercased and only its first character title-cased, so
                    // "JANUARY" or "january" both show as "January 2024"; an empty name is left as
                    // is.
                    localName = localName[0].run { if (isLowerCase()) titlecase(locale) else toString() } + localName.substring(1)
                }
                container.monthName.setTextColor(defaultTextColor)
                container.monthName.text = "$localName ${month.year.formatYear()}"
            }
        }

        // The dialog gets its content before setLocale2 runs; setLocale2 does nothing when the
        // default locale still equals the one captured in the locale field.
        setView(datePickerDialogView)

        // set current locale , reformat date if necessary
        setLocale2(Locale.getDefault())

        // currentMonth is assigned last, and updateArrowVisibility must follow it because it reads
        // currentMonth.
        currentMonth = YearMonth(CalendarUtils.year(selectedDate), CalendarUtils.month(selectedDate).number)
        updateArrowVisibility()
        ta.recycle()
    }

    /**
     * Builds the root ConstraintLayout, its button bar and body, and chooses the geometry by
     * orientation; the returned view becomes the dialog content.
     */
    private fun createContentView() : View {

        val constraintLayout = ConstraintLayout(context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(-1, -1)
        }

        // Created first so buttonBar.id exists when the constraint lambdas below connect to it.
        val buttonBar: View = constraintLayout.createButtonBar()
        val sizeInDp = PickerUtils.dpToPx(48, constraintLayout.context)

        val bodyLayout: BodyLayout = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val headerWidth = PickerUtils.dpToPx(168, constraintLayout.context)
            // Landscape puts a fixed 168dp header on the left for the full height, the body to its
            // right above the button bar, and sizes the calendar to six 48dp rows.
            BodyLayout(
                headerParams = ConstraintLayout.LayoutParams(headerWidth, 0),
                bodyParams = ConstraintLayout.LayoutParams(0, -1),
                yearGravity = Gravity.START,
                yearPickerHeight = sizeInDp,
                calendarHeight = sizeInDp * 6,
                constraints = { constraintSet, datePickerBody ->
                    constraintSet.connect(headerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    constraintSet.connect(headerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(headerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    constraintSet.connect(datePickerBody.id, ConstraintSet.START, headerView.id, ConstraintSet.END)
                    constraintSet.connect(datePickerBody.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    constraintSet.connect(datePickerBody.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(datePickerBody.id, ConstraintSet.BOTTOM, buttonBar.id, ConstraintSet.TOP)
                    constraintSet.connect(buttonBar.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    constraintSet.connect(buttonBar.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                },
            )
        } else {
            // Portrait stacks a full-width header, the body with a 32dp bottom margin, and the
            // button bar under the body at the end side.
            val contentPadding = PickerUtils.dpToPx(14, constraintLayout.context)
            val bottomMargin = PickerUtils.dpToPx(32, constraintLayout.context)
            BodyLayout(
                headerParams = ConstraintLayout.LayoutParams(-1, -2),
                bodyParams = ConstraintLayout.LayoutParams(-1, -2).apply { setMargins(0, 0, 0, bottomMargin) },
                dateAlignment = View.TEXT_ALIGNMENT_VIEW_START,
                calendarMarginLeft = 5,
                calendarHeight = -2,
                yearPickerMarginBottom = contentPadding,
                calendarMarginBottom = contentPadding,
                yearMarginEnd = bottomMargin,
                centerCalendar = true,
                constraints = { constraintSet, datePickerBody ->
                    constraintSet.connect(datePickerBody.id, ConstraintSet.TOP, headerView.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(buttonBar.id, ConstraintSet.TOP, datePickerBody.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(buttonBar.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                },
            )
        }

        // Adds the header and body views and then applies bodyLayout.constraints to them.
        addCalendarLayout(constraintLayout, bodyLayout)

        return constraintLayout
    }

    /**
     * The visibility argument lets toggleYearPicker hide both arrows; the range ends force
     * INVISIBLE, e.g. December 2100 hides next and January 1900 hides previous.
     */
    private fun updateArrowVisibility(visibility: Int = View.VISIBLE) {
        next.visibility = if (currentMonth.month == Month.DEC && currentMonth.year == maxYear) View.INVISIBLE else visibility
        previous.visibility = if (currentMonth.month == Month.JAN && currentMonth.year == minYear) View.INVISIBLE else visibility
    }

    // TOOLS
    private fun Int.formatYear(): String {
        // Grouping is turned off on the shared formatter and any comma or the listed separator
        // character is stripped, so 2024 shows as "2024", never "2,024".
        return numberFormat.apply { isGroupingUsed = false }.format(this).replace(",", "", false).replace("\u066c", "", false)
    }

    /**
     * Theme-based default used for day text, month names and the year list when no explicit color
     * is set.
     */
    private fun resolveTextColor(): Int {
        return if (isDarkTheme()) Color.WHITE else Color.BLACK
    }

    private fun resolveBackgroundColor(): Int {
        return if (isDarkTheme()) Color.argb(255, 66, 66, 66) else Color.WHITE
    }

    /**
     * Updates both header labels and displayYear from one day; the date uses the "EMMMd" skeleton,
     * i.e. weekday, abbreviated month and day, in the locale's own order with standalone
     * capitalization.
     */
    private fun updateHeader(selectedDay: CalendarDay) {
        yearTextView.text = CalendarUtils.year(selectedDay.date).formatYear()
        displayYear = CalendarUtils.year(selectedDay.date)
        val dateFormat = DateFormat.getInstanceForSkeleton("EMMMd", locale)
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)
        dateTextView.text = dateFormat.format(selectedDay.date.time)
    }

    /**
     * Weekdays in the locale's order; the first one is also the calendar's first column.
     */
    private fun getDaysOfWeek(): Array<DayOfWeek> {
        return PickerUtils.daysOfWeek(locale)
    }

    private fun isDarkTheme(): Boolean {
        return darkTheme
    }

    /**
     * Returns a vertical layout with the month-name row on top and the weekday row beneath; both
     * get 16dp vertical spacing.
     */
    private fun getMonthHeaderView(): LinearLayout {

        val spacingInDp = PickerUtils.dpToPx(16, context)

        val linearLayout = LinearLayout(context).apply {
            setPadding(0, spacingInDp, 0, spacingInDp)
            orientation = LinearLayout.VERTICAL
        }

        monthHeaderLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // With a weight sum of 7 and weight 1 per weekday, each weekday label takes one
            // seventh of the row, matching the seven day columns.
            weightSum = 7.0f
            setPadding(0, spacingInDp, 0, 0)
        }

        val monthRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        linearLayout.addView(monthRow)
        linearLayout.addView(monthHeaderLayout)

        monthHeaderLayout?.run { this.layoutParams = LinearLayout.LayoutParams(-1, -2) }

        // Must come after monthHeaderLayout is assigned above, since populateWeekdays fills that
        // field's layout.
        populateWeekdays()

        val monthTextView = TextView(context).apply {
            id = R.id.z_desk_sdk_dt_picker_month_text_view
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTypeface(null, Typeface.BOLD)
            gravity = Gravity.CENTER
            setTextColor(defaultTextColor)
        }.also { textView ->
            monthRow.addView(textView)
        }

        monthTextView.layoutParams = LinearLayout.LayoutParams(-1, PickerUtils.dpToPx(24, context)).apply {
            gravity = Gravity.CENTER }

        return linearLayout
    }

    /**
     * Clears the weekday row first, so calling it again after a locale or color change does not
     * add duplicate labels.
     */
    private fun populateWeekdays() {
        monthHeaderLayout?.run { removeAllViews() }
        val weekdays = getDaysOfWeek()

        for (weekday in weekdays) {
            TextView(context).apply {
                text = CalendarUtils.weekdayName(weekday, locale)
                setTextColor(weekdayTextColor)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }.also { monthHeaderLayout?.addView(it) }.run {
                // Zero-size-independent weight 1 makes each label share the row equally.
                layoutParams = LinearLayout.LayoutParams(-2, -2, 1.0f)
            }
        }
    }

    /**
     * Configures the calendar for the whole range from January 1900 to December 2100 and opens on
     * the month of selectedDate.
     */
    private fun setupCalendar() {

        val currentYearMonth = YearMonth(CalendarUtils.year(selectedDate), CalendarUtils.month(selectedDate))

        // Months are 0-based here, so 0 and 11 are January and December.
        val startMonth = YearMonth(minYear, 0)
        val endMonth = YearMonth(maxYear, 11)

        // Paged horizontal scrolling shows one month per page, with at most six week rows.
        calendarView.inDateStyle = InDateStyle.ALL_MONTHS
        calendarView.outDateStyle = OutDateStyle.END_OF_ROW
        calendarView.scrollMode = ScrollMode.PAGED
        calendarView.maxRowCount = 6
        calendarView.orientation = RecyclerView.HORIZONTAL

        // Factory for each day cell: a FrameLayout holding a centered TextView, 30dp square in
        // landscape and 48dp in portrait.
        calendarView.dayView = {
            val day = FrameLayout(calendarView.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        PickerUtils.dpToPx(30, this.context)
                    } else {
                        PickerUtils.dpToPx(48, this.context)
                    },
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        PickerUtils.dpToPx(30, this.context)
                    } else {
                        PickerUtils.dpToPx(48, this.context)
                    },
                    1.0F,
                )
            }

            TextView(calendarView.context).also {
                // DayViewHolder finds the text by this id.
                it.id = R.id.z_desk_sdk_dt_picker_day_view
                it.setPadding(PickerUtils.dpToPx(6, it.context))
                it.textSize = 12f
                it.gravity = Gravity.CENTER
                it.layoutParams = FrameLayout.LayoutParams(
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        PickerUtils.dpToPx(30, it.context)
                    } else {
                        PickerUtils.dpToPx(48, it.context)
                    },
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        PickerUtils.dpToPx(30, it.context)
                    } else {
                        PickerUtils.dpToPx(48, it.context)
                    },
                ).apply { gravity = Gravity.CENTER }
                it.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }.also { day.addView(it) }
            day
        }
        // The first weekday from the locale sets the column order, so it matches the weekday
        // header row.
        calendarView.setup(startMonth, endMonth, getDaysOfWeek().first())
        calendarView.scrollToMonth(currentYearMonth)
    }

    /**
     * Applies the header colors, falling back to the accent color for the background, then sets up
     * the calendar and the year list.
     */
    private fun applyHeaderStyle() {
        headerView.setBackgroundColor(headerBackgroundColor ?: accentColor)
        yearTextView.setTextColor(yearTextColor)
        dateTextView.setTextColor(dateTextColor)
        dateTextView.setTypeface(null, Typeface.BOLD)
        setupCalendar()
        setupYearPicker()
    }

    /**
     * Declared on ViewGroup so the bar is added to the root layout; inside the nested apply,
     * addView adds the buttons to the bar.
     */
    private fun ViewGroup.createButtonBar(): View {

        val constraintLayoutParams = ConstraintLayout.LayoutParams(-2, 0)

        return LinearLayout(context).apply {
            id = View.generateViewId()
            gravity = Gravity.END
            layoutParams = constraintLayoutParams
            orientation = LinearLayout.HORIZONTAL
        }.also { addView(it) }.apply {
            // Cancel is added before OK, so OK comes second in reading order; both use the
            // platform's own Cancel and OK strings.
            Button(context)
                .apply {
                    background = null
                    text = context.resources.getString(android.R.string.cancel)
                    setTextColor(accentColor)
                    setOnClickListener { onCancelClick(it) }
                }
                .also { button ->

                    button
                        .run { this.layoutParams = LinearLayout.LayoutParams(-2,-2).apply { gravity = Gravity.END } }

                    // Kept so updateButtonLabels and the color setters can reach the buttons.
                    cancelButton = button
                    addView(button)
            }

            Button(context)
                .apply {
                    background = null
                    text = context.resources.getString(android.R.string.ok)
                    setTextColor(accentColor)
                    setOnClickListener { onOkClick(it) }
                }
                .also { button ->

                    button
                        .run { this.layoutParams = LinearLayout.LayoutParams(-2,-2).apply { gravity = Gravity.END } }

                    positiveButton = button
                    addView(button)
                }
        }
    }

    /**
     * Reports selectedDate as year, 0-based month number and day of month, then closes the dialog.
     */
    private fun onOkClick(view: View) {
        listener?.onDateSet(this@DatePickerDialog, CalendarUtils.year(selectedDate), CalendarUtils.month(selectedDate).number, CalendarUtils.dayOfMonth(selectedDate))
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Refreshes the texts that come from resources or the locale: button labels and weekday names.
     */
    private fun setLocale(locale: Locale) {
        this.updateButtonLabels(locale)
        this.populateWeekdays()
    }

    /**
     * Reads the platform OK and Cancel strings through a context configured for the given locale,
     * then puts the original locale list back on the shared configuration.
     */
    private fun updateButtonLabels(locale: Locale) {
        val configuration = context.resources.configuration
        val locales = configuration.locales

        val currentLocale = configuration.locales.get(0)

        // setLocale changes the configuration object in place, which is why the old locales are
        // restored below.
        configuration.setLocale(locale)
        val newContext = context.createConfigurationContext(configuration)

        val ok: String = newContext.resources.getString(android.R.string.ok)
        val cancel: String = newContext.resources.getString(android.R.string.cancel)

        positiveButton.text = ok
        cancelButton.text = cancel

        if (locales != null) {
            context.resources.configuration.setLocales(locales)
        } else {
            context.resources.configuration.setLocale(currentLocale)
        }
    }

    /**
     * Wires the header labels, the arrows and month paging, and fills the year list with one row
     * per year from minYear to maxYear.
     */
    private fun setupYearPicker() {

        val centerLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        yearTextView.setOnClickListener {
            onYearLabelClick(centerLayoutManager, it)
        }

        dateTextView.setOnClickListener {
            onDateLabelClick(it)
        }

        previous.setOnClickListener {
            onPreviousClick(it)
        }

        next.setOnClickListener {
            onNextClick(it)
        }
        // Keeps currentMonth and the arrows in step with swipes as well as arrow taps.
        calendarView.monthScrollListener = { month ->
            currentMonth = YearMonth(month.year, month.monthNumber)
            updateArrowVisibility()
        }

        // Row position is year minus minYear; a tap calls back with both position and year.
        yearPickerAdapter = YearPickerAdapter(minYear, maxYear, CalendarUtils.year(selectedDate)).apply {
            this.onYearSelected = { position: Int, year: Int ->
                this@DatePickerDialog.onYearSelected(position, centerLayoutManager, year)
            }
        }
        // The year list starts with the theme text color; setYearPickerTextColor overrides it.
        yearPickerAdapter.textColor = resolveTextColor()

        yearPickerView.adapter = yearPickerAdapter
        yearPickerView.layoutManager = centerLayoutManager
    }

    /**
     * Scrolls the list so the selected year appears two rows down from the top; e.g. 2024 is index
     * 124, so the list starts at index 122 (2022), while 1900 or 1901 just scroll to their own
     * index.
     */
    private fun onYearLabelClick(centerLayoutManager: LinearLayoutManager, view: View) {
        yearPickerAdapter.accentColor = yearPickerColor ?: accentColor
        val targetYear = CalendarUtils.year(selectedDate)

        val yearIndex = (targetYear - minYear)

        if (yearIndex >= 2) {
            centerLayoutManager.scrollToPositionWithOffset(yearIndex - 2, 0)
        } else {
            yearPickerView.scrollToPosition(yearIndex)
        }

        toggleYearPicker(true)
    }

    private fun onDateLabelClick(view: View) {
        toggleYearPicker(false)
    }

    /**
     * Steps back one month with wrap-around: January 2024 (0) gives -1, which wraps to 11 and
     * lowers the year, giving December 2023.
     */
    private fun onPreviousClick(view: View) {
        var previousMonth = currentMonth.month.number - 1
        if (previousMonth < 0) {
            previousMonth = 11
        }
        var previousYear = currentMonth.year
        if (previousMonth == 11) {
            previousYear--
        }
        val previousYearMonth = YearMonth(previousYear, previousMonth)
        calendarView.smoothScrollToMonth(previousYearMonth)
    }

    /**
     * Steps forward with wrap-around: December 2024 (11) gives 12, which wraps to 0 and raises the
     * year, giving January 2025.
     */
    private fun onNextClick(view: View) {
        var plusMonth = currentMonth.month.number + 1
        if (plusMonth >= 12) {
            plusMonth = 0
        }
        val nextYearMonth = YearMonth(if (plusMonth == 0) currentMonth.year + 1 else currentMonth.year, plusMonth)
        calendarView.smoothScrollToMonth(nextYearMonth)
    }

    /**
     * Keeps the selected month and day but moves them to the chosen year, then shows that month
     * and returns to the calendar.
     */
    private fun onYearSelected(position: Int, centerLayoutManager: LinearLayoutManager, year: Int) {
        yearTextView.text = year.formatYear()
        displayYear = year

        val selectedDate = Calendar.getInstance(locale)
        // With Calendar's default lenient mode, February 29 set into a non-leap year rolls to
        // March 1, and currentMonth below is read from that result.
        selectedDate.set(year, CalendarUtils.month(this.selectedDate).number, CalendarUtils.dayOfMonth(this.selectedDate))
        this.selectedDate = selectedDate
        currentMonth = YearMonth(year, CalendarUtils.month(selectedDate).number)

        updateArrowVisibility()
        // The old selected cell is redrawn and the calendar jumps to the new month; when no day
        // has been bound as selected yet, only the header and arrows change.
        if (selectedDay != null) {
            calendarView.notifyDateChanged(selectedDay!!)
            calendarView.scrollToMonth(currentMonth)
        }

        // Keeps the tapped row in view before the list is hidden.
        centerLayoutManager.scrollToPosition(position)

        toggleYearPicker(false)
    }

    /**
     * Switches between the year list and the calendar; the separator follows the list, and the
     * arrows follow the calendar.
     */
    private fun toggleYearPicker(isDisplayed: Boolean) {
        val pickerVisibility = if (isDisplayed) View.VISIBLE else View.GONE
        val calendarVisibility = if (isDisplayed) View.GONE else View.VISIBLE
        // The two label colors swap, so the label for the open view is drawn in dateTextColor and
        // the other in yearTextColor.
        val pickerColor = if (isDisplayed) dateTextColor else yearTextColor
        val labelColor = if (isDisplayed) yearTextColor else dateTextColor

        yearTextView.setTextColor(pickerColor)
        dateTextView.setTextColor(labelColor)

        if (isDisplayed) {
            refreshYearPicker()
        }

        yearPickerView.visibility = pickerVisibility
        yearSeparator.visibility = pickerVisibility
        calendarView.visibility = calendarVisibility


        // Passing the calendar's visibility hides the arrows while the year list is shown and
        // brings them back with the calendar.
        updateArrowVisibility(calendarVisibility)
    }

    /**
     * The adapter's lastYearIndex() is treated as a year and turned into a position by subtracting
     * minYear; that row and the new selected row are both redrawn.
     */
    private fun refreshYearPicker() {
        val preYear = yearPickerAdapter.lastYearIndex() - minYear
        val selectedYearIndex = displayYear - minYear

        yearPickerAdapter.apply {
            this.selectedYear = displayYear
            notifyItemChanged(preYear)
            notifyItemChanged(selectedYearIndex)
        }

    }

    /**
     * Does nothing when the color is unchanged; the header and buttons take it only when no
     * explicit header or button color was set, and cells already drawn keep their old selection
     * tint until rebound.
     */
    fun setAccentColor(@ColorInt color: Int): DatePickerDialog {
        if (accentColor != color) {

            accentColor = color
            headerView.setBackgroundColor(headerBackgroundColor ?: color)
            yearPickerAdapter.accentColor = color
            // An explicit button color set through setButtonTextColor takes priority over the
            // accent.
            if (buttonTextColor == null) {
                positiveButton.setTextColor(color)
                cancelButton.setTextColor(color)
            }
        }
        return this
    }

    /**
     * Replaces the theme-based background drawable set in init.
     */
    fun setDialogBackgroundColor(@ColorInt color: Int): DatePickerDialog {
        window?.setBackgroundDrawable(ColorDrawable().apply { this.color = color })
        return this
    }

    /**
     * Stored so later setAccentColor calls no longer recolor the buttons.
     */
    fun setButtonTextColor(@ColorInt color: Int) : DatePickerDialog {
        buttonTextColor = color
        positiveButton.setTextColor(color)
        cancelButton.setTextColor(color)
        return this
    }

    fun setArrowBackgroundColor(@ColorInt color: Int) : DatePickerDialog {
        arrowBackgroundColor = color
        previous.setBackgroundColor(color)
        next.setBackgroundColor(color)
        return this
    }

    /**
     * setDefaultTextColor tints the same arrows, so the later of the two calls decides their
     * color.
     */
    fun setArrowTintColor(@ColorInt color: Int) : DatePickerDialog {
        arrowTintColor = color
        previous.imageTintList = ColorStateList.valueOf(color)
        next.imageTintList = ColorStateList.valueOf(color)
        return this
    }

    /**
     * Only stored; it takes effect when the today cell is next bound.
     */
    fun setTodayBackgroundColor(@ColorInt color: Int) : DatePickerDialog {
        todayBackgroundColor = color
        return this
    }

    fun setTodayTextColor(@ColorInt color: Int) : DatePickerDialog {
        todayTextColor = color
        return this
    }

    /**
     * Also only stored; it applies to the selected cell on its next bind and replaces the accent
     * fallback there.
     */
    fun setSelectedDayBackgroundColor(@ColorInt color: Int) = apply {
        selectedDayBackgroundColor = color
    }

    /**
     * Stored so later setAccentColor calls no longer change the header.
     */
    fun setHeaderBackgroundColor(@ColorInt color: Int) : DatePickerDialog {
        headerView.setBackgroundColor(color)
        headerBackgroundColor = color
        return this
    }

    /**
     * toggleYearPicker swaps this color with yearTextColor between the two header labels.
     */
    fun setDateTextColor(@ColorInt color: Int) : DatePickerDialog {
        dateTextColor = color
        dateTextView.setTextColor(color)
        return this
    }

    fun setYearTextColor(@ColorInt color: Int) : DatePickerDialog {
        yearTextColor = color
        yearTextView.setTextColor(color)
        return this
    }

    /** The dialog's locale: names, digits, first weekday and layout direction follow it. */
    var imageLocale: Locale
        get() = locale
        set(value) { setLocale2(value) }

    /**
     * Changes the dialog locale and everything that depends on it; calling it with the current
     * locale does nothing.
     */
    fun setLocale2(locale: Locale) = apply {
        if (locale != this.locale) {
            this.locale = locale
            // The calendar gets the new locale only if it differs, and then reopens on the
            // selected month.
            if (calendarView.locale != locale) {
                calendarView.locale = locale
                val currentYearMonth =
                    YearMonth(
                        CalendarUtils.year(selectedDate),
                        CalendarUtils.month(selectedDate)
                    )
                updateArrowVisibility()
                calendarView.scrollToMonth(currentYearMonth)
            }

            // today and selectedDate are rebuilt as Calendars for the new locale, keeping the same
            // year, month and day.
            today = Calendar.getInstance(locale)

            val calendar = Calendar.getInstance(locale)
            calendar.set(
                CalendarUtils.year(selectedDate),
                CalendarUtils.month(selectedDate).number,
                CalendarUtils.dayOfMonth(selectedDate)
            )
            selectedDate = calendar

            // Replaced so year and day numbers use the new locale's digits.
            numberFormat = NumberFormat.getNumberInstance(locale)

            val views = arrayOf<View>(
                headerView,
                yearTextView,
                dateTextView,
                datePickerDialogView,
                calendarView
            )

            // Applies the locale to the main views so they take on its properties, such as layout
            // direction.
            PickerUtils.applyLocaleToViews(locale, *views)

            // Relabels the buttons and rebuilds the weekday row for the new locale.
            this.setLocale(locale)

            // The arrows are rotated for right-to-left locales and reset for left-to-right ones.
            if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
                previous.rotation = 180f
                next.rotation = 180f
            } else {
                previous.rotation = 0f
                next.rotation = 0f
            }
        }
    }

    /**
     * Tints both arrows; defaultTextColor also colors the month name the next time a month header
     * is bound.
     */
    fun setDefaultTextColor(@ColorInt color: Int) : DatePickerDialog {
        defaultTextColor = color
        previous.imageTintList = ColorStateList.valueOf(color)
        next.imageTintList = ColorStateList.valueOf(color)
        return this
    }

    /**
     * Used for plain days, and for today when no todayTextColor is set, on the next bind.
     */
    fun setDayTextColor(@ColorInt color: Int) : DatePickerDialog {
        dayTextColor = color
        return this
    }

    fun setSelectedDayTextColor(@ColorInt color: Int) : DatePickerDialog {
        selectedDayTextColor = color
        return this
    }

    /**
     * Rebuilds the weekday labels right away so they pick up the new color.
     */
    fun setWeekdayTextColor(@ColorInt color: Int) : DatePickerDialog {
        weekdayTextColor = color
        populateWeekdays()
        return this
    }

    /**
     * Stored so onYearLabelClick applies it each time the year list opens, instead of the accent
     * color.
     */
    fun setYearPickerColor(@ColorInt color: Int) : DatePickerDialog {
        yearPickerColor = color
        yearPickerAdapter.accentColor = color
        return this
    }
    /**
     * Colors the thin line under the year list directly.
     */
    fun setYearSeparatorColor(@ColorInt color: Int) : DatePickerDialog {
        yearSeparator.setBackgroundColor(color)
        return this
    }
    /**
     * Applies to year rows as the adapter draws them.
     */
    fun setYearPickerTextColor(@ColorInt color: Int) : DatePickerDialog {
        yearPickerAdapter.textColor = color
        return this
    }

    /**
     * Inner so its click handler can update the dialog's selection, header and calendar.
     */
    inner class DayViewHolder(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay // Will be set when this container is bound.
        val dayText = view.findViewById<TextView>(R.id.z_desk_sdk_dt_picker_day_view)

        init {
            view.setOnClickListener {
                onDayItemClick(this@DayViewHolder, it)
            }
        }

        /**
         * Ignores days outside the shown month; otherwise moves the selection to the tapped day
         * and redraws the cells involved.
         */
        private fun onDayItemClick(dayViewHolder: DayViewHolder, view: View) {
            if (dayViewHolder.day.status == DayStatus.THIS_MONTH) {
                updateHeader(dayViewHolder.day)
                if (!CalendarUtils.isSameDay(selectedDate, dayViewHolder.day.date)) {
                    selectedDate = dayViewHolder.day.date
                }
                val previousSelectedDate = selectedDay
                if (previousSelectedDate != null) {
                    // The previous cell is redrawn only when its day or month differs from the new
                    // selection, so tapping the selected day again does not redraw it twice.
                    if (CalendarUtils.dayOfMonth(previousSelectedDate.date) != CalendarUtils.dayOfMonth(selectedDate) || CalendarUtils.month(previousSelectedDate.date) != CalendarUtils.month(selectedDate)) {
                        calendarView.notifyDateChanged(previousSelectedDate)
                    }
                }

                selectedDay = dayViewHolder.day
                // Redrawing the tapped cell makes the day binder draw the selection circle there.
                calendarView.notifyDateChanged(dayViewHolder.day)
            }
        }
    }

    /**
     * Holds the month-name TextView found when the header view is created.
     */
    data class MonthHeaderContainer(private val parentView: View, val monthName: TextView) : ViewContainer(parentView)

    /**
     * Builds the header column and the body, creating every lateinit view the dialog uses, then
     * lays them out through a ConstraintSet.
     */
    private fun addCalendarLayout(parentLayout: ConstraintLayout, bodyLayout: BodyLayout) {

        val constraintSetId = View.generateViewId()
        val yearPickerId = View.generateViewId()
        val arrowSizeInDp = PickerUtils.dpToPx(48, parentLayout.context)

        val constraintSet = ConstraintSet()

        LinearLayout(parentLayout.context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            val paddingInDp = PickerUtils.dpToPx(16, context)
            setPadding(paddingInDp, paddingInDp, paddingInDp, paddingInDp)
            // The header holds the year label above the large date label; taps on either are
            // handled in setupYearPicker.
            layoutParams = bodyLayout.headerParams
        }.also { linearLayout ->
            headerView = linearLayout
            parentLayout.addView(linearLayout)
            linearLayout.run {
                TextView(parentLayout.context).apply {
                    yearTextView = this
                    setTextColor(yearTextColor)
                    textSize = 16f
                    isClickable = true
                    isFocusable = true
                }.also { textView ->
                    textView.layoutParams = LinearLayout.LayoutParams(-1, -2).apply { gravity = bodyLayout.yearGravity }
                    addView(textView)
                }
            }

            linearLayout.run {
                TextView(parentLayout.context).apply {
                    dateTextView = this
                    setTextColor(dateTextColor)
                    textSize = 32f
                    isClickable = true
                    isFocusable = true
                }.also { textView ->
                    textView.layoutParams = LinearLayout.LayoutParams(-1,-2)
                    textView.textAlignment = bodyLayout.dateAlignment
                    addView(textView)
                }
            }

            // The body is a RelativeLayout that stacks the year list, calendar, separator and both
            // arrows in one area; its id is the one handed to the constraint lambda.
            RelativeLayout(parentLayout.context).apply {
                id = constraintSetId
                layoutParams = bodyLayout.bodyParams
            }.also { linearLayout ->
                parentLayout.addView(linearLayout)

                linearLayout.run {
                    RecyclerView(parentLayout.context).apply {
                        yearPickerView = this
                        id = yearPickerId
                    }.also { recyclerView ->
                        recyclerView.run {
                            layoutParams = RelativeLayout.LayoutParams(-1, bodyLayout.yearPickerHeight).apply {
                                addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                                setMargins(0, 0, 0, bodyLayout.yearPickerMarginBottom)
                            }
                            // No item animator, so notifyItemChanged in refreshYearPicker redraws
                            // rows without the default change animation.
                            this.itemAnimator = null
                        }

                        // The year list starts hidden; toggleYearPicker shows it.
                        recyclerView.visibility = View.GONE
                        linearLayout.addView(recyclerView)
                    }
                }

                linearLayout.run {

                    CalendarView(parentLayout.context, locale).apply {
                        calendarView = this
                        // Each day slot is 48dp square, the same size as the arrows.
                        this.daySize = DaySize(arrowSizeInDp, arrowSizeInDp)
                    }.also { calendarView ->
                        calendarView.layoutParams = RelativeLayout.LayoutParams(-1, bodyLayout.calendarHeight).apply {
                            setMargins(bodyLayout.calendarMarginLeft, bodyLayout.calendarMarginTop, bodyLayout.calendarMarginRight, bodyLayout.calendarMarginBottom)
                            // Only the portrait layout asks for the calendar to be centered
                            // horizontally.
                            if (bodyLayout.centerCalendar) addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                        }
                        addView(calendarView)
                    }

                    View(parentLayout.context).apply {
                        yearSeparator = this
                        yearSeparatorColor?.let { this.setBackgroundColor(it) }
                    }.also { separatorLayout ->
                        separatorLayout.visibility = View.GONE
                        // A 1dp line, hidden until the year list opens.
                        val separatorSize = PickerUtils.dpToPx(1, separatorLayout.context)
                        separatorLayout.run {
                            layoutParams = RelativeLayout.LayoutParams(-1, separatorSize).apply {
                                // Aligned to the bottom edge of the year list, so it sits as its
                                // lower border.
                                addRule(RelativeLayout.ALIGN_BOTTOM, yearPickerId)
                            }
                        }

                        addView(separatorLayout)
                    }

                    // Both arrows are 48dp with 12dp padding, sit 4dp below the top and 32dp in
                    // from the start or end edge, so they frame the month name.
                    ImageView(parentLayout.context).apply {
                        previous = this
                    }.also { arrowView ->
                        arrowView.run {
                            layoutParams = RelativeLayout.LayoutParams(arrowSizeInDp, arrowSizeInDp).apply {
                                addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                                addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                                setMargins(0, PickerUtils.dpToPx(4, context), 0, 0)
                                marginStart = PickerUtils.dpToPx(32, context)
                            }
                            this.isClickable = true
                            isFocusable = true
                            setPadding(PickerUtils.dpToPx(12, context))
                        }

                        PickerUtils.applyRipple(arrowView)
                        arrowView.setImageResource(R.drawable.zd_dt_ic_previous)
                        // Tinted with defaultTextColor until setArrowTintColor or
                        // setDefaultTextColor changes it.
                        arrowView.imageTintList = ColorStateList.valueOf(defaultTextColor)
                        addView(arrowView)
                    }

                    ImageView(parentLayout.context).apply {
                        next = this
                    }.also { nextView ->
                        nextView.run {
                            layoutParams = RelativeLayout.LayoutParams(arrowSizeInDp, arrowSizeInDp).apply {
                                addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                                addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                                setMargins(0, PickerUtils.dpToPx(4, context), 0, 0)
                                marginEnd = PickerUtils.dpToPx(32, context)
                            }
                            this.isClickable = true
                            isFocusable = true
                            setPadding(PickerUtils.dpToPx(12, context))
                        }

                        PickerUtils.applyRipple(nextView)
                        nextView.setImageResource(R.drawable.zd_dt_ic_next)
                        nextView.imageTintList = ColorStateList.valueOf(defaultTextColor)
                        addView(nextView)
                    }
                }
            }
        }

        /**
         * The set is cloned only after all views are added, so it knows their ids; the lambda's
         * connections are then applied on top.
         */
        constraintSet.clone(parentLayout)
        bodyLayout.constraints(constraintSet, parentLayout.findViewById<View>(constraintSetId))
        constraintSet.applyTo(parentLayout)
    }
}
