/*
 * Turns the item tree of a platform UI description into Android views, one widget per item.
 * renderItems walks an item's children and calls createItemView for each, copying the generation
 * data with the child as item and the receiving group as parent. createItemView picks a widget by
 * item type, gives it an id from the item key, layout params and actions, and adds it to the
 * parent. It then styles the widget through ViewStyler, connects the item's view data to it with
 * per-type binders and passes that view data to prepareData. The stack and scroll branches call
 * renderItems again, so the tree is built depth first. The pattern helpers decide which child list
 * each container uses, and ViewFactory exposes all of this as static methods.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPButtonStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.applyMargins
import com.zoho.desk.platform.sdk.ui.classic.applyMaxWidth
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.createLinearLayoutParams
import com.zoho.desk.platform.sdk.ui.util.nonEmptyOrNull
import com.zoho.desk.platform.sdk.util.logDebug
import com.zoho.desk.platform.sdk.v2.ui.component.AutocompleteListBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ButtonBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ButtonEnabledSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ButtonItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ButtonMaxWidthSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ButtonTagBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ButtonTextSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ButtonVisibilitySetter
import com.zoho.desk.platform.sdk.v2.ui.component.ConstraintItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ChildItemLayoutBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ConstraintLayoutVisibilityBinder
import com.zoho.desk.platform.sdk.v2.ui.component.BoundViewRefresher
import com.zoho.desk.platform.sdk.v2.ui.component.EditTextBinder
import com.zoho.desk.platform.sdk.v2.ui.component.EditTextColorSetter
import com.zoho.desk.platform.sdk.v2.ui.component.EditTextEnabledBinder
import com.zoho.desk.platform.sdk.v2.ui.component.EditTextHintSetter
import com.zoho.desk.platform.sdk.v2.ui.component.EditTextTagBinder
import com.zoho.desk.platform.sdk.v2.ui.component.EditTextTextBinder
import com.zoho.desk.platform.sdk.v2.ui.component.EditTextTextSetter
import com.zoho.desk.platform.sdk.v2.ui.component.EditTextVisibilityBinder
import com.zoho.desk.platform.sdk.v2.ui.component.FabEnabled
import com.zoho.desk.platform.sdk.v2.ui.component.FabImageSetter
import com.zoho.desk.platform.sdk.v2.ui.component.FabItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.FabTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.FabVisibility
import com.zoho.desk.platform.sdk.v2.ui.component.ImageBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ImageClickToastBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ImageDrawableLoader
import com.zoho.desk.platform.sdk.v2.ui.component.ImageItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ImageTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ImageViewDataColorBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ImageViewEnabledBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ImageViewEnabledSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ImageViewItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ImageViewTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ImageViewUpdater
import com.zoho.desk.platform.sdk.v2.ui.component.ImageViewVisibilityBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ImageViewVisibilitySetter
import com.zoho.desk.platform.sdk.v2.ui.component.InputTypeMapper
import com.zoho.desk.platform.sdk.v2.ui.component.ItemLayoutBuilder
import com.zoho.desk.platform.sdk.v2.ui.component.LayoutBinder
import com.zoho.desk.platform.sdk.v2.ui.component.LayoutEnabledSetter
import com.zoho.desk.platform.sdk.v2.ui.component.LayoutEnabledSetter2
import com.zoho.desk.platform.sdk.v2.ui.component.LayoutItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.LayoutItemRefresher
import com.zoho.desk.platform.sdk.v2.ui.component.LayoutTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.LayoutTagSetter2
import com.zoho.desk.platform.sdk.v2.ui.component.LinearLayoutVisibilitySetter
import com.zoho.desk.platform.sdk.v2.ui.component.LinearLayoutVisibilityUpdater
import com.zoho.desk.platform.sdk.v2.ui.component.ListViewBinderListener
import com.zoho.desk.platform.sdk.v2.ui.component.ListViewEnabledSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ListViewRefresher
import com.zoho.desk.platform.sdk.v2.ui.component.ListViewReloader
import com.zoho.desk.platform.sdk.v2.ui.component.ListViewTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ListViewVisibilitySetter
import com.zoho.desk.platform.sdk.v2.ui.component.PagerEnabled
import com.zoho.desk.platform.sdk.v2.ui.component.PagerPageBinder
import com.zoho.desk.platform.sdk.v2.ui.component.PagerRefresh
import com.zoho.desk.platform.sdk.v2.ui.component.PagerReset
import com.zoho.desk.platform.sdk.v2.ui.component.PagerTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.PagerVisibility
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarEnabled
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarEnabledToggle
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarItemBinderFlag
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarItemBinderNoFlag
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarItemFlagBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarProgress
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarTagBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarVisibility
import com.zoho.desk.platform.sdk.v2.ui.component.ProgressBarVisibilityToggle
import com.zoho.desk.platform.sdk.v2.ui.component.ScrollVisibility
import com.zoho.desk.platform.sdk.v2.ui.component.ScrollViewEnabledSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ScrollViewIntBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ScrollViewItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.ScrollViewTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.TabViewBinderHandler
import com.zoho.desk.platform.sdk.v2.ui.component.TabViewEnabledSetter
import com.zoho.desk.platform.sdk.v2.ui.component.TabViewIntRefresher
import com.zoho.desk.platform.sdk.v2.ui.component.TabViewRefresher
import com.zoho.desk.platform.sdk.v2.ui.component.TabViewTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.TabVisibility
import com.zoho.desk.platform.sdk.v2.ui.component.TextEnabled
import com.zoho.desk.platform.sdk.v2.ui.component.TextItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.TextMaxWidthSetter
import com.zoho.desk.platform.sdk.v2.ui.component.TextSetter
import com.zoho.desk.platform.sdk.v2.ui.component.TextViewColorSetter
import com.zoho.desk.platform.sdk.v2.ui.component.TextViewEnabledBinder
import com.zoho.desk.platform.sdk.v2.ui.component.TextViewHintBinder
import com.zoho.desk.platform.sdk.v2.ui.component.TextViewIntBinder
import com.zoho.desk.platform.sdk.v2.ui.component.TextViewItemBinder
import com.zoho.desk.platform.sdk.v2.ui.component.TextViewTagBinder
import com.zoho.desk.platform.sdk.v2.ui.component.TextViewTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.TextViewTextBinder
import com.zoho.desk.platform.sdk.v2.ui.component.TextViewTextSetter
import com.zoho.desk.platform.sdk.v2.ui.component.TextVisibility
import com.zoho.desk.platform.sdk.v2.ui.component.TextVisibilitySetter
import com.zoho.desk.platform.sdk.v2.ui.component.ViewEnabledSetter
import com.zoho.desk.platform.sdk.v2.ui.component.ViewIntegerRefresher
import com.zoho.desk.platform.sdk.v2.ui.component.ViewTagSetter
import com.zoho.desk.platform.sdk.v2.ui.component.generateItemView
import com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.AutocompleteView
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import com.zoho.desk.platform.sdk.v2.ui.component.listview.ListComponent
import com.zoho.desk.platform.sdk.v2.ui.component.scrollview.ScrollStateView
import com.zoho.desk.platform.sdk.v2.ui.component.tabview.TabViewComponent
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.ViewPagerComponent
import com.zoho.desk.platform.sdk.view.R

/**
 * Children come from getItemChildren, so a non-empty included pattern replaces itemsList rather
 * than adding to it, and a null list renders nothing. Each child's parent is the receiver group,
 * not the parent already stored in viewGenerationData.
 */
fun ViewGroup.renderItems(viewGenerationData: ViewGenerationData, callback: ((ZPItem) -> Unit)? = null) {
    viewGenerationData.item.getItemChildren(
        viewGenerationData.componentListener.appDataProvider
    )?.forEach { childItem ->
        createItemView(viewGenerationData.copy(parent = this, item = childItem))
        // The callback runs once per child, in list order, after that child's view has been
        // created and added.
        callback?.invoke(childItem)
    }
}

/**
 * Builds, adds and binds the view for a single item. The hStack and webView branches hand the
 * whole job to other builders. Types with no branch reach else and return, so nothing is added and
 * prepareData is not called for them.
 */
fun createItemView(viewGenerationData: ViewGenerationData) {
    // Destructuring is positional: these four names take the first four components of
    // ViewGenerationData in declaration order, so reordering that class's properties would change
    // what they hold.
    val (parent, item, prepareData, componentListener) = viewGenerationData

    when (item.itemType) {
        ZPItemType.button -> {
            // Only a button whose style asks for the fab type becomes a FloatingActionButton. If
            // style or buttonStyle is null, the safe calls give null, the comparison is false, and
            // a plain Button is built.
            if (item.style?.buttonStyle?.buttonType == ZPButtonStyle.ZPButtonType.fab) {
                val view = FloatingActionButton(parent.context).apply {
                    // The id is derived from the item key, so the same key gives the same id on
                    // every render and the view can be found again from its key.
                    id = item.key.hashCode()
                    // The FAB sizes itself with createLayoutParams followed by applyMargins, while
                    // the other branches use applyLayoutParams.
                    layoutParams = createLayoutParams(item.itemSizeAttribute, parent)
                    applyMargins(item.itemSizeAttribute)
                    tag = componentListener
                    // In every branch that calls bindActions, the component listener is put in the
                    // view's tag before that call.
                    bindActions(item.actionsList)
                }
                // The view data is requested from the listener's viewDataProvider before the view
                // is attached; the same object is later bound and handed to prepareData.
                val zpView = componentListener.viewDataProvider(item)
                parent.addView(view)
                zpView.bindView(view, componentListener.lifecycleScope,
                    visibilityBinder = FabVisibility(view),
                    enabledBinder = FabEnabled(view),
                    itemBinder = FabItemBinder(view, item, componentListener, zpView),
                    tagBinder = FabTagSetter(view),
                    imageBinder = FabImageSetter(view)
                )
                // prepareData receives the view data only after bindView has connected all binders
                // to the view.
                prepareData.invoke(zpView)

            } else {
                val view = Button(parent.context).apply {
                    id = item.key.hashCode()
                    layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
                    // A plain button starts with no gravity, and its text is cut with an ellipsis
                    // at the end when it overflows.
                    gravity = Gravity.NO_GRAVITY
                    ellipsize = TextUtils.TruncateAt.END

                    // The maximum width from the item's size attribute is applied through
                    // ButtonMaxWidthSetter, which wraps this button.
                    applyMaxWidth(item.itemSizeAttribute,
                        ButtonMaxWidthSetter(this)
                    )
                    tag = componentListener
                    bindActions(item.actionsList)
                }
                val zpView = componentListener.viewDataProvider(item)
                parent.addView(view)
                // Text styling runs after the button is attached, and before bindView connects the
                // view data.
                ViewStyler.bindTextView(view, item, componentListener, zpView)
                zpView.bindView(view, componentListener.lifecycleScope,
                    ButtonVisibilitySetter(view),
                    ButtonEnabledSetter(view),
                    ButtonBinder(view, item, componentListener, zpView),
                    ButtonTagBinder(view),
                    flagBinder = ButtonItemBinder(view, item, componentListener, zpView),
                    textBinder = ButtonTextSetter(view),
                )
                prepareData.invoke(zpView)

            }
        }

        // A textView item becomes a multi-line EditText with a vertical scroll bar, not a
        // read-only TextView.
        ZPItemType.textView -> {
            val zpView = componentListener.viewDataProvider(item)
            val editText = EditText(parent.context).apply {
                id = item.key.hashCode()
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
                tag = componentListener
                isVerticalScrollBarEnabled = true
                isSingleLine = false
                // A transparent background removes the default EditText underline, leaving the
                // look to ViewStyler.
                setBackgroundResource(android.R.color.transparent)
                // InputTypeMapper turns the item's platform input type into an Android input type.
                inputType = InputTypeMapper.toInputType(item.input.inputType)
                // The copy restriction is given the listener. It is applied in this branch and to
                // the editable textInput fields, but not to picker fields.
                applyCopyRestriction(componentListener)
                bindInput(item, componentListener)
            }
            parent.addView(editText)
            ViewStyler.bindEditText(editText, item, componentListener, zpView)
            zpView.bindView(editText, componentListener.lifecycleScope,
                EditTextVisibilityBinder(editText),
                EditTextEnabledBinder(editText),
                EditTextTextBinder(editText, item, componentListener, zpView),
                EditTextTagBinder(editText),
                EditTextHintSetter(editText),
                EditTextBinder(editText, item, componentListener, zpView),
                EditTextTextSetter(editText),
                EditTextColorSetter(editText),
            )
            prepareData.invoke(zpView)
        }

        ZPItemType.textInput -> {
            val zpView = componentListener.viewDataProvider(item)
            // Picker inputs are shown as plain text views, everything else as editable text
            val view: TextView = when (item.input.inputType) {
                // Date, time and date-time pickers are built as plain TextViews, so the keyboard
                // never opens for them.
                ZPInputType.datePicker, ZPInputType.timePicker, ZPInputType.dateTimePicker -> {
                    TextView(parent.context).apply {
                        id = item.key.hashCode()
                        layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
                        tag = componentListener
                        // Only the first action of type onTextChange is used. Date click handling
                        // is bound for datePicker and dateTimePicker only, so a timePicker gets no
                        // click binding here. For example, a datePicker with two onTextChange
                        // actions wraps just the first one in DateChangeAction.
                        item.actionsList.firstOrNull {
                            it.uiActionType == ZPAction.ZPActionType.onTextChange
                        }.let { zpAction ->
                            if (zpAction != null &&
                                    (item.input.inputType == ZPInputType.datePicker ||
                                            item.input.inputType == ZPInputType.dateTimePicker)
                            ) {
                                bindDateClick(item, componentListener, zpView, DateChangeAction(componentListener, zpAction))
                            }
                        }
                        bindInput(item, componentListener)
                    }
                }

                else -> {
                    (if (item.style.textStyle.enableSuggestions) {
                        // AutocompleteView is built from the whole generation data rather than
                        // from a context.
                        AutocompleteView(viewGenerationData)
                    } else {
                        EditText(parent.context)
                    }).apply {
                        id = item.key.hashCode()
                        layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
                        tag = componentListener
                        setBackgroundResource(android.R.color.transparent)
                        inputType = InputTypeMapper.toInputType(item.input.inputType)
                        applyCopyRestriction(componentListener)
                        bindInput(item, componentListener)
                    }
                }
            }
            // After adding, an AutocompleteView whose grandparent is a ChipGroup with an id uses
            // that group as the drop-down anchor. If the group has no id, the anchor is left at
            // its default.
            parent.addView(view)
            // Anchor the suggestion drop-down to the enclosing chip group
            if (view is AutocompleteView && parent.parent is ChipGroup) {
                (parent.parent as View).takeIf { it.id != View.NO_ID }?.let { v ->
                    (view as AutoCompleteTextView).dropDownAnchor = v.id
                }
            }
            // Picker TextViews are not EditText, so they take the bindTextView path; the editable
            // fields get EditText styling.
            if (view is EditText) {
                ViewStyler.bindEditText(view, item, componentListener, zpView)
            } else {
                ViewStyler.bindTextView(view, item, componentListener, zpView)
            }
            // AutocompleteListBinder is passed for every textInput view, whether it is a picker, a
            // plain EditText or an AutocompleteView.
            zpView.bindView(view, componentListener.lifecycleScope,
                TextVisibilitySetter(view),
                TextViewEnabledBinder(view),
                TextViewTextBinder(view, item, componentListener, zpView),
                TextViewTagBinder(view),
                TextViewHintBinder(view),
                TextItemBinder(view, item, componentListener, zpView),
                TextViewTextSetter(view),
                TextViewColorSetter(view),
                listenerBinder = AutocompleteListBinder(view)
            )
            prepareData.invoke(zpView)

        }

        ZPItemType.label -> {
            // A label is a read-only TextView that is cut with an end ellipsis and limited by
            // TextMaxWidthSetter.
            val view = TextView(parent.context).apply {
                id = item.key.hashCode()
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
                ellipsize = TextUtils.TruncateAt.END

                applyMaxWidth(item.itemSizeAttribute,
                    TextMaxWidthSetter(this)
                )
                tag = componentListener
                bindActions(item.actionsList)
            }
            val zpView = componentListener.viewDataProvider(item)
            parent.addView(view)
            ViewStyler.bindTextView(view, item, componentListener, zpView)
            zpView.bindView(view, componentListener.lifecycleScope,
                TextVisibility(view),
                TextEnabled(view),
                TextViewItemBinder(view, item, componentListener, zpView),
                TextViewTagSetter(view),
                flagBinder = TextViewIntBinder(view, item, componentListener, zpView),
                textBinder = TextSetter(view),
            )
            prepareData.invoke(zpView)
        }

        // Icon views and both bar-button types share one ImageView path. Here
        // ViewStyler.bindImageView runs before addView.
        ZPItemType.iconView, ZPItemType.leftBarButton, ZPItemType.rightBarButton -> {
            val view = ImageView(parent.context).apply {
                id = item.key.hashCode()
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
                tag = componentListener
                bindActions(item.actionsList)
            }
            val zpView = componentListener.viewDataProvider(item)
            ViewStyler.bindImageView(view, item, componentListener, zpView)
            parent.addView(view)
            zpView.bindView(view, componentListener.lifecycleScope,
                ImageViewVisibilitySetter(view),
                ImageViewEnabledSetter(view),
                ImageViewItemBinder(view, item, componentListener, zpView),
                ImageViewTagSetter(view),
                ImageClickToastBinder(view, item, viewGenerationData),
                ImageItemBinder(view, item, componentListener, zpView),
                imageBinder = ImageDrawableLoader(view, item),
            )
            prepareData.invoke(zpView)
        }

        ZPItemType.zStack -> {
            // zStack children are laid out in a ConstraintLayout, which is added to the parent
            // before its children are rendered into it.
            val view = ConstraintLayout(parent.context).apply {
                id = item.key.hashCode()
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
            }
            parent.addView(view)
            // ChildItemLayoutBinder(view) is the per-child callback, so it runs once for each
            // child after that child is created inside the ConstraintLayout.
            view.renderItems(viewGenerationData, ChildItemLayoutBinder(view))
            // The tag and actions are set only after all children exist.
            view.tag = componentListener
            view.bindActions(item.actionsList)

            val zpView = componentListener.viewDataProvider(item)
            ViewStyler.bindGroupItem(view, item, componentListener, zpView)

            zpView.bindView(view, componentListener.lifecycleScope,
                visibilityBinder = ConstraintLayoutVisibilityBinder(view),
                enabledBinder = LayoutEnabledSetter(view),
                itemBinder = LayoutBinder(view, item, componentListener, zpView),
                tagBinder = LayoutTagSetter(view),
                flagBinder = ConstraintItemBinder(view, item, componentListener, zpView)
            )
            prepareData.invoke(zpView)
        }

        ZPItemType.vStack -> {

            // vStack stacks its children vertically in a LinearLayout and passes no per-child
            // callback.
            val view = LinearLayout(parent.context).apply {
                id = item.key.hashCode()
                orientation = LinearLayout.VERTICAL
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
            }
            parent.addView(view)
            view.renderItems(viewGenerationData, null)
            view.tag = componentListener
            view.bindActions(item.actionsList)

            val zpView = componentListener.viewDataProvider(item)
            ViewStyler.bindGroupItem(view, item, componentListener, zpView)

            zpView.bindView(view, componentListener.lifecycleScope,
                visibilityBinder = LinearLayoutVisibilityUpdater(view),
                enabledBinder = LayoutEnabledSetter2(view),
                itemBinder = LayoutItemBinder(view, item, componentListener, zpView),
                tagBinder = LayoutTagSetter2(view),
                flagBinder = LayoutItemRefresher(view, item, componentListener, zpView),
            )
            prepareData.invoke(zpView)
        }

        ZPItemType.hStack -> {
            // hStack creation, binding and the prepareData call are left entirely to
            // ItemLayoutBuilder.
            ItemLayoutBuilder.renderLinearItem(viewGenerationData)
        }

        ZPItemType.loader -> {
            // A loader is a circular indeterminate spinner. bindProgressBar gets false here and
            // true for progressView.
            val view = ProgressBar(parent.context, null, android.R.attr.progressBarStyle).apply {
                id = item.key.hashCode()
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
            }
            parent.addView(view)
            view.tag = componentListener
            val zpView = componentListener.viewDataProvider(item)
            ViewStyler.bindProgressBar(view, item, componentListener, zpView, false)
            zpView.bindView(view, componentListener.lifecycleScope,
                ProgressBarVisibility(view),
                ProgressBarEnabled(view),
                ProgressBarItemBinder(view, item, componentListener, zpView),
                ProgressBarTagSetter(view),
                flagBinder = ProgressBarItemBinderNoFlag(view, item, componentListener, zpView)
            )
            prepareData.invoke(zpView)
        }

        ZPItemType.progressView -> {
            // progressView is a horizontal bar, and it is the only branch that also passes a
            // progressBinder.
            val view = ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal).apply {
                id = item.key.hashCode()
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
            }
            parent.addView(view)
            view.tag = componentListener
            val zpView = componentListener.viewDataProvider(item)
            ViewStyler.bindProgressBar(view, item, componentListener, zpView, true)
            zpView.bindView(view, componentListener.lifecycleScope,
                ProgressBarVisibilityToggle(view),
                ProgressBarEnabledToggle(view),
                ProgressBarItemFlagBinder(view, item, componentListener, zpView),
                ProgressBarTagBinder(view),
                flagBinder = ProgressBarItemBinderFlag(view, item, componentListener, zpView),
                progressBinder = ProgressBarProgress(view)
            )
            prepareData.invoke(zpView)
        }

        ZPItemType.scrollView -> {
            // The scroll position is saved in the listener's bundle under the item's key
            val view = ScrollStateView(
                parent.context,
                componentListener.savedState,
                item.key + "Z_PLATFORM_SCROLL_STATE"
            ).apply {
                id = item.key.hashCode()
                // The scroll, list and pager branches build layout params with a null parent
                // instead of the group they are added to.
                layoutParams = applyLayoutParams(item.itemSizeAttribute, null)
                // isFillViewport stretches shorter content to the viewport height.
                isFillViewport = true
            }
            // A ScrollView takes a single direct child, so all item children go into this vertical
            // container.
            val innerContainer = LinearLayout(view.context).apply {
                // Every scroll view's container gets this same resource id, so a lookup by it
                // should start from the scroll view in question.
                id = R.id.z_platform_scroll_view_container
                orientation = LinearLayout.VERTICAL
                // Matching width and wrapping height let the content grow past the viewport so it
                // can scroll.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            view.addView(innerContainer)
            parent.addView(view)
            // Children are rendered into the inner container, not into the ScrollStateView.
            innerContainer.renderItems(viewGenerationData, null)
            val zpView = componentListener.viewDataProvider(item)
            ViewStyler.bindScrollComponent(view, item, componentListener, zpView)
            zpView.bindView(view, componentListener.lifecycleScope,
                ScrollVisibility(view),
                ScrollViewEnabledSetter(view),
                ScrollViewItemBinder(view, item, componentListener, zpView),
                ScrollViewTagSetter(view),
                flagBinder = ScrollViewIntBinder(view, item, componentListener, zpView)
            )
            prepareData.invoke(zpView)
            // The saved position is restored last, after the children and their data are in place,
            // so there is content to scroll to.
            view.restoreScrollPosition()
        }

        ZPItemType.listView -> {
            val view = ListComponent(viewGenerationData).apply {
                // Inside apply, this.item and this.componentListener are ListComponent's own
                // properties, not the destructured locals.
                id = this.item.key.hashCode()
                layoutParams = applyLayoutParams(this.item.itemSizeAttribute, null)
                orientation = LinearLayout.VERTICAL
                tag = this.componentListener
                bindActions(this.item.actionsList)
            }

            parent.addView(view)
            // The list observes its style before its view data is bound. That view data comes from
            // the component itself rather than from viewDataProvider.
            view.observeStyle()
            view.zpViewData.bindView(view, view.componentListener.lifecycleScope,
                ListViewVisibilitySetter(view),
                ListViewEnabledSetter(view),
                ListViewReloader(view),
                ListViewTagSetter(view),
                flagBinder = ListViewRefresher(view),
                listenerBinder = ListViewBinderListener(view)
            )
            prepareData.invoke(view.zpViewData)
        }

        ZPItemType.separatorView -> {
            // A separator is a bare View inside a vertical LinearLayout wrapper. The wrapper
            // carries the id and the parent-based layout params.
            val wrapper = LinearLayout(parent.context).apply {
                id = item.key.hashCode()
                orientation = LinearLayout.VERTICAL
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
            }
            // The inner separator has no id, and its size comes from createLinearLayoutParams.
            val separator = View(parent.context).apply {
                layoutParams = createLinearLayoutParams(item.itemSizeAttribute)
            }
            wrapper.addView(separator)
            val zpView = componentListener.viewDataProvider(item)
            ViewStyler.bindItemView(separator, wrapper, item, componentListener, zpView)
            parent.addView(wrapper)
            // The visibility binder acts on the wrapper, the enabled and tag binders act on the
            // separator, and the refreshers receive both.
            zpView.bindView(separator, componentListener.lifecycleScope,
                LinearLayoutVisibilitySetter(wrapper),
                ViewEnabledSetter(separator),
                BoundViewRefresher(separator, wrapper, item, componentListener, zpView),
                ViewTagSetter(separator),
                flagBinder = ViewIntegerRefresher(separator, wrapper, item, componentListener, zpView),
            )
            prepareData.invoke(zpView)
        }

        ZPItemType.webView -> {
            // Web views are built entirely by generateItemView, including any binding.
            generateItemView(viewGenerationData)
        }

        ZPItemType.imageView -> {

            val view = ImageViewContainer(parent.context, null).apply {
                id = item.key.hashCode()
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
                tag = componentListener
                bindActions(item.actionsList)
            }
            parent.addView(view)
            val zpView = componentListener.viewDataProvider(item)
            // The image component is styled with a null argument and the view data's dataColor
            // before bindView runs.
            ViewStyler.bindImageComponent(view, item, componentListener, null, zpView.dataColor)

            zpView.bindView(view, componentListener.lifecycleScope,
                ImageViewVisibilityBinder(view),
                ImageViewEnabledBinder(view),
                ImageViewDataColorBinder(view, item, componentListener, zpView),
                ImageTagSetter(view),
                flagBinder = ImageBinder(view, item, componentListener, zpView),
                imageBinder = ImageViewUpdater(view, item, componentListener, zpView),
            )
            prepareData.invoke(zpView)
        }
        ZPItemType.tabLayoutViewPager -> {
            val view = ViewPagerComponent(viewGenerationData).apply {
                id = item.key.hashCode()
                gravity = Gravity.NO_GRAVITY
                // The pager's style is applied after it is attached, and its view data is owned by
                // the component.
                layoutParams = applyLayoutParams(item.itemSizeAttribute, null)
                orientation = LinearLayout.VERTICAL
                tag = componentListener
                bindActions(item.actionsList)
            }

            parent.addView(view)
            view.applyStyle()

            view.zpViewData.bindView(view, componentListener.lifecycleScope,
                visibilityBinder = PagerVisibility(view),
                enabledBinder = PagerEnabled(view),
                itemBinder = PagerReset(view),
                tagBinder = PagerTagSetter(view),
                flagBinder = PagerRefresh(view),
                listenerBinder = PagerPageBinder(view)
            )
            prepareData.invoke(view.zpViewData)
        }
        ZPItemType.tabView -> {
            val view = TabViewComponent(viewGenerationData).apply {
                id = item.key.hashCode()
                // Unlike the pager and list branches, the tab view builds its layout params
                // against the parent.
                layoutParams = applyLayoutParams(item.itemSizeAttribute, parent)
                orientation = LinearLayout.VERTICAL
                tag = componentListener
                bindActions(item.actionsList)
            }

            parent.addView(view)
            view.bindTabStyle()

            view.zpViewData.bindView(view, componentListener.lifecycleScope,
                visibilityBinder = TabVisibility(view),
                enabledBinder = TabViewEnabledSetter(view),
                itemBinder = TabViewRefresher(view),
                tagBinder = TabViewTagSetter(view),
                flagBinder = TabViewIntRefresher(view),
                listenerBinder = TabViewBinderHandler(view)
            )
            prepareData.invoke(view.zpViewData)
        }
        else -> {
            // Any other item type produces no view here.
            return
        }
    }
}

// Container items take their children from the included pattern when it has any
fun ZPItem.getItemChildren(appDataProvider: PlatformAppProvider): List<ZPItem>? =
    includePatternId.nonEmptyOrNull()
        ?.let { patternId ->
            when (itemType) {
                // Only these six container types can use the pattern. For example, a vStack whose
                // pattern has three entries renders those three; if getPattern returns null or an
                // empty list, it falls back to itemsList. A label with a pattern id always uses
                // itemsList.
                ZPItemType.scrollView, ZPItemType.listView, ZPItemType.tabView,
                ZPItemType.hStack, ZPItemType.vStack, ZPItemType.zStack ->
                        appDataProvider.getPattern(patternId)?.patternsList?.takeIf { it.isNotEmpty() }
                            ?: itemsList
                    else ->
                        itemsList
                }
            }
        ?: itemsList

/**
 * Segments take the included pattern's non-empty list without any type check and otherwise fall
 * back to their own patternsList.
 */
fun ZPSegment.getSegmentItems(appDataProvider: PlatformAppProvider): List<ZPItem>? =
    includePatternId.nonEmptyOrNull()
        ?.let { patternId ->
            appDataProvider.getPattern(patternId)?.patternsList?.takeIf { it.isNotEmpty() }
                ?: patternsList
        }
        ?: patternsList

// Without a key the first item is used; an unknown key is logged and yields null
fun List<ZPItem>.findItemByKey(appId: String, key: String?): ZPItem? {
    // For example, with keys [a, b]: key "b" returns b, key "c" logs and returns null, and a null
    // key returns a.
    if (key != null) {
        return firstOrNull { it.key == key }.also {
            if (it == null) logDebug(appId, "There is no pattern with key $key found in patternsList")
        }
    }
    // With a null key this calls firstOrNull(), which returns null on an empty list.
    return firstOrNull()
}

/** The children of a container item, the included pattern's items first (see getItemChildren). */
fun ZPItem.checkAndGetItemList(appDataProvider: PlatformAppProvider): List<ZPItem> =
    getItemChildren(appDataProvider).orEmpty()

/** The items of a segment, the included pattern's items first (see getSegmentItems). */
fun ZPSegment.checkAndGetPatternList(appDataProvider: PlatformAppProvider): List<ZPItem> =
    getSegmentItems(appDataProvider).orEmpty()

/** The functions above under the name their callers reach them by, with the receiver passed first. */
object ViewFactory {
    // The call is fully qualified because an unqualified createItemView inside this object would
    // resolve to this member and call itself forever.
    @JvmStatic
    fun createItemView(viewGenerationData: ViewGenerationData) =
        com.zoho.desk.platform.sdk.v2.ui.component.util.createItemView(viewGenerationData)

    @JvmStatic
    fun renderItems(view: ViewGroup, viewGenerationData: ViewGenerationData, callback: ((ZPItem) -> Unit)? = null) =
        view.renderItems(viewGenerationData, callback)

    // This is renderItems with the callback left at its null default.
    @JvmStatic
    fun renderItemsWithDefaults(view: ViewGroup, viewGenerationData: ViewGenerationData) =
        view.renderItems(viewGenerationData)

    // This takes a ComponentContext, reads its appDataProvider and returns an empty list instead
    // of null.
    @JvmStatic
    fun getItemChildren(item: ZPItem, componentContext: ComponentContext): List<ZPItem> =
        item.checkAndGetItemList(componentContext.appDataProvider)

    @JvmStatic
    fun checkAndGetItemList(item: ZPItem, appDataProvider: PlatformAppProvider): List<ZPItem> =
        item.checkAndGetItemList(appDataProvider)

    @JvmStatic
    fun checkAndGetPatternList(segment: ZPSegment, appDataProvider: PlatformAppProvider): List<ZPItem> =
        segment.checkAndGetPatternList(appDataProvider)

    // The provider is used only for its appId, which tags the debug log for an unknown key.
    @JvmStatic
    fun findItemByKey(items: List<ZPItem>, appDataProvider: PlatformAppProvider, key: String?): ZPItem? =
        items.findItemByKey(appDataProvider.appId, key)
}
