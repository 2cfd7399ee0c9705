package app.util;

import java.util.Vector;

import org.apache.xerces.impl.xs.XMLSchemaValidator;

public final class SchemaElementStack {
    public final XMLSchemaValidator validator;
    public XmlErrorReporter handler;
    public int depth;
    public int[] elementMarks;
    public Vector elementNames;

    public SchemaElementStack(XMLSchemaValidator validator) {
        this.validator = validator;
        this.elementNames = new Vector();
        this.elementMarks = new int[8];
    }

    public void startElement(String schemaDefaultLanguage, String language, Object[] stackEntry, short index) throws ProcessingException {
        this.handler.reportError(schemaDefaultLanguage, language, stackEntry, index);
        if (this.validator.fAugPSVI) {
            this.elementNames.addElement(language);
        }
    }

    public void pushMark() {
        if (!this.validator.fAugPSVI) {
            return;
        }
        if (this.depth == this.elementMarks.length) {
            int[] newMarks = new int[this.depth + 8];
            System.arraycopy(this.elementMarks, 0, newMarks, 0, this.depth);
            this.elementMarks = newMarks;
        }
        int[] marks = this.elementMarks;
        int index = this.depth;
        this.depth = index + 1;
        marks[index] = this.elementNames.size();
    }

    public void startElementWithContext(ByteBuffer2 schemaDefaultNamespace, String language, String namespace, Object[] elementInfo, short state) throws ProcessingException {
        this.handler.reportError(schemaDefaultNamespace, language, namespace, elementInfo, state);
        if (this.validator.fAugPSVI) {
            this.elementNames.addElement(namespace);
        }
    }

    public String[] popElementNames() {
        if (!this.validator.fAugPSVI) {
            return null;
        }
        // Get the start index saved by the last mark
        int elementNameIndex = elementMarks[--depth];
        // Calculate the number of elements to pop
        int elementCount = elementNames.size() - elementNameIndex;
        // If there are no elements to pop, return null
        if (elementCount == 0) {
            return null;
        }
        // Create a new array to store the element names
        String[] elementNamesArray = new String[elementCount];
        // Iterate over the elements to pop
        for (int i = 0; i < elementCount; i++) {
            // Get the element name from the stack
            elementNamesArray[i] = (String) elementNames.elementAt(elementNameIndex + i);
        }
        // Remove the elements from the stack
        elementNames.setSize(elementNameIndex);
        // Return the array of element names
        return elementNamesArray;
    }

    public void reset(XmlErrorReporter errorHandler) {
        handler = errorHandler;
        elementNames.removeAllElements();
        depth = 0;
    }

    public String[] popElementNamesKeep() {
        if (!this.validator.fAugPSVI) {
            return null;
        }
        // Get the start index saved by the last mark
        int index = this.elementMarks[--this.depth];
        // Calculate the number of elements added since the mark
        int count = this.elementNames.size() - index;
        // If there are no such elements, return null
        if (count == 0) {
            return null;
        }
        // Create a new array to store the element names
        String[] elementNamesArray = new String[count];
        // Copy the element names; they stay on the stack
        for (int i = 0; i < count; i++) {
            // Get the element name from the stack
            elementNamesArray[i] = (String) this.elementNames.elementAt(index + i);
        }
        // Return the array of element names
        return elementNamesArray;
    }

}
