package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import java.util.Calendar
import java.util.Locale
import model.DayOfWeek

object PickerUtils {
    fun dpToPx(dp: Int, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** A filled circle, tinted by the caller. */
    fun createCircleDrawable(): Drawable = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    /** The seven weekdays in the locale's order, starting with its first day of the week. */
    fun daysOfWeek(locale: Locale): Array<DayOfWeek> {
        val first = Calendar.getInstance(locale).firstDayOfWeek
        return Array(7) { DayOfWeek.of((first - 1 + it) % 7 + 1) }
    }

    /** Lays the views out in the locale's direction; text views also take its text locale. */
    fun applyLocaleToViews(locale: Locale, vararg views: View) {
        val direction = TextUtils.getLayoutDirectionFromLocale(locale)
        views.forEach { view ->
            view.layoutDirection = direction
            (view as? TextView)?.textLocale = locale
        }
    }

    /** The theme's borderless touch ripple as the view's background. */
    fun applyRipple(view: View) {
        val value = TypedValue()
        if (view.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
            view.setBackgroundResource(value.resourceId)
        }
    }
}
