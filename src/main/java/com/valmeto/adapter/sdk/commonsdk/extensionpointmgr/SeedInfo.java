/*
 * Holds an identity, a seed provider class name, a contributor and a list of meta-class names.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

import java.util.ArrayList;
import java.util.List;

public class SeedInfo {
	private String identity;
	
	private String seedProviderClass;
	
	private List<String> metaClassList;

	private String contributor;
	
	/**
	 * Identity and provider class start as empty strings rather than null, while contributor
	 * starts as null.
	 */
	public SeedInfo() {
		seedProviderClass = "";
		identity = "";
		metaClassList = new ArrayList<String>();
	}
	public String getIdentity() {
		return identity;
	}
	public void setIdentity(String identity) {
		this.identity = identity;
	}
	public String getSeedProviderClass() {
		return seedProviderClass;
	}
	public void setSeedProviderClass(String seedProviderClass) {
		this.seedProviderClass = seedProviderClass;
	}
	public List<String> getMetaClassList() {
		return metaClassList;
	}
	public void addMetaClass(String metaClass) {
		// Null names are ignored, so the list never holds null; duplicates are still added.
		if(metaClass != null){
			this.metaClassList.add(metaClass);
		}
	}

	public String getContributor() {
		return contributor;
	}
	public void setContributor(String contributor) {
		this.contributor = contributor;
	}
	
}
