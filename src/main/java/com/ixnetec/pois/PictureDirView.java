/*
 * What the folder screen must offer: show pictures, update the delete count, confirm deletions,
 * and give its activity.
 */
package com.ixnetec.pois;

import android.app.Activity;
import java.util.HashSet;
import java.util.List;

public interface PictureDirView {
    void showPictures(List<ScanFileInfo> pictureDirs);

    void updateDeleteCount(DeleteCountInfo deleteCountInfo);

    void onDeleteSuccess(HashSet<String> paths);

    Activity getActivity();
}
