/*
 * Reads plug-in contributions from the Eclipse extension registry and turns them into connection,
 * category, vendor, seed-provider and metamodel descriptions for callers. On the first connection
 * or category query, the shared instance fills in-memory maps in a fixed order: vendor descriptors
 * first, then categories, then connection types. Each descriptor keeps its IConfigurationElement,
 * so localized text is read only when asked for. Seed and metamodel lists are scanned separately
 * and cached once non-empty. loadConnectionModel ties these together: it finds the metamodel whose
 * extension classes include the connection's meta class, creates the connect-info object through
 * IMFRuntime, and attaches a model extension built from the same metamodel.
 */
package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.metadata.infasdk.connectinfo.common.sdkmodelextension.SDKConnectInfoModelExtension;
import com.valmeto.metadata.infasdk.connectinfo.sdkadapter.SDKConnectInfo;
import com.valmeto.metadata.infasdk.dynconnectinfo.relational.RelationalBaseSDKDynConnectInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class will handle extension for following extension points 
 * "com.valmeto.sdk.connection.connectInfo" 
 * "com.valmeto.sdk.metamodel.metamodel" 
 * "com.valmeto.sdk.seedprovider.seedProvider" 
 */
public class ExtensionptMgr {

	// Extension points
	private static final String EXTENSION_POINT_ID = "com.valmeto.sdk.connection.connectInfo";
	/**
	 * Metamodel contributions are read by getMetaModelInfos and seed providers by getSeedInfos;
	 * neither goes through initialize.
	 */
	private static final String MODELEXTENSION_EXTENSION_POINT_ID = "com.valmeto.sdk.metamodel.metamodel";
	private static final String SEEDPROVIDER_EXTENSION_POINT_ID = "com.valmeto.sdk.seedprovider.seedProvider";

	// Attributes - seedProvider
	private static final String ATTR_SEEDPROVIDER_ID = "id";

	/**
	 * The AdapterSDK point and the element and attribute names below it are read only to map
	 * connection extension ids to vendor descriptors.
	 */
	private static final String APPSDK_EXTENSION_POINT_ID = "com.valmeto.sdk.adaptersdk.AdapterSDK";
	private static final String ATTR_CONN_TYPE_CONN_EXTENSION_ID = "connectionExtensionID";
	private static final String ELEM_ADAPTER = "adapter";
	private static final String ATTR_ADAPTER_VENDOR_ID = "vendorId";
	private static final String ATTR_ADAPTER_VENDOR_NAME = "vendorName";
	/**
	 * The lookup path is adapter, then nativeMetaDataObjectType, then connectionType, whose
	 * connectionExtensionID names the connection extension.
	 */
	private static final String ELEM_NMO_TYPE = "nativeMetaDataObjectType";

	/**
	 * Relational adapterInfo elements are a second vendor source, read after the AdapterSDK point;
	 * ids already mapped there are skipped.
	 */
	private static final String RELSDK_EXTENSION_POINT_ID = "com.valmeto.sdk.relational.relationalConnection";
	private static final String ELEM_RELSDK_ADAPTERINFO = "adapterInfo";
	private static final String ATTR_ADAPTERINFO_CONN_EXTENSION_ID = "connectionExtensionID";

	// Elements - seedProvider
	private static final String ELEM_SEEDPROVIDER_SEEDPROVIDER = "seedProvider";

	// Attributes - seedProvider
	private static final String ATTR_SEEDPROVIDER_SEEDCLASSNAME = "class";
	
	// Elements - seedProvider
	private static final String ELEM_SEEDPROVIDER_METACLASS = "metaClass";
	
	// Attributes - metaClass
	private static final String ATTR_METACLASS_METACLASS = "metaClass";

	// Elements
	private static final String ELEM_CONNECTION_TYPE = "connectionType";

	// Attributes
	private static final String ATTR_CATEGORY_ID = "categoryId";
	/**
	 * Becomes the connection's short name in ConnectionInfo, not its lookup key.
	 */
	private static final String ATTR_CONNECTION_TYPE_ID = "id";
	private static final String ATTR_DISPLAY_NAME = "displayName";
	private static final String ATTR_DESCRIPTION = "description";
	/**
	 * Also the key of connTypeToDescriptor and the class name passed to IMFRuntime when a
	 * connection model is created.
	 */
	private static final String ATTR_CONN_META_CLASS = "metaClass";

	// Elements
	private static final String ELEM_CATEGORY = "category";

	// Attributes
	private static final String ATTR_CATEGORY_DISPLAY_NAME = "displayName";
	private static final String ATTR_CATEGORY_DESCRIPTION = "description";
	/**
	 * Key under which each category descriptor is stored.
	 */
	private static final String ATTR_CONN_CATEGORY_ID = "id";

	// Elements - metaModel
	private static final String ELEM_MODEXT_METAMODEL = "metaModel";
	// Attributes - metamodel
	private static final String ATTR_METAMODEL_METAMODELNAME = "metaModelName";
	// Elements - package
	private static final String ELEM_MODEXT_PACKAGE = "package";
	// Attributes - package
	private static final String ATTR_PACKAGE_PACKAGENAME = "packageName";
	// Elements - metaClass
	private static final String ELEM_MODEXT_METACLASS = "metaClass";
	// Attributes - metaClass
	private static final String ATTR_METACLASS_NAME = "name";
	/**
	 * The metaClassName becomes the IMFRuntime class created as a model extension when its
	 * baseMetaClass names SDKConnectInfoModelExtension.
	 */
	private static final String ATTR_METACLASS_METACLASSNAME = "metaClassName";
	private static final String ATTR_METACLASS_BASEMETACLASSNAME ="baseMetaClass";
	// Elements - containerMetaClass
	private static final String ELEM_MODEXT_CONTAINER_METACLASS = "containerMetaClass";
	
	// Attributes - containerMetaClass
	private static final String ATTR_CONTAINERMETACLASS_METACLASSNAME = "metaClassName";
	// Elements - metaClassProperty
	private static final String ELEM_MODEXT_PROPERTY = "property";
	// Attributes - metaClassProperty
	private static final String ATTR_MODEXTPROPERTY_NAME = "name";

	/**
	 * Keyed by the contributing extension's unique id; when one extension declares several
	 * connectionType elements, the last one read stays.
	 */
	private Map<String, ConnectionTypeDescriptor> registeredAdpts = new HashMap<String, ConnectionTypeDescriptor>();
	/**
	 * Keyed by the connectionType metaClass attribute, so two connection types with the same meta
	 * class leave only the later one.
	 */
	private Map<String, ConnectionTypeDescriptor> connTypeToDescriptor = new HashMap<String, ConnectionTypeDescriptor>();
	/**
	 * Cache for getMetaModelInfos, one entry per metamodel extension; refilled only while empty.
	 */
	private List<MetaModelInfo> metaModelExts = new ArrayList<MetaModelInfo>();
	/**
	 * Cache for getSeedInfos; as with metaModelExts, an empty list causes a fresh registry scan.
	 */
	private List<SeedInfo> seedExts = new ArrayList<SeedInfo>();
	/**
	 * Extension ids in registration order; an id appears once per connectionType element it
	 * contributed, so duplicates are possible.
	 */
	private List<String> connExtIDs = new ArrayList<String>();
	private Map<String, CategoryDescriptor> categoryDescriptors = new HashMap<String, CategoryDescriptor>();
	/**
	 * Filled before any connection descriptor is built; the first contribution for an id wins.
	 */
	private Map<String, VendorDescriptor> connExtToVendorDescriptor = new HashMap<String, VendorDescriptor>();

	/**
	 * Single shared instance; every cache above lives on it.
	 */
	private static ExtensionptMgr sINSTANCE;
	/**
	 * Guards initialize so the connectInfo point is scanned at most once per instance.
	 */
	private boolean initialized = false;

	private ExtensionptMgr() {
	}

	/**
	 * Creates the instance on the first call and returns the same one afterwards, so all callers
	 * share the caches.
	 */
	public static ExtensionptMgr getInstance() {
		if (sINSTANCE == null) {
			sINSTANCE = new ExtensionptMgr();
		}
		return sINSTANCE;
	}

	/**
	 * Initializes the list of adapters from the adapter extensions.
	 * 
	 */
	private void initialize() {
		if (initialized) {
			return;
		}

		IExtensionRegistry er = Platform.getExtensionRegistry();
		// Set before the registry checks, so a missing registry or connectInfo point is not looked
		// up again on later calls and the maps stay empty.
		initialized = true;
		if (er == null) {
			return;
		}

		IExtensionPoint ep = er.getExtensionPoint(EXTENSION_POINT_ID);

		if (ep == null) {
			return;
		}

		// Fill connection extension id to vendor descriptor data
		
		populateConnExtIdToVendorDescriptorMap();

		// The vendor map is already filled here, which matters because each
		// ConnectionTypeDescriptor copies its vendor entry in its constructor.
		IExtension[] extensions = ep.getExtensions();

		// The first pass registers every category element from every extension; connection types
		// are read in the second pass below.
		for (IExtension extension : extensions) {
			String id = extension.getUniqueIdentifier();
			IConfigurationElement[] configElements = extension
					.getConfigurationElements();

			for (IConfigurationElement configElement : configElements) {
				String name = configElement.getName();
				if (name.compareTo(ELEM_CATEGORY) == 0) {
					readCategoryInfo(configElement, id);
				}
			}

		}

		for (IExtension extension : extensions) {
			String id = extension.getUniqueIdentifier();
			IConfigurationElement[] configElements = extension
					.getConfigurationElements();

			for (IConfigurationElement configElement : configElements) {
				String name = configElement.getName();
				if (name.compareTo(ELEM_CONNECTION_TYPE) == 0) {
					readConnectionInfo(configElement, id);
				}
			}

		}
	}

	/**
	 * Stores the descriptor under its id attribute; a repeated id replaces the earlier category.
	 * The extension id argument is not used.
	 */
	private void readCategoryInfo(IConfigurationElement element, String id) {
		CategoryDescriptor descriptor = new CategoryDescriptor(element);
		categoryDescriptors.put(descriptor.getId(), descriptor);
	}

	/**
	 * Builds a fresh ConnectionCategory on each call with text resolved for the locale; a null
	 * locale reads the unlocalized attribute.
	 */
	private ConnectionCategory getCategoryInfo(CategoryDescriptor descriptor,
			Locale locale) {
		ConnectionCategory category = new ConnectionCategory();
		category.setId(descriptor.getId());
		category.setDisplayName(descriptor.getDisplayName(locale));
		category.setDescription(descriptor.getDescription(locale));
		return category;
	}

	/**
	 * Registers one connectionType element under its extension id and its meta class, and appends
	 * the id to the ordered list.
	 */
	private void readConnectionInfo(IConfigurationElement element, String id) {
		ConnectionTypeDescriptor descriptor = new ConnectionTypeDescriptor(
				element, id);
		// A connectionType element without a metaClass attribute is stored under the null key.
		connTypeToDescriptor.put(descriptor.getMetaClass(), descriptor);
		registeredAdpts.put(id, descriptor);
		connExtIDs.add(id);
	}

	/**
	 * Copies descriptor values into a new ConnectionInfo; vendor fields are empty strings when no
	 * vendor was mapped for the extension.
	 */
	private ConnectionInfo getConnectionInfo(
			ConnectionTypeDescriptor descriptor, Locale locale) {
		ConnectionInfo connInfo = new ConnectionInfo();
		connInfo.setMetaClass(descriptor.getMetaClass());
		connInfo.setShortName(descriptor.getId());
		connInfo.setDisplayName(descriptor.getDisplayName(locale));
		connInfo.setDescription(descriptor.getDescription(locale));
		connInfo.setCategoryId(descriptor.getCategoryId());
		connInfo.setConnExtId(descriptor.getExtnId());
		connInfo.setVendorId(descriptor.getVendorId());
		connInfo.setVendorName(descriptor.getVendorName(locale));
		return connInfo;
	}

	/**
	 * Returns the internal list itself, after making sure the registry has been read.
	 */
	public List<String> getRegisteredConnectionsIDs() {
		initialize();
		return connExtIDs;
	}

	public List<ConnectionInfo> getRegisteredConnectionInfos() {
		return getRegisteredConnectionInfos(null);
	}

	/**
	 * Builds one ConnectionInfo per entry of connExtIDs, so an extension listed twice yields two
	 * entries built from the same descriptor.
	 */
	public List<ConnectionInfo> getRegisteredConnectionInfos(Locale locale) {
		initialize();
		List<ConnectionInfo> connInfos = new ArrayList<ConnectionInfo>();
		for (String connExtID : connExtIDs) {
			connInfos.add(getConnectionInfo(connExtID, locale));
		}
		return connInfos;
	}

	public ConnectionInfo getConnectionInfo(String connExtID) {
		return getConnectionInfo(connExtID, null);
	}

	/**
	 * Fills the connection's category by looking up its categoryId; an unknown category leaves it
	 * null.
	 */
	public ConnectionInfo getConnectionInfo(String connExtID, Locale locale) {
		initialize();
		ConnectionInfo connInfo = getConnectionInfo(
				registeredAdpts.get(connExtID), locale);
		connInfo.setCategory(getCategoryInfo(connInfo.getCategoryId(), locale));
		return connInfo;
	}

	public ConnectionCategory getCategoryInfo(String categoryId) {
		return getCategoryInfo(categoryId, null);
	}

	/**
	 * Returns null for an id with no registered category element.
	 */
	public ConnectionCategory getCategoryInfo(String categoryId, Locale locale) {
		initialize();
		CategoryDescriptor descriptor = categoryDescriptors.get(categoryId);
		if (descriptor != null) {
			return getCategoryInfo(descriptor, locale);
		}
		return null;
	}

	/**
	 * Delegates to the descriptor registered for the extension id; an unknown id gives null.
	 */
	public Object loadConnectionModel(String connExtID) {
		initialize();
		if (registeredAdpts == null) {
			return null;
		}

		if (registeredAdpts.get(connExtID) != null) {
			return registeredAdpts.get(connExtID).loadConnectionModel();
		}
		return null;
	}

	/**
	 * Same as loadConnectionModel, but the descriptor is found by its metaClass attribute instead
	 * of the extension id.
	 */
	public Object loadConnectionModelForConnType(String connType) {

		initialize();
		if (connTypeToDescriptor == null) {
			return null;
		}
		if (connTypeToDescriptor.get(connType) != null) {
			return connTypeToDescriptor.get(connType).loadConnectionModel();
		}
		return null;
	}

	/**
	 * Wraps a category element; only the id is read up front, and localized text is read from the
	 * element on each call.
	 */
	private class CategoryDescriptor {
		private IConfigurationElement element;

		private String id;

		/**
		 * Creates a descriptor for the given extension.
		 * 
		 * @param element
		 *            an element contributed to the config element
		 */
		public CategoryDescriptor(IConfigurationElement element) {
			this.element = element;
			// Read once here; a category element without an id is stored under a null key.
			id = element.getAttribute(ATTR_CONN_CATEGORY_ID);
		}

		/**
		 * @return the category id
		 */
		public String getId() {
			return id;
		}

		/**
		 * @return the category display name for the given locale.
		 */
		public String getDisplayName(Locale locale) {
			// The two-argument getAttribute asks the registry for the value translated for the
			// locale string, for example de_DE for Locale.GERMANY.
			if (locale != null) {
				return element.getAttribute(ATTR_CATEGORY_DISPLAY_NAME,
						locale.toString());
			} else {
				return element.getAttribute(ATTR_CATEGORY_DISPLAY_NAME);
			}
		}

		/**
		 * @return the category description for the given locale.
		 */
		public String getDescription(Locale locale) {
			if (locale != null) {
				return element.getAttribute(ATTR_CATEGORY_DESCRIPTION,
						locale.toString());
			} else {
				return element.getAttribute(ATTR_CATEGORY_DESCRIPTION);
			}
		}
	}

	/**
	 * Wraps one connectionType element together with its extension id and the vendor descriptor
	 * found for that id at construction.
	 */
	private class ConnectionTypeDescriptor {
		private IConfigurationElement element;
		private String extnId;
		private VendorDescriptor vendDescriptor;

		/**
		 * @return the extension id
		 */
		public String getExtnId() {
			return extnId;
		}

		/**
		 * Creates a descriptor for the given config element.
		 * 
		 * @param element
		 *            a config element contributed to the config element
		 */
		public ConnectionTypeDescriptor(IConfigurationElement element,
				String extensionId) {
			this.element = element;
			this.extnId = extensionId;
			// May be null when neither vendor extension point names this id; the vendor getters
			// then return empty strings.
			this.vendDescriptor = connExtToVendorDescriptor.get(extensionId);
		}

		/**
		 * @return the meta class name of the connection type
		 */
		public String getMetaClass() {
			return element.getAttribute(ATTR_CONN_META_CLASS);
		}

		public String getId() {
			return element.getAttribute(ATTR_CONNECTION_TYPE_ID);
		}

		/**
		 * @return the localised display name for the given locale
		 */
		public String getDisplayName(Locale locale) {
			if (locale != null) {
				return element.getAttribute(ATTR_DISPLAY_NAME,
						locale.toString());
			}
			return element.getAttribute(ATTR_DISPLAY_NAME);
		}

		/**
		 * @return the localised description for the given locale
		 */
		public String getDescription(Locale locale) {
			if (locale != null) {
				return element.getAttribute(ATTR_DESCRIPTION, locale.toString());
			}
			return element.getAttribute(ATTR_DESCRIPTION);
		}

		/**
		 * @return the category id
		 */
		public String getCategoryId() {
			return element.getAttribute(ATTR_CATEGORY_ID);
		}

		/**
		 * Get Vendor Id
		 * 
		 * @return Vendor Id
		 */
		public String getVendorId() {
			String venId = "";
			if (vendDescriptor != null) {
				venId = vendDescriptor.getVendorId();
			}
			return venId;
		}

		/**
		 * Get Vendor Name
		 * 
		 * @return Vendor Name
		 */
		public String getVendorName(Locale locale) {
			String venName = "";
			if (vendDescriptor != null) {
				venName = vendDescriptor.getVendorName(locale);
			}
			return venName;
		}

		/**
		 * @return the created connection model, or null if it cannot be created
		 */
		public Object loadConnectionModel() {

			Object connectInfo = null;
			Object modelExt = null;
			// getMetaModelInfo matches this connection's meta class, ignoring case, against each
			// metamodel's extension classes; without a match no model is built.
			MetaModelInfo modelInfo = getMetaModelInfo(extnId);
			if (modelInfo == null) {
				return null;
			}
			// The connectionType metaClass attribute is resolved as an IMFRuntime class name; an
			// unknown name gives null.
			IClass metaClass = IMFRuntime.getInstance().getIClassForName(
					element.getAttribute(ATTR_CONN_META_CLASS));
			if (metaClass == null) {
				return null;
			}
			// Creates the object through the factory of the package that owns the meta class; the
			// model extension below uses the same factory.
			connectInfo = metaClass.getPackage().getFactory().create(metaClass);
			// The connectInfo should be one of below two models for the model
			// extension to work.
			// RelationalBaseSDKDynConnectInfo is used by relational adapters
			// and SDKConnectInfo is used by non-relational adapters.
			if (connectInfo != null
					&& (connectInfo instanceof RelationalBaseSDKDynConnectInfo || connectInfo instanceof SDKConnectInfo)) {
				// Only these two types take a model extension; any other created object is
				// returned below without one.
				String modelExtensionClassName = null;
				// Looks for a meta class whose baseMetaClass names SDKConnectInfoModelExtension,
				// ignoring case. The break leaves only the inner loop, so if several packages hold
				// a match, the one in the last such package is used.
				for (PackageInfo pack : modelInfo.getPackages()) {

					for (MetaClassInfo metaclass : pack.getMetaClassList()) {

						if (metaclass
								.getBaseMetaClassName()
								.compareToIgnoreCase(
										"com.valmeto.metadata.infasdk.connectinfo.common.sdkmodelextension.SDKConnectInfoModelExtension") == 0) {
							modelExtensionClassName = metaclass
									.getMetaClassName();
							break;
						}
					}

				}

				// If no package declared such a class, or IMFRuntime does not know its name,
				// modelExt stays null.
				if (modelExtensionClassName != null) {
					IClass modelExtmetaClass = IMFRuntime.getInstance()
							.getIClassForName(modelExtensionClassName);
					if (modelExtmetaClass != null) {
						modelExt = metaClass.getPackage().getFactory()
								.create(modelExtmetaClass);
					}
				}

				// For the two SDK types a model extension is required: without one of the right
				// type the method returns null instead of a bare connect-info object.
				if (modelExt != null
						&& modelExt instanceof SDKConnectInfoModelExtension) {
					// Relational connections take the extension through setModelExtension, others
					// through setSdkConnectInfoModelExtension.
					if (connectInfo instanceof RelationalBaseSDKDynConnectInfo) {
						RelationalBaseSDKDynConnectInfo conn = (RelationalBaseSDKDynConnectInfo) connectInfo;
						conn.setModelExtension((SDKConnectInfoModelExtension) modelExt);

					} else {
						SDKConnectInfo conn = (SDKConnectInfo) connectInfo;
						conn.setSdkConnectInfoModelExtension((SDKConnectInfoModelExtension) modelExt);
					}

				} else {
					return null;
				}

			}
			return connectInfo;
		}

	}

	/**
	 * Wraps the adapter element of the AdapterSDK point or the adapterInfo element of the
	 * relational point; both are read with the same vendorId and vendorName attributes.
	 */
	private class VendorDescriptor {
		private IConfigurationElement element;

		public VendorDescriptor(IConfigurationElement element) {
			this.element = element;
		}

		public String getVendorId() {
			return element.getAttribute(ATTR_ADAPTER_VENDOR_ID);
		}

		public String getVendorName(Locale locale) {
			if (locale != null) {
				return element.getAttribute(ATTR_ADAPTER_VENDOR_NAME,
						locale.toString());
			}
			return element.getAttribute(ATTR_ADAPTER_VENDOR_NAME);
		}
	}
	
	/**
	 * Get all Seed Extension Information from registry and update seedExt
	 * list 
	 */
	public List<SeedInfo> getSeedInfos(){
		// Returns the cached list only when something was found before; an empty list leads to a
		// new scan, and new entries are appended to it.
		if (seedExts.size() > 0) {
			return seedExts;
		}
		
		//Get all extensions from extension registry
		IExtensionRegistry er = Platform.getExtensionRegistry();

		// Returns null, not an empty list, when the registry or the seedProvider point is missing.
		if (er == null)
			return null;

		//Get extension point info of seed extension point
		IExtensionPoint ep = er.getExtensionPoint(SEEDPROVIDER_EXTENSION_POINT_ID);

		if (ep == null)
			return null;

		//Get all extension of extension point
		IExtension[] extensions = ep.getExtensions();

		// Visits every extension of the point in the order the registry returns them.
		for (IExtension extension : extensions) {
			//Get all configuration elements of each extension
			IConfigurationElement[] spConfigElements =
				extension.getConfigurationElements();
			
			for (IConfigurationElement spConfigElement : spConfigElements) {
				//Get seed provider element
				if (!spConfigElement.getName().equalsIgnoreCase(ELEM_SEEDPROVIDER_SEEDPROVIDER)) {
					continue;
				}
				
				//Get class attribute info
				String seedProviderClassName = spConfigElement
				.getAttribute(ATTR_SEEDPROVIDER_SEEDCLASSNAME);
				
				//Get id attribute value
				String identity = spConfigElement.getAttribute(ATTR_SEEDPROVIDER_ID);
				
				// Each SeedInfo records the provider class name, its id and the contributing
				// bundle name, plus the metaClass children collected below.
				SeedInfo seedInfo = new SeedInfo();
				seedInfo.setIdentity(identity);
				seedInfo.setSeedProviderClass(seedProviderClassName);
				seedInfo.setContributor(spConfigElement.getContributor().getName());
				addMetaClassToSeedInfo(spConfigElement, seedInfo);
				seedExts.add(seedInfo);
			// Ends the inner loop after the first seedProvider element, so at most one SeedInfo is
			// made per extension.
			break;
			}
		}
		return seedExts;
	}
	/**
	 * Add all meta classes to seed info object loaded from extension
	 * configuration element
	 * @param seedProviderConfigElement
	 * @param seedInfo
	 */
	private void addMetaClassToSeedInfo(IConfigurationElement seedProviderConfigElement, SeedInfo seedInfo) {
		
		// Children without a metaClass attribute are skipped.
		IConfigurationElement[] metaClassConfigElements = seedProviderConfigElement
		.getChildren(ELEM_SEEDPROVIDER_METACLASS);
		
		for(IConfigurationElement metaClassConfigElement : metaClassConfigElements){
			String metaClass = metaClassConfigElement.getAttribute(ATTR_METACLASS_METACLASS);
			if(metaClass != null){
				seedInfo.addMetaClass(metaClass);
			}
		}
	}

	/**
	 * Get Model Extension metadata information associated with the connection
	 * @param connExtID
	 * @return metamodel package and extension information
	 */
	public MetaModelInfo getMetaModelInfo(String connExtID) {

		// Looks up the connection through the shared instance, which triggers initialize, then
		// matches it against every metamodel contribution.
		ExtensionptMgr extMgr = ExtensionptMgr.getInstance();
		ConnectionInfo connInfo = extMgr.getConnectionInfo(connExtID);
		List<MetaModelInfo> mminfos = extMgr.getMetaModelInfos();
		return metaModelForConn(mminfos, connInfo);
	}
	
	/**
	 * Get ModelExtension metadata information for all extension points 
	 * @return the list of model extension infos
	 */
	public List<MetaModelInfo> getMetaModelInfos() {
		
		// Like getSeedInfos, this caches only a non-empty list and returns null when the registry
		// or metamodel point is missing.
		if (metaModelExts.size() > 0) {
			return metaModelExts;
		}
		
		//Get all extensions from extension registry
		IExtensionRegistry er = Platform.getExtensionRegistry();

		if (er == null)
			return null;

		//Get extension point info of model extension point
		IExtensionPoint ep = er.getExtensionPoint(MODELEXTENSION_EXTENSION_POINT_ID);

		if (ep == null) {
			return null;
		}

		 //Get all extension of extension point
		IExtension[] extensions = ep.getExtensions();

		// Makes one MetaModelInfo per extension, even if it holds no metaModel element; the
		// contributor name is taken from the extension.
		for (IExtension extension : extensions) {
			MetaModelInfo mminfo = new MetaModelInfo();
			mminfo.setContributor(extension.getContributor().getName());
			buildMetaModelInfo(extension, mminfo);
			metaModelExts.add(mminfo);
		}

		return metaModelExts;
	}

	/**
	 * Get Model Extension metadata information associated with the connection
	 * @param mminfos
	 * @param connInfo
	 * @return modelExtension info
	 */
	private MetaModelInfo metaModelForConn(List<MetaModelInfo> mminfos,
			ConnectionInfo connInfo) {
		// A null connection gives null. Otherwise the method returns the first metamodel, in
		// registry order, whose extension class list holds the connection's meta class.
		if (connInfo != null) {
			for (MetaModelInfo mminfo : mminfos) {
				for (String metaClass : mminfo.getModelExtensionClassesList()) {
					// A compareToIgnoreCase result of 0 means the names are equal apart from case,
					// so a listed class that differs only in case still matches.
					if (metaClass.compareToIgnoreCase(connInfo.getMetaClass()) == 0) {
						return mminfo;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Populate Connection Extension Id to vendor descriptor map
	 */
	private void populateConnExtIdToVendorDescriptorMap() {
		// Called from initialize before connection types are read.
		IExtensionRegistry er = Platform.getExtensionRegistry();

		if (er == null) {
			return;
		}

		IExtensionPoint ep = er.getExtensionPoint(APPSDK_EXTENSION_POINT_ID);

		if (ep == null) {
			return;
		}

		IExtension[] extensions = ep.getExtensions();
		for (IExtension extension : extensions) {

			IConfigurationElement[] configElements = extension
					.getConfigurationElements();

			for (IConfigurationElement configElement : configElements) {
				
				// Adapter element names are compared ignoring case; only connectionType elements
				// nested under nativeMetaDataObjectType are looked at.
				if(configElement.getName().equalsIgnoreCase(ELEM_ADAPTER)){

					IConfigurationElement[] nmoConfigElements = configElement
							.getChildren(ELEM_NMO_TYPE);

					for (IConfigurationElement nmoConfigElement : nmoConfigElements) {

						IConfigurationElement[] connTypeConfigElements = nmoConfigElement
								.getChildren(ELEM_CONNECTION_TYPE);

						for (IConfigurationElement connTypeConfigElement : connTypeConfigElements) {

							String connExtId = connTypeConfigElement
									.getAttribute(ATTR_CONN_TYPE_CONN_EXTENSION_ID);
							// The vendor descriptor wraps the whole adapter element, so every
							// connection type under one adapter shares its vendor id and name. An
							// id already mapped keeps its first vendor.
							if (connExtId != null
									&& !connExtToVendorDescriptor
											.containsKey(connExtId)) {
								VendorDescriptor vendDescriptor = new VendorDescriptor(
										configElement);
								connExtToVendorDescriptor.put(connExtId,
										vendDescriptor);
							}
						}
					}
				}
			}
		}

		// The relational point is read only when the AdapterSDK point exists, since a missing
		// AdapterSDK point returns above.
		ep = er.getExtensionPoint(RELSDK_EXTENSION_POINT_ID);

		if (ep == null) {
			return;
		}

		extensions = ep.getExtensions();
		for (IExtension extension : extensions) {

			IConfigurationElement[] configElements = extension
					.getConfigurationElements();

			for (IConfigurationElement configElement : configElements) {
				
				
				// Here the adapterInfo element itself carries both the connection extension id and
				// the vendor attributes.
				if(configElement.getName().equalsIgnoreCase(ELEM_RELSDK_ADAPTERINFO)){
				
					String connExtId = configElement
							.getAttribute(ATTR_ADAPTERINFO_CONN_EXTENSION_ID);
					if (connExtId != null
							&& !connExtToVendorDescriptor
									.containsKey(connExtId)) {
						VendorDescriptor vendDescriptor = new VendorDescriptor(
								configElement);
						connExtToVendorDescriptor.put(connExtId, vendDescriptor);
					}
				}
			}
		}
	}
 
	/**
	 * Gets Model Extension Information from IConfiguration Elements 
	 * @param extension
	 * @param mminfo
	 */
	private void buildMetaModelInfo(IExtension extension, MetaModelInfo mminfo) {
		// Walks metaModel, package, metaClass, then the containerMetaClass and property children,
		// adding each info object to its parent before filling it.
		IConfigurationElement[] metaModelElements = extension
				.getConfigurationElements();
		String value = null;
		for (IConfigurationElement metaModelElement : metaModelElements) {

			// Top-level elements other than metaModel are skipped; with several metaModel
			// elements, the last non-null name wins and their packages accumulate.
			if (metaModelElement.getName().equalsIgnoreCase(
					ELEM_MODEXT_METAMODEL) == false) {
				continue;
			}

			value = metaModelElement
					.getAttribute(ATTR_METAMODEL_METAMODELNAME);
			if (value != null) {
				mminfo.setMetaModelName(value);
			}

			// Build Package information
			IConfigurationElement[] packageElements = metaModelElement
					.getChildren(ELEM_MODEXT_PACKAGE);
			for (IConfigurationElement packageElement : packageElements) {
				// Added before its attributes are read, so an element missing an attribute still
				// yields an entry whose field stays null.
				PackageInfo pInfo = new PackageInfo();
				mminfo.addPackageInfo(pInfo);

				value = packageElement.getAttribute(ATTR_PACKAGE_PACKAGENAME);
				if (value != null) {
					pInfo.setPackageName(value);
				}

				IConfigurationElement[] metaClassElements = packageElement
						.getChildren(ELEM_MODEXT_METACLASS);
				for (IConfigurationElement metaClassElement : metaClassElements) {

					MetaClassInfo metaClass = new MetaClassInfo();
					pInfo.addMetaClassInfo(metaClass);

					value = metaClassElement
							.getAttribute(ATTR_METACLASS_NAME);
					if (value != null) {
						metaClass.setName(value);
					}
					
					value = metaClassElement
							.getAttribute(ATTR_METACLASS_METACLASSNAME);
					if (value != null) {
						metaClass.setMetaClassName(value);
					}
					
					value = metaClassElement
							.getAttribute(ATTR_METACLASS_BASEMETACLASSNAME);
					if (value != null) {
						metaClass.setBaseMetaClassName(value);
					}

					IConfigurationElement[] contMetaClassElements = metaClassElement
							.getChildren(ELEM_MODEXT_CONTAINER_METACLASS);
					for (IConfigurationElement contMetaClassElement : contMetaClassElements) {

						// Containers and properties follow the same pattern: one object per child,
						// with the name left null when the attribute is absent.
						ContainerMetaClass contMetaClass = new ContainerMetaClass();
						metaClass.addContainerMetaClass(contMetaClass);

						value = contMetaClassElement
								.getAttribute(ATTR_CONTAINERMETACLASS_METACLASSNAME);
						if (value != null) {
							contMetaClass.setMetaClassName(value);
						}
					}

					IConfigurationElement[] propElements = metaClassElement
							.getChildren(ELEM_MODEXT_PROPERTY);
					for (IConfigurationElement propElement : propElements) {

						MetaClassProperty metaClassProp = new MetaClassProperty();
						metaClass.addMetaClassProperty(metaClassProp);

						value = propElement
								.getAttribute(ATTR_MODEXTPROPERTY_NAME);
						if (value != null) {
							metaClassProp.setName(value);
						}
					}
				}
			}
		}
	}
}
