package com.ixnetec.pois;

/**
 * Files chosen for deletion have been deleted.
 */
public class DeleteCompleteEvent {
}
