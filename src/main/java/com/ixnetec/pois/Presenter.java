package com.ixnetec.pois;

/**
 * Lets a presenter release its page-bound work when the page detaches.
 */
public interface Presenter {
    void onDetach();
}
