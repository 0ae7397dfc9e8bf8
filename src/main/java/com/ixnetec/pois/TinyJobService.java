/*
 * Job service that uses BaseJobService's behaviour with nothing added.
 */
package com.ixnetec.pois;

public class TinyJobService extends BaseJobService {

}
