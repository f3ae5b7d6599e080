package com.valmeto.imf.icore;

/**
 * Stand-in for a package factory of the metadata framework runtime: it creates a new instance of
 * the metaclass's Java class.
 */
public class IFactory {

	/**
	 * @return the new object, or null when the class cannot be instantiated
	 */
	public Object create(IClass metaClass) {
		try {
			return metaClass.javaClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}
}
