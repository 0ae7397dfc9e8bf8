/*
 * Shows a music list as a single grouped section with a header, the tracks as children and an
 * empty footer. Row clicks flip a track's selected flag and the header click selects or clears
 * all; both then call notifyDataChanged. Each header bind recounts the flags, rebuilds the
 * selected-path set and total size, sets the select-all button and posts a SelectionChangedEvent,
 * so selection state seen elsewhere comes from that recount.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.bean.Music;

import java.io.File;
import java.text.DateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class MusicAdapter extends GroupedListAdapter {

    private HashSet<String> selectedPaths;

    /**
     * Returned as the group count, so there is exactly one section and every child index maps
     * straight into musicList.
     */
    private final int viewType = 1;

    private List<Music> musicList;

    private Context context;

    /**
     * Also set by selectAll, so the header click can read it before the next bind.
     */
    private boolean allSelected = false;

    public MusicAdapter(Context context, List<Music> musicList) {
        super(context);
        this.context = context;
        this.musicList = musicList;
        selectedPaths = new HashSet<String>();
    }

    public List<Music> getMusicList() {
        return musicList;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * The section argument is ignored because there is only one.
     */
    @Override
    public int getChildrenCount(int section) {
        return musicList.size();
    }

    @Override
    public boolean hasHeader(int section) {
        return true;
    }

    @Override
    public int getHeaderLayout(int section) {
        return R.layout.e7;
    }

    /**
     * selectedPaths is rebuilt here, so getSelectedPaths reflects the flags as of the last header
     * bind. Each branch posts a SelectionChangedEvent matching its case.
     */
    @Override
    public void onBindHeaderViewHolder(final GroupedViewHolder holder, int section) {
        selectedPaths.clear();
        long selectedSize = 0;
        int selectedCount = 0;
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).isSelected()) {
                selectedSize += musicList.get(i).getSize();
                selectedCount++;
                selectedPaths.add(musicList.get(i).getPath());
            }
        }
        // Example: three tracks sized 1000, 2000 and 500 with the first two selected give count 2
        // and size 3000, which is the middle case below.
        allSelected = musicList.size() == selectedCount && selectedCount != 0;
        ImageView selectAllBtn = (ImageView) holder.getView(R.id.fa);
        // An empty list has count 0 equal to its size, so it falls to the last branch, not the
        // all-selected one.
        if (musicList.size() == selectedCount && selectedCount != 0) {
            RxBus.getInstance().post(new SelectionChangedEvent(true, false));
            selectAllBtn.setSelected(true);
            // When all are selected the button shows selected but is disabled; the header click on
            // R.id.km still clears all.
            selectAllBtn.setEnabled(false);
            holder.setText(R.id.op, SizeFormatter.format(selectedSize).toString());
        } else if (selectedCount != musicList.size() && selectedCount != 0) {
            RxBus.getInstance().post(new SelectionChangedEvent(false, true));
            selectAllBtn.setSelected(false);
            selectAllBtn.setEnabled(true);
            holder.setText(R.id.op, SizeFormatter.format(selectedSize).toString());
        } else {
            RxBus.getInstance().post(new SelectionChangedEvent(false, false));
            selectAllBtn.setSelected(false);
            // With nothing selected the button is disabled too and the size text is blank.
            selectAllBtn.setEnabled(false);
            holder.setText(R.id.op, "");
            allSelected = false;
        }
        holder.setText(R.id.ol, mContext.getResources().getString(R.string.ey));
        // The header click toggles between selecting all and clearing all based on allSelected,
        // which this bind set from the counted flags.
        holder.getView(R.id.km).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll(!isAllSelected());
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(GroupedViewHolder holder, int section) {
    }

    @Override
    public int getChildLayout(int section) {
        return R.layout.bh;
    }

    @Override
    public int getFooterLayout(int section) {
        return R.layout.e6;
    }

    @Override
    public boolean hasFooter(int section) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return viewType;
    }

    @Override
    public void onBindChildViewHolder(GroupedViewHolder holder, int section, int relativePosition) {
        final Music music = musicList.get(relativePosition);

        // File.lastModified returns 0 for a missing file, so such a row shows time zero in the
        // default locale's short style.
        File file = new File(music.getPath());

        ImageLoader.with(mContext)
                .load(R.drawable.g3)
                .crossFade()
                .into((ImageView) holder.getView(R.id.es));

        holder.setText(R.id.o5, music.getTitle()//音频的标题  
                + "_"
                + music.getArtist());//艺术家

        String lastModified = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.getDefault()).format(file.lastModified());
        holder.setText(R.id.nx, lastModified);
        holder.setText(R.id.oi, SizeFormatter.format(music.getSize()).toString());

        holder.getView(R.id.fo).setSelected(music.isSelected());

        // Clicks go on R.id.fo, the same view whose selected state mirrors the flag.
        holder.getView(R.id.fo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleItem(music);
            }
        });
    }

    /**
     * Only the flag changes here; totals and events come from the header's recount.
     */
    public void toggleItem(Music music) {
        music.setSelected(!music.isSelected());

        notifyDataChanged();
    }

    /**
     * From a partial selection allSelected is false, so the header click selects every track.
     */
    public void selectAll(boolean isSelectedAll) {
        if (isSelectedAll) {
            for (int i = 0; i < musicList.size(); i++) {
                musicList.get(i).setSelected(true);
            }
            allSelected = isSelectedAll;
        } else {
            for (int i = 0; i < musicList.size(); i++) {
                musicList.get(i).setSelected(false);
            }
            allSelected = isSelectedAll;
        }
        notifyDataChanged();
    }

    public HashSet<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Matching rows leave musicList; selectedPaths keeps the removed paths until the header is
     * bound again.
     */
    public void removeItems(HashSet<String> paths) {
        for (String p : paths) {
            for (int i = 0; i < musicList.size(); i++) {
                if (musicList.get(i).getPath().equals(p)) {
                    musicList.remove(i);
                }
            }
        }
        notifyDataChanged();
    }
}
