/*
 * Connects the settings layout to its activity and view model. The constructor pulls views out of
 * the inflated hierarchy, wires nine click callbacks and marks everything dirty. Setters and the
 * LiveData observer OR bits into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and updates only the views tied to them. Clicks come back
 * through _internalCallbackOnClick, which reads the activity current at that moment, so changing
 * the activity needs no view work. The version LiveData is the one observed field, which is why
 * the constructor passes a local field count of one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.meldatro.apps.discount_calculator.BR;
import com.meldatro.apps.discount_calculator.R;
import com.meldatro.apps.discount_calculator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.discount_calculator.ui.setting.SettingActivity;

import adapters.BindingAdapters;
import callback.OnClickListenerImpl;
import common.utils.CommonUtils;
import app.manager.ActivityHolder;
import settings.SettingViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListenerImpl.Listener {

    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array, 13 to
     * 17; slots 0 to 12 are views found through their layout tags, so the array needs 18 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.contentLayout, 16);
        sViewsWithIds.put(R.id.bottomLayout, 17);
    }
    // views
    public final TextView mboundView1;
    public final TextView mboundView10;
    public final TextView mboundView11;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    // click listeners
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    /**
     * Finds the views for all 18 slots in one pass over the hierarchy, then hands the filled array
     * to the main constructor.
     */
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes here must match sViewsWithIds and the layout tags: a wrong index gives a
        // ClassCastException or the wrong view. The 1 is the local field count for the single
        // observed LiveData.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (NestedScrollView) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[3]
            , (CustomToolbar) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[12]
            );
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag the layout used to mark this view for mapBindings, leaving the tag free
        // for other use.
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        this.versionText.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from the root
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListenerImpl(this, 7);
        mCallback8 = new OnClickListenerImpl(this, 8);
        mCallback5 = new OnClickListenerImpl(this, 5);
        mCallback6 = new OnClickListenerImpl(this, 6);
        mCallback3 = new OnClickListenerImpl(this, 3);
        mCallback4 = new OnClickListenerImpl(this, 4);
        mCallback9 = new OnClickListenerImpl(this, 9);
        mCallback2 = new OnClickListenerImpl(this, 2);
        mCallback1 = new OnClickListenerImpl(this, 1);
        // Field initializers have already set mDirtyFlags to all ones before this line;
        // invalidateAll replaces that with the single full-refresh bit, so the first pass runs
        // every binding once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x8 bit alone already passes both the 0x8 and the
                // 0xd checks in executeBindings, so no other bit is needed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the activity bit 0x2, which leads to no view work in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids come back as false so the caller can tell the variable does not belong to
        // this layout; a known id with a value of the wrong type throws ClassCastException from
        // the cast.
        if (BR.activity == variableId) {
            setActivity((SettingActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference and bit 0x2 change; because no mask in executeBindings includes 0x2, the
     * next pass does no view work, and the new activity is picked up on the next click.
     */
    public void setActivity(SettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is inside the 0xd mask, so the next pass fetches the new view model's version
     * LiveData and moves the observer from the old LiveData to it.
     */
    public void setViewModel(SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the version LiveData registered in executeBindings; no other id is
        // registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelData(LiveData<String> ViewModelData, int fieldId) {
        // 0 stands for a change of the whole observable
        if (fieldId == 0) {
            // Returning true makes the base class schedule a rebind, and bit 0x1 makes that pass
            // read the LiveData value into valueText again.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter or LiveData change
            // arriving during this pass sets fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        String appInfoViewModelAppInfoActivityAppResourcesHolderGetAppInfo = null;
        LiveData<String> viewModelData = null;
        String versionTextGetValue = null;

        // 0xd covers the LiveData, view model and full-refresh bits. For example, after only
        // setViewModel the flags are 0x4: 0x4 & 0xd is nonzero so this block runs, while 0x4 & 0x8
        // is zero so the listeners are not set again.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    viewModelData = viewModel.getVersionLiveData();
                }
                // Runs even when viewModelData is null, so a null view model drops the observer of
                // the previous LiveData; LiveData updates reach the binding only while it has a
                // lifecycle owner.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // With no view model, or a LiveData that holds no value yet, the value stays
                    // null and setVersionText receives null.
                    versionTextGetValue = viewModelData.getValue();
                }
        }
        // App info is read only on a full refresh, so a later change to it shows up only after
        // invalidateAll runs again.
        if ((dirtyFlags & 0x8L) != 0) {

                // read ActivityHolder.AppResourcesHolder.getAppInfo()
                appInfoViewModelAppInfoActivityAppResourcesHolderGetAppInfo = ActivityHolder.AppResourcesHolder.getAppInfo();
        }
        // The listener objects are final, so attaching them and setting the fixed texts once per
        // full refresh is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            // Slot-to-handler pairs: view 1 remove ads, 2 theme, 4 language, 6 more apps, 7
            // rating, 8 share, 9 email, 10 blog, 11 privacy policy; slot 3 is valueText and slot 5
            // shows the app info.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback8);
            this.mboundView11.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            BindingAdapters.setAppInfoText(this.mboundView5, appInfoViewModelAppInfoActivityAppResourcesHolderGetAppInfo);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
            // The version name is looked up through the root view's context on each full refresh;
            // a version name of 1.2.0 shows as "ver 1.2.0".
            TextViewBindingAdapter.setText(this.versionText, "ver " + CommonUtils.getVersionName(getRoot().getContext()));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shares the 0xd mask with the read above, so valueText changes exactly when
            // versionTextGetValue was recomputed.
            BindingAdapters.setVersionText(this.valueText, versionTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The activity is read once per click, so a click before any activity is set, or after
        // setActivity(null), skips the handler without error.
        SettingActivity activity = mActivity;
        boolean activityJavaLangObjectNull = false;

        // sourceId is the number each OnClickListenerImpl was built with; ids outside 1 to 9 reach
        // default and do nothing.
        switch(sourceId) {
            case 1: {
                // activity.onClickRemoveAds(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClickRemoveAds(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity.onClickTheme(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClickTheme(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity.onClickLanguage(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClickLanguage(callbackArg_0);
                }
                break;
            }
            case 4: {
                // activity.onClickMoreApps(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClickMoreApps(callbackArg_0);
                }
                break;
            }
            case 5: {
                // activity.onClickRating(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClickRating(callbackArg_0);
                }
                break;
            }
            case 6: {
                // activity.onClickShare(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClickShare(callbackArg_0);
                }
                break;
            }
            case 7: {
                // activity.onClickSendEmail(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClickSendEmail(callbackArg_0);
                }
                break;
            }
            case 8: {
                // activity.onClickBlog(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClickBlog(callbackArg_0);
                }
                break;
            }
            case 9: {
                // activity.onClickPrivacyPolicy(callbackArg_0)
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.onClickPrivacyPolicy(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getVersionLiveData()
        flag 1 (0x2L): activity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
