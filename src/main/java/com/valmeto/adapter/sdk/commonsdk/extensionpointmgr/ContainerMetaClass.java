/*
 * Holds the meta class name read from a containerMetaClass element of a metamodel contribution.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

public class ContainerMetaClass {

    private String metaClassName;

    public String getMetaClassName() {
        return metaClassName;
    }

    public void setMetaClassName(String metaClassName) {
        this.metaClassName = metaClassName;
    }
}
