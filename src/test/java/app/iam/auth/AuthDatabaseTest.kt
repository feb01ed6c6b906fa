/*
 * Exercises the Room database AuthDatabase in memory through its two DAOs: app users keyed by
 * portal id, then tokens for the same portal id. Each step writes through one DAO method and reads
 * back through findByPortalId to check the stored fields.
 */
package app.iam.auth

import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthDatabaseTest {
    @Test
    fun usersAndTokensAreStoredFoundUpdatedAndDeleted() {
        // An in-memory database starts empty on each run; allowMainThreadQueries lets the DAO
        // calls below run directly on the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AuthDatabase::class.java)
            .allowMainThreadQueries().build()

        val users = db.appUserDao
        users.insert(AppUser().apply { setPortalId("p1"); setClientId("c1"); setClientSecret("s1") })
        users.insert(AppUser().apply { setPortalId("p1"); setClientId("c2"); setClientSecret("s2") })
        // With two users inserted for portal "p1", the lookup returns the second user's clientId
        // "c2".
        assertEquals("c2", users.findByPortalId("p1").clientId)
        users.deleteByPortalId("p1")
        assertNull(users.findByPortalId("p1"))

        val tokens = db.tokenDao
        val expiry = System.currentTimeMillis() + 3_600_000
        val token = Token().apply { portalId = "p1"; token = "t1"; refreshToken = "r1"; scopes = "a"; this.expiry = expiry }
        tokens.insert(token)
        assertEquals("t1", tokens.findByPortalId("p1").activeToken)
        // updateTokenData rewrites scopes, token and expiry by portal id but leaves refreshToken
        // alone, which is why "r1" is still expected on the next check.
        tokens.updateTokenData("p1", "a b", "t2", expiry + 1)
        val updated = tokens.findByPortalId("p1")
        assertEquals(listOf("t2", "a b", "r1"), listOf(updated.token, updated.scopes, updated.refreshToken))
        tokens.update(updated.apply { refreshToken = "r2" })
        assertEquals("r2", tokens.findByPortalId("p1").refreshToken)
        tokens.delete(updated)
        // Deleting the entity fetched after the update removes the row, so the lookup returns
        // null.
        assertNull(tokens.findByPortalId("p1"))
        db.close()
    }
}
