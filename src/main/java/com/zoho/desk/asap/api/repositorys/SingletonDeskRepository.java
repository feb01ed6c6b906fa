/*
 * Lazily creates one DeskBaseAPIRepository and caches it for getInstance callers.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class SingletonDeskRepository extends DeskBaseAPIRepository {

    public static SingletonDeskRepository instance = null;

    public SingletonDeskRepository(Context context){
        super(context);
    }

    public static SingletonDeskRepository getInstance(Context context) {
        // The first caller's context is kept, and later contexts are ignored while instance is
        // non-null.
        if (instance == null) {
            instance = new SingletonDeskRepository(context);
        }
        return instance;
    }
}
