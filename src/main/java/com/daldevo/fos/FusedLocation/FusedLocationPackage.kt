/*
 * Registers FusedLocationModule with React Native as the only native module of this package, built
 * from the given context; the package adds no view managers.
 */
package com.daldevo.fos.FusedLocation

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

import java.util.ArrayList

class FusedLocationPackage : ReactPackage {
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    // An empty list means this package contributes no native UI components.
    return emptyList()
  }

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    val modules: MutableList<NativeModule> = ArrayList()
    modules.add(FusedLocationModule(reactContext))
    return modules
  }
}
