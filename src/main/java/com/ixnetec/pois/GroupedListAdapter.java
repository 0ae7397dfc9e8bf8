/*
 * Flattens groups into one position space without storing positions. Every count, type lookup and
 * bind walks the groups from zero through the abstract count methods, so the cost grows with the
 * number of groups. The base adapter gets layout 0 and an empty list, and rows come only from the
 * overrides here. Layout ids serve as view types, so onCreateViewHolder inflates the type
 * directly.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over groups: each group shows its header (if it has one), its children,
 * then its footer (if it has one). A tap on a header goes to the header click listener, a tap on
 * a child to the item click listener with the group and the child's index.
 */
public abstract class GroupedListAdapter extends BaseRecyclerAdapter<Object> {
    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedListAdapter adapter, GroupedViewHolder holder, int groupPosition);
    }

    /**
     * These row kinds are used only by locate and onBindViewHolder. They are never returned as
     * view types; layout ids are.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_CHILD = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * This may be null, in which case header taps do nothing.
     */
    private OnHeaderClickListener onHeaderClickListener;

    public GroupedListAdapter(Context context) {
        super(context, 0, new ArrayList<Object>());
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int groupPosition);

    public abstract int getFooterLayout(int groupPosition);

    /**
     * This is called with the child's index within its group, not with a view type or a group
     * position, so children at the same index in different groups share a layout.
     */
    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(GroupedViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(GroupedViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(GroupedViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    /**
     * Rebinds every row, headers included.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Sums header, children and footer per group. For example, a group with a header and 3
        // children plus a group with only a header gives 4 + 1 = 5.
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += sizeOf(group);
        }
        return count;
    }

    private int sizeOf(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /**
     * The group, the row type and the child index (or -1) of an adapter position.
     */
    private int[] locate(int position) {
        // Example: group A has a header and 2 children, and group B has a header, 1 child and a
        // footer. Position 4 is at least A's size 3, so it becomes 1 within B. B has a header and
        // 1 is not 0, so it drops to 0. That is below B's 1 child, giving {1, TYPE_CHILD, 0}.
        for (int group = 0; group < getGroupCount(); group++) {
            int size = sizeOf(group);
            if (position < size) {
                if (hasHeader(group)) {
                    if (position == 0) {
                        return new int[]{group, TYPE_HEADER, -1};
                    }
                    position--;
                }
                if (position < getChildrenCount(group)) {
                    return new int[]{group, TYPE_CHILD, position};
                }
                // The position is past the children but still inside the group's size, so this
                // group must have a footer.
                return new int[]{group, TYPE_FOOTER, -1};
            }
            position -= size;
        }
        // This is reached only when the position is at or beyond getItemCount(). The message shows
        // what is left after the last group, not the original position.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // Rows that resolve to the same layout id share recycled holders, whether they are
        // headers, footers or children.
        int layout = at[1] == TYPE_HEADER ? getHeaderLayout(at[0])
                : at[1] == TYPE_FOOTER ? getFooterLayout(at[0]) : getChildLayout(at[2]);
        return layout;
    }

    @Override
    public GroupedViewHolder onCreateViewHolder(ViewGroup parent, int layout) {
        // layout is the value getItemViewType returned, so it is a layout resource id.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new GroupedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GroupedViewHolder holder, int position) {
        // The array is final so the click lambda keeps the group it was bound with. A later bind
        // of the same holder replaces the listener.
        final int[] at = locate(position);
        switch (at[1]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder(holder, at[0]);
                // The listener field is read when the tap happens, so a listener set after binding
                // still receives taps.
                holder.itemView.setOnClickListener(v -> {
                    if (onHeaderClickListener != null) {
                        onHeaderClickListener.onHeaderClick(this, holder, at[0]);
                    }
                });
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder(holder, at[0]);
                break;
            default:
                onBindChildViewHolder(holder, at[0], at[2]);
                setItemClick(holder, at[0], at[2]);
                break;
        }
    }
}
