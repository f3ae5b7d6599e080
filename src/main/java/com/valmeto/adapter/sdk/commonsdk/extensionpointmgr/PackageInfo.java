/*
 * Groups a package name with the MetaClassInfo entries added to it; MetaModelInfo reads the list
 * from getMetaClassList to collect class and base class names. The list starts empty, and
 * addMetaClassInfo accepts null entries.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

import java.util.ArrayList;
import java.util.List;

public class PackageInfo {
	private List<MetaClassInfo> metaClassList;

	private String packageName;

	public PackageInfo() {
		metaClassList = new ArrayList<MetaClassInfo>();
	}

	public List<MetaClassInfo> getMetaClassList() {
		return metaClassList;
	}

	public void addMetaClassInfo(MetaClassInfo metaclassInfo) {
		this.metaClassList.add(metaclassInfo);
	}
	
	/**
	 * @return the packageName
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * @param packageName the packageName to set
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}
