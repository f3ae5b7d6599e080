package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

/**
 * A category element of a connectInfo extension. Display name and description are read for the
 * locale asked for; fields stay null when an attribute is absent.
 */
public class ConnectionCategory {

	private String id;
	private String displayName;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
}
