package com.zoho.desk.asap.asap_community.repositorys

import com.google.gson.Gson
import com.zoho.desk.asap.api.response.CommunityCategory
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase

/** The entities of the portal's category tree: each category followed by its sub-categories. */
fun List<CommunityCategory>.toContentValuesList(): List<CommunityCategoryEntity> =
    DeskCommunityDatabase.toEntities(this)

/** The entity of a topic from the portal; fields map by their JSON names. */
fun CommunityTopic.toContentValues(): TopicEntity =
    Gson().run { fromJson(toJson(this@toContentValues), TopicEntity::class.java) }
