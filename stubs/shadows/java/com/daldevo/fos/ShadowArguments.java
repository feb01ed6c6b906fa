// Stand-in for React Native's Arguments (a Robolectric shadow for the location tests): the maps made
// for JavaScript are plain Java maps, as React Native's native maps need its JNI library.
package com.daldevo.fos;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Arguments.class)
public class ShadowArguments {
    @Implementation
    protected static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
