/*
 * Moves a community topic to another category. run() builds a JSON body holding the target
 * category id and sends it, with the topic id, query parameters and auth token, to moveTopic.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class MoveTopicRequest extends AsapRequest {
    public final ZDPortalCallback.CommunityMoveTopicCallback moveTopicCallback;
    public final String categoryId;
    public final String topicId;

    public MoveTopicRequest(SharedDeskRepository sharedDeskRepository, HashMap map, ZDPortalCallback zdPortalCallback, String categoryId, String topicId, ZDPortalCallback.CommunityMoveTopicCallback callback) {
        super(sharedDeskRepository, map, zdPortalCallback);
        this.categoryId = categoryId;
        this.topicId = topicId;
        this.moveTopicCallback = callback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.AsapRequest
    public void run() {
        super.run();
        // The body is built only when the base run has set no error.
        if (this.error != null) {
            return;
        }
        JsonObject category = new JsonObject();
        // For a categoryId of "42" the body is {"categoryId":"42"}; with Gson, a null id is stored
        // as a JSON null value.
        category.addProperty("categoryId", this.categoryId);
        DeskBaseAPIRepository.networkInterface.moveTopic(this.topicId, category, this.queryParams, this.authToken).enqueue(new TopicMovedHandler(this));
    }
}
