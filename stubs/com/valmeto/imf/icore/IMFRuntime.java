package com.valmeto.imf.icore;

/**
 * Stand-in for the metadata framework runtime, which no registry serves. A metaclass name
 * resolves to the Java class of that name on the class path.
 */
public class IMFRuntime {

	private static final IMFRuntime INSTANCE = new IMFRuntime();

	public static IMFRuntime getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the metaclass of the Java class with this name, or null when there is none
	 */
	public IClass getIClassForName(String name) {
		if (name == null) {
			return null;
		}
		try {
			return new IClass(Class.forName(name));
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
