/*
 * Lets one handler serve many views. Each listener carries a fixed source id, and a click forwards
 * that id together with the clicked view, so the handler tells the views apart by id.
 */
package callback;

/**
 * The click shim of the data bindings: each bound click listener reports to its binding's handler
 * with the source id it was made with.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public ClickCallback(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
