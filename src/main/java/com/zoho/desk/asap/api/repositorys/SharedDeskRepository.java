/*
 * Holds one shared DeskBaseAPIRepository, created on the first getInstance call.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class SharedDeskRepository extends DeskBaseAPIRepository {

    public static SharedDeskRepository instance;

    public SharedDeskRepository(Context context) {
        super(context);
    }

    public static SharedDeskRepository getInstance(Context context) {
        // Only the first call's context builds the instance; later calls ignore their context
        // argument.
        if (instance == null) {
            instance = new SharedDeskRepository(context);
        }
        return instance;
    }

}
