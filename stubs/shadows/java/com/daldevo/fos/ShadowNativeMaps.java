// Stand-in for React Native's native maps (Robolectric shadows for the location tests): its JNI
// library is not loaded, and the puts land in a plain Java map.
package com.daldevo.fos;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactBridge;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class ShadowNativeMaps {
    /** The JNI library is not loaded. */
    @Implements(ReactBridge.class)
    public static class Bridge {
        @Implementation
        protected static void staticInit() {}
    }

    @Implements(WritableNativeMap.class)
    public static class Writable {
        public final JavaOnlyMap values = new JavaOnlyMap();

        @Implementation
        protected void putBoolean(String key, boolean value) {
            values.putBoolean(key, value);
        }

        @Implementation
        protected void putDouble(String key, double value) {
            values.putDouble(key, value);
        }

        @Implementation
        protected void putString(String key, String value) {
            values.putString(key, value);
        }
    }
}
