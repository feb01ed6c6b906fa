package webview.compat;

import android.webkit.WebSettings;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebSettingsAdapter {
    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebSettingsAdapter(WebkitToCompatConverterBoundaryInterface converter) {
        this.converter = converter;
    }

    public WebSettingsCompat toCompatSettings(WebSettings settings) {
        // Each call converts again and wraps the result in a new WebSettingsCompat. Nothing is
        // cached between calls.
        return new WebSettingsCompat(
            hr.a_2.a(
                WebSettingsBoundaryInterface.class,
                this.converter.convertSettings(settings)
            )
        );
    }

}
