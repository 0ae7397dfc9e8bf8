/*
 * Service that uses BaseService's behaviour with nothing added.
 */
package com.ixnetec.pois;

public class TinyMssiService extends BaseService {

}
