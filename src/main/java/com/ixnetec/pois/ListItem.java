package com.ixnetec.pois;

/**
 * An entry of an item list result.
 */
public class ListItem extends BaseModule {
}
