/*
 * Checks UserCache against MMKV under Robolectric. A saved current user and a saved login both
 * read back, and clearAll removes them while keeping the launch mark.
 */
package app.cache

import com.ixbetor.ixbetor.domains.User
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest

class UserCacheTest : AppTest() {

    @Test
    fun aSavedLoginIsReadBackAndClearAllForgetsTheUsersButNotTheLaunch() {
        // MMKV has to be initialised with a context before UserCache touches storage.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val parent = User(null, 1, "李女士", "13800000001", "token-1", "parentp1", userType = 0)

        UserCache.setCurrentUser(parent)
        UserCache.setUser(parent)
        UserCache.markLaunched()
        // The current user read back equals the one saved, field by field, as a data class
        // compares.
        assertEquals(parent, UserCache.getCurrentUser())
        assertEquals("token-1", UserCache.getUser()?.token)

        UserCache.clearAll()
        assertNull(UserCache.getCurrentUser())
        assertNull(UserCache.getUser())
        // The launch mark survives, so a signed-out app is not taken for a fresh install.
        assertTrue(UserCache.hasLaunched())
    }
}
