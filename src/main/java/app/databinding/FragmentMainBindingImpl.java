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

import com.meldatro.apps.discount_calculator.ui.main.CalculatorFragment;
import com.meldatro.apps.discount_calculator.view.ScrollArrowView;
import com.fauji.commaseparated.widget.CommaSeparatedEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import app.ui.main.MainViewModel;
import callback.OnClickListenerImpl;

public class FragmentMainBindingImpl extends FragmentMainBinding implements OnClickListenerImpl.Listener {

    /**
     * Slots 9 to 26 hold views found by id. Slots 0 to 8 are tagged views with binding
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296725, 9);
        sViewsWithIds.put(2131296780, 10);
        sViewsWithIds.put(2131296806, 11);
        sViewsWithIds.put(2131296804, 12);
        sViewsWithIds.put(2131296805, 13);
        sViewsWithIds.put(2131296802, 14);
        sViewsWithIds.put(2131296690, 15);
        sViewsWithIds.put(2131296439, 16);
        sViewsWithIds.put(2131296540, 17);
        sViewsWithIds.put(2131296692, 18);
        sViewsWithIds.put(2131296441, 19);
        sViewsWithIds.put(2131296477, 20);
        sViewsWithIds.put(2131296702, 21);
        sViewsWithIds.put(2131296837, 22);
        sViewsWithIds.put(2131296701, 23);
        sViewsWithIds.put(2131296693, 24);
        sViewsWithIds.put(2131296442, 25);
        sViewsWithIds.put(2131296478, 26);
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
        // 27 slots: 9 tagged views (0 to 8) plus 18 id-mapped views (9 to 26).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order does not follow the parameter order. For example, discountInputLayout is
        // bindings[1] while amountInputLayout is bindings[2]. Each cast must match the view in
        // that slot.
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
        // Tags are cleared only on views that carry a binding expression; the id-mapped views were
        // never tagged.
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
                // Bit 0x4 is full invalidation. The 0x1 bit set by setActivity is never tested in
                // executeBindings.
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
        // Here the activity variable id is 2, not the 1 used by the activity bindings; the view
        // model stays at 6.
        if (2 == variableId) {
            setActivity((CalculatorFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(CalculatorFragment Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Only stores the reference; no flag is set and no rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything here runs only on full invalidation, so the helper texts start at zero values
        // and this binding does not update them afterwards.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clearLayout.setOnClickListener(mCallback24);
            // The helper text is a resource string followed by " : 0%". The amount helper below
            // instead appends " : 0" and then a second resource string.
            this.extraInputLayout.setHelperText(this.extraInputLayout.getResources().getString(2131820784) + " : 0%");
            this.mboundView4.setOnClickListener(mCallback23);
            this.mboundView5.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback26);
            this.amountInputLayout.setHelperText(this.amountInputLayout.getResources().getString(2131820836) + " : 0" + this.amountInputLayout.getResources().getString(2131820874));
            // The arrow is bound to scrollView in slot 9, which the constructor has already
            // assigned.
            BindingAdapters.bindScrollArrow(this.scrollViewArrow, this.scrollView);
            this.discountInputLayout.setHelperText(this.discountInputLayout.getResources().getString(2131820861) + " : 0%");
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // While the fragment is null, every case does nothing. There is no default, so unknown ids
        // also do nothing.
        CalculatorFragment activity = mActivity;
        boolean activityJavaLangObjectNull = false;
        // activity != null





        switch(sourceId) {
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
