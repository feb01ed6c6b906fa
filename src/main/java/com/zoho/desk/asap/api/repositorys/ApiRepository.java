/*
 * Holds one shared ApiRepository in a static field, built on the first getInstance call.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class ApiRepository extends DeskBaseAPIRepository {

    public static ApiRepository instance;

    public ApiRepository(Context context) {
        super(context);
    }

    /**
     * Later calls ignore their context argument and return that first instance.
     */
    public static ApiRepository getInstance(Context context) {
        if (instance == null) {
            instance = new ApiRepository(context);
        }
        return instance;
    }
}
