/*
 * Applies the view-holder reuse pattern. A row is inflated only when the list has no view to
 * reuse, and its GroupedViewHolder is kept in the view's tag. Subclasses fill each row in
 * bindItem. The list is kept by reference, so callers that change it must call
 * notifyDataSetChanged themselves.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A ListView / GridView adapter that binds one item per cell from a layout.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> dataList;
    private final int layoutId;

    public BaseListAdapter(Context context, int layoutId, List<T> dataList) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    protected abstract void bindItem(GroupedViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay fixed when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupedViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false so the AdapterView attaches the row itself; parent is still
            // passed so the row's layout params are read.
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            holder = new GroupedViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupedViewHolder) convertView.getTag();
        }
        bindItem(holder, getItem(position), position);
        return convertView;
    }
}
