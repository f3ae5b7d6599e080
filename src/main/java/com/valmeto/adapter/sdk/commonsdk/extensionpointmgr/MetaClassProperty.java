package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

/**
 * Value of one property element's name attribute; null when the attribute is absent.
 */
public class MetaClassProperty {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
