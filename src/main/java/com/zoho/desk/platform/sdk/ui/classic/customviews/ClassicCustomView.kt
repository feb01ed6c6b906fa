package com.zoho.desk.platform.sdk.ui.classic.customviews

import android.content.Context
import android.widget.LinearLayout

/** The linear layout that holds one rendered segment. */
open class ClassicCustomView(context: Context) : LinearLayout(context)
