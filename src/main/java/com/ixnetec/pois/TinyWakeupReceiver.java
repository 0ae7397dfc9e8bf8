/*
 * A BaseWakeupReceiver subclass with no members of its own; it only inherits.
 */
package com.ixnetec.pois;

import com.BaseWakeupReceiver;

public class TinyWakeupReceiver extends BaseWakeupReceiver {

}
