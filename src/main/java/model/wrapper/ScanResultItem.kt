/*
 * Wraps one ScanResult in a class distinct from ScanResultEntry.
 */
package model.wrapper

import com.ixbetor.ixbetor.domains.ScanResult

class ScanResultItem(val item: ScanResult)
