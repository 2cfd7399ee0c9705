/*
 * Immutable record of nine values, passed to the parent as Constants3.RECORD, with plain getters
 * and a describe method that writes a two-line text form.
 */
package app.util;

public final class TokenRecord extends DescribableBase {
        public final String owner;
        public final String name;
        public final String descriptor;
        public final String signature;
        public final String genericSignature;
        public final String sourceFile;
        public final int access;
        public final char kind;
        public final String value;

        public TokenRecord(String owner,
                  String name,
                  String descriptor,
                  String signature,
                  String genericSignature,
                  String sourceFile,
                  int access,
                  char kind,
                  String value) {
            super(Constants3.RECORD);
            this.owner = owner;
            this.name = name;
            this.descriptor = descriptor;
            this.signature = signature;
            this.genericSignature = genericSignature;
            this.sourceFile = sourceFile;
            this.access = access;
            this.kind = kind;
            this.value = value;
        }

        public String getOwner() {
            return owner;
        }

        public String getName() {
            return name;
        }

        public String getDescriptor() {
            return descriptor;
        }

        public String getSignature() {
            return signature;
        }

        public String getGenericSignature() {
            return genericSignature;
        }

        public String getSourceFile() {
            return sourceFile;
        }

        public int getAccess() {
            return access;
        }

        public char getKind() {
            return kind;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String describe() {
            // 50 is only the starting capacity; the builder grows for longer values.
            StringBuilder builder = new StringBuilder(50);
            // The first line is name, descriptor and signature; null values appear as the text
            // null.
            builder.append(name).append(' ');
            builder.append(descriptor).append(' ');
            builder.append(signature).append('\n');
            // genericSignature is the only value left out when null; otherwise it opens the second
            // line, followed by a space.
            if (genericSignature != null) {
                builder.append(genericSignature).append(' ');
            }
            builder.append(access).append(' ');
            builder.append(kind).append(' ');
            builder.append(value).append('\n');
            return builder.toString();
        }
    }
