/*
 * Binds every row from the same layout. onCreateViewHolder ignores the view type and always
 * inflates layoutId, and onBindViewHolder calls bindItem and then sets the row's click. A subclass
 * can call setItemClick itself when its position and item index differ. getData returns the list
 * the adapter holds, not a copy.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter that binds one item per row from a layout; a tap on a row goes to the
 * item click listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<GroupedViewHolder> {
    public interface OnItemClickListener {
        /**
         * position is the adapter position; index the item's index in its list.
         */
        void onItemClick(BaseRecyclerAdapter adapter, GroupedViewHolder holder, int position, int index);
    }

    protected Context mContext;
    protected List<T> dataList;
    private final int layoutId;
    protected OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> dataList) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    protected void bindItem(GroupedViewHolder holder, T item, int position) {
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public GroupedViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
        return new GroupedViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupedViewHolder holder, int position) {
        bindItem(holder, dataList.get(position), position);
        // Here each row is one item, so the position and the index are equal. The click reads
        // onItemClickListener when it happens, so a listener set after binding is still called.
        setItemClick(holder, position, position);
    }

    protected void setItemClick(final GroupedViewHolder holder, final int position, final int index) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, holder, position, index);
            }
        });
    }
}
