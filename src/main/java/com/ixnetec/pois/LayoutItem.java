package com.ixnetec.pois;

/**
 * An item placed on a layout line.
 */
public class LayoutItem {
}
