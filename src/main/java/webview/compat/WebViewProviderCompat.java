/*
 * Wraps a WebView provider's boundary factory to serve the WebViewCompatFactory operations. It
 * hands out the webkit-to-compat converter, cast to its boundary interface, and the list of
 * features the provider reports.
 */
package webview.compat;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public class WebViewProviderCompat implements WebViewCompatFactory {
    WebViewProviderFactoryBoundaryInterface boundaryFactory;

    public WebViewProviderCompat(WebViewProviderFactoryBoundaryInterface factory) {
        this.boundaryFactory = factory;
    }
    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The factory's converter is cast through BoundaryInterfaceReflectionUtil so callers can
        // use it as the boundary interface type.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface.class,
            boundaryFactory.getWebkitToCompatConverter()
        );
    }

    @Override
    public String[] getSupportedFeatures() {
        // The feature array is returned as the factory gives it, with no filtering here.
        return boundaryFactory.getSupportedFeatures();
    }
}
