/*
 * Row types for the parent home list, each wrapping at most one News, with aliases that give them
 * other names.
 */
package app.home

import com.ixbetor.ixbetor.domains.News

/**
 * The "add a child" card of the parent home, shown when no child is bound (and to guests).
 */
class HomeAdd

/**
 * A news row with at most one picture; the row binder reads it as news, the click handler as link.
 */
data class HomeItemOne(val news: News) {
    /**
     * Returns the same News as news, so both names read one object.
     */
    val link: News get() = news
}

/**
 * A news row with two or more pictures; the row binder reads its pictures through student.
 */
data class HomeItemMore(val link: News) {
    /**
     * The same News as link, read under a second name.
     */
    val student: News get() = link
}

// The names the home's view model builds these rows under.
typealias HomeEmpty = HomeAdd
typealias NewsSinglePic = HomeItemOne
typealias NewsMultiPics = HomeItemMore
