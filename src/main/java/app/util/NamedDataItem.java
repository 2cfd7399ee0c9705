package app.util;

public interface NamedDataItem extends BaseSettings
{
    public void setSourceUrl(final String sourceUrl);

    public void setDescription(final String description);

    public void setOwner(final String owner);

    public void setPriority(final int priority);

    public void setLocale(final String locale);

    public void setTitle(final String titleText);

    public void setAuthor(final String author);

    public void setVersion(final String version);

    public String getVersion();

    public void setSubtype(final String subtypeText);

    public String getSourceUrl();

    public void setEnabled(final boolean enabled);

    public void setCategory(final String category);

    public String getCategory();

    public String getOwner();

    public String getLocale();

    public XmlEventReader getChild();

    public void setKey(final String key);

    public String getSubtype();

    public String getKey();

    public int getPriority();

    public boolean isEnabled();

    public String getData();

    public String getName();

    public String getType();

    public void setNote(final String note);

    public String getNote();

    public String getAuthor();

    public void setLabel(final String label);

    public void setSize(final String size);

    public String getTitle();

    public String getDescription();

    public void setData(final String data);

    public String getLabel();

    public void setSizeText(final String size);

}
