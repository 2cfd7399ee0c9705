/*
 * Joins Future and ResultSource for one result type without adding members.
 */
package app.util;

import java.util.concurrent.Future;

public interface ResultFuture<R> extends Future<R>, ResultSource<R> {

}
