package webview.compat;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The parts of the WebView provider that the compat adapters use: its settings converter and the
 * features it supports.
 */
public interface WebViewCompatFactory {
    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    String[] getSupportedFeatures();
}
