/*
 * Binds the web view layout to its activity. The constructor resolves seven view slots, wires one
 * close-button listener and requests a full refresh, after which executeBindings only attaches
 * that listener. No field is observed, so the local field count is zero and onFieldChange always
 * returns false. A tap on the close button comes back through _internalCallbackOnClick and reaches
 * the activity current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.discount_calculator.BR;
import com.meldatro.apps.discount_calculator.R;
import com.meldatro.apps.discount_calculator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.discount_calculator.ui.webview.WebViewActivity;

import callback.OnClickListenerImpl;
import webview.WebViewModel;

public class ActivityWebViewBindingImpl extends ActivityWebViewBinding implements OnClickListenerImpl.Listener {

    /**
     * Slots 2 to 6 are found by view id; slot 0, the root, and slot 1, the close button, are found
     * by layout tag, for seven slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activityWebViewContentLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.webView, 6);
    }
    // click listeners
    public final View.OnClickListener mCallback4;

    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ProgressBar) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (CustomToolbar) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (WebView) bindings[6]
            );
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((WebViewActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so the pass this requests does no view
     * work; the activity is read at click time instead.
     */
    public void setActivity(WebViewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit, notification or rebind follows, and no binding in
     * executeBindings reads it.
     */
    public void setViewModel(WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit 0x4 leads to work, so the listener is attached once per
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // With no switch on sourceId, any click routed here calls onClickClose, and only when an
        // activity has been set.
        WebViewActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.onClickClose(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
