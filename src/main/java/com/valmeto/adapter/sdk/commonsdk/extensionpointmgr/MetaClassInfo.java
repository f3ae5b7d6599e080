/*
 * Holds one metaClass entry of a metamodel contribution: its names, its base meta class, and the
 * container classes and properties listed under it.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

import java.util.ArrayList;
import java.util.List;

public class MetaClassInfo {
	
	private String name;
	private String baseMetaClassName;
	private String metaClassName;
	private List<ContainerMetaClass> containerMetaClassList;
	private List<MetaClassProperty>  propertyList;
	
	/**
	 * Both lists start empty, so their getters never return null.
	 */
	public MetaClassInfo(){
		
		containerMetaClassList = new ArrayList<ContainerMetaClass>();
		propertyList = new ArrayList<MetaClassProperty>();
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Compared against the SDKConnectInfoModelExtension class name when a connection model picks
	 * its model extension.
	 */
	public String getBaseMetaClassName() {
		return baseMetaClassName;
	}
	public void setBaseMetaClassName(String baseMetaClassName) {
		this.baseMetaClassName = baseMetaClassName;
	}
	
	public String getMetaClassName() {
		return metaClassName;
	}

	public void setMetaClassName(String metaClassName) {
		this.metaClassName = metaClassName;
	}

	/**
	 * Returns the internal list itself; changes made through it show in this object.
	 */
	public List<ContainerMetaClass> getContainerMetaClassList() {
		return containerMetaClassList;
	}

	public void addContainerMetaClass(ContainerMetaClass contMetaClass) {
		this.containerMetaClassList.add(contMetaClass);
	}

	public List<MetaClassProperty> getMetaClassPropertyList() {
		return propertyList;
	}

	public void addMetaClassProperty(MetaClassProperty metaClassProperty) {
		this.propertyList.add(metaClassProperty);
	}
}
