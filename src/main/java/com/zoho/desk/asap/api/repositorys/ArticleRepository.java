/*
 * Holds one shared ArticleRepository, built lazily from a Context and returned by every later
 * getInstance call.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class ArticleRepository extends DeskBaseAPIRepository{


    public static ArticleRepository instance = null;

    public ArticleRepository(Context context) {
        super(context);
    }

    public static ArticleRepository getInstance(Context context) {
        // Only the first call's context is kept; the context argument of later calls is ignored.
        if (instance == null) {
            instance = new ArticleRepository(context);
        }
        return instance;
    }
}
