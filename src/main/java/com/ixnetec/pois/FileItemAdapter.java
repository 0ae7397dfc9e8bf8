/*
 * Single-group grouped-list adapter over FileItem objects, with a header that summarises and
 * toggles the selection and one row per file showing its size, name and path. Selection lives on
 * each FileItem. Toggles and selectAll call notifyDataChanged, and the header bind then recounts
 * the flags, posts SelectionChangedEvent and SelectedMbEvent and rebuilds the set of selected
 * paths. getSelectedPaths returns that set, so it reflects the state as of the last header bind.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tiny.tool.team.booster.R;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;

public class FileItemAdapter extends GroupedListAdapter {
    /**
     * Returned as the group count, so the adapter has exactly one group.
     */
    private final int itemType = 1;
    private boolean allSelected;
    private List<FileItem> items;
    /**
     * Paths of the selected items, cleared and refilled on each header bind. getSelectedPaths
     * returns this same set instance.
     */
    private HashSet<String> selectedPaths;
    private Context context;
    public FileItemAdapter(Context context , List<FileItem> items) {
        super(context);
        this.context = context;
        this.items = items;
        selectedPaths = new HashSet<>();
    }

    @Override
    public int getChildrenCount(int group) {
        return items.size();
    }

    @Override
    public boolean hasHeader(int group) {
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(GroupedViewHolder holder, int group) {
        // Clearing first stops deselected paths from lingering, and duplicate paths collapse into
        // one entry.
        selectedPaths.clear();
        long total = 0;
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).isSelected()){
                total = total + items.get(i).getSize();
                count++;
                selectedPaths.add(items.get(i).getPath());
            }
        }

        // Example: 4 files with 4 selected gives true, while an empty list gives false because
        // count is 0.
        allSelected = items.size() == count && count != 0;
        ImageView imageView = (ImageView) holder.getView(R.id.fa);
        // All selected posts (true, false) and shows the icon selected but disabled. Some selected
        // posts (false, true) with the icon enabled. None, or an empty list, posts (false, false)
        // with the icon unselected and disabled.
        if(items.size()==count && count!=0) {
            RxBus.getInstance().post(new SelectionChangedEvent(true, false));
            imageView.setSelected(true);
            imageView.setEnabled(false);
        }else if(count!= items.size() && count != 0){
            RxBus.getInstance().post(new SelectionChangedEvent(false, true));
            imageView.setSelected(false);
            imageView.setEnabled(true);
        }else {
            RxBus.getInstance().post(new SelectionChangedEvent(false, false));
            imageView.setSelected(false);
            imageView.setEnabled(false);
        }

        // Bytes are rounded half up to two decimal places of MB, for example 3,145,728 bytes gives
        // 3.0.
        double totalMB = new BigDecimal(total / 1024.0 / 1024.0).setScale(
                2, BigDecimal.ROUND_HALF_UP).doubleValue();
        SelectedMbEvent event = new SelectedMbEvent(totalMB);
        RxBus.getInstance().post(event);
        holder.setText(R.id.ob, "" + count);
        // The click listener goes on the icon's wrapper, which takes taps while the icon is
        // disabled, and is reattached on each bind.
        holder.getView(R.id.km).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll(!allSelected);
            }
        });
    }

    @Override
    public boolean hasFooter(int group) {
        return true;
    }

    @Override
    public void onBindChildViewHolder(GroupedViewHolder holder, int group, int child) {
        final FileItem item = items.get(child);
        double MB = new BigDecimal(item.getSize() / 1024.0 / 1024.0).setScale(
                2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.getView(R.id.fo).setSelected(item.isSelected());
        holder.setText(R.id.ob, MB + "MB");
        holder.setText(R.id.o5, item.getName());
        holder.setText(R.id.o8, item.getPath());
        holder.setImage(R.id.fm, item.getIcon());
        // Each bind replaces the listener, so it toggles the item this holder currently shows.
        holder.getView(R.id.fo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleItem(item);
            }
        });
        holder.getView(R.id.kh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(GroupedViewHolder holder, int group) {}

    @Override
    public int getHeaderLayout(int group) {
        return R.layout.bh;
    }

    @Override
    public int getFooterLayout(int group) {
        return R.layout.dk;
    }

    @Override
    public int getChildLayout(int child) {
        return R.layout.dj;
    }

    @Override
    public int getGroupCount() {
        return itemType;
    }

    public void toggleItem(FileItem item) {
        item.setSelected(!item.isSelected());
        notifyDataChanged();
    }

    /**
     * Gives every item the same flag, records allSelected and rebinds. The header bind then
     * recomputes allSelected and refreshes selectedPaths from the new flags.
     */
    public void selectAll(boolean all){
        if(all){
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(true);
            }
            allSelected = all;
        }else{
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
            }
            allSelected = all;
        }
        notifyDataChanged();
    }

    /**
     * Callers get the live set, which the next header bind clears and refills.
     */
    public HashSet<String> getSelectedPaths(){
        return selectedPaths;
    }

}
