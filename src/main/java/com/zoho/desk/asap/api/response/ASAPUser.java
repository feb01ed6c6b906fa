/*
 * Identifies a person with id, name, label, photo, email and type. In these types it serves as the
 * commenter of ArticleComment, the creator of CommunityTopic and CommunityTopicComment, and the
 * element of ASAPUsersList.
 */
package com.zoho.desk.asap.api.response;

public class ASAPUser {

    private String id;
    private String name;
    private ASAPUserLabel label;
    private String photoURL;
    /**
     * Unlike ASAPCommunityUser, this type carries an email but no follower counts or follow state.
     */
    private String email;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ASAPUserLabel getLabel() {
        return label;
    }

    public void setLabel(ASAPUserLabel label) {
        this.label = label;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
