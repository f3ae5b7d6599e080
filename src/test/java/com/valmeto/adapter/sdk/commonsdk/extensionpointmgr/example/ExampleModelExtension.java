package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.example;

import com.valmeto.metadata.infasdk.connectinfo.common.sdkmodelextension.SDKConnectInfoModelExtension;

/**
 * The example's model extension metaclass, attached to each connection model that is loaded.
 */
public class ExampleModelExtension extends SDKConnectInfoModelExtension {
}
