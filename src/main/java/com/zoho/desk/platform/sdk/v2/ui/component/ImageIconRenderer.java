/*
 * Binds an icon image into a container through ViewStyler and the item's data color. It decides
 * whether to hand over the "ZPlatformOnIconRendered" event name from two things: whether a
 * placeholder is present and whether the item carries a style.
 */
package com.zoho.desk.platform.sdk.v2.ui.component;

import com.zoho.desk.platform.proto.ZPlatformUIProto;
import com.zoho.desk.platform.sdk.data.ZPViewData;
import com.zoho.desk.platform.sdk.ui.util.PlatformUtilKt;
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.ImageViewContainer;
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentListener;
import com.zoho.desk.platform.sdk.v2.ui.component.util.ViewStyler;

/**
 * Helper to render icon images.
 */
public final class ImageIconRenderer {

    /**
     * Binds the icon into the provided container. With a placeholder present, the
     * rendered event is only passed on when the item has no style.
     */
    public static void renderIcon(
            ImageViewContainer container,
            ZPlatformUIProto.ZPItem item,
            ComponentListener listener,
            ZPViewData data
    ) {
        String placeholder = data.getPlaceholder();

        // A placeholder counts only when it is non-null and nonEmptyOrNull does not reject it.
        // Otherwise the else branch runs.
        boolean hasPlaceholder =
                placeholder != null && PlatformUtilKt.nonEmptyOrNull(placeholder) != null;

        if (hasPlaceholder) {
            // A styled item with a placeholder gets a null event name, while an unstyled one gets
            // the event name.
            ViewStyler.bindImageComponent(
                    container,
                    item,
                    listener,
                    !item.hasStyle() ? "ZPlatformOnIconRendered" : null,
                    data.getDataColor()
            );
        } else {
            // With no placeholder, the event name is passed whatever the item's style.
            ViewStyler.bindImageComponent(
                    container,
                    item,
                    listener,
                    "ZPlatformOnIconRendered",
                    data.getDataColor()
            );
        }
    }
}
