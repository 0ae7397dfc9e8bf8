package com.ixnetec.pois;

import android.app.Activity;
import java.util.HashSet;
import java.util.List;

/**
 * View contract for the video page: show the list, update the delete button, report deletions and
 * expose its activity.
 */
public interface VideoListView {
    void showVideos(List<ScanFileInfo> videos);

    void updateDeleteButton(SelectionChangedEvent update);

    void onFilesDeleted(HashSet<String> result);

    Activity getActivity();
}
