/*
 * Cached OAuth token for one portal id. expiry is in epoch milliseconds and is compared with
 * System.currentTimeMillis.
 */
package app.iam.auth;

public class Token {

    public String portalId;

    public String token;


    public String refreshToken;

    public String scopes;

    public long expiry;

    public int enhancedVersion;

    public String tokenType;



    public String getActiveToken() {
        return isExpired() ? null : token;
    }


    public long getTimeToExpiry() {
        return expiry - System.currentTimeMillis();
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isExpired() {
        // Counts as expired one minute early. With expiry 100000 and now 40001, 40000 < 40001
        // gives true, so getActiveToken returns null.
        return expiry - 60000 < System.currentTimeMillis();
    }

}
