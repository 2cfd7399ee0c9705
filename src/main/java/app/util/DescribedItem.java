/*
 * Contract for metadata items with read and write access to a title, subtitle, description and
 * string id.
 */
package app.util;

public interface DescribedItem extends MetadataBase {
  void setTitle(String title);

  String getTitle();

  String getSubtitle();

  void setSubtitle(String subtitle);

  String getDescription();

  void setDescription(String description);

  String getId();

  void setId(String id);
}
