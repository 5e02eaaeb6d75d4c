/*
 * Wraps one ScanResult in a class distinct from ScanResultItem.
 */
package model.wrapper

import com.ixbetor.ixbetor.domains.ScanResult

class ScanResultEntry(val item: ScanResult)
