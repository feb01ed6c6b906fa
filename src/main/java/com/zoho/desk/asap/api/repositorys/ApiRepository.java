package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class ApiRepository extends DeskBaseAPIRepository {

    public static ApiRepository instance6;

    public ApiRepository(Context context) {
        super(context);
    }

    /**
     * Returns one shared instance. Only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static ApiRepository getInstance6(Context context) {
        if (instance6 == null) {
            instance6 = new ApiRepository(context);
        }
        return instance6;
    }
}
