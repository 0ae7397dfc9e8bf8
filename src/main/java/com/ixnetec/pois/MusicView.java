/*
 * What a music list screen must offer: show the music, react to selection changes and deletions,
 * and give its activity.
 */
package com.ixnetec.pois;

import android.app.Activity;
import com.ixnetec.pois.bean.Music;
import java.util.ArrayList;
import java.util.HashSet;

public interface MusicView {
    void showMusics(ArrayList<Music> musics);

    void onCheckedChanged(SelectionChangedEvent state);

    void onDeleted(HashSet<String> paths);

    Activity getActivity();
}
