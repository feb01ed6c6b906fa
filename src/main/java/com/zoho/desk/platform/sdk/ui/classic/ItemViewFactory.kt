/*
 * Turns a tree of ZPItem definitions into Android views and wires each view to its data.
 * addItemView picks a widget by item type and sizes it against the parent. It recurses into child
 * items through addChildItemViews and getIncludedItems, binds actions and the first data found by
 * uiData(item.key), and calls bindFieldTag with a type-specific binder before adding the view to
 * the parent. refreshViews later finds views by a ZPlatformUILiveData tag keyed by item key and
 * posts new view data to them. collectViewData walks the same include rules to build one
 * ZPlatformViewData per item key, and the top-level functions at the end forward package-level
 * calls into the object.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.ui.classic.autocomplete.AutocompleteTextView
import com.zoho.desk.platform.sdk.ui.classic.customviews.ClassicScrollView
import com.zoho.desk.platform.sdk.ui.classic.customviews.CustomItemView
import com.zoho.desk.platform.sdk.ui.classic.listview.BaseListItemView
import com.zoho.desk.platform.sdk.ui.classic.listview.ChipGroupListItemView
import com.zoho.desk.platform.sdk.ui.classic.listview.DynamicListView
import com.zoho.desk.platform.sdk.ui.classic.mapview.MapContainerView
import com.zoho.desk.platform.sdk.ui.classic.mapview.addComponent
import com.zoho.desk.platform.sdk.ui.classic.mapview.renderAccessory
import com.zoho.desk.platform.sdk.ui.classic.screens.restoreSavedScrollPosition
import com.zoho.desk.platform.sdk.ui.classic.viewpager.PageChangedListener
import com.zoho.desk.platform.sdk.ui.classic.viewpager.PageTitleProvider
import com.zoho.desk.platform.sdk.ui.classic.viewpager.SaveViewPagerStateAction
import com.zoho.desk.platform.sdk.ui.classic.viewpager.TabSetupCallback
import com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter.PageFragmentStateAdapter
import com.zoho.desk.platform.sdk.ui.classic.viewpager.bindTabContent
import com.zoho.desk.platform.sdk.ui.classic.viewpager.bindTabs
import com.zoho.desk.platform.sdk.ui.classic.views.AutocompleteBinder
import com.zoho.desk.platform.sdk.ui.classic.views.ButtonBinderLambda
import com.zoho.desk.platform.sdk.ui.classic.views.ButtonMaxWidthLambda
import com.zoho.desk.platform.sdk.ui.classic.views.CheckBoxBindLambda
import com.zoho.desk.platform.sdk.ui.classic.views.CustomViewStyleLambda
import com.zoho.desk.platform.sdk.ui.classic.views.EditTextDataBinder
import com.zoho.desk.platform.sdk.ui.classic.views.EditTextDataBinder2
import com.zoho.desk.platform.sdk.ui.classic.views.FabBinderLambda
import com.zoho.desk.platform.sdk.ui.classic.views.FocusChangeListener
import com.zoho.desk.platform.sdk.ui.classic.views.ComponentsRefresher
import com.zoho.desk.platform.sdk.ui.classic.views.ImageBindCallback
import com.zoho.desk.platform.sdk.ui.classic.views.ImageViewBinder2
import com.zoho.desk.platform.sdk.ui.classic.views.ItemPositionCallback
import com.zoho.desk.platform.sdk.ui.classic.views.LayoutDataBinder
import com.zoho.desk.platform.sdk.ui.classic.views.MaxWidthSetter
import com.zoho.desk.platform.sdk.ui.classic.views.ProgressBarBinderLambda
import com.zoho.desk.platform.sdk.ui.classic.views.ProgressBarDataBinder
import com.zoho.desk.platform.sdk.ui.classic.views.CustomViewBinderLambda
import com.zoho.desk.platform.sdk.ui.classic.views.ChildLayoutBinder
import com.zoho.desk.platform.sdk.ui.classic.views.ViewBackgroundLambda
import com.zoho.desk.platform.sdk.ui.classic.views.TextChangeListener
import com.zoho.desk.platform.sdk.ui.classic.views.TextInputDataBinder
import com.zoho.desk.platform.sdk.ui.classic.views.TextViewDataBinder
import com.zoho.desk.platform.sdk.ui.classic.views.TextSubmitListener
import com.zoho.desk.platform.sdk.ui.classic.views.TextViewBinder
import com.zoho.desk.platform.sdk.ui.classic.views.LinearLayoutBinder
import com.zoho.desk.platform.sdk.ui.classic.views.bindCheckBox
import com.zoho.desk.platform.sdk.ui.classic.views.bindFab
import com.zoho.desk.platform.sdk.ui.classic.views.bindImage
import com.zoho.desk.platform.sdk.ui.classic.views.bindImageView
import com.zoho.desk.platform.sdk.ui.classic.views.bindInputField
import com.zoho.desk.platform.sdk.ui.classic.views.bindProgressBar
import com.zoho.desk.platform.sdk.ui.classic.views.bindTextInput
import com.zoho.desk.platform.sdk.ui.classic.views.bindTextInputData
import com.zoho.desk.platform.sdk.ui.classic.views.bindTextInputLayout
import com.zoho.desk.platform.sdk.ui.classic.views.bindTextView
import com.zoho.desk.platform.sdk.ui.classic.views.bindViewGroup
import com.zoho.desk.platform.sdk.ui.classic.views.createWebItemView
import com.zoho.desk.platform.sdk.ui.classic.views.makeReadOnly
import com.zoho.desk.platform.sdk.ui.classic.views.toInputType
import com.zoho.desk.platform.sdk.ui.util.extractViewState
import com.zoho.desk.platform.sdk.ui.util.numberToPixels
import com.zoho.desk.platform.sdk.ui.util.nonEmptyOrNull
import com.zoho.desk.platform.sdk.util.logDebug
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer
import android.graphics.drawable.Drawable
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentContext

/**
 * Holds no fields, so every call depends only on its arguments. The ClassicViewConfig passed
 * around supplies the app data provider, view factory, fragment manager, lifecycle owner and
 * bridges that individual branches read.
 */
object ItemViewFactory {

    /**
     * Searches this item's included items, which are the pattern items for a stack with an include
     * id and the item's own items otherwise. A null key returns the first item (null when empty).
     * A key with no match is logged and gives null.
     */
    fun ZPItem.findIncludedItem(
        appDataProvider: PlatformAppProvider,
        key: String?
    ): ZPItem? = getIncludedItems(appDataProvider).findItemByKey(appDataProvider.appId, key)

    /**
     * Same lookup over a segment's included patterns. With the default null key it returns the
     * first pattern.
     */
    fun ZPSegment.findIncludedPatternItem(
        appDataProvider: PlatformAppProvider,
        key: String? = null
    ): ZPItem? = getIncludedPatterns(appDataProvider).findItemByKey(appDataProvider.appId, key)

    /**
     * Builds each included child into parent in list order. onItemAdded runs after addItemView
     * returns for that child, even when addItemView added nothing (a list view or suggestion input
     * whose factory gave no view). The zStack branch uses this hook to pass each child to
     * ItemPositionCallback.
     */
    fun addChildItemViews(
        item: ZPItem,
        parent: ViewGroup,
        recordId: String,
        uiData: (String) -> ZPlatformViewData?,
        componentListener: ClassicViewConfig,
        onItemAdded: ((ZPItem) -> Unit)? = null
    ) {
        // The children come from getIncludedItems, so a stack with a non-empty included pattern
        // renders the pattern's items instead of its own.
        item.getIncludedItems(componentListener.appDataProvider)?.forEach { childItem ->
            addItemView(childItem, parent, recordId, uiData, componentListener)
            onItemAdded?.invoke(childItem)
        }
    }

    /**
     * Each branch follows the same order: create the view, set layout params against parent, bind
     * actions and the first data from uiData(item.key), call bindFieldTag with a binder for later
     * updates, then add the view to parent. The picker and plain text-input branches add the view
     * to parent before binding instead. recordId is handed to the binders unchanged, and root
     * items use an empty string. Item types with no branch get a placeholder TextView.
     */
    fun addItemView(item: ZPItem,
                    parent: ViewGroup,
                    recordId: String,
                    uiData: (String) -> ZPlatformViewData?,
                    componentListener: ClassicViewConfig) {
        when (item.itemType) {
            ZPItemType.hStack -> {
                // True when any direct child declares a priority of Low, Medium or High. For
                // example, children with priorities "" and "High" give true. The check reads
                // item.itemsList, not the included pattern items that addChildItemViews later
                // builds.
                val hasHuggingPriority = item.itemsList.any {
                    listOf(
                        "Low",
                        "Medium",
                        "High"
                    ).contains(it.itemSizeAttribute.huggingPriority)
                }
                // CustomItemView is used as a LinearLayout here and receives the item's hugging
                // priorities. Without any recognised priority, a plain LinearLayout is used.
                val layout: LinearLayout = if (hasHuggingPriority) {
                    CustomItemView(parent.context).apply {
                        applyHuggingPriorities(item)
                    }
                } else LinearLayout(parent.context)
                layout.orientation = LinearLayout.HORIZONTAL
                // Layout params are derived from the item's size attribute and the parent's type,
                // before any child is attached.
                layout.layoutParams = layout.applyLayoutParams(item.itemSizeAttribute, parent)
                // Children are built before the stack's own actions, fade transition and group
                // data are bound.
                addChildItemViews(item, layout, recordId, uiData, componentListener)
                layout.bindActions(item.actionsList)
                layout.applyFadeLayoutTransition(item)
                layout.bindViewGroup(uiData.invoke(item.key), item, componentListener)
                // Unlike the vStack's LinearLayoutBinder, ComponentsRefresher also receives the
                // hugging flag, recordId and uiData, which are the inputs this branch used to
                // build the stack.
                layout.bindFieldTag(
                    item.key,
                    componentListener,
                    recordId,
                    ComponentsRefresher(hasHuggingPriority, layout, item, recordId, uiData, componentListener, item)
                )
                // The stack joins the parent only once its whole subtree is built and bound.
                parent.addView(layout)
            }
            // Vertical stacks skip the hugging-priority check and always use a plain LinearLayout.
            ZPItemType.vStack -> {
                val layout = LinearLayout(parent.context)
                layout.orientation = LinearLayout.VERTICAL
                layout.layoutParams = layout.applyLayoutParams(item.itemSizeAttribute, parent)
                addChildItemViews(item, layout, recordId, uiData, componentListener)
                layout.bindActions(item.actionsList)
                layout.applyFadeLayoutTransition(item)
                layout.bindViewGroup(uiData.invoke(item.key), item, componentListener)
                layout.bindFieldTag(item.key, componentListener, recordId, LinearLayoutBinder(layout, item, componentListener))
                parent.addView(layout)
            }
            // A zStack overlays its children in a ConstraintLayout. Each child is passed to
            // ItemPositionCallback after its view has been added.
            ZPItemType.zStack -> {
                val layout = ConstraintLayout(parent.context)
                layout.layoutParams = layout.applyLayoutParams(item.itemSizeAttribute, parent)
                addChildItemViews(
                    item,
                    layout,
                    recordId,
                    uiData,
                    componentListener,
                    ItemPositionCallback(layout)
                )
                layout.bindActions(item.actionsList)
                layout.applyFadeLayoutTransition(item)
                layout.bindViewGroup(uiData.invoke(item.key), item, componentListener)
                layout.bindFieldTag(
                    item.key,
                    componentListener,
                    recordId,
                    LayoutDataBinder(layout, item, componentListener)
                )
                parent.addView(layout)
            }
            // The label's tag is set to the item key before bindFieldTag runs. Overflowing text is
            // cut at the end, and applyMaxWidth applies any width cap through MaxWidthSetter.
            ZPItemType.label -> {
                val labelView = TextView(parent.context)
                labelView.layoutParams = labelView.applyLayoutParams(item.itemSizeAttribute, parent)
                labelView.tag = item.key
                labelView.ellipsize = TextUtils.TruncateAt.END
                labelView.applyMaxWidth(item.itemSizeAttribute, MaxWidthSetter(labelView))
                labelView.bindActions(item.actionsList)
                labelView.bindTextView(uiData.invoke(item.key), item, componentListener)
                labelView.bindFieldTag(item.key, componentListener, recordId, TextViewDataBinder(labelView, item, componentListener))
                parent.addView(labelView)
            }
            // The safe calls on style and buttonStyle mean a missing button style falls through to
            // the regular Button branch.
            ZPItemType.button -> {
                if (item.style?.buttonStyle?.buttonType == ZPlatformUIProto.ZPButtonStyle.ZPButtonType.fab) {
                    val fabButton = FloatingActionButton(parent.context)
                    // The fab uses createLayoutParams where most other branches use
                    // applyLayoutParams.
                    fabButton.layoutParams =
                        fabButton.createLayoutParams(item.itemSizeAttribute, parent)
                    fabButton.bindFab(uiData.invoke(item.key), item, componentListener)
                    fabButton.applyHeight(item.itemSizeAttribute)
                    fabButton.bindFieldTag(item.key, componentListener, recordId, FabBinderLambda(fabButton, item, componentListener))
                    fabButton.bindActions(item.actionsList)
                    parent.addView(fabButton)
                    // The fab is positioned only inside a ConstraintLayout, using
                    // item.key.hashCode() and the item's position attribute. This happens after
                    // the fab has been added, so the constraints refer to a view that is already a
                    // child.
                    if (parent is ConstraintLayout) {
                        parent.applyConstraints(
                            item.key.hashCode(),
                            item.itemSizeAttribute.position
                        )
                    }
                } else {
                    // A regular button is built like a label, with a tag, end ellipsis and max
                    // width, but uses ButtonMaxWidthLambda and ButtonBinderLambda.
                    val buttonView = Button(parent.context)
                    buttonView.layoutParams = buttonView.applyLayoutParams(item.itemSizeAttribute, parent)
                    // NO_GRAVITY replaces the Button's default centred text gravity.
                    buttonView.gravity = Gravity.NO_GRAVITY
                    buttonView.tag = item.key
                    buttonView.ellipsize = TextUtils.TruncateAt.END
                    buttonView.applyMaxWidth(item.itemSizeAttribute, ButtonMaxWidthLambda(buttonView))
                    buttonView.bindActions(item.actionsList)
                    buttonView.bindTextView(uiData.invoke(item.key), item, componentListener)
                    buttonView.bindFieldTag(item.key, componentListener, recordId, ButtonBinderLambda(buttonView, item, componentListener))
                    parent.addView(buttonView)
                }
            }
            // The separator is a plain View inside a vertical LinearLayout wrapper. The wrapper
            // takes the item's layout params against parent, and the inner line takes LinearLayout
            // params from the same size attribute.
            ZPItemType.separatorView -> {
                val separatorLayout = LinearLayout(parent.context)
                separatorLayout.orientation = LinearLayout.VERTICAL
                separatorLayout.layoutParams =
                    separatorLayout.applyLayoutParams(item.itemSizeAttribute, parent)
                val separatorView = View(parent.context)
                separatorView.layoutParams =
                    separatorView.createLinearLayoutParams(item.itemSizeAttribute)
                separatorLayout.addView(separatorView)
                // viewData is read once and shared by the conditional style and its
                // ViewBackgroundLambda. The field binder gets both the wrapper and the line view.
                val viewData = uiData.invoke(item.key)
                item.applyConditionalItemStyle(
                    componentListener,
                    viewData,
                    ViewBackgroundLambda(separatorView, separatorLayout, item, componentListener, viewData)
                )
                separatorLayout.bindFieldTag(
                    item.key,
                    componentListener,
                    recordId,
                    ChildLayoutBinder(separatorLayout, item, componentListener, separatorView)
                )
                parent.addView(separatorLayout)
            }
            // Bar buttons and icon views share a plain ImageView bound with bindImage, whereas
            // imageView items below use ImageViewContainer.
            ZPItemType.leftBarButton, ZPItemType.rightBarButton, ZPItemType.iconView -> {
                val imageView = ImageView(parent.context)
                imageView.layoutParams = imageView.applyLayoutParams(item.itemSizeAttribute, parent)
                imageView.bindActions(item.actionsList)
                imageView.bindImage(uiData.invoke(item.key), item, componentListener)
                imageView.bindFieldTag(item.key, componentListener, recordId, ImageViewBinder2(imageView, item, componentListener))
                parent.addView(imageView)
            }
            // ImageBindCallback is the only image binder here that is also given recordId.
            ZPItemType.imageView -> {
                val platformImage = ImageViewContainer(parent.context, null)
                platformImage.layoutParams = platformImage.applyLayoutParams(item.itemSizeAttribute, parent)
                platformImage.bindActions(item.actionsList)
                platformImage.bindImageView(uiData.invoke(item.key), item, componentListener)
                platformImage.bindFieldTag(item.key, componentListener, recordId, ImageBindCallback(platformImage, item, recordId, componentListener))
                parent.addView(platformImage)
            }
            // All construction for a web item is left to createWebItemView, which receives parent,
            // recordId and uiData.
            ZPItemType.webView -> {
                item.createWebItemView(parent, recordId, uiData, componentListener)
            }
            // viewData is fetched once and shared by every input sub-branch.
            ZPItemType.textInput -> {
                val viewData = uiData.invoke(item.key)
                when (item.input.inputType) {
                    // Picker inputs are shown in a TextView rather than an EditText, even when
                    // suggestions are enabled.
                    ZPInputType.datePicker, ZPInputType.timePicker, ZPInputType.dateTimePicker -> {
                        // The picker TextView is added to parent first and then bound four times.
                        // Its input handling, text input, display text and field tag are bound in
                        // that order, and the tag's live data finally receives viewData.
                        val textView = TextView(parent.context)
                        textView.layoutParams = textView.applyLayoutParams(item.itemSizeAttribute, parent)
                        textView.tag = item.key
                        parent.addView(textView)
                        textView.bindInputField(item, recordId, item.key, componentListener, viewData)
                        textView.bindTextInput(recordId, item.key, item, componentListener)
                        textView.bindTextView(viewData, item, componentListener)
                        textView.bindFieldTag(item.key, componentListener, recordId, TextViewBinder(textView, item, recordId, componentListener))
                        (textView.tag as? ZPlatformUILiveData)?.data = viewData
                    }
                    else -> {
                        // The suggestion view comes from componentListener.viewFactory. When there
                        // is no factory, or it returns anything other than an
                        // AutocompleteTextView, addItemView returns and this item gets no view.
                        // createContentView below builds an AutocompleteTextView for textInput
                        // items.
                        if (item.style.textStyle.enableSuggestions) {
                            val autoCompleteTextView: AutocompleteTextView =
                                componentListener.viewFactory?.invoke(item,
                                    componentListener) as? AutocompleteTextView ?: return
                            autoCompleteTextView.setTextInputAction(recordId)
                            autoCompleteTextView.blockClipboard(componentListener)
                            // The field tag is bound before bind(...) pushes the first data into
                            // the view.
                            autoCompleteTextView.bindFieldTag(item.key, componentListener, recordId, AutocompleteBinder(autoCompleteTextView, recordId, item))
                            autoCompleteTextView.bind(uiData.invoke(item.key), recordId, item)
                            parent.addView(autoCompleteTextView)
                            // Anchor the suggestions drop-down to the surrounding chip group
                            if (parent.parent is ChipGroup && (parent.parent as View).id != View.NO_ID) {
                                // The anchor is the grandparent's id, and it is used only when
                                // that grandparent is a ChipGroup with an id assigned.
                                autoCompleteTextView.setDropDownAnchor((parent.parent as View).id)
                            }
                        } else {
                            // The plain input is an EditText with a transparent background and an
                            // input type mapped from the item. bindTextInputData is passed false
                            // here, whereas the textView branch passes true.
                            val inputView = EditText(parent.context)
                            inputView.layoutParams = inputView.applyLayoutParams(item.itemSizeAttribute, parent)
                            inputView.tag = item.key
                            inputView.setBackgroundResource(android.R.color.transparent)
                            inputView.inputType = item.input.inputType.toInputType()
                            inputView.blockClipboard(componentListener)
                            parent.addView(inputView)
                            inputView.bindTextInput(recordId, item.key, item, componentListener)
                            inputView.bindTextInputData(
                                viewData,
                                item,
                                componentListener,
                                false
                            )
                            inputView.bindFieldTag(item.key, componentListener, recordId, EditTextDataBinder(inputView, item, componentListener))
                        }
                    }
                }
            }
            // The multi-line text item is also an EditText, with a vertical scrollbar enabled.
            // After binding, its tag's live data is set to the pair (viewData, null), while the
            // picker branch stores viewData alone.
            ZPItemType.textView -> {
                val textInputView = EditText(parent.context)
                textInputView.layoutParams =
                    textInputView.applyLayoutParams(item.itemSizeAttribute, parent)
                textInputView.tag = item.key
                textInputView.setBackgroundResource(android.R.color.transparent)
                textInputView.isVerticalScrollBarEnabled = true
                textInputView.inputType = item.input.inputType.toInputType()
                parent.addView(textInputView)
                val viewData = uiData.invoke(item.key)
                textInputView.bindTextInput(recordId, item.key, item, componentListener)
                textInputView.blockClipboard(componentListener)
                textInputView.bindTextInputData(
                    viewData,
                    item,
                    componentListener,
                    true
                )
                textInputView.bindFieldTag(item.key, componentListener, recordId, EditTextDataBinder2(textInputView, item, componentListener))
                (textInputView.tag as? ZPlatformUILiveData)?.data = viewData to null
            }
            ZPItemType.checkBoxView -> {
                val checkBoxView: CompoundButton = when (item.style.checkBoxStyle.checkBoxType) {
                    ZPlatformUIProto.ZPCheckBoxStyle.ZPCheckBoxType.radioButton -> RadioButton(parent.context)
                    // The switch style uses SwitchCompat, radio uses RadioButton, and every other type
                    // falls back to CheckBox.
                    ZPlatformUIProto.ZPCheckBoxStyle.ZPCheckBoxType.switchButton -> SwitchCompat(parent.context)
                    else -> CheckBox(parent.context)
                }
                // NO_GRAVITY replaces the compound button's default gravity.
                checkBoxView.layoutParams = checkBoxView.applyLayoutParams(item.itemSizeAttribute, parent)
                checkBoxView.gravity = Gravity.NO_GRAVITY
                checkBoxView.tag = item.key
                // Here the field tag is bound before bindCheckBox applies the first data, with
                // recordId passed to both.
                checkBoxView.bindFieldTag(item.key, componentListener, recordId, CheckBoxBindLambda(checkBoxView, recordId, item, componentListener))
                val viewData = uiData.invoke(item.key)
                checkBoxView.bindCheckBox(viewData, recordId, item.key, componentListener, item)
                parent.addView(checkBoxView)
            }
            // The container is a vertical LinearLayout filling its parent, with a minimum height
            // of 48 converted by numberToPixels. The item's own children, such as a tab bar, are
            // added first, so the ViewPager2 appended later sits below them.
            ZPItemType.tabLayoutViewPager -> {
                val context = parent.context
                val tabPagerContainer = LinearLayout(context)
                val containerParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                containerParams.gravity = Gravity.NO_GRAVITY
                tabPagerContainer.layoutParams = containerParams
                tabPagerContainer.orientation = LinearLayout.VERTICAL
                tabPagerContainer.gravity = Gravity.NO_GRAVITY
                tabPagerContainer.minimumHeight = 48.numberToPixels(context).toInt()
                // This reads itemsList directly, which for a non-stack item is also what
                // getIncludedItems returns.
                item.itemsList?.forEach { addItemView(it, tabPagerContainer, recordId, uiData, componentListener) }
                // Nested scrolling on the pager is turned on only for image preview screens.
                val isNestedScrollEnabled =
                    componentListener.screenTypeProvider?.invoke() == ZPlatformUIProtoConstants.ZPScreenType.imagePreview
                val pageContext = tabPagerContainer.context
                val appData = componentListener.appDataProvider
                // Pages are the navigations of the first onCreate action. With no such action, or
                // no navigations returned, no pager is created and the container holds only the
                // children.
                val createAction = item.actionsList.firstOrNull { it.uiActionType == ZPAction.ZPActionType.onCreate }
                val targetList = createAction?.let { appData.getNavigationsByIds(it.navigationIDsList) }
                if (targetList != null) {
                    val pageView = ViewPager2(pageContext)
                    val viewPagerData = uiData(item.key)
                    // An id derived from the key gives the pager the same id each time this item
                    // is rebuilt.
                    pageView.id = item.key.hashCode()
                    pageView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    pageView.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                    pageView.isNestedScrollingEnabled = isNestedScrollEnabled
                    // Swiping follows the scroll style only when one is present; otherwise the
                    // pager keeps its default.
                    if (item.style.hasScrollStyle()) {
                        pageView.isUserInputEnabled = item.style.scrollStyle.isScrollEnabled
                    }
                    // pagerData is null when there is no utility bridge or its list is empty. In
                    // that case the ViewPager2 is still added, but with no adapter, callbacks or
                    // tabs.
                    val pagerData = componentListener.utilityBridge
                        ?.getZPlatformViewPagerData(recordId, item.key)
                        ?.takeIf { it.isNotEmpty() }
                    if (pagerData != null) {
                        val fragmentManager = componentListener.fragmentManager
                        val lifecycle = componentListener.lifecycleOwner
                        // The fragment adapter needs both a fragment manager and a lifecycle
                        // owner. If either is missing, pageAdapter is null, the page callback is
                        // still registered, and the pager gets no adapter and no tabs.
                        val pageAdapter = if (fragmentManager != null && lifecycle != null) {
                            PageFragmentStateAdapter(
                                fragmentManager = fragmentManager,
                                lifecycle = lifecycle,
                                navigationList = targetList,
                                pages = pagerData,
                                uiData = uiData,
                                preventRecycling = componentListener.utilityBridge?.isItemCacheNeeded() ?: false,
                                pageKeyCallback = componentListener.onLinkClick,
                                componentListener = componentListener
                            )
                        } else null
                        // Both the state saver and the page listener receive the same, possibly
                        // null, adapter and are joined into one page-change callback.
                        val stateAction = SaveViewPagerStateAction(componentListener, pageAdapter)
                        val onPageChanged = PageChangedListener(componentListener, recordId, item, pageAdapter)
                        pageView.registerOnPageChangeCallback(PageChangeListener(onPageChanged, stateAction))
                        // Saved adapter state is restored only when an adapter exists, and always
                        // before the adapter is attached to the pager on the next step.
                        componentListener.extractViewState()?.getParcelable<Parcelable>("VIEW_PAGER_STATE")?.let { savedState ->
                            if (pageAdapter != null) {
                                // Drop saved entries whose fragments can no longer be resolved before restoring
                                val localSavedState = Bundle()
                                // The saved bundle is copied so entries can be removed without
                                // changing the view state it came from.
                                localSavedState.putAll(savedState as Bundle)
                                val invalidKeys = ArrayList<String>()
                                for (key in localSavedState.keySet()) {
                                    try {
                                        // getFragment throws when an entry names a fragment the
                                        // manager no longer holds, and that key is recorded as
                                        // invalid.
                                        pageAdapter.fragmentManager.getFragment(localSavedState, key)
                                    } catch (e: Exception) {
                                        invalidKeys.add(key)
                                    }
                                }
                                // Keys are removed after the loop, because removing them while
                                // iterating keySet would break the iteration.
                                invalidKeys.forEach { localSavedState.remove(it) }
                                pageAdapter.restoreState(localSavedState)
                            }
                        }
                        pageView.adapter = pageAdapter
                        // A position stored as an Int in the item's raw data is used only when it
                        // is below the adapter's fragment count. For example, 3 with two fragments
                        // is dropped.
                        val dataPosition = (viewPagerData?.dataValue?.rawData as? Int)
                            ?.takeIf { pos ->
                                pageAdapter != null && pageAdapter.fragments.size > pos
                            }
                        // segmentToSelect counts only when greater than zero, so 0 means no
                        // preference.
                        val segmentPosition = item.style.tabViewStyle.segmentToSelect.takeIf { it > 0 }
                        // A saved page is read with -1 as the default and kept only when it is 0
                        // or more.
                        val restoredPosition = componentListener.extractViewState()?.getInt("VIEW_PAGER_PAGE", -1)?.takeIf { it >= 0 }
                        // Restored state wins over data, which wins over style. For example, with
                        // no saved page, raw data 1 and segment 2, the pager opens on page 1. When
                        // all three are null, no page is set.
                        val position = restoredPosition ?: dataPosition ?: segmentPosition
                        if (pageAdapter != null) {
                            if (position != null) {
                                // The jump is made without animation.
                                pageView.setCurrentItem(position, false)
                                // When the pager ends on page 0, the bridge is told of that
                                // selection directly. A jump to any other page gets no direct call
                                // here.
                                if (pageView.currentItem == 0) {
                                    componentListener.inputActionBridge?.onPageSelected(recordId, item.key, pageView.currentItem)
                                }
                            }
                            // Tabs are bound only when an adapter exists, and they receive the
                            // chosen position, which may be null, along with the pager.
                            val tabTitleProvider = PageTitleProvider(pagerData, uiData)
                            tabPagerContainer.bindTabs(
                                componentListener,
                                pageNumber = position,
                                viewPager = pageView,
                                pageTitle = tabTitleProvider
                            )
                        }
                        // ViewPager2's first child is its internal RecyclerView, which is where
                        // the overscroll edge colour is applied.
                        val recyclerView = pageView.getChildAt(0) as? RecyclerView
                        recyclerView?.let {
                            it.setEdgeEffectColor(item.style.tintColorId, pageContext, componentListener.appDataProvider.uiManager)
                        }
                    }
                    // The pager is appended after the container's children, below any tab bar
                    // among them.
                    tabPagerContainer.addView(pageView)
                }
                parent.addView(tabPagerContainer)
            }
            // A TabLayout can serve as the tab bar of the pager above. Both sides call bindTabs:
            // this branch with the TabLayout on its parent, and the pager branch with its
            // ViewPager2 on the container. A tab view listed among the pager item's children has
            // that container as its parent and runs first.
            ZPItemType.tabView -> {
                val tabViewLayout = TabLayout(parent.context)
                tabViewLayout.layoutParams = tabViewLayout.applyLayoutParams(item.itemSizeAttribute, parent)
                // Only expandable tabs switch to auto mode with start gravity; every other type
                // keeps TabLayout's defaults.
                if (item.style.tabViewStyle.tabViewType == ZPlatformUIProto.ZPTabViewStyle.ZPTabViewType.expandableTab) {
                    tabViewLayout.tabMode = TabLayout.MODE_AUTO
                    tabViewLayout.tabGravity = TabLayout.GRAVITY_START
                }
                // The id comes from the key's hash, the same scheme the pager uses.
                tabViewLayout.id = item.key.hashCode()
                // The tab bar is added to parent before styling and content binding. Its field tag
                // is bound without recordId or listener arguments, and its live data then holds
                // the item itself.
                parent.addView(tabViewLayout)
                tabViewLayout.applyGroupItemStyle(item, componentListener, item.style, null)
                val viewData = uiData.invoke(item.key)
                tabViewLayout.bindTabContent(viewData, item.key, item, componentListener)
                tabViewLayout.bindFieldTag(
                    item.key,
                    onChange = TabSetupCallback(
                        tabViewLayout,
                        recordId,
                        item,
                        componentListener
                    )
                )
                (tabViewLayout.tag as? ZPlatformUILiveData)?.data = item
                parent.bindTabs(componentListener, tabLayout = tabViewLayout)
            }
            // A horizontal bar that passes true to bindProgressBar, whereas the loader below is a
            // spinner that passes false and uses ProgressBarDataBinder.
            ZPItemType.progressView -> {
                val progressView = ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal)
                progressView.layoutParams = progressView.applyLayoutParams(item.itemSizeAttribute, parent)
                progressView.tag = item.key
                progressView.bindProgressBar(uiData.invoke(item.key), item, componentListener, true)
                progressView.bindFieldTag(item.key, componentListener, recordId, ProgressBarBinderLambda(progressView, item, componentListener))
                parent.addView(progressView)
            }
            ZPItemType.loader -> {
                val progressBar = ProgressBar(parent.context, null, android.R.attr.progressBarStyle)
                progressBar.layoutParams = progressBar.applyLayoutParams(item.itemSizeAttribute, parent)
                progressBar.tag = item.key
                progressBar.bindProgressBar(uiData.invoke(item.key), item, componentListener, false)
                progressBar.bindFieldTag(item.key, componentListener, recordId, ProgressBarDataBinder(progressBar, item, componentListener))
                parent.addView(progressBar)
            }
            // The TextInputLayout always fills the width and wraps its height. The inner field
            // takes the item's sizes, computed against parent rather than against the layout.
            ZPItemType.materialTextInput -> {
                val textInputLayout = TextInputLayout(parent.context)
                textInputLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val textInputField = TextInputEditText(parent.context)
                textInputField.layoutParams = textInputField.applyLayoutParams(item.itemSizeAttribute, parent)
                textInputField.background = null
                textInputField.inputType = item.input.inputType.toInputType()
                textInputLayout.addView(textInputField)
                parent.addView(textInputLayout)
                val viewData = uiData.invoke(item.key)
                // Plain text inputs become read-only fields that respond only to the item's
                // actions. Every other input type gets submit, change and focus listeners, with
                // the IME action taken from the return type.
                if (item.input.inputType == ZPInputType.text) {
                    textInputField.makeReadOnly()
                    textInputField.bindActions(item.actionsList)
                } else {
                    textInputField.bindTextInput(
                        imeActionType = item.input.returnType,
                        onTextSubmit = TextSubmitListener(componentListener, recordId, item),
                        onTextChange = TextChangeListener(componentListener, recordId, item),
                        onFocusChange = FocusChangeListener(componentListener, recordId, item)
                    )
                }
                textInputField.bindInputField(item, recordId, item.key, componentListener, viewData)
                textInputLayout.bindTextInputLayout(
                    viewData,
                    textInputField,
                    item,
                    componentListener
                )
                // The field binder receives both the field and its TextInputLayout, so later
                // updates can reach both.
                textInputField.bindFieldTag(item.key, componentListener, recordId, TextInputDataBinder(textInputField, item, recordId, componentListener, textInputLayout))
            }
            // Scroll state is looked up under the item key plus "_SCROLL_STATE". For example, key
            // "notes" gives "notes_SCROLL_STATE".
            ZPItemType.scrollView -> {
                val savedScrollState = componentListener.extractViewState()
                val scrollView = ClassicScrollView(parent.context, savedScrollState, "${item.key}_SCROLL_STATE")
                scrollView.layoutParams = scrollView.createLayoutParams(item.itemSizeAttribute, parent)
                // fillViewport stretches the content to at least the viewport height when it is
                // shorter.
                scrollView.isFillViewport = true
                val contentLayout = LinearLayout(parent.context)
                contentLayout.orientation = LinearLayout.VERTICAL
                contentLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Children go into one vertical content layout, since a ScrollView holds a single
                // child.
                addChildItemViews(item, contentLayout, recordId, uiData, componentListener)
                scrollView.addView(contentLayout)
                scrollView.bindFieldTag(item.key, onChange = CustomViewBinderLambda(scrollView, item, componentListener))
                val viewData = uiData.invoke(item.key)
                item.applyConditionalItemStyle(componentListener, viewData, CustomViewStyleLambda(scrollView, item, componentListener, viewData))
                parent.addView(scrollView)
                // The saved scroll position is restored last, once the scroll view and its content
                // are in the hierarchy.
                scrollView.restoreSavedScrollPosition()
            }
            ZPItemType.listView -> {
                // The list view comes from the screen's view factory. If nothing
                // suitable is returned, no view is added for this item.
                val listView = componentListener.viewFactory?.invoke(item, componentListener) as? BaseListItemView ?: return
                val viewData = uiData.invoke(item.key)
                // The binder rebinds the list with each new value and the same recordId, and it is
                // registered before the first bindData.
                listView.bindFieldTag(item.key, componentListener, recordId, { listView.bindData(it, recordId) })
                listView.bindData(viewData, recordId)
                parent.addView(listView)
            }
            // Map items are built entirely by addComponent, and map accessories by
            // renderAccessory.
            ZPItemType.mapView -> item.addComponent(parent, recordId, uiData, componentListener)
            ZPItemType.mapAccessoryView -> item.renderAccessory(parent, recordId, uiData, componentListener)
            else -> {
                // The placeholder shows the item type and key joined by a hyphen, and has no
                // binding or layout params.
                val defaultTextView = TextView(parent.context)
                defaultTextView.text = "${item.itemType}-${item.key}"
                parent.addView(defaultTextView)
            }
        }
    }

    /**
     * Builds the views that addItemView's suggestion and list branches expect from a view factory.
     * Without a navigation handler it returns null. A textInput gives an AutocompleteTextView, a
     * mapView gives a MapContainerView, and every other type gives a list view: chip-group styled
     * lists use ChipGroupListItemView, and all others use DynamicListView.
     */
    fun ZPItem.createContentView(
        context: Context,
        handler: ZPlatformOnNavigationHandler?,
        componentListener: ClassicViewConfig
    ): View? {
        if (handler == null) return null
        return when (itemType) {
            ZPItemType.textInput -> {
                val suggestionView = AutocompleteTextView(context, this, handler, componentListener)
                // No parent exists yet, so layout params are computed with a null parent.
                suggestionView.layoutParams = suggestionView.applyLayoutParams(itemSizeAttribute, null)
                suggestionView.tag = key
                suggestionView.setBackgroundResource(android.R.color.transparent)
                // A non-editable style disables the view entirely rather than only blocking
                // typing.
                if (!style.textStyle.isEditable) {
                    suggestionView.isEnabled = false
                }
                suggestionView.inputType = input.inputType.toInputType()
                suggestionView.blockClipboard(componentListener)
                suggestionView
            }
            ZPItemType.mapView -> MapContainerView(context, this, handler, componentListener)
            else -> {
                if (style.listStyle.layoutType == ZPlatformUIProto.ZPListStyle.ZPListLayoutType.chipGroup) {
                    ChipGroupListItemView(context, this, handler, componentListener)
                } else {
                    DynamicListView(context, this, handler, componentListener)
                }
            }
        }
    }

    // Pushes each view data to the bound views found under any of the given wrappers
    fun refreshViews(wrapper: Array<ViewGroup?>, viewDataList: List<ZPlatformViewData>) {
        // Every view data is tried against every non-null wrapper. A key found in two wrappers is
        // posted to both, while within one wrapper only the first match gets it. A key found
        // nowhere is skipped.
        for (viewData in viewDataList) {
            for (group in wrapper) {
                if (group != null) {
                    val view = group.findViewByFieldName(viewData.key) ?: continue
                    (view.tag as? ZPlatformUILiveData)?.postValue?.invoke(viewData)
                }
            }
        }
    }

    /**
     * A probe ZPlatformUILiveData with null data and the field name as key. findViewWithTag checks
     * this view and then its descendants, and matches a tag equal to the probe.
     */
    fun View.findViewByFieldName(fieldName: String): View? =
        findViewWithTag(ZPlatformUILiveData(data = null, key = fieldName))

    /**
     * Same as findViewInParents.
     */
    fun findViewByKey(key: String, vararg loopingParents: ViewGroup?): View? = findViewInParents(key, *loopingParents)

    /**
     * Parents are searched in the given order and the first match wins. Null parents are skipped,
     * and no parents or no match gives null.
     */
    fun findViewInParents(key: String, vararg loopingParents: ViewGroup?): View? {
        for (group in loopingParents) {
            if (group != null) {
                val view = group.findViewByFieldName(key)
                if (view != null) return view
            }
        }
        return null
    }

    /**
     * Only the key and the hide flag from the item's style are set. Everything else in the view
     * data keeps its defaults.
     */
    fun ZPItem.createViewData(): ZPlatformViewData {
        val viewData = ZPlatformViewData(key)
        viewData.setHide(style.isHide)
        return viewData
    }

    /**
     * A null key returns the first item, or null for an empty list. A given key must match
     * exactly; with duplicates the first wins, and a miss is logged under appId and returns null.
     */
    fun List<ZPItem>.findItemByKey(appId: String, key: String?): ZPItem? {
        if (key != null) {
            val item = firstOrNull { it.key == key }
            if (item == null) {
                logDebug(appId, "There is no pattern with key $key found in patternsList")
                return null
            }
            return item
        }
        return firstOrNull()
    }

    // Stacks may take their children from an included pattern; otherwise their own items are used
    fun ZPItem.getIncludedItems(appDataProvider: PlatformAppProvider): List<ZPItem> {
        val patternId = includePatternId.nonEmptyOrNull()
        if (patternId != null) {
            val patternsList = when (itemType) {
                ZPItemType.hStack, ZPItemType.vStack, ZPItemType.zStack ->
                    appDataProvider.getPattern(patternId)?.patternsList?.takeIf { it.isNotEmpty() } ?: itemsList
                else -> itemsList
            }
            if (patternsList != null) return patternsList
        }
        return itemsList
    }

    /**
     * Unlike items, a segment honours its include pattern whatever its content. A missing or empty
     * pattern falls back to the segment's own patternsList.
     */
    fun ZPSegment.getIncludedPatterns(appDataProvider: PlatformAppProvider): List<ZPItem> {
        val patternId = includePatternId.nonEmptyOrNull()
        if (patternId != null) {
            val patternsList = appDataProvider.getPattern(patternId)?.patternsList?.takeIf { it.isNotEmpty() }
                ?: this.patternsList
            if (patternsList != null) return patternsList
        }
        return this.patternsList
    }

    /**
     * A root item has no record, so recordId is the empty string.
     */
    fun addRootItemView(
        item: ZPItem,
        parent: ViewGroup,
        uiData: (String) -> ZPlatformViewData?,
        componentListener: ClassicViewConfig
    ) {
        addItemView(item, parent, "", uiData, componentListener)
    }

    // List, map and suggestion inputs bind their own children, so their items are not collected
    fun ZPItem.collectViewData(appDataProvider: PlatformAppProvider): ArrayList<ZPlatformViewData> {
        // The order is preorder: the item's own entry first, then each child's subtree in turn.
        // For example, a vStack A holding label B and hStack C with child D gives A, B, C, D.
        val viewDataList = ArrayList<ZPlatformViewData>()
        viewDataList.add(createViewData())
        if (itemType != ZPItemType.listView &&
            itemType != ZPItemType.mapView &&
            (itemType != ZPItemType.textInput || !style.textStyle.enableSuggestions)
        ) {
            // Children come from getIncludedItems, the same list addChildItemViews renders, so
            // entries line up with the built views.
            getIncludedItems(appDataProvider).takeIf { it.isNotEmpty() }?.forEach { childItem ->
                viewDataList.addAll(childItem.collectViewData(appDataProvider))
            }
        }
        return viewDataList
    }

    /**
     * A key that matches an included item yields that item's subtree. A null or unmatched key
     * falls back to the first included item, unlike findItemByKey, which returns null for an
     * unknown key. No items gives an empty list.
     */
    fun ZPItem.collectIncludedViewData(
        appDataProvider: PlatformAppProvider,
        key: String?
    ): ArrayList<ZPlatformViewData> {
        val includeItemList: List<ZPItem>? = getIncludedItems(appDataProvider)
        if (key != null) {
            val keyedViewData = includeItemList
                ?.firstOrNull { it.key == key }
                ?.collectViewData(appDataProvider)
            if (keyedViewData != null) return keyedViewData
        }
        includeItemList?.firstOrNull()?.let { return it.collectViewData(appDataProvider) }
        return ArrayList()
    }

    /**
     * Same fallback as collectIncludedViewData, applied to the segment's included patterns.
     */
    fun ZPSegment.collectPatternViewData(
        appDataProvider: PlatformAppProvider,
        key: String? = null
    ): ArrayList<ZPlatformViewData> {
        val includePatternList: List<ZPItem>? = getIncludedPatterns(appDataProvider)
        if (key != null) {
            val keyedViewData = includePatternList
                ?.firstOrNull { it.key == key }
                ?.collectViewData(appDataProvider)
            if (keyedViewData != null) return keyedViewData
        }
        includePatternList?.firstOrNull()?.let { return it.collectViewData(appDataProvider) }
        return ArrayList()
    }

    // The screens and adapters call the lookups above with the receiver as first argument.
    // Named apart on the JVM from the extension forms above, which have the same signature there.
    @JvmName("collectViewDataOf") fun collectViewData(item: ZPItem, appDataProvider: PlatformAppProvider) = item.collectViewData(appDataProvider)
    /**
     * Returns the same result as the View extension form.
     */
    @JvmName("findViewByFieldNameIn") fun findViewByFieldName(view: View, fieldName: String) = view.findViewByFieldName(fieldName)
    @JvmName("findIncludedItemOf") fun findIncludedItem(item: ZPItem, appDataProvider: PlatformAppProvider, key: String?) = item.findIncludedItem(appDataProvider, key)
    @JvmName("findIncludedPatternItemOf") fun findIncludedPatternItem(segment: ZPSegment, appDataProvider: PlatformAppProvider, key: String? = null) = segment.findIncludedPatternItem(appDataProvider, key)
    /**
     * No JvmName is needed here: the parameter list (segment, provider, key) differs from the
     * List<ZPItem> extension form. It behaves like findIncludedPatternItem.
     */
    fun findItemByKey(segment: ZPSegment, appDataProvider: PlatformAppProvider, key: String? = null) = segment.findIncludedPatternItem(appDataProvider, key)
    /**
     * The overload without recordId builds a root item with an empty record id. Its shorter
     * parameter list keeps it apart from the five-argument addItemView.
     */
    fun addItemView(item: ZPItem, parent: ViewGroup, uiData: (String) -> ZPlatformViewData?, componentListener: ClassicViewConfig) =
        addRootItemView(item, parent, uiData, componentListener)

}

// The renderer's files call ItemViewFactory's item and view lookups as top-level functions of this
// package; these hand each call to ItemViewFactory.

/** The view in this hierarchy (this view included) that is tagged with the item key fieldName. */
internal fun View.findViewByFieldName(fieldName: String): View? =
    ItemViewFactory.run { this@findViewByFieldName.findViewByFieldName(fieldName) }

/** The first view tagged with key under the given parents, searched in order. */
internal fun findViewByKey(key: String, vararg parents: ViewGroup?): View? =
    ItemViewFactory.findViewInParents(key, *parents)

/**
 * A vararg parameter compiles to an array, so this array form would share the vararg form's JVM
 * signature without its own name. A Kotlin call that passes an array without a spread resolves
 * here.
 */
@JvmName("findViewByKeyIn")
internal fun findViewByKey(key: String, parents: Array<ViewGroup?>): View? =
    ItemViewFactory.findViewInParents(key, *parents)

/** The view data of this item and of every item below it, one entry per item key. */
internal fun ZPItem.collectViewData(appDataProvider: PlatformAppProvider): ArrayList<ZPlatformViewData> =
    ItemViewFactory.run { this@collectViewData.collectViewData(appDataProvider) }

/** The view data of the segment's pattern for key (its first pattern when key is null or not found). */
internal fun ZPSegment.collectSegmentViewDataForKey(
    appDataProvider: PlatformAppProvider,
    key: String? = null
): ArrayList<ZPlatformViewData> = ItemViewFactory.run { this@collectSegmentViewDataForKey.collectPatternViewData(appDataProvider, key) }

/**
 * Inside run, ItemViewFactory is an implicit receiver, so the call resolves to its member
 * extension rather than back to this top-level function. The forwarders below rely on the same
 * rule.
 */
internal fun ZPItem.createViewData(): ZPlatformViewData =
    ItemViewFactory.run { this@createViewData.createViewData() }

/**
 * Forwards to ItemViewFactory.getIncludedItems, so the stack-only include rule applies.
 */
internal fun ZPItem.getIncludedItems(appDataProvider: PlatformAppProvider): List<ZPItem> =
    ItemViewFactory.run { this@getIncludedItems.getIncludedItems(appDataProvider) }

/**
 * Forwards to ItemViewFactory.findIncludedItem: a null key gives the first included item, and an
 * unmatched key gives null.
 */
internal fun ZPItem.findIncludedItem(appDataProvider: PlatformAppProvider, key: String?): ZPItem? =
    ItemViewFactory.run { this@findIncludedItem.findIncludedItem(appDataProvider, key) }

/**
 * Forwards to ItemViewFactory.findIncludedPatternItem, with the same null-key and unmatched-key
 * results over the segment's patterns.
 */
internal fun ZPSegment.findIncludedPatternItem(appDataProvider: PlatformAppProvider, key: String? = null): ZPItem? =
    ItemViewFactory.run { this@findIncludedPatternItem.findIncludedPatternItem(appDataProvider, key) }

/** Builds this item's view (and its children) into parent, bound to the view data that uiData finds by key. */
internal fun ZPItem.addItemView(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ClassicViewConfig
) = ItemViewFactory.addItemView(this, parent, recordId, uiData, componentListener)

/** The item style (background, corners, border, padding, visibility) on any view. */
internal fun View.applyViewItemStyleDefaults(objCtx: ComponentContext?, style: ZPItemStyle, version: Int? = null) =
    applyViewItemStyle(objCtx, style, version)

/** A bar drawable sized and coloured from the item's style, as used for a tab indicator. */
internal fun createItemBackground(item: ZPItem, context: Context, objCtx: ComponentContext?): Drawable =
    item.createSeparatorDrawable(context, objCtx)
