/*
 * Declares an activity that adds nothing to BaseActivity2's behaviour.
 */
package com.ixnetec.pois;

public class TinyS1aActivity extends BaseActivity2{
}
