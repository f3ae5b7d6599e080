package com.valmeto.imf.icore;

/**
 * Stand-in for a metamodel package of the metadata framework runtime; it only hands out the
 * factory.
 */
public class IPackage {

	public IFactory getFactory() {
		return new IFactory();
	}
}
