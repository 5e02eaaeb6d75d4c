/*
 * Base binding for a single status image driven by a ScanResult. setScanResultEntry is abstract,
 * so a subclass stores the entry and decides what the image shows, and getScanResultEntry returns
 * what was stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.ScanResult;

public abstract class PickUpStateBinding extends ViewDataBinding {
    public final AppCompatImageView statusView;

    protected ScanResult mScanResultEntry;

    public PickUpStateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
    }

    public abstract void setScanResultEntry(ScanResult scanResultEntry);

    public ScanResult getScanResultEntry() {
        return mScanResultEntry;
    }
}
