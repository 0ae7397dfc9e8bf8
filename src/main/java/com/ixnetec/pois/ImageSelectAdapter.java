/*
 * Lists scanned image files with a selection mark per row and tracks the selected paths in a set.
 * A row click updates the set from the item's current flag, then flips the flag, broadcasts the
 * new count and redraws; removeItems drops rows whose paths are in a given set and starts an empty
 * selection.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tiny.tool.team.booster.R;

import java.util.HashSet;
import java.util.List;

public class ImageSelectAdapter extends BaseListAdapter<ScanFileInfo> {

    private HashSet<String> selectedPaths;

    public ImageSelectAdapter(Context context, int layoutId, List<ScanFileInfo> dataList) {
        super(context, layoutId, dataList);
        selectedPaths = new HashSet<>();
    }

    @Override
    protected void bindItem(GroupedViewHolder holder, final ScanFileInfo item, int position) {
        ImageLoader.with(mContext)
                .load("file://" + item.getPath())
                .scaleType(ImageScaleType.NONE)
                .crossFade()
                .placeholder(R.drawable.h5)
                .error(R.drawable.h5)
                .into((ImageView) holder.getView(cn.pedant.SweetAlert.R.id.image));
        holder.getView(R.id.f5).setSelected(item.isSelected());
        holder.getView(R.id.h0).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.lb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The set changes before the flag flips, so a path is added while its item still
                // reads as unselected.
                if (!item.isSelected()) {
                    selectedPaths.add(item.getPath());
                } else {
                    selectedPaths.remove(item.getPath());
                }
                toggleSelect(item);
            }
        });
    }

    public void toggleSelect(ScanFileInfo pictureDir) {
        pictureDir.setSelected(!pictureDir.isSelected());
        // The first value is true when the item was just deselected; a direct toggleSelect call
        // leaves selectedPaths alone, so the posted count is the set as it stands.
        RxBus.getInstance().post(new DeleteCountInfo(!pictureDir.isSelected(), selectedPaths.size()));
        notifyDataSetChanged();
    }

    public HashSet<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void removeItems(HashSet<String> paths) {
        for (String p : paths) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getPath().equals(p)) {
                    dataList.remove(i);
                }
            }
        }
        // A new set replaces the old one, so a set taken earlier from getSelectedPaths keeps its
        // contents.
        selectedPaths = new HashSet<>();
        notifyDataSetChanged();
    }
}
