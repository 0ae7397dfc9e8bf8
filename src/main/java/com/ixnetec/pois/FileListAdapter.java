/*
 * Shows scanned files as one list section: a header with a select-all control and the total size
 * of the selection, one row per file, and an empty footer. Each row shows a thumbnail, name,
 * modified time, size and a check icon. Selection lives in each ScanFileInfo flag. Row taps and
 * setAllSelected change flags and call notifyDataChanged. The next header bind then recounts the
 * flags, rebuilds selectedPaths, recomputes allSelected and posts a SelectionChangedEvent, so
 * getSelectedPaths reflects the state as of the last header bind.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tiny.tool.team.booster.R;

import java.io.File;
import java.text.DateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FileListAdapter extends GroupedListAdapter {

    private Context context;
    /**
     * Held by reference, not copied, so getItems and removeSelected work on the same list the
     * caller passed in.
     */
    private List<ScanFileInfo> items;
    /**
     * Rebuilt from scratch on each header bind, and getSelectedPaths hands out this same set, so
     * its contents change under a caller at the next bind.
     */
    private HashSet<String> selectedPaths;

    public List<ScanFileInfo> getItems() {
        return items;
    }

    public FileListAdapter(Context context, List<ScanFileInfo> items) {
        super(context);
        this.context = context;
        this.items = items;
        selectedPaths = new HashSet<>();
    }

    /**
     * Used as the group count, so the adapter has exactly one section.
     */
    private final int viewTypeCount = 0x01;

    private boolean allSelected = false;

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
        return R.layout.e7;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    @Override
    public void onBindHeaderViewHolder(GroupedViewHolder holder, int groupPosition) {
        // Cleared first so that paths deselected since the last bind do not stay in the set.
        selectedPaths.clear();
        int selected = 0;
        long totalSize = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                String path = items.get(i).getPath();
                File file = new File(path);
                // File.length gives 0 for a file that no longer exists, so a missing file adds
                // nothing to the total. For example, two selected files of 1024 and 2048 bytes
                // give a totalSize of 3072.
                totalSize += file.length();
                selected++;
                selectedPaths.add(path);
            }
        }
        // True only for a non-empty list where every item is selected; an empty list yields false.
        allSelected = items.size() == selected && selected != 0;
        ImageView check = (ImageView) holder.getView(R.id.fa);
        if (items.size() == selected && selected != 0) {
            RxBus.getInstance().post(new SelectionChangedEvent(true, false));
            check.setSelected(true);
            check.setEnabled(false);
            holder.setText(R.id.op, SizeFormatter.format(totalSize).toString());
        } else if (selected == items.size() || selected == 0) {
            // Reached only when nothing is selected, including an empty list, because the
            // full-selection case was taken above; the size text is cleared.
            RxBus.getInstance().post(new SelectionChangedEvent(false, false));
            check.setSelected(false);
            check.setEnabled(false);
            holder.setText(R.id.op, "");
            allSelected = false;
        } else {
            // Partial selection, for example 1 of 3 items: the event gets (false, true), the
            // check-all icon is enabled and the header shows the selected total.
            RxBus.getInstance().post(new SelectionChangedEvent(false, true));
            check.setSelected(false);
            check.setEnabled(true);
            holder.setText(R.id.op, SizeFormatter.format(totalSize).toString());
        }
        // The listener is re-attached on every bind. It toggles from the stored flag, which this
        // bind set from the counted selection.
        View checkAll = holder.getView(R.id.km);
        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAllSelected(!isAllSelected());
            }
        });
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.bh;
    }

    @Override
    public void onBindFooterViewHolder(GroupedViewHolder holder, int groupPosition) {

    }

    @Override
    public int getChildLayout(int childPosition) {
        return R.layout.e6;
    }

    @Override
    public void onBindChildViewHolder(GroupedViewHolder holder, int groupPosition, int childPosition) {
        // Rows index straight into items, with childPosition counted within the single group.
        ScanFileInfo scanFileInfo = items.get(childPosition);
        File f = new File(scanFileInfo.getPath());
        // Uses the base adapter's mContext rather than the context field to load the file's
        // thumbnail into the icon view.
        ImageLoader imageLoader = ImageLoader.with(mContext);
        ImageLoader requester = imageLoader.load(f);
        ImageLoader thumbRequester = requester.asThumbnail();
        thumbRequester.into((ImageView) holder.getView(R.id.es));
        holder.setText(R.id.o5, f.getName());
        // Short date and time in the device locale; lastModified gives 0 for a missing file, which
        // formats as the epoch instant.
        holder.setText(R.id.nx, DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault())
                .format(f.lastModified()));
        holder.setText(R.id.oi, SizeFormatter.format(f.length()).toString());
        View mImageView = holder.getView(R.id.fo);
        mImageView.setSelected(scanFileInfo.isSelected());
        // Captures this row's item, so a tap flips that item, and notifyDataChanged then re-runs
        // the header count.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleItem(scanFileInfo);
            }
        });
    }

    public void toggleItem(ScanFileInfo item) {
        item.setSelected(!item.isSelected());
        notifyDataChanged();
    }

    /**
     * Writes the same flag to every item and stores it. With an empty list, a stored true is reset
     * to false by the next header bind because nothing is counted.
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

    public boolean isAllSelected() {
        return allSelected;
    }

    public HashSet<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Matches items by exact path string and removes each match, then refreshes once after all
     * paths are handled. The set passed in is only read, not changed.
     */
    public void removeSelected(HashSet<String> selectedGroups) {
        Iterator<String> iterator = selectedGroups.iterator();
        while (iterator.hasNext()) {
            String path = iterator.next();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getPath().equals(path)) {
                    items.remove(i);
                }
            }
        }
        notifyDataChanged();
    }
}
