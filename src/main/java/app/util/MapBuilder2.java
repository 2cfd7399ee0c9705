/*
 * Collects service registries keyed by descriptor name and builds a MethodRegistry from them,
 * adding a second index from each method's full name to its handler.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder2 {
	
	/**
	 * Declared as HashMap but holds a LinkedHashMap, so build lists services in first-insertion
	 * order; putting a service under an existing name replaces it without moving it.
	 */
	public final HashMap<String, ServiceRegistry> entries = new LinkedHashMap<String, ServiceRegistry>();

	public MapBuilder2() {}

	public MapBuilder2 put(ServiceRegistry service) {
		entries.put(service.getDescriptor().getName(), service);
		return this;
	}

	public MethodRegistry build() {
		Map<String, MethodAndHandler> tmp = new HashMap<String, MethodAndHandler>();
		// If two services expose the same full method name, the later service in that order wins.
		for(ServiceRegistry reg: entries.values())
			for(MethodAndHandler m: reg.getValues())
				tmp.put(m.getMethod().getFullName(), m);

		return new MethodRegistry(
			Collections.unmodifiableList(new ArrayList<ServiceRegistry>(entries.values())),
			Collections.unmodifiableMap(tmp),
			null);
	}
}
