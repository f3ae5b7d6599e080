/*
 * Holds a meta-model's name, contributor and its PackageInfo entries, and derives two name lists
 * from the MetaClassInfo objects inside those packages: one of meta-class names and one of base
 * meta-class names. Each list is filled by scanning all packages only while it is empty, and the
 * same list object is returned on later calls, so packages should be added before the first getter
 * call.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

import java.util.ArrayList;
import java.util.List;

public class MetaModelInfo {
	
	private List<PackageInfo> packages;
	
	private String metaModelName;

	private String contributor;
	
	// Type safe list of the model extension class Pojo names, that get derived from packages entity.
	private List<String>	modelExtensionClassList;
	private List<String>	modelExtensionPointClassList;

	public MetaModelInfo() {
		packages = new ArrayList<PackageInfo>();
		modelExtensionClassList = new ArrayList<String>();
		modelExtensionPointClassList = new ArrayList<String>();
	}

	public String getMetaModelName() {
		return metaModelName;
	}

	public void setMetaModelName(String metaModelName) {
		this.metaModelName = metaModelName;
	}

	public List<PackageInfo> getPackages() {
		return packages;
	}

	public void addPackageInfo(PackageInfo packageInfo) {
		this.packages.add(packageInfo);
	}

	public String getContributor() {
		return contributor;
	}

	public void setContributor(String contributor) {
		this.contributor = contributor;
	}
	
	/**
	 * Method which gathers the model extension class names and add it to a internal list
	 * This list is reused on several invocations of this method.
	 */
	public List<String>	getModelExtensionClassesList()	{
		// Scan only while the list is empty; if no package yields a name, the list stays empty and
		// the scan reruns on each call.
		if ( modelExtensionClassList.size() == 0)	{
			for(int index = 0; index < packages.size(); index++){
				PackageInfo pkgInfo = packages.get(index);
				List<MetaClassInfo> metaClassList= pkgInfo.getMetaClassList();
				for( MetaClassInfo metaClass: metaClassList)	{
					if (metaClass != null && metaClass.getMetaClassName() != null && metaClass.getMetaClassName().length() > 0)	{
						modelExtensionClassList.add(metaClass.getMetaClassName());
					}
				}
			}
		}
		return modelExtensionClassList;
	}

	public List<String>	getModelExtensionPointClassesList()	{
		if ( modelExtensionPointClassList.size() == 0)	{
			for(int index = 0; index < packages.size(); index++){
				PackageInfo pkgInfo = packages.get(index);
				List<MetaClassInfo> metaClassList= pkgInfo.getMetaClassList();
				for( MetaClassInfo metaClass: metaClassList)	{
					// Duplicates are kept, so two meta-classes with base name B give [B, B]; null
					// entries and null or empty names are skipped.
					if (metaClass != null && metaClass.getBaseMetaClassName() != null && metaClass.getBaseMetaClassName().length() > 0)	{
						modelExtensionPointClassList.add(metaClass.getBaseMetaClassName());
					}
				}
			}
		}
		return modelExtensionPointClassList;
	}
}
