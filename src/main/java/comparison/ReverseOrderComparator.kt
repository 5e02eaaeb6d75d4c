/*
 * Orders comparables descending by swapping operands; reversing it returns the ascending
 * singleton.
 */
package comparison

object ReverseOrderComparator : Comparator<Comparable<Any?>> {
  override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)
  override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
