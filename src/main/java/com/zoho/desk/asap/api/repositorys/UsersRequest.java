/*
 * Lists the community users that the signed-in user follows, using myFollowedCommunityUsers, after
 * the base checks. UsersListHandler hands the list to usersCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class UsersRequest extends AsapRequest {

    public final ZDPortalCallback.UsersCallback usersCallback;


    public UsersRequest(SingletonDeskRepository repository, HashMap<String, String> extraParams, ZDPortalCallback callback,  ZDPortalCallback.UsersCallback usersCallback) {
        super(repository, extraParams, callback);
        this.usersCallback = usersCallback;
    }

    @Override
    public final void run() {
        super.run();
        // Errors such as 101 when offline have already gone to the generic callback.
        if(error!=null){
            return;
        }
        UsersListHandler handler = new UsersListHandler(this);
        DeskBaseAPIRepository.networkInterface.myFollowedCommunityUsers(queryParams,authToken).enqueue(handler);
    }
}
