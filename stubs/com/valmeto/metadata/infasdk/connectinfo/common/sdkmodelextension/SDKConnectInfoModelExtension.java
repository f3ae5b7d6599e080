package com.valmeto.metadata.infasdk.connectinfo.common.sdkmodelextension;

/**
 * Stand-in for the SDK's connect-info model extension, which no registry serves. Adapters extend
 * it with their own connection attributes.
 */
public class SDKConnectInfoModelExtension {
}
