package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class SingletonDeskRepository extends DeskBaseAPIRepository {

    public static SingletonDeskRepository instance5 = null;

    public SingletonDeskRepository(Context context){
        super(context);
    }

    /**
     * Lazily creates one shared instance. The context from the first call is kept, and later
     * contexts are ignored.
     */
    public static SingletonDeskRepository getInstance5(Context context) {
        if (instance5 == null) {
            instance5 = new SingletonDeskRepository(context);
        }
        return instance5;
    }
}
