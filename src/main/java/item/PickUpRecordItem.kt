package item

import com.ixbetor.ixbetor.domains.PickUpRecord

/**
 * Wraps one pickup record as a list row, so the adapter can register a binder for it.
 */
class PickUpRecordItem(val record: PickUpRecord)
