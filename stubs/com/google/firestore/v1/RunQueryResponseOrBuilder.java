// Stand-in for the Firestore v1 RunQueryResponse view interface (see RunQueryResponse).
package com.google.firestore.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RunQueryResponseOrBuilder extends MessageLiteOrBuilder {}
