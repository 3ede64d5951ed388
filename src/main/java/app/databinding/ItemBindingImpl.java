/*
 * Binds a unit-price row. The constructor maps the root and three texts, creates one click
 * callback and schedules a first pass, which attaches that callback to the row. setItem only
 * stores the CalculationData, while setListener stores the holder and requests a rebind. Clicks
 * reach _internalCallbackOnClick, which calls openTaxDetail on whatever holder is set at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.discount_calculator.BR;
import com.meldatro.apps.discount_calculator.data.CalculationData;

import app.discount.holder.ItemViewHolder;
import callback.OnClickListenerImpl;

public class ItemBindingImpl extends ItemBinding implements OnClickListenerImpl.Listener {

  public static final SparseIntArray sViewsWithIds;
  static {
    // No id map is needed: the root row and the three texts sit in slots 0 to 3.
    sViewsWithIds = null;
  }
  public final android.widget.LinearLayout mboundView0;
  public final android.view.View.OnClickListener mCallback1;

  public long mDirtyFlags = -1L;
  public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the slot count: the root plus three texts. The casts below throw if a slot holds
    // another view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  public ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.priceView.setTag(null);
    this.discountView.setTag(null);
    this.finalPriceView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first pass has a listener to attach; its 1 comes back as
    // sourceId and goes unchecked.
    mCallback1 = new OnClickListenerImpl(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks the first pass and is the only bit executeBindings acts on. 0x2 comes from
        // setListener, and setItem raises no bit.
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
    if (BR.item == variableId) {
      setItem((CalculationData) variable);
    }
    else if (BR.listener == variableId) {
      setListener((ItemViewHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(CalculationData item) {
    // Sets no dirty bit and requests no rebind, so a new item changes nothing on screen through
    // this binding.
    this.item = item;
  }
  public void setListener(ItemViewHolder listener) {
    // The click reads this.listener when it fires, so no re-attach is needed.
    this.listener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 5 is the id the mapper's BR table names listener.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // The click listener is attached only on the initial binding pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // With no holder set, a click does nothing.
    ItemViewHolder listener = this.listener;
    if (listener != null) {
      listener.openTaxDetail(callbackArg_0);
    }
  }
}
