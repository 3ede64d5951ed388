/*
 * Binds a result row with no work of its own. The constructor maps the root and three texts,
 * clears their tags, records itself on the root and schedules one pass. setVariable accepts only
 * BR.data and BR.listener and stores them. executeBindings just clears the flags, and no click
 * listener is attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.discount_calculator.BR;
import com.meldatro.apps.discount_calculator.data.UnitPriceData;

import app.discount.holder.UnitPriceViewHolder;

public class UnitPriceItemBindingImpl extends UnitPriceItemBinding  {

  public static final SparseIntArray sViewsWithIds;
  static {
    // No id map is needed: the root row and the three texts sit in slots 0 to 3.
    sViewsWithIds = null;
  }
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;
  public UnitPriceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the slot count; a view of another type in a slot makes the casts below throw.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  public UnitPriceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.priceText.setTag(null);
    this.discountText.setTag(null);
    this.finalPriceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks the first pass. setData and setListener raise no bit, and executeBindings
        // binds nothing.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only the first pass leaves flags set, so this is true just between construction and the
        // first executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The key is BR.data, not BR.item, so passing the row through BR.item returns false and stores
    // nothing.
    if (BR.data == variableId) {
      setData((UnitPriceData) variable);
    }
    else if (BR.listener == variableId) {
      setListener((UnitPriceViewHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setData(UnitPriceData data) {
    this.data = data;
  }
  public void setListener(UnitPriceViewHolder listener) {
    this.listener = listener;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are cleared under the same lock invalidateAll uses to set them.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
