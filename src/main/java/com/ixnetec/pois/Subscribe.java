/*
 * A runtime-retained method annotation whose single required element selects a MemoryInfoManager
 * delivery mode.
 */
package com.ixnetec.pois;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    MemoryInfoManager.DeliveryMode getKind();
}
