/*
 * Passes a constructed Glide URL to resultHandler together with the id captured at construction,
 * so a shared handler can tell which item the URL belongs to.
 */
package com.zoho.desk.asap.common.databinders;

import com.zoho.desk.asap.common.utils.DeskCommonUtil;

import kotlin.jvm.functions.Function2;

public final class ImgUrlCallbackWithId extends DeskCommonUtil.ImgURLCallback {
    public final String id;
    public final Function2 resultHandler;

    /**
     * The first argument becomes id and the second becomes the handler. At callback time the
     * handler receives the URL first and the id second.
     */
    public ImgUrlCallbackWithId(String str, Function2 commentsConsumer) {
        this.resultHandler = commentsConsumer;
        this.id = str;
    }

    @Override // com.zoho.desk.asap.common.utils.DeskCommonUtil.ImgURLCallback
    public void onImgURLConstructed(com.bumptech.glide.load.model.GlideUrl imageUrl) {
        this.resultHandler.invoke(imageUrl, this.id);
    }
}
