/*
 * Runs every query of ExtensionptMgr and PresentationExtensionptMgr against a registry holding
 * only the example contribution, printing each result. It goes through connections per locale, one
 * connection with its category, model loading by id and by type, seed providers, metamodels down
 * to each metaclass, and last the presentation adapters with their bundles. The host must start
 * first, because the managers read the registry once.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.example;

import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.ConnectionCategory;
import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.ConnectionInfo;
import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.ExtensionptMgr;
import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.MetaClassInfo;
import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.MetaModelInfo;
import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.PackageInfo;
import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.PresentationExtensionptMgr;
import com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.SeedInfo;
import com.valmeto.metadata.infasdk.connectinfo.sdkadapter.SDKConnectInfo;
import com.valmeto.metadata.infasdk.dynconnectinfo.relational.RelationalBaseSDKDynConnectInfo;

import java.util.Locale;

/**
 * Runs every job of both managers on the registry filled from example/plugin.xml, printing what
 * comes back.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Only the example contribution is added, so the testcases entries do not appear in the
		// output.
		ExampleHost.start("example");
		ExtensionptMgr mgr = ExtensionptMgr.getInstance();

		System.out.println("connection ids: " + mgr.getRegisteredConnectionsIDs());
		// A null locale gives the untranslated texts, printed as "[null]"; Locale.FRENCH gives the
		// translated ones.
		for (Locale locale : new Locale[] { null, Locale.FRENCH }) {
			for (ConnectionInfo info : mgr.getRegisteredConnectionInfos(locale)) {
				System.out.println("connection [" + locale + "] " + info.getConnExtId() + ": "
						+ info.getDisplayName() + ", vendor " + info.getVendorId() + " / " + info.getVendorName());
			}
		}

		ConnectionInfo file = mgr.getConnectionInfo("example.fileConnection", Locale.FRENCH);
		// The category is filled because the connection was fetched by id.
		System.out.println("connection " + file.getShortName() + ": " + file.getDescription() + ", category "
				+ file.getCategory().getId() + " / " + file.getCategory().getDisplayName());
		// The same category is fetched again by its id in English, to set beside the French text
		// above.
		ConnectionCategory category = mgr.getCategoryInfo(file.getCategoryId(), Locale.ENGLISH);
		System.out.println("category " + category.getId() + ": " + category.getDisplayName() + ", "
				+ category.getDescription());

		// The casts rely on example/plugin.xml mapping the file connection to SDKConnectInfo and
		// the relational type to RelationalBaseSDKDynConnectInfo.
		SDKConnectInfo fileModel = (SDKConnectInfo) mgr.loadConnectionModel("example.fileConnection");
		System.out.println("model of example.fileConnection: " + fileModel.getClass().getName()
				+ " with " + fileModel.getSdkConnectInfoModelExtension().getClass().getName());
		RelationalBaseSDKDynConnectInfo tableModel = (RelationalBaseSDKDynConnectInfo) mgr
				.loadConnectionModelForConnType(RelationalBaseSDKDynConnectInfo.class.getName());
		System.out.println("model of " + RelationalBaseSDKDynConnectInfo.class.getSimpleName() + ": "
				+ tableModel.getClass().getName() + " with " + tableModel.getModelExtension().getClass().getName());

		for (SeedInfo seed : mgr.getSeedInfos()) {
			System.out.println("seed provider " + seed.getIdentity() + ": " + seed.getSeedProviderClass() + " from "
					+ seed.getContributor() + ", metaclasses " + seed.getMetaClassList());
		}

		for (MetaModelInfo model : mgr.getMetaModelInfos()) {
			System.out.println("metamodel " + model.getMetaModelName() + " from " + model.getContributor());
			for (PackageInfo pack : model.getPackages()) {
				for (MetaClassInfo metaClass : pack.getMetaClassList()) {
					// The container and property counts show how each metaclass of each package
					// was read.
					System.out.println("  " + pack.getPackageName() + " " + metaClass.getName() + ": "
							+ metaClass.getContainerMetaClassList().size() + " container(s), "
							+ metaClass.getMetaClassPropertyList().size() + " property(ies)");
				}
			}
			System.out.println("  model extension classes: " + model.getModelExtensionClassesList());
			System.out.println("  model extension point classes: " + model.getModelExtensionPointClassesList());
		}
		System.out.println("metamodel of example.tableConnection: "
				+ mgr.getMetaModelInfo("example.tableConnection").getMetaModelName());

		PresentationExtensionptMgr presentation = PresentationExtensionptMgr.getInstance();
		for (String type : presentation.getRegisteredAdapters()) {
			// Each registered type is created, and its bundle is looked up with ExampleAdapter's
			// class name and that type.
			System.out.println("presentation " + type + ": " + presentation.getAdapterClass(type) + ", created "
					+ presentation.getAdapterImplementation(type).getClass().getName() + ", connection.title = "
					+ presentation.getAdapterImplementationResourceBundle(ExampleAdapter.class.getName(), type,
							Locale.ENGLISH).getString("connection.title"));
		}
	}
}
