/*
 * Keeps the current user, a teacher, a student and a launch flag under fixed keys through the
 * app.storage2 helpers, all called from the companion object. Setters take any Parcelable, but
 * every getter asks for User::class.java, so reads match only what was stored as a User.
 */
package app.cache

import android.os.Parcelable
import com.ixbetor.ixbetor.domains.User
import app.storage2.getBoolean
import app.storage2.getParcelable
import app.storage2.putBoolean
import app.storage2.putParcelable
import app.storage2.remove
import app.storage2.removeKeys

class UserCache {
    companion object {
        private const val KEY_CACHE_CURRENT = "KEY_CACHE_CURRENT" //当前用户
        private const val KEY_CACHE_LAUNCH = "KEY_CACHE_LAUNCH" //应用被启动过一次
        private const val KEY_CACHE_TEACHER = "KEY_CACHE_TEACHER" //老师
        private const val KEY_CACHE_USER = "KEY_CACHE_USER" //学生

        fun setCurrentUser(user: Parcelable) = putParcelable(KEY_CACHE_CURRENT, user)
        fun getCurrentUser() = getParcelable(KEY_CACHE_CURRENT, User::class.java)


        fun setTeacher(user: Parcelable) = putParcelable(KEY_CACHE_TEACHER, user)
        fun getTeacher() = getParcelable(KEY_CACHE_TEACHER, User::class.java)
        fun clearTeacher() = remove(KEY_CACHE_TEACHER)


        fun setUser(user: Parcelable) = putParcelable(KEY_CACHE_USER, user)
        fun getUser() = getParcelable(KEY_CACHE_USER, User::class.java)
        fun clearUser() = remove(KEY_CACHE_USER)

        fun hasLaunched() = getBoolean(KEY_CACHE_LAUNCH)
        fun markLaunched() = putBoolean(KEY_CACHE_LAUNCH, true)

        /**
         * KEY_CACHE_LAUNCH is left out, so hasLaunched still returns what markLaunched stored
         * after the three user entries are cleared.
         */
        fun clearAll() {
            removeKeys(listOf(KEY_CACHE_CURRENT, KEY_CACHE_TEACHER, KEY_CACHE_USER))
        }
    }
}
