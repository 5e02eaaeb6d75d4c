/*
 * Provides one shared natural-order comparator for any comparable type, and a comparison of
 * nullable values that puts null first.
 */
package comparison

object ComparisonUtils {
  fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrderComparator as Comparator<T>
  }

  fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    // Two nulls already returned 0 through the identity check, so a single null sorts before any
    // value.
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b as Any)
  }
}
