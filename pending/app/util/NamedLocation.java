/*
 * An ExternalIdentifier that also carries a name. Every constructor and init funnel into initAll,
 * which stores the name and hands the other five parts to setParts. reset clears both the
 * inherited parts and the name, and hashCode adds the name's hash to the parent's.
 */
package app.util;

public class NamedLocation extends ExternalIdentifier implements NameHolder {

	public String name;

	public NamedLocation() {
	}

	public NamedLocation(String name, String host, String port, String realmId,
			String module) {
		init(name, host, port, realmId, module);
	}

	public NamedLocation(String name, String host, String port, String realmId,
			String multiplex, String subscription) {
		initAll(name, host, port, realmId, multiplex, subscription);
	}

	public void init(String name, String host, String port, String realmId,
			String multiplex) {
		// The five-part form leaves subscription null.
		initAll(name, host, port, realmId, multiplex, null);
	}

	public void initAll(String name, String host, String port, String realmId,
			String multiplex, String subscription) {
        this.name = name;
		setParts(host, port, realmId, multiplex, subscription);
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void reset() {
		super.reset();
		this.name = null;
	}

	public int hashCode() {
		// A null name adds nothing, so the hash then equals the parent's.
		int hash = super.hashCode();
		if (name != null) {
			hash += name.hashCode();
		}
		return hash;
	}

	@Override
	public String getName() {
        return name;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		// A null part leaves an empty slot, so a location with only a name prints as that name
		// followed by five colons.
		if (name != null)
			buf.append(name);
		buf.append(':');
		if (host != null)
			buf.append(host);
		buf.append(':');
		if (port != null)
			buf.append(port);
		buf.append(':');
		if (realmId != null)
			buf.append(realmId);
		buf.append(':');
		if (multiplex != null)
			buf.append(multiplex);
		buf.append(':');
		if (subscription != null)
			buf.append(subscription);
        return buf.toString();
	}
}
