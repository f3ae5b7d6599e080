package com.valmeto.metadata.infasdk.dynconnectinfo.relational;

import com.valmeto.metadata.infasdk.connectinfo.common.sdkmodelextension.SDKConnectInfoModelExtension;

/**
 * Stand-in for the SDK's connect-info model of relational adapters, which no registry serves.
 */
public class RelationalBaseSDKDynConnectInfo {

	private SDKConnectInfoModelExtension modelExtension;

	public SDKConnectInfoModelExtension getModelExtension() {
		return modelExtension;
	}

	public void setModelExtension(SDKConnectInfoModelExtension modelExtension) {
		this.modelExtension = modelExtension;
	}
}
