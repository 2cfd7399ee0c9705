/*
 * Settings contract that adds identifier, enabled flag, type and name accessors to the base
 * settings.
 */
package app.util;

public interface ConfigItem extends BaseSettings
{
	public String getIdentifier();
	public boolean isEnabled();
	public String getType();
	
	public void setType( String s );
	public void setEnabled( boolean enabled );
	public void setName( String name );
}
