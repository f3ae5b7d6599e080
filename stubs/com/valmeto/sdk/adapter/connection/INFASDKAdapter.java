package com.valmeto.sdk.adapter.connection;

/**
 * Stand-in for the interface that a connection presentation adapter implements, which no
 * registry serves. This library calls none of its members.
 */
public interface INFASDKAdapter {
}
