/*
 * What the folder list screen must offer: show image folders and give its activity.
 */
package com.ixnetec.pois;

import android.app.Activity;
import java.util.ArrayList;

public interface PictureFolderView {
    void showImageFolders(ArrayList<ImageFolder> imageFolders);

    Activity getActivity();
}
