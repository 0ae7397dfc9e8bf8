/*
 * Binds image-folder rows for a list: each row loads the folder's image from its file path, shows
 * its title and size, and forwards clicks to a listener with the folder's name and title.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tiny.tool.team.booster.R;

import java.util.List;

public class ImageAdapter extends BaseListAdapter<ImageFolder> {

    /**
     * Read at click time, so a listener set after binding still applies; while null, clicks are
     * ignored.
     */
    private OnItemClickListener itemClickListener;

    public ImageAdapter(Context context, int layoutId, List<ImageFolder> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void bindItem(GroupedViewHolder holder, final ImageFolder imageItem, int position) {
        ImageLoader.with(mContext)
                .load("file://" + imageItem.getPath())
                .crossFade()
                .into((ImageView) holder.getView(R.id.fi));
        holder.setText(R.id.nz, imageItem.getTitle());
        // Concatenating with an empty string turns the size into its string form.
        holder.setText(R.id.nw, "" + imageItem.getSize());
        holder.getView(R.id.kn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(imageItem.getName(), imageItem.getTitle());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String name, String title);
    }
}
