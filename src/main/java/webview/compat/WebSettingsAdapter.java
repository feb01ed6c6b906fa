/*
 * Converts a framework WebSettings into the androidx.webkit internal settings adapter. The
 * converter returns a provider-side object, which BoundaryInterfaceReflectionUtil casts to
 * WebSettingsBoundaryInterface before it is wrapped.
 */
package webview.compat;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class WebSettingsAdapter {
    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebSettingsAdapter(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }

    /**
     * Each call converts and wraps again, so repeated calls with the same settings produce
     * separate adapter objects.
     */
    public androidx.webkit.internal.WebSettingsAdapter toCompatSettings(WebSettings settings) {
        return new androidx.webkit.internal.WebSettingsAdapter(
            BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebSettingsBoundaryInterface.class,
                this.converter.convertSettings(settings)
            )
        );
    }

}
