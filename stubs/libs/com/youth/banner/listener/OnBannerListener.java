package com.youth.banner.listener;

/**
 * Stand-in for the Banner library (com.youth.banner): told of a tap on a page, with the 0-based
 * position of its item in the list given to setImages.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
