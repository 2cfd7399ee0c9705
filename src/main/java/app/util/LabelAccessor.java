package app.util;

/** The attributes of a form label: its one-character access key and the control it labels. */
public interface LabelAccessor {
    String getInitialAttribute();

    void setInitialAttribute(String accessKey);

    String getEncodedAttribute();

    void setFullAttribute(String controlId);
}
