/*
 * Builds the banner row's binding from an inflated banner layout. The constructor pulls the root,
 * placeholder and ad container from the mapped slots, clears their tags, records itself on the
 * root and schedules one binding pass. That pass only clears the dirty flags, because nothing in
 * the layout reads a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.discount.holder.BannerViewHolder;

import com.meldatro.apps.discount_calculator.BR;

public class BannerBindingImpl extends BannerBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    // No id map is needed: the root is slot 0, the placeholder slot 1 and the ad container slot 2.
    sViewsWithIds = null;
  }
  public final android.widget.LinearLayout mboundView0;

  /**
   * The constructor's invalidateAll replaces -1 with 0x4 before the binding is returned.
   */
  public long mDirtyFlags = -1L;
  public BannerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the number of slots mapBindings fills; a view of the wrong type in a slot makes the
    // casts below throw.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  public BannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2]
      , (android.view.View) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.adContainer.setTag(null);
    this.placeholder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks the first pass. setItem and setListener raise no bit, and executeBindings
        // binds nothing.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings sets the flags to 0.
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
    if (BR.item == variableId) {
      setItem((String) variable);
    }
    else if (BR.listener == variableId) {
      setListener((BannerViewHolder) variable);
    }
    else {
      // Any other variable id returns false, telling the caller this layout does not declare it.
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(String item) {
    this.item = item;
  }
  public void setListener(BannerViewHolder listener) {
    this.listener = listener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
