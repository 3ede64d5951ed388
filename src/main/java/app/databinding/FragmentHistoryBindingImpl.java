/*
 * Binds the history layout to its fragment. The constructor resolves eight view slots, creates one
 * listener for the clear button and requests a full refresh. executeBindings then attaches that
 * listener and links the scroll arrow to the recycler view, both once per full refresh. Nothing is
 * observed, and a clear-button tap comes back through _internalCallbackOnClick to the fragment
 * current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.discount_calculator.BR;
import com.meldatro.apps.discount_calculator.R;
import com.meldatro.apps.discount_calculator.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.discount_calculator.ui.main.HistoryFragment;
import com.meldatro.apps.discount_calculator.view.ScrollArrowView;

import adapters.BindingAdapters;
import app.ui.main.MainViewModel;
import callback.OnClickListenerImpl;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding implements OnClickListenerImpl.Listener {

    /**
     * Slots 3 to 7 are found by view id; slots 0 to 2 (the root, the clear button and the scroll
     * arrow) come from layout tags, giving eight slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.fragmentHistoryTitleText, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // click listeners
    public final View.OnClickListener mCallback3;

    public FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (LinearLayout) bindings[4]
            , (KRecyclerView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (ScrollArrowView) bindings[2]
            , (NestedScrollView) bindings[3]
            , (SwipeRefreshLayout) bindings[6]
            , (TextView) bindings[5]
            );
        this.clearButton.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollViewArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x4 is enough, because executeBindings tests no other bit.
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
        // The fragment fills the activity variable here, as on the calculator screen.
        if (BR.fragment == variableId) {
            setActivity((HistoryFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 and the rebind it requests cause no view work, since executeBindings reads only 0x4;
     * the fragment is looked up at click time.
     */
    public void setActivity(HistoryFragment Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only stores the view model, with no dirty bit or rebind; no binding here reads it.
     */
    public void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so a setActivity call during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.clearButton.setOnClickListener(mCallback3);
            // Called with the recycler view rather than the NestedScrollView, once per full
            // refresh; how the arrow follows it is decided inside BindingAdapters.
            BindingAdapters.bindScrollArrowWithList(this.scrollViewArrow, this.recyclerView);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A click before setActivity runs, or after it is given null, calls nothing.
        HistoryFragment activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            activity.onClearClicked(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
