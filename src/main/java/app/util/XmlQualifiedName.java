package app.util;

import javax.xml.namespace.QName;

/*-******************************************************************************
 * A namespace qualified identifier.
 *******************************************************************************/
public final class XmlQualifiedName extends Credentials2 implements XmlNamed {

	// -----------------------------------------------------------------------
	//
	// Constructors
	//
	// -----------------------------------------------------------------------

	/**
	 * Constructs a new qualified name with the specified namespace URI, local part, prefix and domain.
	 *
	 * @param namespaceURI the namespace URI of the qualified name.
	 * @param localPart the local part of the qualified name.
	 * @param prefix the prefix of the qualified name.
	 * @param domain the text returned by {@link #toString()}.
	 */
	public XmlQualifiedName(final String namespaceURI, final String localPart, final String prefix,
			final String domain) {
		assign(namespaceURI, localPart, prefix, domain);
	}

	// -----------------------------------------------------------------------
	//
	// Public Methods
	//
	// -----------------------------------------------------------------------

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof Credentials2 &&
				NameIdentity.of(path) == NameIdentity.of(((Credentials2) obj).path) &&
				NameIdentity.of(value) == NameIdentity.of(((Credentials2) obj).value);
	}

	@Override
	public QName getQName() {
		return new QName(path, value, name);
	}

	@Override
	public Credentials2 getXmlValue() {
		return this;
	}

	/**
	 * Returns the {@link #domain} of this qualified name.
	 */
	@Override
	public synchronized String toString() {
		return domain;
	}

}
