package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.example;

import com.valmeto.sdk.adapter.connection.INFASDKAdapter;

/**
 * The example's presentation adapter, created by the registry from its adapterClass attribute.
 */
public class ExampleAdapter implements INFASDKAdapter {
}
