// Stand-in for the Firestore v1 BatchGetDocumentsResponse view interface (see BatchGetDocumentsResponse).
package com.google.firestore.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BatchGetDocumentsResponseOrBuilder extends MessageLiteOrBuilder {}
