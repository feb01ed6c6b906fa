package com.zoho.desk.asap.asap_community.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A topic as cached in the DeskTopic table: the topic lists' rows, kept in the order the portal
 * sent them (rowId), and the topics whose details were fetched (isDetailsFetched).
 */
@Entity(tableName = "DeskTopic", primaryKeys = ["rowId"])
open class TopicEntity : TopicBaseEntity()
