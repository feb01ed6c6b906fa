/*
 * Keeps one shared RepositoryProvider, created from the Context of the first getInstance call and
 * returned by every later call regardless of its argument.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class RepositoryProvider extends DeskBaseAPIRepository{


    public static RepositoryProvider instance = null;

    public RepositoryProvider(Context context) {
        super(context);
    }

    public static RepositoryProvider getInstance(Context context) {
        if (instance == null) {
            instance = new RepositoryProvider(context);
        }
        return instance;
    }

}
