/*
 * Turns platform actions and screen ids into Android fragment transactions or system intents for a
 * single app id. Most lookups go through one PlatformAppProvider fetched at construction: screens,
 * action navigations, native actions, the container view and the fallback fragment manager.
 * performAction first looks for a navigation whose key matches, then for a native action, then
 * falls back to the first navigation. Navigations go through navigateToScreen and showScreen to
 * createScreenFragment, which registers a binder under a fresh fragment id and chooses the
 * fragment class. popToScreen unwinds the back stacks of the top-level manager and of drawer
 * screens' child managers, using the tags that showScreen also uses as back-stack names.
 */
package com.zoho.desk.platform.sdk.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.zoho.desk.platform.binder.core.ZPScreen
import com.zoho.desk.platform.binder.core.data.ZPlatformIntentData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNativeAction.ZPNativeActionType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation.ZPTransitionType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ActivityResultHolder
import com.zoho.desk.platform.sdk.provider.PlatformAppProvider
import com.zoho.desk.platform.sdk.provider.ScreenRUidFilter
import com.zoho.desk.platform.sdk.ui.fragments.AlertDialogFragment
import com.zoho.desk.platform.sdk.ui.fragments.EditListFragment
import com.zoho.desk.platform.sdk.ui.fragments.ListScreenFragment
import com.zoho.desk.platform.sdk.ui.fragments.DetailScreenFragment
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformBottomSheetFragment
import com.zoho.desk.platform.sdk.ui.fragments.ZPlatformCoreFragment
import com.zoho.desk.platform.sdk.ui.util.getPlatformFragments
import com.zoho.desk.platform.sdk.ui.util.nonEmptyOrNull
import com.zoho.desk.platform.sdk.util.findFirstMatch
import com.zoho.desk.platform.sdk.util.logDebug
import com.zoho.desk.platform.sdk.v2.ui.fragment.ZPlatformScreenFragment
import com.zoho.desk.platform.sdk.view.R
import java.util.UUID

/**
 * Each instance serves one app id, which is used to reach the SDK instance and to tag debug logs
 * and fragment arguments.
 */
internal class NavigationHelper(val appId: String) {
    /**
     * Resolved once at construction, so the SDK instance for appId must already exist when this
     * helper is created.
     */
    private val appDataProvider: PlatformAppProvider =
        ZPlatformSDK.getInstance(appId).getAppDataProvider()

    /**
     * Lazy, so an AppNavigator is only built the first time a native action is actually found for
     * an action.
     */
    private val nativeActionHandler by lazy { AppNavigator(appId) }

    /**
     * Builds a child fragment for a screen without committing it; the caller must attach it.
     * Returns null when the id is not a key of the screens map, when getScreen finds nothing, or
     * when the screen type has no fragment. The fragment is marked as a child, not a drawer
     * screen, and not animated.
     */
    fun getFragmentForScreen(screenId: String, argument: Bundle?): ZPlatformCoreFragment? =
        if (appDataProvider.appData.screens?.get(screenId) != null)
            appDataProvider.getScreen(screenId)
                ?.let { createScreenFragment(it, argument, true, false, false) } else null

    /**
     * Shows the app's root screen in the provider's container, replacing what is there, with the
     * screen's rUid as tag and back-stack name.
     */
    fun openScreen(argument: Bundle?, screenId: String?) {
        val app = appDataProvider
        val screens = app.appData.screens
        // A screen whose rUid matches screenId is preferred; otherwise the first screen in the
        // map's iteration order is used, which also covers a null screenId.
        val screen =
            screens?.findFirstMatch(ScreenRUidFilter(screenId))
                ?: screens?.values?.iterator()?.next()

        screen?.let {
            showScreen(
                it,
                app.fragmentManager,
                app.containerViewId,
                argument,
                multiple = false,
                tag = it.rUid,
                addAsChild = false,
                showAsRoot = true,
                isInsideDrawer = false,
                isPassOn = false,
                transitionType = ZPTransitionType.push
            )
        }
    }

    /**
     * Resolves an action in a fixed order: a navigation whose navigationKey equals the caller's
     * key, then a native action for that key, then the first navigation of the action. Only when
     * all three are absent is a debug message logged.
     */
    fun performAction(
        action: ZPAction,
        passData: () -> Bundle?,
        activityResultHolder: ActivityResultHolder<Intent, ActivityResult>?,
        onFragmentResult: (String?, Bundle?) -> Unit,
        navigationData: ZPlatformNavigationData,
        context: Context,
        containerViewId: Int?,
        parentFragmentManager: FragmentManager?,
    ) {
        // All navigations declared for this action; the list may be empty, in which case only a
        // native action can handle it.
        val navigationList = appDataProvider.getActionNavigations(action)
        val existingNavigation =
            navigationList.firstOrNull { it.navigationKey == navigationData.navigationKey }

        // True when some navigation or native action took the action; false only triggers the log
        // at the end.
        val isProcessed = when {
            existingNavigation != null -> {
                // A keyed navigation wins even if a native action exists for the same key.
                navigate(
                    existingNavigation,
                    passData,
                    navigationData,
                    containerViewId,
                    parentFragmentManager
                )
                true
            }

            else -> {
                val native =
                    appDataProvider.findNativeAction(action, navigationData.navigationKey)
                // A native action counts as processed even when it is not launched or its
                // preparation throws, so the fallback navigation is not tried then.
                if (native != null) {
                    val handler = nativeActionHandler
                    val nativeActionType = native.nativeActionType
                    try {
                        val intent = Intent()
                        // Each branch fills the shared intent and returns whether to launch it;
                        // false means required intent data was missing or the target package
                        // cannot handle it.
                        val shouldLaunch = when (nativeActionType) {
                            ZPNativeActionType.cameraPicker -> {
                                val intentData = navigationData.intentData
                                val fileUri = intentData?.nativeActionFileURI
                                // Camera capture needs both intent data and a file uri; the uri
                                // goes into the "output" extra.
                                when {
                                    intentData == null -> false
                                    fileUri == null -> {
                                        handler.appId.logDebug(
                                            message = "There is no file uri for the camera picker action perform"
                                        )
                                        false
                                    }

                                    else -> {
                                        intent.action = "android.media.action.IMAGE_CAPTURE"
                                        intent.putExtra("output", fileUri)
                                        handler.applyTargetPackage(intent, context, intentData)
                                    }
                                }
                            }

                            ZPNativeActionType.share -> {
                                val intentData = navigationData.intentData
                                if (intentData == null) {
                                    false
                                } else {
                                    // Without isActionView the file is sent as a stream with SEND;
                                    // with it, the uri becomes the intent data for VIEW.
                                    if (!intentData.isActionView) {
                                        intent.action = "android.intent.action.SEND"
                                        intent.putExtra(
                                            "android.intent.extra.STREAM",
                                            intentData.nativeActionFileURI
                                        )
                                    } else {
                                        intent.action = "android.intent.action.VIEW"
                                        intentData.nativeActionFileURI?.let { intent.data = it }
                                    }
                                    // setDataAndType keeps any data already set while adding the
                                    // type; for SEND the data is still null, so only the type is
                                    // set.
                                    intentData.nativeActionFileType?.let { intent.setDataAndType(intent.data, it) }
                                    intentData.nativeActionText?.let {
                                        intent.putExtra("android.intent.extra.TEXT", it)
                                    }
                                    handler.applyTargetPackage(intent, context, intentData)
                                }
                            }

                            ZPNativeActionType.documentPreview -> {
                                val intentData = navigationData.intentData
                                val fileUri = intentData?.nativeActionFileURI
                                // A preview needs intent data and a file uri; read permission on
                                // the uri is granted to the receiving app.
                                when {
                                    intentData == null -> false
                                    fileUri == null -> {
                                        handler.appId.logDebug(
                                            message = "There is no file uri for the document preview action perform"
                                        )
                                        false
                                    }

                                    else -> {
                                        intent.setDataAndType(fileUri, intentData.nativeActionFileType)
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        intent.action = "android.intent.action.VIEW"
                                        handler.applyTargetPackage(intent, context, intentData)
                                    }
                                }
                            }

                            ZPNativeActionType.documentWriter -> {
                                val intentData = navigationData.intentData
                                val fileName = intentData?.nativeActionName
                                // Creating a document needs a file name, which becomes the
                                // suggested title; the file type becomes the MIME type.
                                when {
                                    intentData == null -> false
                                    fileName == null -> {
                                        handler.appId.logDebug(
                                            message = "There is no file name for the document writer action perform"
                                        )
                                        false
                                    }

                                    else -> {
                                        intent.action = "android.intent.action.CREATE_DOCUMENT"
                                        intent.addCategory("android.intent.category.OPENABLE")
                                        intent.type = intentData.nativeActionFileType
                                        intent.putExtra("android.intent.extra.TITLE", fileName)
                                        handler.applyTargetPackage(intent, context, intentData)
                                    }
                                }
                            }

                            ZPNativeActionType.imagePicker,
                            ZPNativeActionType.documentPicker -> {
                                intent.type =
                                    if (nativeActionType == ZPNativeActionType.imagePicker) "image/*" else "*/*"
                                intent.action = "android.intent.action.GET_CONTENT"
                                intent.addCategory("android.intent.category.OPENABLE")
                                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                                true
                            }

                            ZPNativeActionType.videoPicker -> {
                                intent.action = "android.media.action.VIDEO_CAPTURE"
                                intent.putExtra("android.intent.extra.videoQuality", 1)
                                true
                            }

                            // Opens this app's own details page, built from a "package" uri
                            // holding the caller's package name.
                            ZPNativeActionType.appSetting -> {
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                intent.data = Uri.fromParts("package", context.packageName, null)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                true
                            }

                            ZPNativeActionType.gpsSetting -> {
                                intent.action = "android.settings.LOCATION_SOURCE_SETTINGS"
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                true
                            }

                            // Requests free-form recognition returning a single result; a language
                            // is added only when the intent data supplies one.
                            ZPNativeActionType.speechRecognizer -> {
                                intent.action = "android.speech.action.RECOGNIZE_SPEECH"
                                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                                intent.putExtra("android.speech.extra.MAX_RESULTS", 1)
                                navigationData.intentData?.nativeActionLanguage?.let {
                                    intent.putExtra("android.speech.extra.LANGUAGE", it)
                                }
                                true
                            }

                            else -> true
                        }
                        // The chooser receives the result holder and callback, so results of
                        // pickers and capture come back through onFragmentResult.
                        if (shouldLaunch) {
                            handler.startActivityChooser(activityResultHolder, intent, navigationData, onFragmentResult)
                        }
                    } catch (e: Exception) {
                        // Failures while preparing or launching the native action are logged
                        appId.logDebug(
                            message = "Native action $nativeActionType could not be performed: ${e.message}"
                        )
                    }
                    // Reached after a launch, a skipped launch or a caught exception alike.
                    true
                } else {
                    // Without a keyed navigation or native action, the first navigation of the
                    // action is used whatever its key; an empty list yields false.
                    navigationList.firstOrNull()?.let { nav ->
                        navigate(
                            nav,
                            passData,
                            navigationData,
                            containerViewId,
                            parentFragmentManager
                        )
                        true
                    } ?: false
                }
            }
        }

        // With key "k" the message reads "... native action with key k found in ..."; with no key
        // that part is dropped.
        if (!isProcessed) {
            appId.logDebug(
                message = "There is no navigation or native action ${
                    navigationData.navigationKey?.let { "with key $it " }.orEmpty()
                }found in navigationList for the action ${action.actionKey}"
            )
        }
    }

    /**
     * Restricts the intent to the requested package, if any. Returns false (after notifying the
     * callback) when that package cannot handle the intent.
     */
    private fun AppNavigator.applyTargetPackage(
        intent: Intent,
        context: Context,
        intentData: ZPlatformIntentData
    ): Boolean {
        // Without a requested package the intent is left unrestricted and may launch.
        val packageName = intentData.nativeActionPackageName ?: return true
        intent.setPackage(packageName)
        // Once restricted, the intent is checked against that package before launch, so a missing
        // app is reported through the callback instead of launching.
        if (!resolvesToPackage(intent, context, packageName)) {
            intentData.onPackageNonFoundCallback.invoke()
            return false
        }
        return true
    }

    /**
     * Pops back to the screen tagged screenUId. The screen is first sought among top-level
     * fragments; failing that, inside the child managers of drawer screens. Every fragment being
     * removed gets isBackHandled set before the pop.
     */
    fun popToScreen(
        parentFragmentManager: FragmentManager,
        screenUId: String,
        onBackPressed: () -> Unit
    ) {
        val topLevelScreenFragmentList = parentFragmentManager
            .fragments
            .filterIsInstance<ZPlatformCoreFragment>()

        // Tags equal back-stack names here, since showScreen adds each transaction under its tag.
        val tagList = topLevelScreenFragmentList.mapNotNull { it.tag }

        if (tagList.contains(screenUId)) {
            var actualCount = 0
            // Walks from the top down to the target, counting fragments to remove; for tags [A, B,
            // C] and target B, C and B are marked and actualCount is 2.
            for (index in topLevelScreenFragmentList.indices.reversed()) {
                val fragment = topLevelScreenFragmentList[index]
                fragment.isBackHandled = true
                actualCount++
                if (fragment.tag == screenUId) {
                    break
                }
            }
            // Inclusive, so the target's own entry is removed as well.
            parentFragmentManager.popBackStack(screenUId, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            // popBackStack is queued, so the count still holds the entries before the pop; when it
            // equals the fragments removed, the whole stack goes and onBackPressed is called.
            if (parentFragmentManager.backStackEntryCount == actualCount) {
                onBackPressed.invoke()
            }
        } else {
            // Only drawer screens hold child managers that may contain the target.
            val drawerTopLevelScreenList = topLevelScreenFragmentList
                .filter { it.screenInfo.hasDrawer }

            var hasTarget = false
            // Checks first whether any drawer screen holds the target, so nothing is popped when
            // it is nowhere.
            for (fragment in drawerTopLevelScreenList) {
                val list = fragment.childFragmentManager.getPlatformFragments()
                if (list.any { it.tag == screenUId }) {
                    hasTarget = true
                    break
                }
            }

            if (hasTarget) {
                // Drawer screens are visited from the top; those above the one holding the target
                // have their child stack popped once each.
                for (index in drawerTopLevelScreenList.indices.reversed()) {
                    val drawerTopLevelScreen = drawerTopLevelScreenList[index]
                    val childFragmentList = drawerTopLevelScreen.childFragmentManager
                        .fragments
                        .filterIsInstance<ZPlatformCoreFragment>()
                    val childTagList = childFragmentList.map { it.tag }
                    if (childTagList.contains(screenUId)) {
                        drawerTopLevelScreen.isBackHandled = true
                        var isFirst = false
                        // Walks the child fragments from the top to the target, reducing
                        // childBackStackCount once per fragment removed, the target included.
                        for (i in childFragmentList.indices.reversed()) {
                            val childScreen = childFragmentList[i]
                            childScreen.isBackHandled = true
                            drawerTopLevelScreen.childBackStackCount--
                            if (childScreen.tag == screenUId) {
                                // isFirst is true when the target sits at index 1 of the child
                                // list, with exactly one child fragment below it.
                                isFirst = i == 1
                                break
                            }
                        }
                        val indexOfParentTopLevelScreen =
                            topLevelScreenFragmentList.indexOf(drawerTopLevelScreen)
                        // Marks the drawer screen and every top-level fragment above it; unless
                        // isFirst, the drawer screen's backStackCount drops once per fragment, not
                        // below zero. A drawer screen at index 1 of three fragments loses up to 2.
                        for (i in indexOfParentTopLevelScreen..topLevelScreenFragmentList.lastIndex) {
                            val fragment = topLevelScreenFragmentList[i]
                            fragment.isBackHandled = true
                            if (!isFirst && drawerTopLevelScreen.backStackCount > 0) {
                                drawerTopLevelScreen.backStackCount--
                            }
                        }
                        // When the drawer screen itself leaves, its position among non-drawer
                        // platform fragments is looked up by rUid; at index 0 it is the bottom
                        // screen, so the activity finishes and nothing is popped.
                        if (isFirst) {
                            val parentScreenUId = drawerTopLevelScreen.tag
                            val parentScreenStackIndex =
                                parentFragmentManager.getPlatformFragments()
                                    .filter { !it.isDrawerNavigation() }
                                    .indexOfLast { it.screenInfo.screen.rUid == parentScreenUId }
                            if (parentScreenStackIndex == 0) {
                                drawerTopLevelScreen.activity?.finish()
                                break
                            }
                        }
                        // Removes the target and everything above it from the drawer screen's
                        // child stack.
                        drawerTopLevelScreen.childFragmentManager.popBackStack(
                            screenUId,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        // Pops top-level entries above the drawer screen; when isFirst, the drawer
                        // screen's own entry goes too.
                        parentFragmentManager.popBackStack(
                            drawerTopLevelScreen.tag,
                            if (isFirst) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
                        )
                        break
                    } else {
                        // Applied at once so the next drawer screen below sees the updated stack.
                        drawerTopLevelScreen.childFragmentManager.popBackStackImmediate()
                    }
                }
            }
        }
    }

    /**
     * Turns one navigation into a screen transaction; does nothing when the navigation has no
     * destination id.
     */
    private fun navigate(
        navigation: ZPNavigation,
        passData: () -> Bundle?,
        data: ZPlatformNavigationData,
        containerViewId: Int?,
        parentFragmentManager: FragmentManager?,
    ) {
        val destinationId = navigation.destinationId ?: return
        // Caller data is merged over passData with putAll, so equal keys take the navigation
        // data's value: {a=1} plus {a=2, b=3} gives {a=2, b=3}.
        val argument = (passData() ?: Bundle()).apply { data.passData?.let { putAll(it) } }
        val isInsideDrawer = navigation.configuration.isInsideDrawer
        val addToBackStack = navigation.configuration.addToBackStack.nonEmptyOrNull()
        // The caller's manager and container are used only for drawer navigations; otherwise the
        // manager is null so showScreen takes the provider's one, and the container comes from the
        // provider.
        val fragmentManager = parentFragmentManager?.takeIf { isInsideDrawer }
        val containerFrameId = containerViewId?.takeIf { isInsideDrawer }
            ?: appDataProvider.containerViewId

        // By position, the drawer flag becomes addAsChild and the next value becomes showAsRoot,
        // true for a drawer navigation whose manager holds exactly one fragment;
        // navigateToScreen's isInsideDrawer keeps its default false.
        navigateToScreen(
            destinationId,
            argument,
            fragmentManager,
            containerFrameId,
            data,
            addToBackStack,
            isInsideDrawer,
            isInsideDrawer && fragmentManager?.fragments?.size == 1,
            transitionType = navigation.transitionType
        )
    }

    /**
     * Creates the fragment and its binder but commits nothing. Every call registers a binder
     * prepared from the screen and argument under a new random id, which the fragment receives
     * through its arguments.
     */
    private fun createScreenFragment(
        screen: ZPlatformUIProto.ZPScreen,
        argument: Bundle?,
        addAsChild: Boolean,
        isInsideDrawer: Boolean,
        isAnimated: Boolean,
    ): ZPlatformCoreFragment? {
        val fragmentRUid = UUID.randomUUID().toString()
        val binderRegistry = appDataProvider.actionHandler
        val binder = binderRegistry.binders.getOrPut(fragmentRUid) {
            binderRegistry.prepareBinder(screen, argument)
        }

        val args = Bundle().apply {
            putString("Z_PLATFORM_FRAGMENT_UID", fragmentRUid)
            putString("Z_PLATFORM_SCREEN_UID", screen.uid)
            putString("Z_PLATFORM_APP_ID", appId)
            putBundle("Z_PLATFORM_ARGUMENTS", argument)
            putBoolean("Z_PLATFORM_IS_CHILD_FRAGMENT", addAsChild)
            putBoolean("Z_PLATFORM_IS_DRAWER_NAVIGATION_SCREEN", isInsideDrawer)
        }

        // A ZPScreen binder selects ZPlatformScreenFragment whatever the screen type; other
        // binders select by screen type, and only that path adds the animation flag.
        return when (binder) {
            is ZPScreen -> ZPlatformScreenFragment().apply { arguments = args }

            else -> when (screen.screenType) {
                ZPlatformUIProtoConstants.ZPScreenType.list,
                ZPlatformUIProtoConstants.ZPScreenType.grid -> ListScreenFragment()

                ZPlatformUIProtoConstants.ZPScreenType.editList -> EditListFragment()

                ZPlatformUIProtoConstants.ZPScreenType.detail,
                ZPlatformUIProtoConstants.ZPScreenType.imagePreview -> DetailScreenFragment()

                // Action sheets and alerts get their own fragment classes; screen types not listed
                // give null, so nothing is shown.
                ZPlatformUIProtoConstants.ZPScreenType.actionSheet -> ZPlatformBottomSheetFragment()

                ZPlatformUIProtoConstants.ZPScreenType.alert -> AlertDialogFragment()

                else -> null
            }?.also { fragment ->
                fragment.arguments = args.apply { putBoolean("Z_PLATFORM_IS_ANIMATED", isAnimated) }
            }
        }
    }

    /**
     * Commits one fragment transaction for a screen; nothing happens without a container id or
     * when no fragment can be created for the screen.
     */
    private fun showScreen(
        screen: ZPlatformUIProto.ZPScreen,
        parentFragmentManager: FragmentManager?,
        containerViewId: Int?,
        argument: Bundle?,
        multiple: Boolean,
        tag: String?,
        addAsChild: Boolean,
        showAsRoot: Boolean,
        isInsideDrawer: Boolean,
        isPassOn: Boolean,
        transitionType: ZPTransitionType
    ) {
        if (containerViewId == null) return
        // Pass-on, root, drawer-destination, action-sheet and alert screens never animate (a
        // drawer destination, shown before its container is laid out, would wait for it forever).
        val canShowAnimation = !isPassOn && (screen.screenType != ZPlatformUIProtoConstants.ZPScreenType.actionSheet
                && screen.screenType != ZPlatformUIProtoConstants.ZPScreenType.alert
                && !showAsRoot
                && !isInsideDrawer)

        val fragment =
            createScreenFragment(
                screen,
                argument,
                addAsChild,
                isInsideDrawer,
                canShowAnimation
            ) ?: return

        // Falls back to the provider's manager; if that is null too the fragment is created but
        // never committed.
        val fragmentManager = parentFragmentManager ?: appDataProvider.getFragmentManager()
        fragmentManager?.run {
            commit {
                // Alerts are added without a container and are not replaced into the layout.
                if (screen.screenType == ZPlatformUIProtoConstants.ZPScreenType.alert)
                    add(fragment, tag)
                else {
                    if (canShowAnimation)
                        setCustomAnimations(
                            R.animator.z_platform_fade_in,
                            0,
                            0,
                            R.animator.z_platform_fade_out
                        )

                    // Screen fragments replace unless presented or an action sheet; other
                    // fragments replace unless multiple or an action sheet. A pushed detail screen
                    // with isAdd false is replaced; with isAdd true it is added on top.
                    val shouldReplace: Boolean = when (fragment) {
                        is ZPlatformScreenFragment -> {
                            transitionType != ZPTransitionType.present
                                    && screen.screenType != ZPlatformUIProtoConstants.ZPScreenType.actionSheet
                        }

                        else -> {
                            !multiple && screen.screenType != ZPlatformUIProtoConstants.ZPScreenType.actionSheet
                        }
                    }
                    if (shouldReplace) replace(containerViewId, fragment, tag)
                    else add(containerViewId, fragment, tag)
                }

                // Transactions without a tag stay off the back stack, so popToScreen cannot reach
                // them by name.
                if (tag != null) addToBackStack(tag)
            }
        }
    }

    /**
     * Public entry for showing a screen by uid; an unknown uid does nothing. The navigation data
     * supplies isAdd as multiple and isPassOn, which disables animation.
     */
    fun navigateToScreen(
        screenUId: String,
        argument: Bundle?,
        parentFragmentManager: FragmentManager?,
        containerViewId: Int?,
        data: ZPlatformNavigationData = ZPlatformNavigationData().build(),
        addToBackStack: String? = null,
        addAsChild: Boolean = false,
        showAsRoot: Boolean = false,
        isInsideDrawer: Boolean = false,
        transitionType: ZPTransitionType = ZPTransitionType.push
    ) {
        appDataProvider.getScreen(screenUId)?.let {
            showScreen(
                it,
                parentFragmentManager,
                containerViewId,
                argument,
                data.isAdd,
                addToBackStack,
                addAsChild,
                showAsRoot,
                isInsideDrawer,
                data.isPassOn,
                transitionType
            )
        }
    }
}
