/*
 * Checks ExtensionptMgr against one registry that ExampleHost fills from the example and testcases
 * contributions. The checks cover connection listing with vendors and translations, categories,
 * model loading, seed providers and metamodels, plus the odd inputs kept under testcases. All
 * tests share the singleton manager and that single registry. The registry is made only once per
 * JVM, so whichever caller starts ExampleHost first fixes the contributions for every test class.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.example.ExampleHost;
import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.example.ExampleModelExtension;
import com.valmeto.metadata.infasdk.connectinfo.sdkadapter.SDKConnectInfo;
import com.valmeto.metadata.infasdk.dynconnectinfo.relational.RelationalBaseSDKDynConnectInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExtensionptMgrTest {

	/** An SDK connect-info whose metamodel has no model extension metaclass. */
	public static class TestConnectInfo extends SDKConnectInfo {
	}

	/**
	 * getInstance hands back the shared manager, so each test instance reads the same state.
	 */
	private final ExtensionptMgr mgr = ExtensionptMgr.getInstance();

	@BeforeClass
	public static void startRegistry() throws Exception {
		// Runs before any test so that the registry exists before the manager first reads it.
		ExampleHost.start("example", "testcases");
	}

	@Test
	public void listsConnectionsWithVendorAndTranslation() {
		assertTrue(mgr.getRegisteredConnectionsIDs().containsAll(
				Arrays.asList("example.fileConnection", "example.tableConnection")));
		// With Locale.FRENCH the display name comes from the French plugin properties, while the
		// call without a locale at the end gives the default text "Database table".
		ConnectionInfo table = find(mgr.getRegisteredConnectionInfos(Locale.FRENCH), "example.tableConnection");
		assertEquals("Table de base de donn\u00e9es", table.getDisplayName());
		assertEquals("example.tables", table.getVendorId());
		assertEquals("Tables Exemple", table.getVendorName());
		assertEquals("Database table", find(mgr.getRegisteredConnectionInfos(), "example.tableConnection").getDisplayName());
	}

	@Test
	public void findsConnectionWithCategory() {
		// The category is resolved in the same locale as the connection, so its display name is
		// French too.
		ConnectionInfo file = mgr.getConnectionInfo("example.fileConnection", Locale.FRENCH);
		assertEquals("FILE", file.getShortName());
		assertEquals("Sources de donn\u00e9es", file.getCategory().getDisplayName());
		assertEquals("Where the data comes from", mgr.getCategoryInfo("example.sources").getDescription());
	}

	@Test
	public void loadsConnectionModelWithModelExtension() {
		// One model is loaded by extension id and the other by model class name, and each should
		// come back with ExampleModelExtension set through its own setter.
		SDKConnectInfo file = (SDKConnectInfo) mgr.loadConnectionModel("example.fileConnection");
		assertTrue(file.getSdkConnectInfoModelExtension() instanceof ExampleModelExtension);
		RelationalBaseSDKDynConnectInfo table = (RelationalBaseSDKDynConnectInfo) mgr
				.loadConnectionModelForConnType(RelationalBaseSDKDynConnectInfo.class.getName());
		assertTrue(table.getModelExtension() instanceof ExampleModelExtension);
	}

	@Test
	public void readsSeedProviders() {
		SeedInfo seed = findSeed("example.seeds");
		assertEquals("example", seed.getContributor());
		assertTrue(seed.getSeedProviderClass().endsWith("ExampleSeedProvider"));
		// The metaclass names are compared as an ordered list, in the order they are declared.
		assertEquals(Arrays.asList(SDKConnectInfo.class.getName(), RelationalBaseSDKDynConnectInfo.class.getName()),
				seed.getMetaClassList());
	}

	@Test
	public void readsMetaModels() {
		MetaModelInfo model = mgr.getMetaModelInfo("example.fileConnection");
		assertEquals("ExampleModel", model.getMetaModelName());
		assertTrue(mgr.getMetaModelInfos().contains(model));
		MetaClassInfo extension = model.getPackages().get(0).getMetaClassList().get(2);
		assertEquals("rootFolder", extension.getMetaClassPropertyList().get(0).getName());
		assertEquals(SDKConnectInfo.class.getName(), extension.getContainerMetaClassList().get(0).getMetaClassName());
		assertTrue(model.getModelExtensionClassesList().contains(ExampleModelExtension.class.getName()));
		assertTrue(model.getModelExtensionPointClassesList().contains(
				"com.valmeto.metadata.infasdk.connectinfo.common.sdkmodelextension.SDKConnectInfoModelExtension"));
	}

	@Test
	public void keepsFirstVendorAndGivesEmptyVendorWhenNone() {
		assertEquals("adaptersdk", mgr.getConnectionInfo("testcases.twoVendors").getVendorId());
		ConnectionInfo noVendor = mgr.getConnectionInfo("testcases.noClass");
		assertEquals("", noVendor.getVendorId());
		assertEquals("", noVendor.getVendorName());
	}

	@Test
	public void unknownCategoryIsNull() {
		assertNull(mgr.getCategoryInfo("testcases.unregistered"));
		assertNull(mgr.getConnectionInfo("testcases.noClass").getCategory());
	}

	@Test
	public void loadConnectionModelErrorPaths() {
		assertNull(mgr.loadConnectionModel("testcases.unknown"));
		// Each case expects null: an unknown id, a connection without a class, and a class without
		// a model extension.
		assertNull(mgr.loadConnectionModel("testcases.noClass"));
		assertNull(mgr.loadConnectionModel("testcases.noModelExtension"));
		// Here the class resolves to StringBuilder and is still instantiated, although it is not a
		// connect-info type.
		assertTrue(mgr.loadConnectionModel("testcases.twoVendors") instanceof StringBuilder);
	}

	@Test
	public void readsOnlyFirstSeedProviderAndSkipsMetaClassWithoutName() {
		// Only the first seed provider of the extension is read, and its metaclass without a name
		// is dropped.
		assertEquals(Arrays.asList("java.lang.StringBuilder"), findSeed("testcases.first").getMetaClassList());
		assertNull(findSeed("testcases.second"));
	}

	@Test
	public void skipsMetaClassesWithoutNames() {
		// Looks the metamodel up by name rather than position, and fails if none matches.
		for (MetaModelInfo model : mgr.getMetaModelInfos()) {
			if ("Nameless".equals(model.getMetaModelName())) {
				assertEquals(Arrays.asList("testcases.Named"), model.getModelExtensionClassesList());
				assertEquals(Arrays.asList("testcases.Base"), model.getModelExtensionPointClassesList());
				return;
			}
		}
		throw new AssertionError("no metamodel Nameless");
	}

	private static ConnectionInfo find(List<ConnectionInfo> infos, String connExtId) {
		for (ConnectionInfo info : infos) {
			if (info.getConnExtId().equals(connExtId)) {
				return info;
			}
		}
		throw new AssertionError("no connection " + connExtId);
	}

	private SeedInfo findSeed(String identity) {
		for (SeedInfo seed : mgr.getSeedInfos()) {
			if (seed.getIdentity().equals(identity)) {
				return seed;
			}
		}
		// Null lets callers assert that a seed provider is absent.
		return null;
	}
}
