package app.util;

import org.apache.xerces.impl.xs.opti.DefaultText;

/** A read-only text node of the schema document model. */
public class CharacterDataBase extends DefaultText {
}
