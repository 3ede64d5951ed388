/*
 * Binds the calculator layout to its fragment. The constructor resolves 27 view slots, builds four
 * click listeners and requests a full refresh. On that refresh executeBindings attaches the
 * listeners, writes starting helper texts showing zero into the three input wrappers and links the
 * scroll arrow to the scroll view. No field is observed, so later passes triggered by setActivity
 * do no view work. Taps return through _internalCallbackOnClick, which picks the fragment handler
 * by source id and reads the fragment at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.BR;
import com.meldatro.apps.discount_calculator.R;
import com.meldatro.apps.discount_calculator.ui.main.CalculatorFragment;
import com.meldatro.apps.discount_calculator.view.ScrollArrowView;
import com.fauji.commaseparated.widget.CommaSeparatedEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import app.ui.main.MainViewModel;
import callback.OnClickListenerImpl;

public class FragmentMainBindingImpl extends FragmentMainBinding implements OnClickListenerImpl.Listener {

    /**
     * Slots 9 to 26 are found by view id; slots 0 to 8 come from layout tags, so the array holds
     * 27 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.inputLayout, 10);
        sViewsWithIds.put(R.id.typeRadioGroup, 11);
        sViewsWithIds.put(R.id.typeRadioPercent, 12);
        sViewsWithIds.put(R.id.amountRadio, 13);
        sViewsWithIds.put(R.id.discountInput, 14);
        sViewsWithIds.put(R.id.amountInput, 15);
        sViewsWithIds.put(R.id.extraInput, 16);
        sViewsWithIds.put(R.id.detailLayout, 17);
        sViewsWithIds.put(R.id.amountLabel, 18);
        sViewsWithIds.put(R.id.extraLabel, 19);
        sViewsWithIds.put(R.id.resultLabel, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.amountFocusInput, 22);
        sViewsWithIds.put(R.id.listLayout, 23);
        sViewsWithIds.put(R.id.amountValueText, 24);
        sViewsWithIds.put(R.id.extraValueText, 25);
        sViewsWithIds.put(R.id.resultValueText, 26);
    }
    // views
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView5;
    public final LinearLayout mboundView7;
    // click listeners
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback25;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback23;

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must line up with sViewsWithIds and the layout tags; the local field
        // count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (CommaSeparatedEditText) bindings[16]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (LinearLayout) bindings[17]
            , (CommaSeparatedEditText) bindings[15]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[18]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[23]
            , (RecyclerView) bindings[21]
            , (ConstraintLayout) bindings[0]
            , (ScrollArrowView) bindings[8]
            , (NestedScrollView) bindings[9]
            , (LinearLayout) bindings[10]
            , (CommaSeparatedEditText) bindings[14]
            , (TextInputLayout) bindings[1]
            , (AppCompatRadioButton) bindings[12]
            , (AppCompatRadioButton) bindings[13]
            , (RadioGroup) bindings[11]
            , (AppCompatEditText) bindings[22]
            );
        // Clears the layout tags that marked the tagged views for mapBindings.
        this.clearLayout.setTag(null);
        this.extraInputLayout.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.amountInputLayout.setTag(null);
        this.calculatorRoot.setTag(null);
        this.scrollViewArrow.setTag(null);
        this.discountInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListenerImpl(this, 4);
        mCallback25 = new OnClickListenerImpl(this, 2);
        mCallback24 = new OnClickListenerImpl(this, 3);
        mCallback23 = new OnClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is needed, since executeBindings tests 0x4 alone.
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
        // Here the activity variable takes BR.fragment, not the BR.activity of the activity bindings.
        if (BR.fragment == variableId) {
            setActivity((CalculatorFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            // Any id other than fragment or viewModel, including BR.activity, is refused with
            // false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no check in executeBindings tests, so the requested pass only clears
     * flags; the handlers read the new fragment on the next tap.
     */
    public void setActivity(CalculatorFragment Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Stores the view model without a dirty bit or rebind; no binding here reads it.
     */
    public void setViewModel(MainViewModel ViewModel) {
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
            // Flags are copied and zeroed under the lock, so a bit set during this pass triggers
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after invalidateAll. For example, flags of 0x1 from setActivity alone give 0x1 &
        // 0x4 = 0, so nothing below is repeated.
        if ((dirtyFlags & 0x4L) != 0) {

            // Wiring: clearLayout goes to id 3 onClearClicked, mboundView4 to id 1 onAddClicked,
            // mboundView5 to id 2 onResetClicked and mboundView7 to id 4 onCalculateClicked.
            this.clearLayout.setOnClickListener(mCallback24);
            // The helper text is the label resource plus a fixed zero suffix, so a label L becomes
            // "L : 0%". It is set only on a full refresh, so text the fragment writes later stays
            // until invalidateAll runs again.
            this.extraInputLayout.setHelperText(this.extraInputLayout.getResources().getString(R.string.tariff_label) + " : 0%");
            this.mboundView4.setOnClickListener(mCallback23);
            this.mboundView5.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback26);
            // Same pattern with a unit taken from R.string.won: label L and unit U give "L : 0U",
            // with no space before the unit.
            this.amountInputLayout.setHelperText(this.amountInputLayout.getResources().getString(R.string.discount_label) + " : 0" + this.amountInputLayout.getResources().getString(R.string.won));
            // Links the arrow to the NestedScrollView here, whereas the history screen links its
            // arrow to a recycler view.
            BindingAdapters.bindScrollArrow(this.scrollViewArrow, this.scrollView);
            this.discountInputLayout.setHelperText(this.discountInputLayout.getResources().getString(R.string.discount_price_label) + " : 0%");
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The fragment is read once per tap; if none is set, every case skips its handler.
        CalculatorFragment activity = mActivity;
        boolean activityJavaLangObjectNull = false;
        // activity != null





        switch(sourceId) {
            // Cases follow source ids 4, 2, 3 and 1; with no default, any other id leaves the
            // switch and does nothing.
            case 4: {
                // activity.onCalculateClicked(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onCalculateClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity.onResetClicked(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onResetClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity.onClearClicked(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClearClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // activity.onAddClicked(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onAddClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
