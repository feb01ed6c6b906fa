/*
 * Plain mutable record for one portal id with its client id and secret; the public fields and the
 * setters write the same values.
 */
package app.iam.auth;

public class AppUser {

    public String portalId;
    
    public String clientId;
    
    public String clientSecret;

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setPortalId(String portalId) {
        this.portalId = portalId;
    }
}
