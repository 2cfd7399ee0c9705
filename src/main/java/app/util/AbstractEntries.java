package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.CommentImpl;

/**
 * A comment node of a built document: xercesImpl's comment. A deferred comment reads its text from
 * the document's node table on {@link #rebuild()} into {@code deviceListStatus}, which becomes the
 * comment's data when it is first asked for.
 */
public abstract class AbstractEntries extends CommentImpl {
    public String deviceListStatus;

    public AbstractEntries(CoreDocumentImpl ownerDocument, String data) {
        super(ownerDocument, data);
        this.deviceListStatus = data;
    }

    /** The index of the node in the document's node table. */
    public abstract int getPosition();

    /** Reads the comment's text from the document. */
    public abstract void rebuild();

    public int getCount() {
        return getPosition();
    }

    /** Marks that the text is still to be read from the deferred document (xercesImpl's sync flag). */
    public void setDirty(boolean dirty) {
        flags = (short) (dirty ? flags | SYNCDATA : flags & ~SYNCDATA);
    }

    public CoreDocumentImpl getSource() {
        return (CoreDocumentImpl) getOwnerDocument();
    }

    @Override
    protected void synchronizeData() {
        rebuild();
        data = deviceListStatus;
    }
}
