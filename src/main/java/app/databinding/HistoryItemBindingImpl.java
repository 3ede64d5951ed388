/*
 * Finds the history row's views and, on the first binding pass, attaches seven click listeners
 * that forward to the view holder's share, delete, expand and item-click actions. Each listener
 * carries its own source id, and _internalCallbackOnClick switches on that id to pick the action,
 * reading the holder at click time. Share, delete and expand can each be reached from two views:
 * an unnamed button and the named field. Setting the holder requests a rebind, but views are only
 * changed on the pass that follows invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.meldatro.apps.discount_calculator.BR;
import com.meldatro.apps.discount_calculator.R;
import com.meldatro.apps.discount_calculator.ui.viewholder.CalculationResultHistoryViewHolder;

import app.entity.CalculationHistory;
import callback.OnClickListenerImpl;

public class HistoryItemBindingImpl extends HistoryItemBinding implements OnClickListenerImpl.Listener {

  /**
   * Slots 8 to 16 of the bindings array come from these ids. Slot 0 is the root, and slots 1 to 7
   * are views found without an id. Slot 8 feeds menuLayout, and slot 16, taken from the emptyView
   * id, feeds detailsLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calculationItemContentLayout, 8);
    sViewsWithIds.put(R.id.footerLayout, 9);
    sViewsWithIds.put(R.id.totalView, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.recyclerView, 12);
    sViewsWithIds.put(R.id.amountView, 13);
    sViewsWithIds.put(R.id.dateView, 14);
    sViewsWithIds.put(R.id.titleView, 15);
    sViewsWithIds.put(R.id.emptyView, 16);
  }
  public final android.widget.ImageButton mboundView1;
  public final android.widget.ImageButton mboundView2;
  public final android.widget.ImageButton mboundView3;
  public final android.widget.LinearLayout mboundView4;
  public final android.view.View.OnClickListener mCallback7;
  public final android.view.View.OnClickListener mCallback5;
  public final android.view.View.OnClickListener mCallback3;
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback4;

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;
  public HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  public HistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[15]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.TextView) bindings[14]
      , (android.widget.ImageButton) bindings[6]
      , (android.view.View) bindings[11]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.ImageButton) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (android.widget.RelativeLayout) bindings[0]
      , (android.widget.ImageButton) bindings[7]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[13]
      );
    // Clears the tag on the root and on each view in slots 1 to 7. These are the views that get
    // listeners. setRootTag then ties the root to this binding.
    this.deleteButton.setTag(null);
    this.mboundView1 = (android.widget.ImageButton) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageButton) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.ImageButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.shareButton.setTag(null);
    this.contentLayout.setTag(null);
    this.expandButton.setTag(null);
    setRootTag(root);
    // Source ids 1 to 7 match the case labels in _internalCallbackOnClick. executeBindings pairs
    // each one with a view; for example, deleteButton gets 6 and mboundView1 gets 1.
    mCallback7 = new OnClickListenerImpl(this, 7);
    mCallback5 = new OnClickListenerImpl(this, 5);
    mCallback3 = new OnClickListenerImpl(this, 3);
    mCallback1 = new OnClickListenerImpl(this, 1);
    mCallback2 = new OnClickListenerImpl(this, 2);
    mCallback6 = new OnClickListenerImpl(this, 6);
    mCallback4 = new OnClickListenerImpl(this, 4);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks the first pass and is the only bit executeBindings checks. setHolder adds 0x2,
        // and setItem raises nothing.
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
      setItem((CalculationHistory) variable);
    }
    else if (BR.holder == variableId) {
      setHolder((CalculationResultHistoryViewHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(CalculationHistory item) {
    // This stores the item only. No flag is raised and executeBindings reads nothing from it.
    this.item = item;
  }
  /**
   * Raises 0x2 and requests a rebind. Since executeBindings acts only on 0x4, the new holder takes
   * effect through the click path, which reads this field at click time.
   */
  public void setHolder(CalculationResultHistoryViewHolder holder) {
    this.holder = holder;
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
    // Taking and zeroing the flags together means a setHolder call made during binding schedules a
    // new pass instead of being dropped.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Click listeners are attached only on the initial binding pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deleteButton.setOnClickListener(mCallback6);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.shareButton.setOnClickListener(mCallback5);
            this.expandButton.setOnClickListener(mCallback7);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case copies the holder to a local before the null check, so a click made while the
    // holder is null does nothing. Example: a tap on shareButton arrives with id 5 and calls
    // onShareClick, the same action id 1 from mboundView1 triggers.
    switch(sourceId) {
      case 1: {
        CalculationResultHistoryViewHolder holder = this.holder;
        if (holder != null) {
          holder.onShareClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        CalculationResultHistoryViewHolder holder = this.holder;
        if (holder != null) {
          holder.onDeleteClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        CalculationResultHistoryViewHolder holder = this.holder;
        if (holder != null) {
          holder.onExpandClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        CalculationResultHistoryViewHolder holder = this.holder;
        if (holder != null) {
          holder.onItemClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        CalculationResultHistoryViewHolder holder = this.holder;
        if (holder != null) {
          holder.onShareClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        CalculationResultHistoryViewHolder holder = this.holder;
        if (holder != null) {
          holder.onDeleteClick(callbackArg_0);
        }
        break;
      }
      case 7: {
        CalculationResultHistoryViewHolder holder = this.holder;
        if (holder != null) {
          holder.onExpandClick(callbackArg_0);
        }
        break;
      }
      // Any id outside 1 to 7 is ignored.
      default:
        break;
    }
  }
}
