/*
 * Passes a constructed Glide URL to resultHandler together with the key captured at construction,
 * letting one handler match each URL to the entry that requested it.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import kotlin.jvm.functions.Function2;

public final class ImgUrlCallbackWithKey extends DeskCommonUtil.ImgURLCallback {
    public final String key;
    public final Function2 resultHandler;

    public ImgUrlCallbackWithKey(String str, Function2 commentsConsumer) {
        this.resultHandler = commentsConsumer;
        this.key = str;
    }

    @Override // com.zoho.desk.asap.common.utils.DeskCommonUtil.ImgURLCallback
    public void onImgURLConstructed(com.bumptech.glide.load.model.GlideUrl imageUrl) {
        // The argument order is URL first, then key, which is the reverse of the constructor's
        // parameter order.
        this.resultHandler.invoke(imageUrl, this.key);
    }
}
