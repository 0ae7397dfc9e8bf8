/*
 * One method hands the implementer a ListIterator over Lottie contents for it to walk.
 */
package com.ixnetec.pois;

import com.airbnb.lottie.animation.content.Content;

import java.util.ListIterator;

/**
 * Content that takes in the contents after it (walking back from the end).
 */
public interface ListIteratorContent {
    void setContents(ListIterator<Content> contents);
}
