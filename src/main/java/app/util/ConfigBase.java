/*
 * Abstract base holding a name and an enabled flag that subclasses judge as valid or complete. The
 * no-argument constructor calls the overridable reset, so a subclass override runs before that
 * subclass's own field initializers.
 */
package app.util;

public abstract class ConfigBase {
	public String name;
	public boolean enabled;
	
	public ConfigBase() {
		reset();
	}
	
	public ConfigBase(String name, boolean enabled) {
		this.name = name;
		this.enabled = enabled;
	}
	
	public void copyFrom(ConfigBase config) {
		this.name = config.name;
		this.enabled = config.enabled;
	}
	
	public void reset() {
		this.name = null;
		this.enabled = false;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public abstract boolean isValid();
	public abstract boolean isComplete();
}
