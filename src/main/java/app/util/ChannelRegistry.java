package app.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The channels and connections that are alive, by their log ids, for diagnostics. */
public final class ChannelRegistry {
    public final Map<SerialTag, SettingsProvider> entries = new ConcurrentHashMap<>();

    public void register(SettingsProvider item) {
        entries.put(item.getSettings(), item);
    }

    public void remove(SettingsProvider item) {
        entries.remove(item.getSettings());
    }

    public void removeChannel(SettingsProvider item) {
        remove(item);
    }

    public boolean contains(SettingsProvider item) {
        return entries.containsKey(item.getSettings());
    }
}
