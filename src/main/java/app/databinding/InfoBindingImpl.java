/*
 * Binds an info row. The constructor maps three slots, creates one click callback and schedules a
 * first pass. setItem and setListener store their value, raise a dirty bit and request a rebind.
 * executeBindings copies the InfoData texts into the two views and attaches the click on the first
 * pass only. A click goes through OnClickListenerImpl back to _internalCallbackOnClick, which
 * forwards it to the current holder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.discount.data.InfoData;
import app.discount.holder.InfoViewHolder;
import callback.OnClickListenerImpl;

import com.meldatro.apps.discount_calculator.BR;

public class InfoBindingImpl extends InfoBinding implements OnClickListenerImpl.Listener {

  public static final SparseIntArray sViewsWithIds;
  static {
    // No id map is needed: the root row, the title and the text sit in slots 0 to 2.
    sViewsWithIds = null;
  }
  public final android.widget.LinearLayout mboundView0;
  public final android.view.View.OnClickListener mCallback1;

  public long mDirtyFlags = -1L;
  public InfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  public InfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // The 1 comes back as sourceId on a click; with a single callback it is not checked.
    mCallback1 = new OnClickListenerImpl(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks the first pass, 0x1 comes from setItem and 0x2 from setListener.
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
      setItem((InfoData) variable);
    }
    else if (BR.listener == variableId) {
      setListener((InfoViewHolder) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(InfoData item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 3 is the id the mapper's BR table names item, just as 5 below names listener.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  public void setListener(InfoViewHolder listener) {
    // The click reads this.listener when it fires, so no re-attach is needed.
    this.listener = listener;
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
    long dirtyFlags = 0;
    // Reading and clearing the flags together means a setter on another thread either lands before
    // the copy or leaves its bit set for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    InfoData item = this.item;
    String title = null;
    String text = null;
    // 0x5 covers setItem's bit or the first pass. Example: the first pass (0x4) fills both texts,
    // and a later setItem (0x1) refills them. setListener alone gives 0x2, and 0x2 & 0x5 is 0, so
    // nothing changes. A null item writes null to both views.
    if ((dirtyFlags & 0x5L) != 0) {
        if (item != null) {
            title = item.getTitle();
            text = item.getText();
        }
        TextViewBindingAdapter.setText(this.titleView, title);
        TextViewBindingAdapter.setText(this.textView, text);
    }
    // The click listener is attached only on the initial binding pass.
    if ((dirtyFlags & 0x4L) != 0) {
        this.mboundView0.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The holder is copied once so the null check and the call see the same holder; with no holder
    // set, the click does nothing.
    InfoViewHolder listener = this.listener;
    if (listener != null) {
      listener.onInfoClick(callbackArg_0);
    }
  }
}
