/*
 * TypeInfoProvider that reports no type information: every lookup returns null, and no attribute
 * counts as an ID or as specified, whatever index is passed.
 */
package app.util;

import javax.xml.validation.TypeInfoProvider;

import org.w3c.dom.TypeInfo;

public class EmptyTypeInfoProvider extends TypeInfoProvider {
	@Override
	public TypeInfo getAttributeTypeInfo(int index) {
		return null;
	}

	@Override
	public TypeInfo getElementTypeInfo() {
		return null;
	}

	@Override
	public boolean isIdAttribute(int index) {
		return false;
	}

	@Override
	public boolean isSpecified(int index) {
		return false;
	}

	public TypeInfo getTypeInfoByName(String name) {
		return null;
	}

	public TypeInfo getTypeInfoByNameAndNamespace(String name, String uri) {
		return null;
	}
}
