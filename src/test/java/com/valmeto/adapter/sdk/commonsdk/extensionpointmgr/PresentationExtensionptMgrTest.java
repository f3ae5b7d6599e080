/*
 * Checks PresentationExtensionptMgr on the registry shared with ExtensionptMgrTest: a registered
 * adapter type is created and gets its resource bundle. An unknown type, or a type whose extension
 * names no adapter class, gives null from both lookups.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.example.ExampleAdapter;
import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.example.ExampleHost;

import java.util.Arrays;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class PresentationExtensionptMgrTest {

	/**
	 * This is a singleton, so each test reads the same adapter registrations.
	 */
	private final PresentationExtensionptMgr mgr = PresentationExtensionptMgr.getInstance();

	@BeforeClass
	public static void startRegistry() throws Exception {
		ExampleHost.start("example", "testcases");
	}

	@Test
	public void createsRegisteredAdapterWithItsBundle() {
		// testcases.noAdapter is still listed although it has no adapter class.
		assertTrue(mgr.getRegisteredAdapters().containsAll(Arrays.asList("example.presentation", "testcases.noAdapter")));
		assertEquals(ExampleAdapter.class.getName(), mgr.getAdapterClass("example.presentation"));
		assertTrue(mgr.getAdapterImplementation("example.presentation") instanceof ExampleAdapter);
		// The bundle is found by the adapter class name together with the type; with
		// Locale.ENGLISH, connection.title reads "Example connection".
		assertEquals("Example connection", mgr.getAdapterImplementationResourceBundle(ExampleAdapter.class.getName(),
				"example.presentation", Locale.ENGLISH).getString("connection.title"));
	}

	@Test
	public void unknownTypeOrMissingAdapterGivesNull() {
		assertNull(mgr.getAdapterClass("testcases.unknown"));
		assertNull(mgr.getAdapterImplementation("testcases.unknown"));
		// A null class name is passed on purpose, and the missing type alone is expected to give
		// null.
		assertNull(mgr.getAdapterImplementationResourceBundle(null, "testcases.unknown", Locale.ENGLISH));
		assertNull(mgr.getAdapterImplementation("testcases.noAdapter"));
		assertNull(mgr.getAdapterImplementationResourceBundle(null, "testcases.noAdapter", Locale.ENGLISH));
	}
}
