/*
 * Declares a visitor that receives message handler nodes and reports the one it visited.
 */
package app.util;

public interface GraphVisitor {

  void visit(MessageHandler node);

  MessageHandler getVisited();
}
