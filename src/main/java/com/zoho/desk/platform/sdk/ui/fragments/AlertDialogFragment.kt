/*
 * Shows a screen as a dialog, in one of two forms: a platform AlertDialog built from title,
 * message and button values, or a plain Dialog whose content is a FrameLayout rendered from the
 * container segment. resetAction obtains the DetailViewModel, and observeViewModel, refreshSegment
 * and the button handlers all use it. A Success from the view model's result events builds the
 * container dialog, and a Failure shows the error state. Header items and renderSegment push
 * values into views found by field name, through a ZPlatformUILiveData kept in each view's tag.
 * Cancelling reports DIALOG_CANCELLED to the view model; the dialog is dismissed on stop and after
 * any action, and shown again on resume.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.uiConstants.ZPlatformAlertDialog
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ItemViewFactory
import com.zoho.desk.platform.sdk.ui.classic.requestFocusWithCursor
import com.zoho.desk.platform.sdk.ui.classic.screens.DetailAdapterData
import com.zoho.desk.platform.sdk.ui.classic.screens.ScreenSegmentInflater
import com.zoho.desk.platform.sdk.ui.classic.screens.renderDetailSegment
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ViewModelFactory
import com.zoho.desk.platform.sdk.util.Failure
import com.zoho.desk.platform.sdk.util.FragmentProvider
import com.zoho.desk.platform.sdk.util.Success
import com.zoho.desk.platform.sdk.util.ViewModelStoreProvider
import com.zoho.desk.platform.sdk.util.obtainViewModel
import com.zoho.desk.platform.sdk.util.observeNonNull
import com.zoho.desk.platform.sdk.util.subscribeNonNull
import com.zoho.desk.platform.sdk.view.R

class AlertDialogFragment : ScreenFragment(),
    DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener{

    /**
     * True only when the configuration flag is exactly true; a null segment or configuration
     * counts as false, so refreshSegment then takes the container path.
     */
    private val isNative: Boolean
        get() = containerSegment?.configuration?.isNative == true

    /**
     * The dialog currently owned by the fragment; each build replaces it, and onResume, onStop and
     * onAction act on whichever one is stored.
     */
    private var dialog: Dialog? = null

    private lateinit var detailViewModel: DetailViewModel

    private lateinit var containerLayout: FrameLayout

    private lateinit var detailAdapterData: DetailAdapterData

    /**
     * Filled through the DetailAdapterData callback when rendering creates a nested container;
     * while it is null, every lookup falls back to containerLayout.
     */
    private var dynamicContainer: ViewGroup? = null

    /**
     * detailViewModel and viewModel are set here, and every member that reads detailViewModel relies on
     * this having run. containerLayout must already exist, since it is styled first.
     */
    override fun resetAction() {
        currentAction = null
        val segment = containerSegment
        if (segment != null) {
            ScreenSegmentInflater.applySegmentStyle(containerLayout, segment, zPlatformComponentListener)
        }
        detailViewModel = obtainViewModel(
            DetailViewModel::class,
            ViewModelStoreProvider(FragmentProvider(this))
        ) { ViewModelFactory() }
        viewModel = detailViewModel
        detailViewModel.bindDetailBridge(appDataProvider.actionHandler, fragmentUid, zpScreen, platformArguments)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Must be built before createContainerDialog runs, because renderDetailSegment receives
        // this lateinit value; item binding is delegated to detailViewModel.bindItems.
        detailAdapterData = DetailAdapterData(
            { data, viewDataList ->
                detailViewModel.bindItems(data, viewDataList)
            },
            { dynamicContainer = it },
            zPlatformComponentListener
        )

        // For each non-null title, shows the configured initial loader pattern if there is one,
        // otherwise the progress indicator, and then binds the header callbacks.
        detailViewModel.titleLiveData.observeNonNull(viewLifecycleOwner) {
            zpScreen.configuration.initialLoaderPattern?.let { showLoader(it) }
                ?: showProgress(true)
            detailViewModel.bindHeaderCallbacks()
        }

        // Each header item is matched to a view by its key; items whose view is missing or whose
        // tag holds no ZPlatformUILiveData are skipped silently.
        detailViewModel.headerItems.subscribeNonNull(disposable) {
            it.forEach { viewData ->
                val container = dynamicContainer ?: containerLayout
                (ItemViewFactory.findViewByFieldName(
                    container,
                    viewData.key
                )?.tag as? ZPlatformUILiveData)?.postValue?.invoke(viewData)
            }
        }

        // A Success renders the container dialog from the returned layout data, a Failure shows
        // the error state and stops progress, and any other result is ignored.
        detailViewModel.resultEvents.subscribeNonNull(disposable) {
            when (it) {
                is Success -> {
                    val layoutResult = it.data
                    createContainerDialog(layoutResult)
                }
                is Failure -> {
                    updateUIState(it.errorState)
                    showProgress(false)
                }
                else -> {}
            }
        }
    }

    /**
     * Only the container segment type is handled; calls for any other type do nothing.
     */
    override fun refreshSegment(segmentType: ZPlatformUIProtoConstants.ZPSegmentType) {
        if (segmentType == ZPlatformUIProtoConstants.ZPSegmentType.container) {
            if (isNative) {
                // Asks the view model for values under the five alert keys; the returned list
                // drives buildAlertDialog.
                val viewDataList = arrayListOf<ZPlatformViewData>()
                viewDataList.add(ZPlatformViewData(ZPlatformAlertDialog.TITLE.key))
                viewDataList.add(ZPlatformViewData(ZPlatformAlertDialog.MESSAGE.key))
                viewDataList.add(ZPlatformViewData(ZPlatformAlertDialog.POSITIVE_BUTTON.key))
                viewDataList.add(ZPlatformViewData(ZPlatformAlertDialog.NEUTRAL_BUTTON.key))
                viewDataList.add(ZPlatformViewData(ZPlatformAlertDialog.NEGATIVE_BUTTON.key))
                val nativeDialog = detailViewModel.bindItems(
                    ZPlatformContentPatternData("0", null),
                    viewDataList
                )
                // When bindItems returns null, no dialog is built and nothing is shown.
                nativeDialog?.let { dataList ->
                    dialog = buildAlertDialog(dataList)
                    dialog?.let { showDialog(it, null) }
                }
            } else {
                // The non-native path uses the segment type's name as the pattern key.
                createContainerDialog(ZPlatformContentPatternData(segmentType.name))
            }
        }
    }

    private fun createContainerDialog(data: ZPlatformContentPatternData) {
        // A fresh layout replaces containerLayout on every call, so later lookups in handleEvent
        // and renderSegment target the view inside the dialog rather than the one inflated in
        // onCreateView.
        containerLayout = FrameLayout(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val segment = containerSegment
        if (segment != null) {
            ScreenSegmentInflater.applySegmentStyle(containerLayout, segment, zPlatformComponentListener)
            // When containerSegment is null, nothing is rendered and the dialog shows an empty
            // layout.
            containerLayout.renderDetailSegment(segment, data, detailAdapterData, false)
        }
        dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Alert)
        showDialog(dialog!!, containerLayout)
    }

    private fun showDialog(dialog: Dialog, view: View?) {
        // The background is cleared to an empty, transparent ColorDrawable only when isNative is
        // explicitly false; a null configuration keeps the theme background.
        if (containerSegment?.configuration?.isNative == false)
            dialog.window!!.setBackgroundDrawable(ColorDrawable())
        dialog.setOnCancelListener(this)
        dialog.setOnDismissListener(this)
        // For example, when isInteractiveDismissDisabled is true, a back press or an outside touch
        // does not cancel the dialog.
        dialog.setCancelable(!this.zpScreen.configuration.isInteractiveDismissDisabled)
        if (view != null)
            dialog.setContentView(view)
        hideUIState()
        showProgress(false)
        // Shows the field rather than the parameter; both callers assign the field to the same
        // dialog before calling.
        this.dialog?.show()
    }

    /**
     * Keys outside the five alert keys are ignored, and a key that appears twice overrides the
     * earlier setter call on the builder.
     */
    private fun buildAlertDialog(list: java.util.ArrayList<ZPlatformViewData>): Dialog {
        val builder = AlertDialog.Builder(context)
        list.forEach {
            // Captured so that each button's click lambda keeps its own item.
            val viewData = it
            when (it.key) {
                ZPlatformAlertDialog.TITLE.key -> {
                    builder.setTitle(it.dataValue?.data)
                }
                ZPlatformAlertDialog.MESSAGE.key -> {
                    builder.setMessage(it.dataValue?.data)
                }
                ZPlatformAlertDialog.POSITIVE_BUTTON.key -> {
                    // After the handler runs, the platform AlertDialog dismisses itself.
                    builder.setPositiveButton(it.dataValue?.data) { dialogInterface, i ->
                        onPositiveButton(viewData, this, dialogInterface, i)
                    }
                }
                ZPlatformAlertDialog.NEUTRAL_BUTTON.key -> {
                    builder.setNeutralButton(it.dataValue?.data) { dialogInterface, i ->
                        onNeutralButton(viewData, this, dialogInterface, i)
                    }
                }
                ZPlatformAlertDialog.NEGATIVE_BUTTON.key -> {
                    builder.setNegativeButton(it.dataValue?.data) { dialogInterface, i ->
                        onNegativeButton(viewData, this, dialogInterface, i)
                    }
                }
            }
        }
        return builder.create()
    }

    /**
     * Any action, once the base class has handled it, closes the dialog.
     */
    override fun onAction(action: ZPlatformUIProto.ZPAction, data: ZPlatformPatternData?) {
        super.onAction(action, data)
        dialog?.dismiss()
    }

    /**
     * Searches both containers for the key and, if a view is found, gives it focus with the
     * cursor.
     */
    override fun handleEvent(key: String) {
        ItemViewFactory.findViewByKey(
            key,
            dynamicContainer,
            containerLayout
        )?.requestFocusWithCursor()
    }

    override fun renderSegment(
        segmentType: ZPlatformUIProtoConstants.ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        // Only the container segment has a target; for any other type the container is null and
        // nothing is posted.
        val container = when (segmentType) {
            ZPlatformUIProtoConstants.ZPSegmentType.container -> dynamicContainer ?: containerLayout
            else -> null
        }
        viewDataList.forEach {
            val view = container?.let { c -> ItemViewFactory.findViewByFieldName(c, it.key) }
            (view?.tag as? ZPlatformUILiveData)?.postValue?.invoke(it)
        }
    }

    /**
     * Reports the cancellation with no data, so detailViewModel must already be initialised when
     * the dialog can be cancelled.
     */
    override fun onCancel(dialog: DialogInterface?) {
        dialog?.cancel()
        detailViewModel.doPerform(ZPlatformAlertDialog.DIALOG_CANCELLED.key, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.zplatform_fragment_dialog,
            container,
            false
        )
        // Derives the root view's id from the screen's rUid hash.
        view.id = zpScreen.rUid.hashCode()
        // containerLayout is first assigned here, and resetAction styles it, so this must run
        // before resetAction.
        containerLayout = view.findViewById(R.id.container)
        uiStateFrame = view.findViewById(R.id.error_wrapper)
        return view
    }

    /**
     * Unlike onCancel, dismissal sends nothing to the view model.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        dialog?.show()
    }

    /**
     * Dismissing before super.onStop keeps the dialog window from staying up while the fragment is
     * stopped; onResume shows it again.
     */
    override fun onStop() {
        dialog?.dismiss()
        super.onStop()
    }

    /**
     * The three button handlers are identical: each wraps the button's key and text in pattern
     * data and performs the action under that key.
     */
    companion object {

        private fun onPositiveButton(
            viewData: ZPlatformViewData,
            fragment: AlertDialogFragment,
            di: DialogInterface,
            w: Int
        ) {
            val viewDataModel = ZPlatformContentPatternData(
                viewData.key,
                viewData.dataValue?.data
            )
            fragment.detailViewModel.doPerform(viewData.key, viewDataModel)
        }

        private fun onNeutralButton(
            viewData: ZPlatformViewData,
            fragment: AlertDialogFragment,
            di: DialogInterface,
            w: Int
        ) {
            val viewDataModel = ZPlatformContentPatternData(
                viewData.key,
                viewData.dataValue?.data
            )
            fragment.detailViewModel.doPerform(viewData.key, viewDataModel)

        }

        private fun onNegativeButton(
            viewData: ZPlatformViewData,
            fragment: AlertDialogFragment,
            di: DialogInterface,
            w: Int
        ) {
            val viewDataModel = ZPlatformContentPatternData(
                viewData.key,
                viewData.dataValue?.data
            )
            fragment.detailViewModel.doPerform(viewData.key, viewDataModel)

        }
    }
}
