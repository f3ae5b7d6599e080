package com.valmeto.adapter.sdk.commonsdk.extensionpointmgr.example;

import java.io.InputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;

/**
 * Does the host's part that Eclipse does for a plug-in: it makes the extension registry that
 * Platform.getExtensionRegistry() returns and adds the contributions to it. A contribution named
 * a.b is read from the class path as a/b/plugin.xml, and its %keys from a/b/plugin.properties
 * and its locale variants, as Eclipse does for a bundle.
 */
public class ExampleHost {

	private static final Object MASTER_TOKEN = new Object();
	private static IExtensionRegistry registry;

	/**
	 * Makes the registry with the given contributions. The managers read the registry once per
	 * JVM, so only the first call does anything.
	 */
	public static synchronized void start(String... contributionNames) throws Exception {
		if (registry != null) {
			return;
		}
		System.setProperty("eclipse.registry.MultiLanguage", "true");
		registry = RegistryFactory.createRegistry(new TranslatingStrategy(), MASTER_TOKEN, null);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		for (String name : contributionNames) {
			try (InputStream stream = ExampleHost.class.getClassLoader()
					.getResourceAsStream(name.replace('.', '/') + "/plugin.xml")) {
				registry.addContribution(stream, ContributorFactorySimple.createContributor(name), false,
						name, null, MASTER_TOKEN);
			}
		}
	}

	private static class TranslatingStrategy extends RegistryStrategy {

		TranslatingStrategy() {
			super(null, null);
		}

		@Override
		public String[] translate(String[] keys, IContributor contributor, String locale) {
			// The parser asks for extension point labels before it knows the contributor.
			if (contributor == null) {
				return keys;
			}
			ResourceBundle bundle;
			try {
				bundle = ResourceBundle.getBundle(contributor.getName() + ".plugin",
						Locale.forLanguageTag(locale.replace('_', '-')),
						ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
			} catch (MissingResourceException e) {
				return keys;
			}
			String[] result = new String[keys.length];
			for (int i = 0; i < keys.length; i++) {
				result[i] = translate(keys[i], bundle);
			}
			return result;
		}
	}
}
