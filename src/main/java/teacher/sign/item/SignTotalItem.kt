package teacher.sign.item

import com.ixbetor.ixbetor.domains.SignTotal

/**
 * One month's header row in the teacher's year totals; the month's course rows follow it.
 */
class SignTotalItem(val signTotal: SignTotal)
