package com.valmeto.metadata.infasdk.connectinfo.sdkadapter;

import com.valmeto.metadata.infasdk.connectinfo.common.sdkmodelextension.SDKConnectInfoModelExtension;

/**
 * Stand-in for the SDK's connect-info model of non-relational adapters, which no registry serves.
 */
public class SDKConnectInfo {

	private SDKConnectInfoModelExtension sdkConnectInfoModelExtension;

	public SDKConnectInfoModelExtension getSdkConnectInfoModelExtension() {
		return sdkConnectInfoModelExtension;
	}

	public void setSdkConnectInfoModelExtension(SDKConnectInfoModelExtension sdkConnectInfoModelExtension) {
		this.sdkConnectInfoModelExtension = sdkConnectInfoModelExtension;
	}
}
