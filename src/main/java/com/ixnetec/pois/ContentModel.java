/*
 * Contract for Lottie shape models to build their content for a given drawable and composition.
 */
package com.ixnetec.pois;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;

/**
 * A shape model that becomes drawable content; null when it has none.
 */
public interface ContentModel {
    Content toContent(LottieDrawable drawable, LottieComposition composition);
}
