/*
 * Holds one ScanResult for a layout. A subclass implements setScanResult, and getScanResult
 * returns whatever mScanResult holds at the time.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.ScanResult;

public abstract class ScanResultBinding extends ViewDataBinding {

    public ScanResult mScanResult;

    public ScanResultBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setScanResult(ScanResult ScanResult);

    public ScanResult getScanResult() {
        return mScanResult;
    }
}
