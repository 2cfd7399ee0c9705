package app.util;

import org.w3c.dom.Document;

// Extension interface for org.w3c.dom.Document
public interface ExtendedDocument extends Document {
}
