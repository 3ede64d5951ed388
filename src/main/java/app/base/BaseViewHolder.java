/*
 * Base for list row holders: subclasses fill the row in bind. After construction, the adapter
 * hands over the parent list, the CustomMultiItemAdapter and a context through the setters. Until
 * those setters run, the matching getters return null, so bind code that reads them depends on the
 * adapter setting them first.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter;

/**
 * Base of every list row: keeps the parent list, its adapter and the context, and binds one item.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private ViewGroup parentView;
    private CustomMultiItemAdapter customAdapter;
    private Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object item);

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParent(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public CustomMultiItemAdapter getCustomAdapter() {
        return customAdapter;
    }

    public void setCustomAdapter(CustomMultiItemAdapter customAdapter) {
        this.customAdapter = customAdapter;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
