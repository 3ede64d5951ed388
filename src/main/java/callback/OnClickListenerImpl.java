/*
 * Lets one listener serve many views. Each instance is created with a fixed source id, and onClick
 * forwards that id together with the clicked view, so the receiver can tell which view fired.
 */
package callback;

import android.view.View;

/**
 * Click listener used by the binding classes: it passes each click on to the binding with the
 * source id it was made with.
 */
public final class OnClickListenerImpl implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListenerImpl(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
