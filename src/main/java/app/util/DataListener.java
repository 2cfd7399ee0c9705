package app.util;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * Fixes ResultListener5's type parameters to a Firebase DataSnapshot result and a DatabaseError
 * failure.
 */
public interface DataListener extends ResultListener5<DataSnapshot, DatabaseError> {

}
