/*
 * Single-group grouped-list adapter over a list of AppInfo objects, with a header that summarises
 * the selection and one row per app. Selection is stored as a flag on each AppInfo. Row taps,
 * header taps and selectAll change those flags, then call notifyDataChanged. The header bind then
 * recounts the flags, posts SelectionChangedEvent and SelectedMbEvent on RxBus and sets the header
 * icon state. getSelectedSize gives the same MB total on demand. The list is kept by reference, so
 * changes made to it elsewhere show up on the next bind.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tiny.tool.team.booster.R;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AppInfoAdapter extends GroupedListAdapter {
    private ArrayList<AppInfo> appInfos;
    /**
     * Whether every app is selected. The header tap inverts it, and it is false for an empty list.
     */
    private boolean allSelected;
    private Context context;
    public AppInfoAdapter(Context context , ArrayList<AppInfo> appInfos) {
        super(context);
        this.context = context;
        this.appInfos = appInfos;
    }

    @Override
    public int getChildrenCount(int group) {
        return appInfos.size();
    }

    @Override
    public boolean hasHeader(int group) {
        return true;
    }

    @Override
    public void onBindHeaderViewHolder(GroupedViewHolder holder, int group) {
        // Totals are recomputed on every header bind, so each notifyDataChanged posts
        // SelectionChangedEvent and SelectedMbEvent again.
        long total = 0;
        int count = 0;
        for (int i = 0; i < appInfos.size(); i++) {
            if(appInfos.get(i).isSelected()){
                total = total + appInfos.get(i).getSize();
                count++;
            }
        }

        // Example: 3 apps with 3 selected gives true, while 0 apps gives false because count must
        // be nonzero.
        allSelected = appInfos.size() == count && count != 0;
        ImageView imageView = (ImageView) holder.getView(R.id.fa);
        // There are three header states. All selected leaves the icon selected but disabled. Some
        // selected leaves it unselected and enabled. None, or an empty list, leaves it unselected
        // and disabled. The event's two flags mark the first two states.
        if(appInfos.size()==count && count!=0) {
            RxBus.getInstance().post(new SelectionChangedEvent(true, false));
            imageView.setSelected(true);
            imageView.setEnabled(false);
        }else if(count!= appInfos.size() && count != 0){
            RxBus.getInstance().post(new SelectionChangedEvent(false, true));
            imageView.setSelected(false);
            imageView.setEnabled(true);
        }else {
            RxBus.getInstance().post(new SelectionChangedEvent(false, false));
            imageView.setSelected(false);
            imageView.setEnabled(false);
        }

        // Bytes become MB rounded half up to two places. For example, 5,242,880 bytes gives 5.0
        // and 1,500,000 bytes (1.4305...) gives 1.43.
        double totalMB = new BigDecimal(total / 1024.0 / 1024.0).setScale(
                2, BigDecimal.ROUND_HALF_UP).doubleValue();
        SelectedMbEvent event = new SelectedMbEvent(totalMB);
        RxBus.getInstance().post(event);
        holder.setText(R.id.ob, "" + count);
        // The header listener is replaced on each bind. allSelected is set by this bind from the
        // counted items, and by selectAll.
        setOnHeaderClickListener(new OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedListAdapter adapter, GroupedViewHolder holder, int group) {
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
        final AppInfo appInfo = appInfos.get(child);
        double MB = new BigDecimal(appInfo.getSize() / 1024.0 / 1024.0).setScale(
                2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.getView(R.id.fo).setSelected(appInfo.isSelected());
        holder.setText(R.id.ob, MB + "MB");
        holder.setText(R.id.o5, appInfo.getName());
        holder.setText(R.id.o8, appInfo.getSubtitle());
        holder.setImage(R.id.fm, appInfo.getIcon());
        // The listener captures this row's AppInfo, so a recycled holder gets a fresh listener
        // bound to its current item on each bind.
        holder.getView(R.id.fo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleItem(appInfo);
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
        return 1;
    }

    /**
     * Flips the flag and rebinds, so the header bind recounts and reposts the totals.
     */
    public void toggleItem(AppInfo appInfo) {
        appInfo.setSelected(!appInfo.isSelected());
        notifyDataChanged();
    }

    /**
     * Gives every app the same flag, records it in allSelected and rebinds. With an empty list
     * only allSelected changes, and the next header bind sets it back to false.
     */
    public void selectAll(boolean all){
        if(all){
            for (int i = 0; i < appInfos.size(); i++) {
                appInfos.get(i).setSelected(true);
            }
            allSelected = all;
        }else{
            for (int i = 0; i < appInfos.size(); i++) {
                appInfos.get(i).setSelected(false);
            }
            allSelected = all;
        }
        notifyDataChanged();
    }

    /**
     * The selected apps' total size in MB, rounded like the header's.
     */
    public double getSelectedSize() {
        // Unlike the header bind, this posts no bus events, so callers can read the size without
        // notifying subscribers.
        long total = 0;
        for (AppInfo appInfo : appInfos) {
            if (appInfo.isSelected()) {
                total += appInfo.getSize();
            }
        }
        return new BigDecimal(total / 1024.0 / 1024.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
