package app.util;

import org.apache.xerces.xni.Augmentations;

/**
 * Where an included text's characters go: the include handler that a text reader reports to, which
 * marks the augmentations of the text it passes on and notes that content was reported.
 */
public abstract class ContentListener {
    public boolean contentReported;

    public abstract Augmentations buildAugmentations(Augmentations augmentations, boolean force);

    public abstract void handleCharacters(ByteSource3 text, Augmentations augmentations);
}
