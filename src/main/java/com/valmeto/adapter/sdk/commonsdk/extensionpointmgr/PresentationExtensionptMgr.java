package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr;

import com.valmeto.sdk.adapter.connection.INFASDKAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PresentationExtensionptMgr {
	// our extension point id 'com.valmeto.sdk.connection.presentation.connectionPresentation'
	private static final String EXTENSION_POINT_ID = "com.valmeto.sdk.connection.presentation.connectionPresentation";

	// some constants that we use repeatedly
	private static final String ELEM_CONNECTION_PRESENTATION = "connectionPresentation";
	private static final String ATTR_RESOURCE_TYPE = "resourceType";
	private static final String ATTR_ADAPTER_CLASS = "adapterClass";

	private Map<String, AdapterRegistrationDescriptor> adapters = new HashMap<String, AdapterRegistrationDescriptor>();
	private static PresentationExtensionptMgr sINSTANCE;

	private boolean initialized = false;

	private PresentationExtensionptMgr() {
	}

	public static PresentationExtensionptMgr getInstance() {
		if (sINSTANCE == null)
			sINSTANCE = new PresentationExtensionptMgr();
		return sINSTANCE;
	}

	/**
	 * Runs at most once. The flag is also set when there is no registry or extension point, so a
	 * later call never retries.
	 */
	private void initialize() {
		if (initialized == true)
			return; // nothing else to do

		IExtensionRegistry er = Platform.getExtensionRegistry();
		if (er == null) {
			initialized = true;
			return; // no registry, nothing to do
		}

		IExtensionPoint ep = er.getExtensionPoint(EXTENSION_POINT_ID);
		if (ep == null) {
			initialized = true;
			return; // no adapter is registered
		}

		IExtension[] extensions = ep.getExtensions();

		// We will cycle through all the <connectionPresentation> extensions that
		// have been registered to our extension point. We will read each
		// <connectionPresentation> extension and capture the information about
		// them in memory so that each adapter assigned to a resource type can be
		// found quickly. We will be caching this information instead of reading
		// the registry each time.
		for (IExtension extension : extensions) {
			IConfigurationElement[] configElements = extension
					.getConfigurationElements();
			for (IConfigurationElement configElement : configElements) {
				String name = configElement.getName();
				// Only <connectionPresentation> elements are registered; other element names in
				// the same extension are ignored.
				if (name.compareTo(ELEM_CONNECTION_PRESENTATION) == 0) {
					readAdapterRegistrationInfo(configElement);
				}
			}
		}
		initialized = true;
	}

	// Read the extension information that we encountered for our extension point.
	// Keep track of this cached extension information in memory.
	private void readAdapterRegistrationInfo(IConfigurationElement element) {
		AdapterRegistrationDescriptor adapterRegistration = new AdapterRegistrationDescriptor(
				element);
				// Keyed by resourceType. A later element with the same resource type replaces the
				// earlier one, so registry order decides which one is kept.
				adapters.put(element.getAttribute(ATTR_RESOURCE_TYPE),
						adapterRegistration);
	}

	/**
	 * Holds the configuration element and creates the adapter class only when first asked for,
	 * which loads the contributing plug-in.
	 */
	private class AdapterRegistrationDescriptor {
		private IConfigurationElement element;
		private String resourceType;
		private String adapterClass;
		private INFASDKAdapter adapterInterface;
		private boolean fetched;
		private ResourceBundle bundle = null;

		public AdapterRegistrationDescriptor(IConfigurationElement element) {
			// save the configuration element
			this.element = element;

			// the 'resourceType' attribute
			resourceType = element.getAttribute(ATTR_RESOURCE_TYPE);

			// the 'adapterClass' attribute
			adapterClass = element.getAttribute(ATTR_ADAPTER_CLASS);
		}

		public INFASDKAdapter getAdapterInterface() {
			// Check if the executableExtension class was fetched. Note that we don't
			// attempt to fetch the extension class again
			// if a previous attempt to fetch the class was unsuccessful.
			if (fetched == false) {
				// This is set before the attempt, so after a CoreException or a failed cast, later
				// calls return null without trying again.
				fetched = true; // remember that we already fetched the extension
				
				try {
					// This next statement results in the registry loading the actual
					// plugin that contains this extension class (i.e. including a plugin
					// dependency) and it loads and initializes the actual extension
					// class.
					adapterInterface = (INFASDKAdapter) element.createExecutableExtension(ATTR_ADAPTER_CLASS);
					

				} catch (CoreException ce) {
					Logger.getLogger(PresentationExtensionptMgr.class.getName()).log(Level.WARNING,
							"Cannot create the adapter class " + adapterClass + " for resource type " + resourceType, ce);
				}
			}
			return adapterInterface;
		}

		public String getResourceType() {
			return resourceType;
		}
		
		public String getAdapterClass() {
			return adapterClass;
		}

		/**
		 * The bundle's base name is the resource type, and it is loaded through the adapter's
		 * class loader. Once loaded, it is returned for every later locale. While it is missing,
		 * each call tries again, but the adapter is never re-created.
		 */
		public ResourceBundle getAdapterInterfaceBundle(Locale locale) {
			
			if (bundle == null) {
				getAdapterInterface();
				if (adapterInterface != null) {
					try {
						bundle = ResourceBundle.getBundle(resourceType, locale,
								adapterInterface.getClass().getClassLoader());
					} catch (MissingResourceException e) {
						// Do nothing, the bundle stays null
					} catch (RuntimeException e) {
						Logger.getLogger(PresentationExtensionptMgr.class.getName()).log(Level.WARNING,
								"Cannot load the resource bundle " + resourceType, e);
					}
				}
			}
			return bundle;
		}
		
	}

	/**
	 * Returns null both for an unknown resource type and for an adapter class that could not be
	 * created.
	 */
	public INFASDKAdapter getAdapterImplementation(String resourceType) {
		initialize();

		if (adapters == null)
			return null;

		AdapterRegistrationDescriptor adapterRegistration = adapters
				.get(resourceType);
		if(adapterRegistration != null)
			return adapterRegistration.getAdapterInterface();
		else 
			return null;
	}

	public ResourceBundle getAdapterImplementationResourceBundle(String interfaceName, String resourceType,
			Locale locale) {
		initialize();

		if (adapters == null )
			return null;

		AdapterRegistrationDescriptor adapterRegistration = adapters
				.get(resourceType);
		
		if (adapterRegistration != null)
			return adapterRegistration.getAdapterInterfaceBundle(locale);
		else 
			return null;
	}
	
	public List<String> getRegisteredAdapters() {
		initialize();
		List<String> types = new ArrayList<String>();
		// Copies the keys, so callers can change the result without touching the registry. The
		// order follows the HashMap, not the order of registration.
		types.addAll(adapters.keySet());
		return types;
	}
	
	public String getAdapterClass(String resourceType) {
		initialize();

		if (adapters == null)
			return null;

		AdapterRegistrationDescriptor adapterRegistration = adapters
				.get(resourceType);
		if(adapterRegistration != null)
			return adapterRegistration.getAdapterClass();
		else 
			return null;
	}
}
