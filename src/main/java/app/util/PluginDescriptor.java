/*
 * Declares a settings contract that extends BaseSettings with paired getters and setters for a set
 * of string properties and one int priority. resetState and flushCache stand outside the pairs,
 * and their effects are left to implementations.
 */
package app.util;

public abstract interface PluginDescriptor
  extends BaseSettings
{
  public abstract void setDescription(String value);
  
  public abstract void setGroupId(String value);
  
  public abstract String getDescription();
  
  public abstract void setArtifactId(String value);
  
  /**
   * Priority is the only int property; every other property is a String.
   */
  public abstract void setPriority(int value);
  
  public abstract String getGroupId();
  
  public abstract String getArtifactId();
  
  public abstract void resetState();
  
  public abstract String getVersion();
  
  public abstract String getScope();
  
  public abstract void setVersion(String value);
  
  public abstract void setScope(String value);
  
  public abstract void setOwner(String value);
  
  public abstract void flushCache();
  
  public abstract int getPriority();
  
  public abstract void setTarget(String value);
  
  public abstract String getName();
  
  public abstract String getTarget();
  
  public abstract String getType();
  
  public abstract String getOwner();
  
  public abstract void setType(String value);
  
  public abstract void setName(String value);
  
  public abstract String getLabel();
  
  public abstract String getPath();
  
  public abstract void setPath(String value);
  
  public abstract void setLabel(String value);
}
