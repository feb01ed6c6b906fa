/*
 * Persistence contract for Token rows keyed by portal id, with whole-entity writes and a narrower
 * token, scopes and expiry update.
 */
package app.iam.auth;

public interface TokenDao {

    Token findByPortalId(String portalId);

    void updateTokenData(String portalId, String scopes, String token, long expiry);

    void update(Token token);

    void delete(Token token);

    void insert(Token token);

}
