/*
 * Wraps one SignRecord, exposed both as a Java field and through a getter.
 */
package app.sign.holder

import com.ixbetor.ixbetor.domains.SignRecord

class SignRecordHolder(
    @JvmField val item: SignRecord,
) {

    fun getRecord(): SignRecord = item
}
