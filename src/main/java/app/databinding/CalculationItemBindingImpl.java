/*
 * Finds the calculation item's views once, holds a data object and a click handler, and wires one
 * inner layout so its clicks go to the handler's share action. The constructor maps the views into
 * an array and stores them. It then calls invalidateAll, which schedules the first pass, and that
 * pass attaches the listener. Setting the handler requests another pass, but the handler is read
 * only when a click arrives, so one set after the first pass still gets clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.discount_calculator.BR;
import com.meldatro.apps.discount_calculator.R;
import com.meldatro.apps.discount_calculator.data.CalculationData;

import app.discount.holder.CalculationViewHolder;
import callback.OnClickListenerImpl;

public class CalculationItemBindingImpl extends CalculationItemBinding implements OnClickListenerImpl.Listener {

  /**
   * Slots 2 to 6 of the bindings array come from these ids. Slot 0 is the root, passed as
   * emptyLayout, and slot 1 is found without an id.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calculationItemContentLayout, 2);
    sViewsWithIds.put(R.id.totalView, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.amountView, 6);
  }
  public final android.widget.LinearLayout mboundView1;
  public final android.view.View.OnClickListener mCallback1;

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;
  public CalculationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  public CalculationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2]
      , (android.view.View) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.emptyLayout.setTag(null);
    setRootTag(root);
    // The listener calls back into this binding with source id 1. _internalCallbackOnClick ignores
    // the id and always calls onShareClick.
    mCallback1 = new OnClickListenerImpl(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks the first pass and is the only bit executeBindings acts on. 0x2 comes from
        // setClickHandler, and setData raises no bit.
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
    if (BR.data == variableId) {
      setData((CalculationData) variable);
    }
    else if (BR.clickHandler == variableId) {
      setClickHandler((CalculationViewHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the reference only. No rebind is requested, and executeBindings never reads this field.
   */
  public void setData(CalculationData data) {
    this.data = data;
  }
  public void setClickHandler(CalculationViewHolder clickHandler) {
    this.clickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed in one locked step. A bit raised while binding runs is then
    // kept for the next pass rather than lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // The click listener is attached only on the initial binding pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The handler is copied to a local once, so the null check and the call see the same object. A
    // click that arrives before any handler is set does nothing.
    CalculationViewHolder clickHandler = this.clickHandler;
    if (clickHandler != null) {
      clickHandler.onShareClick(callbackArg_0);
    }
  }
}
