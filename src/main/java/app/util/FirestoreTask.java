/*
 * Runs one Firestore write, delete, read or query under a path rooted at the current device's
 * document, after a sign-in check and with a bounded retry loop. run() only starts authentication
 * through FirebaseAuthManager2, passing this object as its callback. The action itself starts in
 * onAuthComplete, which repeatedly calls executeAction and waits on the shared ConditionVariable.
 * executeAction checks the network, lets resolveReference turn refPath into a document or
 * collection reference, and starts a Task whose listeners are this same object. onSuccess and
 * reportFailure record the outcome in succeeded and open the condition to wake the loop; the
 * character loops throughout only assemble log text and change no task state.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.ConditionVariable;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.StorageException;
import com.zebra.mdna.dg.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements all four Task listener interfaces so that one instance receives every callback of the
 * Firestore call it starts. It also implements ActivityCallbacks, whose onAuthComplete is where
 * the retry loop lives.
 */
public class FirestoreTask implements Runnable, OnSuccessListener, OnFailureListener, OnCanceledListener, OnCompleteListener, ActivityCallbacks {
    public static final String defaultTag = StringDecoder.decodeKeyed("", (short) (KeySeed.get() ^ (0x1ade6afe ^ 0xe521db49)), (short) (KeySeed.get() ^ (0x4baf2980 ^ 0xb450a905)));
    /**
     * Levels passed as the last argument to Logger3; LOG_LEVEL_TRACE is the one used for errors,
     * retry limits and exceptions.
     */
    public static final int LOG_DEBUG = 0;
    public static final int LOG_INFO = 1;
    /**
     * The ACTION_ values are matched against actionType in executeAction's switch; they are not
     * matched against actionCode.
     */
    public static final int ACTION_GET_DEVICE_DATA = 0;
    public static final int ACTION_COLLECTION_QUERY = 5;
    public static final int ACTION_GET_COLLECTION = 4;
    public static final int ACTION_SET_DOCUMENT = 1;
    public static final int ACTION_GET_DOCUMENT = 3;
    public static final int ACTION_QUERY_ONE = 8;
    public static final int ACTION_WHERE_IN = 6;
    public static final int ACTION_DELETE = 2;
    /**
     * Default for maxRetries when a constructor takes no retry count. It shares the value 3 with
     * ACTION_GET_DOCUMENT, but the two are compared in different places and are unrelated.
     */
    public static final int ACTION_RETRY_DEFAULT = 3;
    /**
     * Pause after each unsuccessful attempt in onAuthComplete. Added to the BLOCK_TIMEOUT_MS wait,
     * a silent attempt (no listener fires) costs up to about 6 s, so three such attempts take up
     * to about 18 s.
     */
    public static final int RETRY_DELAY_MS = 1000;
    /**
     * First refPath index holding a whereIn value: index 0 is the subcollection and index 1 is the
     * field name, so values run from index 2 to the end.
     */
    public static final int ARG_INDEX_START = 2;
    public static final int COLLECTION_SIZE_TEN = 10;
    /**
     * refPath length that resolveReference maps to a collection, giving ACTION_WHERE_IN one
     * collection, one field and seven values (indexes 2 to 8).
     */
    public static final int COLLECTION_SIZE_NINE = 9;
    public static final int ERROR_QUERY = 5;
    /**
     * Error code handed to reportFailure when the network check reports false.
     */
    public static final int ERROR_NETWORK_UNAVAILABLE = 7;
    public static final int ERROR_STORAGE = 6;
    public static final int ERROR_CODE_AUTH = 1002;
    public static final int ERROR_CODE_NETWORK = 1001;
    public static final int SLEEP_MS = 1000;
    //time to wait for a task on another thread
    public static final int BLOCK_TIMEOUT_MS = 5000;
    public static final int LOG_LEVEL_TRACE = 4;

    /**
     * Attempt number of the current loop in onAuthComplete. It is reset to 0 and incremented
     * before each executeAction, so reportFailure sees 1 on the first attempt.
     */
    public int retryCount = 0;
    /**
     * reportFailure forwards a failure to callBack only when retryCount equals this value, and the
     * loop in onAuthComplete stops once retryCount reaches it.
     */
    public int maxRetries = ACTION_RETRY_DEFAULT;
    /**
     * Opaque caller value returned unchanged to callBack and written to logs; the operation
     * performed is chosen by actionType instead.
     */
    public int actionCode;
    /**
     * Receives onSuccess with the Task result and onFailure with an error code and message. Both
     * are called without a null check.
     */
    public ResultCallback2 callBack;
    /**
     * Outcome of the latest attempt. It is set before condition.open() so that the waiting loop
     * reads the new value after it wakes.
     */
    public boolean succeeded = false;
    /**
     * Map written with merge by the set actions (0 and 1). The first constructor leaves it null.
     */
    public Map<String, Object> data;
    public Context context;
    public FirebaseAuthManager2 connection;
    /**
     * Handshake between the listener callbacks and the loop in onAuthComplete. open() in onSuccess
     * or reportFailure releases block(), and close() after each wait re-arms it. If a listener
     * fires after the 5 s timeout, the condition stays open and the next block() returns at once.
     */
    public final ConditionVariable condition = new ConditionVariable();
    /**
     * Selects the Firestore operation in executeAction; values outside the ACTION_ set only log.
     */
    public int actionType;
    /**
     * Free text appended to log messages; it has no effect on behaviour.
     */
    public String requestedFor = "";
    /**
     * Path segments below the device document. Their count decides in resolveReference whether a
     * collection or a document is targeted, and later entries double as query field and values.
     */
    public ArrayList<String> refPath;
    /**
     * Set lazily in connectWithRetry. Only the nine-entry path in resolveReference reads it; the
     * other paths call FirebaseFirestore.getInstance() directly.
     */
    public FirebaseFirestore firestore;
    /**
     * Set by resolveReference for two or four refPath entries. It keeps any earlier value when the
     * count matches no branch.
     */
    public DocumentReference documentRef;
    /**
     * Set by resolveReference for one, three or nine refPath entries. Like documentRef, it is not
     * cleared between attempts.
     */
    public CollectionReference collectionRef;

    /**
     * Constructor for actions that need no payload: data stays null, and maxRetries comes from the
     * caller.
     */
    public FirestoreTask(Context context, ResultCallback2 callback, ArrayList<String> refString, int actionType, int actionCode, int maxRetry) {
        this.context = context;
        callBack = callback;
        refPath = refString;
        this.actionType = actionType;
        this.actionCode = actionCode;
        this.maxRetries = maxRetry;
    }


    /**
     * Constructor that keeps the default of three retries and writes one debug log.
     */
    public FirestoreTask(Context context, ResultCallback2 callback, ArrayList<String> refString, Map<String, Object> dbData, int actionType, int actionCode) {
        this.context = context;
        callBack = callback;
        refPath = refString;
        data = dbData;
        this.actionType = actionType;
        this.actionCode = actionCode;

        Logger3.log(ShiftDecoder.decodeStringShift("", (short) (SaltSource.get() ^ 0xffffb4c6)), OffsetDecoder.decodeWithDoubleKey("", (short) (MaskSource.get() ^ 0x6d49)), LOG_DEBUG);

    }

    /**
     * Full constructor without logging. The constructor with usedFor delegates here.
     */
    public FirestoreTask(Context context, ResultCallback2 callback, ArrayList<String> refString, Map<String, Object> dbData, int actionType, int actionCode, int maxRetry) {
        this.context = context;
        callBack = callback;
        refPath = refString;
        data = dbData;
        this.actionType = actionType;
        this.actionCode = actionCode;
        this.maxRetries = maxRetry;

    }

    /**
     * Adds requestedFor to the explicit-retry constructor and logs it.
     */
    public FirestoreTask(Context context, ResultCallback2 callback, ArrayList<String> refString, Map<String, Object> dbData, int actionType, int actionCode, int maxRetry, String usedFor) {
        this(context, callback, refString, dbData, actionType, actionCode, maxRetry);
        this.requestedFor = usedFor;
        short msgKey = (short) (MersenneTwister.get() ^ 0xffffa065);
        int[] msgChars = new int["".length()];
        CharIterator msgIter = new CharIterator("");
        int msgLen = 0;
        while (msgIter.hasNext()) {
            int ch = msgIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            msgChars[msgLen] = codec.toChar(code - (keys[msgLen % keys.length] ^ msgKey + msgLen));
            msgLen++;
        }
        // The label is appended after the built text, so it appears at the end of the log message.
        String message = new String(msgChars, 0, msgLen) + usedFor;
        short tagKey = (short) (KeySeed.get() ^ 0xffffb1a8);
        int[] tagChars = new int["".length()];
        CharIterator tagIter = new CharIterator("");
        int tagLen = 0;
        while (tagIter.hasNext()) {
            int ch = tagIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            tagChars[tagLen] = codec.toChar((keys[tagLen % keys.length] ^ tagKey + tagKey + tagLen) + code);
            tagLen++;
        }
        Logger3.log(new String(tagChars, 0, tagLen), message, LOG_DEBUG);
    }

    /**
     * Delegates to the constructor without a retry count, so maxRetries remains
     * ACTION_RETRY_DEFAULT (3).
     */
    public FirestoreTask(Context context, ResultCallback2 callback, ArrayList<String> refString, Map<String, Object> dbData, int actionType, int actionCode, String usedFor) {
        this(context, callback, refString, dbData, actionType, actionCode);
        this.requestedFor = usedFor;
        short msgKey = (short) (SeedTable.get() ^ 0xffffc963);
        int[] msgChars = new int["".length()];
        CharIterator msgIter = new CharIterator("");
        int msgLen = 0;
        while (msgIter.hasNext()) {
            int ch = msgIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            msgChars[msgLen] = codec.toChar(msgKey + msgKey + msgKey + msgLen + code);
            msgLen++;
        }
        String message = new String(msgChars, 0, msgLen) + usedFor;
        short tagKey = (short) (HashSeed.get() ^ 0x40c0);
        short tagKey2 = (short) (HashSeed.get() ^ 0x3ba4);
        int[] tagChars = new int["".length()];
        CharIterator tagIter = new CharIterator("");
        int tagLen = 0;
        while (tagIter.hasNext()) {
            int ch = tagIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            tagChars[tagLen] = codec.toChar(tagKey + tagLen + code + tagKey2);
            tagLen++;
        }
        Logger3.log(new String(tagChars, 0, tagLen), message, LOG_DEBUG);
    }

    /**
     * Entry point when the task is handed to a thread or executor. It only starts authentication;
     * the Firestore action runs later from onAuthComplete.
     */
    @Override
    public void run() {

        connectWithRetry();
    }

    /**
     * Creates the Firestore and auth objects on first use and asks the auth manager to check the
     * current user. If anything throws, it discards the auth manager, waits, and calls itself
     * again, with no limit on how many times.
     */
    private void connectWithRetry() {
        String tag = TextCipher.decodeString("", (short) (SaltSource.get() ^ 0xffffba9f));
        Exception ex = null;
        try {
            // Kept across recursive retries so the instance is fetched only once.
            if (null == firestore) {
                firestore = FirebaseFirestore.getInstance();
            }
            if (null == connection) {
                // Passing this lets the auth manager hand control back through onAuthComplete. The
                // manager is recreated after a failure because connection is set to null below.
                connection = new FirebaseAuthManager2(context, this);
            }
            Logger3.log(tag, CryptoUtils.decodeWithKeyTable("", (short) (KeySeed.get() ^ 0xffffedc1), (short) (KeySeed.get() ^ 0xfffff26c)), LOG_DEBUG);
            connection.checkCurrentUser();
        } catch (Exception e) {
            ex = e;
        }
        // Any exception, whether from getInstance, from construction or from checkCurrentUser,
        // leads to a fresh auth manager and another attempt.
        if (null != ex) {
            Logger3.logError(tag, ex.toString(), LOG_LEVEL_TRACE);
            //drop the connection and retry until it is established
            connection = null;
            // Used here as a plain delay. The condition is normally closed at this point, so the
            // call waits the full 5000 ms unless a late listener has left it open.
            condition.block(BLOCK_TIMEOUT_MS);
            connectWithRetry();
        }
    }


    /**
     * Runs one attempt of the requested action. The outcome is not returned: it arrives through
     * the Task listeners, or through reportFailure when a reference is missing or the network
     * check fails.
     */
    private void executeAction() {
        Resources resources = context.getResources();
        // All the work happens inside this callback. When the flag it receives is false, no
        // Firestore call is made and the attempt fails with ERROR_NETWORK_UNAVAILABLE.
        DeviceGuardianUtils.checkNetworkState(context, mob -> {
            short tagKey = (short) (MersenneTwister.get() ^ 0xffff9d2d);
            short tagKey2 = (short) (MersenneTwister.get() ^ 0xfffff0fc);
            int[] tagChars = new int["".length()];
            CharIterator tagIter = new CharIterator("");
            int tagLen = 0;
            while (tagIter.hasNext()) {
                int ch = tagIter.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                tagChars[tagLen] = codec.toChar(code - (tagKey + tagLen) + tagKey2);
                tagLen++;
            }
            String tag = new String(tagChars, 0, tagLen);
            if (mob) {
                short msgKey = (short) (HashSeed.get() ^ 0x1528);
                int[] msgChars = new int["".length()];
                CharIterator msgIter = new CharIterator("");
                int msgLen = 0;
                while (msgIter.hasNext()) {
                    int ch = msgIter.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    msgChars[msgLen] = codec.toChar(code - (msgKey + msgKey + msgLen));
                    msgLen++;
                }
                Logger3.log(tag, new String(msgChars, 0, msgLen) + actionType + OffsetDecoder.decodeWithDoubleKey("", (short) (SaltSource.get() ^ 0xffffb496)) + actionCode, LOG_INFO);
                // Must run before the switch, because every branch reads documentRef or
                // collectionRef as resolveReference leaves them.
                resolveReference();
                short collKey = (short) (MaskSource.get() ^ 0x5e29);
                int[] collChars = new int["".length()];
                CharIterator collIter = new CharIterator("");
                int collLen = 0;
                while (collIter.hasNext()) {
                    int ch = collIter.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    short[] keys = KeyTable.keys;
                    collChars[collLen] = codec.toChar(code - (keys[collLen % keys.length] ^ collKey + collLen));
                    collLen++;
                }
                String tag2 = new String(collChars, 0, collLen);
                short docKey = (short) (HashSeed.get() ^ 0x489c);
                int[] docChars = new int["".length()];
                CharIterator docIter = new CharIterator("");
                int docLen = 0;
                while (docIter.hasNext()) {
                    int ch = docIter.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    short[] keys = KeyTable.keys;
                    docChars[docLen] = codec.toChar((keys[docLen % keys.length] ^ docKey + docKey + docLen) + code);
                    docLen++;
                }
                String tag3 = new String(docChars, 0, docLen);
                // Dispatches on actionType. Every branch that starts a Task registers this object
                // as its listener, so the result comes back through onSuccess or onFailure.
                switch (actionType) {
                    // Action 0 falls through to action 1, so both write data into the document;
                    // neither reads it.
                    case ACTION_GET_DEVICE_DATA:
                    case ACTION_SET_DOCUMENT:
                        Logger3.log(tag, StringDecoder.decodeDual("", (short) (MaskSource.get() ^ 0x2e54), (short) (MaskSource.get() ^ 0x3de0)), LOG_INFO);
                        Logger3.log(tag, CryptoUtils.decodeString("", (short) (HashSeed.get() ^ 0x6321), (short) (HashSeed.get() ^ 0x450c)) + (null != documentRef), LOG_INFO);
                        if (null != documentRef) {
                            // SetOptions.merge() updates only the keys present in data and leaves
                            // the document's other fields untouched. For example, writing
                            // {battery: 80} keeps an existing model field.
                            documentRef.set(data, SetOptions.merge())
                                    .addOnSuccessListener(this)
                                    .addOnFailureListener(this)
                                    .addOnCanceledListener(this)
                                    .addOnCompleteListener(this);
                        } else {
                            Logger3.logError(tag, tag3 + documentRef, LOG_LEVEL_TRACE);
                            // A missing document reference is reported with error code 1, which
                            // reportFailure forwards only on the last attempt.
                            reportFailure(new Exception(resources.getString(R.string.document_reference_is_null)), 1);
                        }
                        break;
                    // Unlike the other branches, this one calls documentRef without a null check,
                    // so refPath must have two or four entries for a delete.
                    case ACTION_DELETE:
                        Logger3.log(tag, OffsetDecoder.decodeWithOffset("", (short) (HashSeed.get() ^ 0x24e)), LOG_INFO);
                        documentRef.delete()
                                .addOnSuccessListener(this)
                                .addOnFailureListener(this)
                                .addOnCanceledListener(this)
                                .addOnCompleteListener(this);
                        break;
                    // Reads a single document. The DocumentSnapshot reaches callBack through
                    // onSuccess.
                    case ACTION_GET_DOCUMENT:
                        short getLogKey = (short) (SeedTable.get() ^ 0xffff83da);
                        int[] getLogChars = new int["".length()];
                        CharIterator getLogIter = new CharIterator("");
                        int getLogLen = 0;
                        while (getLogIter.hasNext()) {
                            int ch = getLogIter.next();
                            CharCodec codec = CharCodec.forChar(ch);
                            int code = codec.toCode(ch);
                            getLogChars[getLogLen] = codec.toChar(code - (getLogKey + getLogKey + getLogKey + getLogLen));
                            getLogLen++;
                        }
                        Logger3.log(tag, new String(getLogChars, 0, getLogLen), LOG_INFO);
                        if (null != documentRef) {
                            documentRef.get()
                                    .addOnSuccessListener(this)
                                    .addOnFailureListener(this)
                                    .addOnCanceledListener(this)
                                    .addOnCompleteListener(this);
                        } else {
                            Logger3.logError(tag, tag3 + documentRef, LOG_LEVEL_TRACE);
                            reportFailure(new Exception(resources.getString(R.string.document_reference_is_null)), 1);
                        }
                        break;
                    // Reads the whole subcollection selected by refPath.get(0). The QuerySnapshot
                    // is passed on as is.
                    case ACTION_GET_COLLECTION:
                        Logger3.log(tag, TextDecoder.decodeTextWithKey("", (short) (RotationSeed.get() ^ 0xffffe668)), LOG_INFO);
                        if (null != collectionRef) {
                            collectionRef.get()
                                    .addOnSuccessListener(this)
                                    .addOnFailureListener(this)
                                    .addOnCanceledListener(this)
                                    .addOnCompleteListener(this);
                        } else {
                            Logger3.logError(tag, tag2 + collectionRef, LOG_LEVEL_TRACE);
                            reportFailure(new Exception(resources.getString(R.string.document_reference_is_null)), 1);
                        }
                        break;
                    // Equality filter that takes the field from refPath.get(1) and the value from
                    // refPath.get(2). For example, ["events","status","open"] has three entries,
                    // so resolveReference picks the events subcollection and this returns the
                    // documents whose status equals "open".
                    case ACTION_COLLECTION_QUERY:
                        Logger3.log(tag, CryptoUtils.decodeWithKeyTable("", (short) (MersenneTwister.get() ^ 0xffffae8e), (short) (MersenneTwister.get() ^ 0xfffff891)), LOG_INFO);
                        if (null != collectionRef) {
                            collectionRef.whereEqualTo(refPath.get(1), refPath.get(2))
                                    .get()
                                    .addOnSuccessListener(this)
                                    .addOnFailureListener(this)
                                    .addOnCanceledListener(this)
                                    .addOnCompleteListener(this);
                        } else {
                            Logger3.logError(tag, tag2 + collectionRef, LOG_LEVEL_TRACE);
                            reportFailure(new Exception(resources.getString(R.string.document_reference_is_null)), 1);
                        }
                        break;
                    // Needs a collection reference and at least one value. That holds for three
                    // entries (one value) or nine entries (seven values); four entries resolve to
                    // a document instead, so the collection check fails unless an earlier attempt
                    // set collectionRef.
                    case ACTION_WHERE_IN:
                        short whereLogKey = (short) (RotationSeed.get() ^ 0xffffe8bd);
                        short whereLogKey2 = (short) (RotationSeed.get() ^ 0xffffcaef);
                        int[] whereLogChars = new int["".length()];
                        CharIterator whereLogIter = new CharIterator("");
                        int whereLogLen = 0;
                        while (whereLogIter.hasNext()) {
                            int ch = whereLogIter.next();
                            CharCodec codec = CharCodec.forChar(ch);
                            int code = codec.toCode(ch);
                            whereLogChars[whereLogLen] = codec.toChar(whereLogKey + whereLogLen + code + whereLogKey2);
                            whereLogLen++;
                        }
                        Logger3.log(tag, new String(whereLogChars, 0, whereLogLen), LOG_INFO);
                        if (null != collectionRef && refPath.size() > ARG_INDEX_START) {
                            // Name of the document-ID pseudo-field, used below to sort the matches
                            // by document ID.
                            String idName = FieldPath.documentId().toString();

                            ArrayList values = new ArrayList<String>();
                            // Copies entries 2 and onward as the whereIn values. For
                            // ["logs","level","warn"], values is ["warn"].
                            for (int i = ARG_INDEX_START; i < refPath.size(); i++) values.add(refPath.get(i));

                            // Sorting by document ID in descending order with limit(1) returns at
                            // most the match with the greatest ID. Only the success and failure
                            // listeners are attached here.
                            collectionRef.whereIn(refPath.get(1), values)
                                    .orderBy(idName, Query.Direction.DESCENDING).limit(1L)
                                    .get()
                                    .addOnSuccessListener(this)
                                    .addOnFailureListener(this);
                        } else {
                            // Reached when collectionRef is null or refPath has no value entries.
                            // It fails with error code 1.
                            short whereErrKey = (short) (RotationSeed.get() ^ 0xfffff8f0);
                            int[] whereErrChars = new int["".length()];
                            CharIterator whereErrIter = new CharIterator("");
                            int whereErrLen = 0;
                            while (whereErrIter.hasNext()) {
                                int ch = whereErrIter.next();
                                CharCodec codec = CharCodec.forChar(ch);
                                int code = codec.toCode(ch);
                                whereErrChars[whereErrLen] = codec.toChar(whereErrKey + whereErrLen + code);
                                whereErrLen++;
                            }
                            Logger3.logError(tag, new String(whereErrChars, 0, whereErrLen) + collectionRef, LOG_LEVEL_TRACE);
                            reportFailure(new Exception(resources.getString(R.string.document_reference_is_null)), 1);
                        }
                        break;
                    // No Task is started and reportFailure is not called, so nothing opens the
                    // condition. Each attempt in onAuthComplete waits out its 5 s timeout, and
                    // callBack receives neither result.
                    default://unsupported action type
                        Logger3.log(tag, ShiftDecoder.decodeStringOffset("", (short) (MaskSource.get() ^ 0x2be8)), LOG_DEBUG);
                        break;
                }
            } else {
                // No-network path: the error is logged, then reported with code 7.
                short netKey = (short) (MaskSource.get() ^ 0x6690);
                short netKey2 = (short) (MaskSource.get() ^ 0x2964);
                int[] netChars = new int["".length()];
                CharIterator netIter = new CharIterator("");
                int netLen = 0;
                while (netIter.hasNext()) {
                    int ch = netIter.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    netChars[netLen] = codec.toChar(code - (netKey + netLen) - netKey2);
                    netLen++;
                }
                Logger3.logError(tag, new String(netChars, 0, netLen), LOG_LEVEL_TRACE);
                // Goes through the same retry accounting as a Firestore failure, so callBack hears
                // of it only when this is the last attempt.
                reportFailure(new Exception(resources.getString(R.string.network_is_not_available)), ERROR_NETWORK_UNAVAILABLE);
            }
        });
    }

    /**
     * Maps the number of refPath entries to a reference under <collection name>/<device key>,
     * where both parts come from DeviceInfoCollector. For example, ["settings","main"] becomes the
     * document …/settings/main, and ["settings"] becomes the collection …/settings.
     */
    private void resolveReference() {
        short msgKey = (short) (KeySeed.get() ^ 0xffffa139);
        int[] msgChars = new int["".length()];
        CharIterator msgIter = new CharIterator("");
        int msgLen = 0;
        while (msgIter.hasNext()) {
            int ch = msgIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            msgChars[msgLen] = codec.toChar((msgKey ^ msgLen) + code);
            msgLen++;
        }
        String message = new String(msgChars, 0, msgLen) + refPath.size();
        String tag = TextDecoder.decodeText("", (short) (MaskSource.get() ^ 0x5d9f));
        Logger3.log(tag, message, LOG_DEBUG);

        // One entry: the named subcollection itself, for example for ACTION_GET_COLLECTION.
        if (1 == refPath.size()) {
            collectionRef = FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                    .document(DeviceInfoCollector.getDeviceKey(context))
                    .collection(refPath.get(0));
        } else if (3 == refPath.size()) {
            // Three entries resolve to the same collection as one entry; entries 1 and 2 are left
            // for the query branches to use as field and value.
            collectionRef = FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                    .document(DeviceInfoCollector.getDeviceKey(context))
                    .collection(refPath.get(0));
        } else if (2 == refPath.size()) {
            // Two entries: the document refPath.get(1) in the subcollection refPath.get(0).
            documentRef = FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                    .document(DeviceInfoCollector.getDeviceKey(context))
                    .collection(refPath.get(0))
                    .document(refPath.get(1));
        } else if (4 == refPath.size()) {
            // Four entries: a document two levels down, collection/document/collection/document.
            documentRef = FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                    .document(DeviceInfoCollector.getDeviceKey(context))
                    .collection(refPath.get(0)).document(refPath.get(1)).collection(refPath.get(2)).document(refPath.get(3));
        } else if (COLLECTION_SIZE_NINE == refPath.size()) {
            // Nine entries: the collection from entry 0, with the remaining eight entries read by
            // the whereIn branch. This is the only path that uses the firestore field.
            collectionRef = firestore.collection(DeviceInfoCollector.getCollectionName())
                    .document(DeviceInfoCollector.getDeviceKey(context))
                    .collection(refPath.get(0));
        } else {
            // Any other count, including 0 or between 5 and 8, only logs. The references keep
            // their previous values, which are null on the first attempt.
            short errKey = (short) (XorSeed.get() ^ 0xffff8cb7);
            int[] errChars = new int["".length()];
            CharIterator errIter = new CharIterator("");
            int errLen = 0;
            while (errIter.hasNext()) {
                int ch = errIter.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                errChars[errLen] = codec.toChar(code - (errKey + errLen));
                errLen++;
            }
            Logger3.logError(tag, new String(errChars, 0, errLen) + refPath.size(), LOG_LEVEL_TRACE);
        }

    }

    /**
     * Receives the Task result for every action. Success is forwarded to callBack immediately on
     * any attempt, before the retry loop has woken to see it.
     */
    @Override
    public void onSuccess(Object snapshot) {
        String prefix = TextDecoder.decodeWithPair("", (short) (HashSeed.get() ^ 0x2fff), (short) (HashSeed.get() ^ 0x1d66)) + actionType;
        short codeKey = (short) (MaskSource.get() ^ 0x1302);
        short codeKey2 = (short) (MaskSource.get() ^ 0x640d);
        int[] codeChars = new int["".length()];
        CharIterator codeIter = new CharIterator("");
        int codeLen = 0;
        while (codeIter.hasNext()) {
            int ch = codeIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            codeChars[codeLen] = codec.toChar(code - (keys[codeLen % keys.length] ^ codeLen * codeKey2 + codeKey));
            codeLen++;
        }
        String msg = prefix + new String(codeChars, 0, codeLen) + actionCode + TextCipher.decodeWithShift("", (short) (SeedTable.get() ^ 0xffffcb69)) + requestedFor;
        String tag = CryptoUtils.decodeWithSeeds("", (short) (XorSeed.get() ^ 0xffffdc13), (short) (XorSeed.get() ^ 0xfffff528));
        Logger3.logWarning(tag, msg, LOG_INFO);
        // Set before open() so the loop in onAuthComplete reads true after block() returns and
        // exits.
        succeeded = true;
        condition.open();
        Logger3.log(tag, StringDecoder.decodeKeyed("", (short) (RotationSeed.get() ^ 0xffffedda), (short) (RotationSeed.get() ^ 0xffff8daa)) + (null == callBack), LOG_DEBUG);
        // The null state of callBack is only logged above; this call runs either way.
        callBack.onSuccess(actionCode, snapshot);
    }

    /**
     * Any Task failure is logged with the action type, code and label, then passed on without its
     * own error code.
     */
    @Override
    public void onFailure(Exception e) {
        String tag = TextDecoder.decodeText("", (short) (MaskSource.get() ^ 0x7bce)) + actionType + OffsetDecoder.decodeWithOffset("", (short) (XorSeed.get() ^ 0xffffefde)) + actionCode
                + StringDecoder.decodeDual("", (short) (KeySeed.get() ^ 0xffffac62), (short) (KeySeed.get() ^ 0xffff873f)) + requestedFor;
        Logger3.logWarning(CryptoUtils.decodeString("", (short) (XorSeed.get() ^ 0xffffdc15), (short) (XorSeed.get() ^ 0xffffd30a)), tag, LOG_INFO);
        // A null code makes reportFailure try to take one from a StorageException, falling back to
        // -1.
        reportFailure(e, null);
    }

    /**
     * Logs only. It neither sets succeeded nor opens the condition, so after a cancelled Task the
     * loop waits out its full timeout before the next attempt.
     */
    @Override
    public void onCanceled() {
        short typeKey = (short) (MaskSource.get() ^ 0x723f);
        int[] typeChars = new int["".length()];
        CharIterator typeIter = new CharIterator("");
        int typeLen = 0;
        while (typeIter.hasNext()) {
            int ch = typeIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            typeChars[typeLen] = codec.toChar(typeKey + typeKey + typeLen + code);
            typeLen++;
        }
        String typeText = new String(typeChars, 0, typeLen);
        short codeKey = (short) (MaskSource.get() ^ 0x1391);
        int[] codeChars = new int["".length()];
        CharIterator codeIter = new CharIterator("");
        int codeLen = 0;
        while (codeIter.hasNext()) {
            int ch = codeIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            codeChars[codeLen] = codec.toChar(code - (keys[codeLen % keys.length] ^ codeKey + codeLen));
            codeLen++;
        }
        String codeText = new String(codeChars, 0, codeLen);
        short forKey = (short) (MersenneTwister.get() ^ 0xfffffb0d);
        int[] forChars = new int["".length()];
        CharIterator forIter = new CharIterator("");
        int forLen = 0;
        while (forIter.hasNext()) {
            int ch = forIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            forChars[forLen] = codec.toChar((keys[forLen % keys.length] ^ forKey + forKey + forLen) + code);
            forLen++;
        }
        String message = typeText + actionType + codeText + actionCode + new String(forChars, 0, forLen) + requestedFor;
        short tagKey = (short) (HashSeed.get() ^ 0x6933);
        int[] tagChars = new int["".length()];
        CharIterator tagIter = new CharIterator("");
        int tagLen = 0;
        while (tagIter.hasNext()) {
            int ch = tagIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            tagChars[tagLen] = codec.toChar(tagKey + tagKey + tagKey + tagLen + code);
            tagLen++;
        }
        Logger3.log(new String(tagChars, 0, tagLen), message, LOG_DEBUG);
    }

    /**
     * Logs only; the result has already been handled by onSuccess or onFailure, so nothing here
     * affects the retry loop.
     */
    @Override
    public void onComplete(Task task) {
        short typeKey = (short) (HashSeed.get() ^ 0x7a8);
        short typeKey2 = (short) (HashSeed.get() ^ 0x73ba);
        int[] typeChars = new int["".length()];
        CharIterator typeIter = new CharIterator("");
        int typeLen = 0;
        while (typeIter.hasNext()) {
            int ch = typeIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            typeChars[typeLen] = codec.toChar(typeKey + typeLen + code + typeKey2);
            typeLen++;
        }
        String typeText = new String(typeChars, 0, typeLen);
        short codeKey = (short) (MersenneTwister.get() ^ 0xffffb246);
        int[] codeChars = new int["".length()];
        CharIterator codeIter = new CharIterator("");
        int codeLen = 0;
        while (codeIter.hasNext()) {
            int ch = codeIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            codeChars[codeLen] = codec.toChar(codeKey + codeLen + code);
            codeLen++;
        }
        String tag = typeText + actionType + new String(codeChars, 0, codeLen) + actionCode + CryptoUtils.decodeWithKeyTable("", (short) (KeySeed.get() ^ 0xffffc3b4), (short) (KeySeed.get() ^ 0xffffb206)) + requestedFor;
        short logKey = (short) (MersenneTwister.get() ^ 0xffffa3c2);
        int[] logChars = new int["".length()];
        CharIterator logIter = new CharIterator("");
        int logLen = 0;
        while (logIter.hasNext()) {
            int ch = logIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            logChars[logLen] = codec.toChar((logKey ^ logLen) + code);
            logLen++;
        }
        Logger3.log(new String(logChars, 0, logLen), tag, LOG_DEBUG);
    }

    //called when an action fails
    private void reportFailure(Exception e, Integer errorCode) {
        // Shared failure path for Task failures, missing references, no network and
        // IllegalStateException. It always wakes the waiting loop, but reaches callBack only on
        // the final attempt.
        String retryText = StringDecoder.decodeDual("", (short) (KeySeed.get() ^ 0xffffa9da), (short) (KeySeed.get() ^ 0xffff9332));
        short reasonKey = (short) (KeySeed.get() ^ 0xfffffbe2);
        short reasonKey2 = (short) (KeySeed.get() ^ 0xfffffca4);
        int[] reasonChars = new int["".length()];
        CharIterator reasonIter = new CharIterator("");
        int reasonLen = 0;
        while (reasonIter.hasNext()) {
            int ch = reasonIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            reasonChars[reasonLen] = codec.toChar(reasonKey + reasonLen + code - reasonKey2);
            reasonLen++;
        }
        String reasonText = new String(reasonChars, 0, reasonLen);
        short codeKey = (short) (MersenneTwister.get() ^ 0xffffadbf);
        short codeKey2 = (short) (MersenneTwister.get() ^ 0xffffaa23);
        int[] codeChars = new int["".length()];
        CharIterator codeIter = new CharIterator("");
        int codeLen = 0;
        while (codeIter.hasNext()) {
            int ch = codeIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            codeChars[codeLen] = codec.toChar(code - (codeKey + codeLen) - codeKey2);
            codeLen++;
        }
        // The log line combines the attempt number, the exception message and the error code,
        // which may be null when the caller passed none.
        String message = retryText + retryCount + reasonText + e.getMessage() + new String(codeChars, 0, codeLen) + errorCode;
        short tagKey = (short) (MersenneTwister.get() ^ 0xfffff3b0);
        short tagKey2 = (short) (MersenneTwister.get() ^ 0xffff9d73);
        int[] tagChars = new int["".length()];
        CharIterator tagIter = new CharIterator("");
        int tagLen = 0;
        while (tagIter.hasNext()) {
            int ch = tagIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            tagChars[tagLen] = codec.toChar(code - (keys[tagLen % keys.length] ^ tagLen * tagKey2 + tagKey));
            tagLen++;
        }
        String tag = new String(tagChars, 0, tagLen);
        Logger3.logError(tag, message, LOG_LEVEL_TRACE);
        // Cleared and signalled so the loop in onAuthComplete wakes early and moves on to the next
        // attempt instead of waiting out the timeout.
        succeeded = false;
        condition.open();
        // Equality with retryCount makes only the last attempt report. With maxRetries 3, failures
        // on attempts 1 and 2 stay silent and attempt 3 calls onFailure. With maxRetries 0 or
        // less, retryCount is already 1 and never equals it, so no failure reaches callBack.
        if (maxRetries == retryCount) {
            short limitKey = (short) (SaltSource.get() ^ 0xfffffa7f);
            int[] limitChars = new int["".length()];
            CharIterator limitIter = new CharIterator("");
            int limitLen = 0;
            while (limitIter.hasNext()) {
                int ch = limitIter.next();
                CharCodec codec = CharCodec.forChar(ch);
                int code = codec.toCode(ch);
                limitChars[limitLen] = codec.toChar(code - (limitKey ^ limitLen));
                limitLen++;
            }
            Logger3.log(tag, new String(limitChars, 0, limitLen) + retryCount, LOG_LEVEL_TRACE);
            int errCode;
            try {
                // An explicit code wins. Otherwise, the code comes from the exception cast to
                // StorageException.
                errCode = errorCode != null ? errorCode : ((StorageException) e).getErrorCode();
            } catch (Exception ex) {
                // Any exception that is not a StorageException makes the cast throw, and the
                // failure is then reported as -1.
                errCode = -1;
                short castKey = (short) (HashSeed.get() ^ 0x77e4);
                short castKey2 = (short) (HashSeed.get() ^ 0x40ab);
                int[] castChars = new int["".length()];
                CharIterator castIter = new CharIterator("");
                int castLen = 0;
                while (castIter.hasNext()) {
                    int ch = castIter.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    castChars[castLen] = codec.toChar(code - (castLen * castKey2 ^ castKey));
                    castLen++;
                }
                Logger3.log(tag, new String(castChars, 0, castLen) + ex, LOG_LEVEL_TRACE);
            }

            String msg = e.getMessage();
            // The callback receives the code chosen above and the exception's own message.
            callBack.onFailure(actionCode, errCode, msg);
        }
    }


    /**
     * Starts the action once authentication reports back. It runs up to maxRetries attempts,
     * blocking this thread on the condition and sleeping between attempts, and returns as soon as
     * one succeeds.
     */
    @Override
    public void onAuthComplete(int errCode, String errMsg) {
        short nameKey = (short) (MersenneTwister.get() ^ 0xfffff502);
        short nameKey2 = (short) (MersenneTwister.get() ^ 0xfffffb5f);
        int[] nameChars = new int["".length()];
        CharIterator nameIter = new CharIterator("");
        int nameLen = 0;
        while (nameIter.hasNext()) {
            int ch = nameIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.keys;
            nameChars[nameLen] = codec.toChar(code - (keys[nameLen % keys.length] ^ nameLen * nameKey2 + nameKey));
            nameLen++;
        }
        String prefix = new String(nameChars, 0, nameLen);
        // The thread name is logged because this method blocks and sleeps on whatever thread calls
        // it.
        String message = prefix + Thread.currentThread().getName();
        short tagKey = (short) (RotationSeed.get() ^ 0xffff889e);
        int[] tagChars = new int["".length()];
        CharIterator tagIter = new CharIterator("");
        int tagLen = 0;
        while (tagIter.hasNext()) {
            int ch = tagIter.next();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            tagChars[tagLen] = codec.toChar(code - (tagKey ^ tagLen));
            tagLen++;
        }
        String tag = new String(tagChars, 0, tagLen);
        Logger3.log(tag, message, LOG_INFO);
        // Zero means authentication succeeded. Any other code skips the action and goes straight
        // to callBack.
        if (errCode == 0) {
            // Even with errCode 0, the action runs only if the auth manager reports a signed-in
            // user.
            if (connection.isSignedIn()) {
                short startKey = (short) (KeySeed.get() ^ 0xffffa4da);
                short startKey2 = (short) (KeySeed.get() ^ 0xffffcb62);
                int[] startChars = new int["".length()];
                CharIterator startIter = new CharIterator("");
                int startLen = 0;
                while (startIter.hasNext()) {
                    int ch = startIter.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    startChars[startLen] = codec.toChar(code - (startLen * startKey2 ^ startKey));
                    startLen++;
                }
                Logger3.log(tag, new String(startChars, 0, startLen), LOG_DEBUG);
                // Reset before looping so that retryCount counts attempts from 1 for this sign-in,
                // and stale success from a previous run is ignored.
                retryCount = 0;
                succeeded = false;
                // Runs at least once, then repeats while not succeeded and retryCount <
                // maxRetries. With maxRetries 3, failing attempts proceed as 1, 2, 3, and the loop
                // stops after the third.
                do {
                    retryCount++;
                    try {
                        // Only starts the asynchronous work. The result arrives on a listener,
                        // which opens the condition.
                        executeAction();
                        // Waits up to 5000 ms for onSuccess or reportFailure. close() then re-arms
                        // the condition for the next attempt.
                        condition.block(BLOCK_TIMEOUT_MS);
                        condition.close();
                    } catch (IllegalStateException e) {
                        // An IllegalStateException ends the loop at once with error code 11.
                        // Because retryCount is usually below maxRetries here, reportFailure does
                        // not notify callBack.
                        Logger3.log(tag, prefix + e, LOG_LEVEL_TRACE);
                        reportFailure(e, 11);
                        break;
                    }
                    // Success was already forwarded by onSuccess, so this branch only logs the
                    // attempt count and returns.
                    if (succeeded) {
                        short doneKey = (short) (XorSeed.get() ^ 0xffffe09f);
                        short doneKey2 = (short) (XorSeed.get() ^ 0xffffdb12);
                        int[] doneChars = new int["".length()];
                        CharIterator doneIter = new CharIterator("");
                        int doneLen = 0;
                        while (doneIter.hasNext()) {
                            int ch = doneIter.next();
                            CharCodec codec = CharCodec.forChar(ch);
                            int code = codec.toCode(ch);
                            doneChars[doneLen] = codec.toChar(code - (doneKey + doneLen) + doneKey2);
                            doneLen++;
                        }
                        Logger3.log(tag, new String(doneChars, 0, doneLen) + retryCount, LOG_INFO);
                        return;
                    } else {
                        // Paces retries by RETRY_DELAY_MS. An interrupt is logged and the loop
                        // continues.
                        try {
                            Thread.sleep(RETRY_DELAY_MS);
                        } catch (Exception e) {
                            Logger3.logError(tag, e.getMessage(), LOG_LEVEL_TRACE);
                        }
                    }
                } while (!succeeded && retryCount < maxRetries);
            } else {
                // Not signed in: the problem is only logged, no action runs, and callBack is not
                // called.
                short signKey = (short) (KeySeed.get() ^ 0xffff9964);
                int[] signChars = new int["".length()];
                CharIterator signIter = new CharIterator("");
                int signLen = 0;
                while (signIter.hasNext()) {
                    int ch = signIter.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    int code = codec.toCode(ch);
                    signChars[signLen] = codec.toChar(code - (signKey + signKey + signLen));
                    signLen++;
                }
                Logger3.log(tag, new String(signChars, 0, signLen), LOG_LEVEL_TRACE);
            }

        } else {
            // Authentication errors bypass the retry loop and reach callBack with the auth
            // manager's own code and message.
            callBack.onFailure(actionCode, errCode, errMsg);
        }
    }
}
