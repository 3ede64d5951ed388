/*
 * Finds the sixteen views of the native ad layout and stores a nativeAd value, but binds nothing
 * into the views. The constructor maps fifteen ids plus the root into an array, hands the views to
 * the base class, and schedules one pass through invalidateAll. That pass only zeroes the flags.
 * setNativeAd keeps the reference without raising a flag, so nothing here copies ad content into
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ads.nativead.NativeAdLayout;

import com.meldatro.apps.discount_calculator.BR;
import com.meldatro.apps.discount_calculator.R;

public class NativeAdBindingImpl extends NativeAdBinding  {

  /**
   * Slots 1 to 15 come from these ids, and slot 0 is the root. Several ids differ from the field
   * names; for example, nativeAdIconView feeds iconView and nativeAdProgressBar feeds progressBar.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nativeAdView, 1);
    sViewsWithIds.put(R.id.inputLayout, 2);
    sViewsWithIds.put(R.id.topLayout, 3);
    sViewsWithIds.put(R.id.iconImage, 4);
    sViewsWithIds.put(R.id.nativeAdContentLayout, 5);
    sViewsWithIds.put(R.id.adPriceView, 6);
    sViewsWithIds.put(R.id.headlineView, 7);
    sViewsWithIds.put(R.id.adStoreView, 8);
    sViewsWithIds.put(R.id.mediaView, 9);
    sViewsWithIds.put(R.id.nativeAdIconView, 10);
    sViewsWithIds.put(R.id.adChoicesView, 11);
    sViewsWithIds.put(R.id.nativeAdFooterLayout, 12);
    sViewsWithIds.put(R.id.callToActionButton, 13);
    sViewsWithIds.put(R.id.bodyView, 14);
    sViewsWithIds.put(R.id.nativeAdProgressBar, 15);
  }

  /**
   * Every bit is set until invalidateAll replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;
  public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.gms.ads.nativead.AdChoicesView) bindings[11]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[14]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ProgressBar) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.Button) bindings[13]
      , (android.widget.LinearLayout) bindings[12]
      , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
      , (com.google.android.gms.ads.nativead.MediaView) bindings[9]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[8]
      , (android.widget.RelativeLayout) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.LinearLayout) bindings[2]
      );
    // Only the root has its tag cleared. The other fifteen views were found by id.
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 only makes hasPendingBindings report work until the first pass, because
        // executeBindings checks no bit.
        mDirtyFlags = 0x2L;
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
    // nativeAd is the only variable this layout accepts. Any other id returns false so the caller can
    // tell it was not applied.
    if (BR.nativeAd == variableId) {
      setNativeAd((NativeAdLayout) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the reference only. It raises no flag, requests no rebind, and executeBindings does not
   * read it.
   */
  public void setNativeAd(NativeAdLayout nativeAd) {
    this.nativeAd = nativeAd;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Zeroing the flags is all this pass does.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
