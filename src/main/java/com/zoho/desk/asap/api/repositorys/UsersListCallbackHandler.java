/*
 * Reads usersCallback from the held TopicParticipantsRequest when a result is delivered. The whole
 * request object therefore stays referenced until a result comes back.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.util.ResponseCallback;

/**
 * Forwards the topic participants list, or the failure, to usersCallback of the held request
 * unchanged.
 */
public final class UsersListCallbackHandler extends ResponseCallback<ASAPUsersList> {

    public final TopicParticipantsRequest holder;

    public UsersListCallbackHandler(TopicParticipantsRequest topicParticipantsRequest) {
        holder = topicParticipantsRequest;
    }

    @Override
    public final void onSuccess(final ASAPUsersList response) {
        holder.usersCallback.onUsersDownloaded(response);

    }

    @Override
    public final void onFailure(final ZDPortalException error) {
        holder.usersCallback.onException(error);
    }
}
