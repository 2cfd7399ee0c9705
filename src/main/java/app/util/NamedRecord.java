package app.util;

public interface NamedRecord extends MetadataBase {

	/**
	 * @return Returns the name.
	 */
	public String getName();
	
	public void setName(String value);

	/**
	 * @return Returns the title.
	 */
	public String getTitle();

	
	public void setTitle(String title);

	/**
	 * @return Returns the label.
	 */
	public String getLabel();

	
	public void setLabel(String name);
	
	public void setCount(int count);
	
	public int getCount();
}
