package com.zoho.desk.asap.asap_community.entities

/** A topic handed between screens as JSON (a bundle's "topicDetails"), with the topic's fields. */
class CommunityTopicEntity : TopicBaseEntity()
