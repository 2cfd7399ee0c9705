/*
 * Settings type that adds a name that can be read and written.
 */
package app.util;

public interface NamedSetting extends BaseSettings
{
   public String getName();
   
   public void setName(String name);
}
