/*
 * Storage contract for one client record per portal id: look it up, remove it, or write it.
 */
package app.iam.auth;

public interface AppUserDao {

    AppUser findByPortalId(String portalId);

    void deleteByPortalId(String portalId);

    void insert(AppUser appUser);
    

}
