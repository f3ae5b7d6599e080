/*
 * Carries one connection type from a connectInfo extension as plain mutable fields, filled through
 * setters and read back through getters; no method computes or checks anything. The manager fills
 * it, and both the tests and the example read it.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

/**
 * A connectionType element of a connectInfo extension, with the vendor registered for its
 * extension id and, when asked for by id, its category.
 */
public class ConnectionInfo {

	private String metaClass;
	private String shortName;
	private String displayName;
	private String description;
	private String categoryId;
	/**
	 * The extension id that callers look entries up by; the test helper find calls equals on it,
	 * so every listed entry needs a non-null value.
	 */
	private String connExtId;
	/**
	 * The tests expect an empty string here, not null, when no vendor is registered, and the first
	 * vendor when there are two.
	 */
	private String vendorId;
	private String vendorName;
	/**
	 * Set only when the connection is fetched by id; it stays null when the category id matches no
	 * registered category.
	 */
	private ConnectionCategory category;

	public String getMetaClass() {
		return metaClass;
	}

	public void setMetaClass(String metaClass) {
		this.metaClass = metaClass;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getConnExtId() {
		return connExtId;
	}

	public void setConnExtId(String connExtId) {
		this.connExtId = connExtId;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public ConnectionCategory getCategory() {
		return category;
	}

	public void setCategory(ConnectionCategory category) {
		this.category = category;
	}
}
