package com.valmeto.imf.icore;

/**
 * Stand-in for a metaclass of the metadata framework runtime: it wraps a Java class.
 */
public class IClass {

	final Class<?> javaClass;

	IClass(Class<?> javaClass) {
		this.javaClass = javaClass;
	}

	public IPackage getPackage() {
		return new IPackage();
	}
}
