/*
 * Plugs LocationForegroundModule into React Native so that JavaScript can drive the location
 * service.
 */
package com.daldevo.fos.LocationForeground

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** Registers LocationForegroundModule with React Native and provides no view managers. */
class LocationForegroundPackage : ReactPackage {
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }

  /**
   * A new module is made on each call, bound to the context React Native passes in.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    return listOf(LocationForegroundModule(reactContext))
  }
}
