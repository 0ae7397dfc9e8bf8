/*
 * Lists AppInfo entries under a titled header in one section. Each entry's own selected flag is
 * the source of truth. Row taps and setAllSelected flip flags and call notifyDataChanged. The
 * header bind then recounts the flags, refills selectedKeys, recomputes allSelected and posts a
 * SelectionChangedEvent for full, partial or no selection. The check-all icon is enabled only for
 * a partial selection, so header taps go through its wrapper view.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tiny.tool.team.booster.R;

import java.util.HashSet;
import java.util.List;

public class KeyedListAdapter extends GroupedListAdapter {

    private Context context;

    /**
     * Set on each header bind from the counted entries, so a header tap clears a full selection
     * and selects all otherwise.
     */
    private boolean allSelected = true;

    private String title;

    /**
     * Held by reference, and selection changes are written into these entries.
     */
    private List<AppInfo> items;

    private final int viewTypeCount = 0x01;

    /**
     * Refilled with getKey of each selected entry on every header bind, so getSelectedKeys is only
     * current after that bind has run.
     */
    private HashSet<String> selectedKeys;

    public KeyedListAdapter(Context context, List<AppInfo> items, String title) {
        super(context);
        this.context = context;
        this.title = title;
        this.items = items;
        selectedKeys = new HashSet<>();
    }

    @Override
    public boolean hasHeader(int viewType) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return viewTypeCount;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.ch;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    @Override
    public void onBindHeaderViewHolder(GroupedViewHolder holder, int groupPosition) {
        // Cleared before counting so that keys of entries deselected since the last bind are
        // dropped; duplicate keys collapse into one set element.
        selectedKeys.clear();
        int selected = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selected++;
                selectedKeys.add(items.get(i).getKey());
            }
        }
        // Example: 4 of 4 selected gives true; 0 of 0 gives false, so a tap on an empty list calls
        // setAllSelected(true).
        allSelected = items.size() == selected && selected != 0;
        ImageView checkAll = (ImageView) holder.getView(R.id.fa);
        if (items.size() == selected && selected != 0) {
            RxBus.getInstance().post(new SelectionChangedEvent(true, false));
            checkAll.setSelected(true);
            checkAll.setEnabled(false);
        } else if (selected == items.size() || selected == 0) {
            // Taken only when no entry is selected, including an empty list, because the full case
            // is checked first.
            RxBus.getInstance().post(new SelectionChangedEvent(false, false));
            checkAll.setSelected(false);
            checkAll.setEnabled(false);
        } else {
            // Partial selection, for example 2 of 5: posts (false, true) and enables the check-all
            // icon.
            RxBus.getInstance().post(new SelectionChangedEvent(false, true));
            checkAll.setSelected(false);
            checkAll.setEnabled(true);
        }
        holder.setText(R.id.o1, title);
        // The wrapper around checkAll takes taps while checkAll is disabled, and toggles every
        // entry from the stored flag.
        View checkAllPad = holder.getView(R.id.km);
        checkAllPad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAllSelected(!allSelected);
            }
        });
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.bh;
    }

    @Override
    public void onBindFooterViewHolder(GroupedViewHolder viewHolder, int groupPosition) {

    }

    @Override
    public int getChildLayout(int childPosition) {
        return R.layout.bq;
    }

    @Override
    public void onBindChildViewHolder(GroupedViewHolder holder, int groupPosition, int childPosition) {
        // Final so that the click listener below toggles this row's entry.
        final AppInfo item = items.get(childPosition);
        View check = holder.getView(R.id.fo);
        check.setSelected(item.isSelected());
        holder.setText(R.id.o5, item.getName());
        holder.setText(R.id.fj, item.getSubtitle());
        View.OnClickListener checkClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleItem(item);
            }
        };
        // Only the R.id.kj view toggles selection; the icon at R.id.fo just shows the current
        // state.
        holder.getView(R.id.kj).setOnClickListener(checkClickListener);
        holder.getView(R.id.ka).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    public void toggleItem(AppInfo item) {
        item.setSelected(!item.isSelected());
        notifyDataChanged();
    }

    /**
     * Sets every entry's flag to the argument, stores it and refreshes; the next header bind
     * recomputes allSelected from the entries.
     */
    public void setAllSelected(boolean allSelected) {
        if (allSelected) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(true);
            }
            this.allSelected = allSelected;
        } else {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
            }
            this.allSelected = allSelected;
        }
        notifyDataChanged();
    }

    public HashSet<String> getSelectedKeys() {
        return selectedKeys;
    }
}
