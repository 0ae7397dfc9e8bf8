/*
 * Mutable holder for one name string, null until setName is called.
 */
package com.ixnetec.pois;

public class NameBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
