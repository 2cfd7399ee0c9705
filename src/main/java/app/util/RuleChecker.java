/*
 * Checks stored rules against the device's current state and reports the first rule whose
 * conditions all hold. checkRules reads each rule's expected sub-rule values from AppPreferences2,
 * compares each value with the live state, and writes progress to Logger3 and FileLogger through
 * the shared lastMessage field. buildRuleEntries records a status text and a checked name for the
 * sub-rule being tested. On a mismatch, buildStatusMessage uses those entries to add the state of
 * the rule's other sub-rules. The instance is shared through getInstance and holds only the
 * application context.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton class to check and monitor application rules.
 * Provides functionality to check rules and build status messages.
 */
public class RuleChecker {

	/**
	 * Tag placed before every line sent to Logger3 and FileLogger; it is computed once, in the
	 * static block below, when the class loads.
	 */
	public static String logTag = "";
	static {
		{
			String text = "";
			// The tag is decoded from text with a key mixed from a value supplied by
			// InbuiltRandom.generateRand().
			logTag = 
				AppEncDecUtil.decryptString(text,
					(short) (InbuiltRandom.generateRand() ^ 0xffffe4fa));
		}
	}
    /**
     * Shared instance created lazily by getInstance; it stays null until the first call.
     */
    public static RuleChecker instance;
    /**
     * Application-wide context used for every AppPreferences2 lookup.
     */
    public Context context;

    /**
     * Most recent log line; static, so all instances share it, and each logging step in checkRules
     * overwrites it before writing it out.
     */
    public static String lastMessage;

    /**
     * Get the singleton instance of RuleChecker.
     *
     * @param context Application context.
     * @return RuleChecker instance.
     */
    public static RuleChecker getInstance(Context context) {
        // The first call creates the instance; later calls return that same object and ignore
        // their context argument.
        if (instance == null) {
            instance = new RuleChecker(context);
        }
        return instance;
    }

    /**
     * Constructor for RuleChecker.
     *
     * @param context Application context.
     */
    public RuleChecker(Context context) {
        // Stores the application context rather than the caller's, so the shared instance does not
        // keep an Activity or other short-lived context alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Checks all rules and their associated conditions.
     *
     * @return HashMap containing rule results and pass/fail statuses.
     */
    public HashMap<String, Object> checkRules() {
        // Each entry maps a rule key to that rule's sub-rules, where each sub-rule maps a
        // condition name to its expected value.
        HashMap<String, HashMap<String, Object>> rules = AppPreferences2.getScanResults(context);
        // Result map; it is returned as soon as one rule passes, or after every rule has failed.
        HashMap<String, Object> hash = new HashMap<>();

        // Rules are tried in the map's iteration order, and the first rule that passes ends the
        // method, so later rules are not checked.
        for (Map.Entry<String, HashMap<String, Object>> entry : rules.entrySet()) {
            // Starts empty for each rule; a recognised sub-rule replaces it with the two entries
            // from buildRuleEntries.
            ArrayList<StringBuilder> statusList = new ArrayList<>();
            StringBuilder startMessage = new StringBuilder();

            {
                // Each character is turned into a code, shifted down by key plus its position and
                // up by shift, and turned back; the result heads the per-rule log line.
                short key = (short) (ShiftSource.value() ^ 0xffffae68);
                short shift = (short) (ShiftSource.value() ^ 0xffffc2cc);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes[length] = codec.fromCode(codec.toCode(ch) - (key + length) + shift);
                    length++;
                }
                startMessage.append(new String(codes, 0, length)).append(entry.getKey());
            }

            {
                // Same position-based decoding with twice the key; the resulting text separates
                // the rule key from the list of its sub-rule entries in the logged line.
                short key = (short) (OffsetSource.value() ^ 0xffffd9a8);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes[length] = codec.fromCode(codec.toCode(ch) - (key + key + length));
                    length++;
                }
                lastMessage = startMessage.append(new String(codes, 0, length))
                        .append(entry.getValue().entrySet()).toString();
                // The header line goes both to Logger3 and to the file log; if no fail message is
                // built later, this text is the one logged again.
                Logger3.write(
                    logTag, lastMessage, 0);
                FileLogger.writeLog(logTag+lastMessage);
            }

            // Stays false for a rule with no sub-rules, so an empty rule never passes.
            boolean isPassed = false;
            String prefix;
            {
                // Decoded text that starts both the fail message and the pass message.
                short key = (short) (MaskSource.value() ^ 0xffffea68);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    codes[length] = codec.fromCode(key + key + length + codec.toCode(ch));
                    length++;
                }
                prefix = new String(codes, 0, length);
            }
            
            // Sub-rules are checked in map order, and the first one that fails ends this loop
            // through the break below.
            for (Map.Entry<String, Object> subRule : entry.getValue().entrySet()) {
				// Decoded once per sub-rule; case 921857243 compares against it to skip the
				// identifier entry.
				String identifierKey = 
					AppEncDecUtil.decryptString(
						"", 
						(short) (OffsetSource.value() ^ 0xffffb5c0));
				if (!subRule.getKey().equals(identifierKey)) {
					isPassed = false;
				}
				String kind = subRule.getKey();
                // The hash code only picks a branch; each branch then checks equals against the
                // decoded name, because two different strings can share a hash code.
                switch (kind.hashCode()) {
                    case -1836955893: {
                        String simkey = 
							KeyDecoder.decode(
								"", 
								(short) (BiasSource.value() ^ 0x5198));
                        if (!kind.equals(simkey)) {
                            isPassed = false;
                            break;
                        }
						// The expected value must be a Boolean, or the cast throws
						// ClassCastException; for example, an expected true with isSimStateOK
						// returning false fails the rule.
						isPassed = ((boolean) subRule.getValue() == AppPreferences2.isSimStateOK(context));
                        // The status entries record the live state, not the expected value, so the
                        // logs show what the device actually reported.
                        statusList = buildRuleEntries(simkey,
								AppPreferences2.isSimStateOK(context));
                        break;
                    }
                    case -238158823: {
                        String locKey = 
							TextDecoder.decode(
								"", 
								(short) (KeySource.value() ^ 0x18c6));
                        if (!kind.equals(locKey)) {
                            isPassed = false;
                            break;
                        }
						// Same Boolean comparison against the battery state from AppPreferences2.
						isPassed = ((boolean) subRule.getValue() == AppPreferences2.isBatteryLow(context));
                        statusList = buildRuleEntries(locKey,
								AppPreferences2.isBatteryLow(context));
                        break;
                    }
                    case 720760915: {
                        // Each character is shifted by a KeyTable value picked by its position
                        // modulo the table length, mixed with key and position, to build the name
                        // this branch must match.
                        short key = (short) (OffsetSource.value() ^ 0xffff82bd);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharCodec codec = CharCodec.forChar(ch);
                            short[] table = KeyTable.values;
                            codes[length] = codec.fromCode((table[length % table.length] ^ key + key + length) + codec.toCode(ch));
                            length++;
                        }
                        String conList = new String(codes, 0, length);
                        if (!kind.equals(conList)) {
                            isPassed = false;
                            break;
                        }
						// This condition holds an int; for example, an expected 2 passes only when
						// getConnectionState also returns 2, and a non-Integer value throws
						// ClassCastException.
						isPassed = ((int) subRule.getValue() == AppPreferences2.getConnectionState(context));
                        statusList = buildRuleEntries(conList,
								AppPreferences2.getConnectionState(context));
                        break;
                    }
                    case 657722554: {
                        // The name is built by adding three times the key plus the position to
                        // each character code.
                        short key = (short) (SeedSource.value() ^ 0xffffb2a9);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharCodec codec = CharCodec.forChar(ch);
                            codes[length] = codec.fromCode(key + key + key + length + codec.toCode(ch));
                            length++;
                        }
                        String rtc = new String(codes, 0, length);
                        if (!kind.equals(rtc)) {
                            isPassed = false;
                            break;
                        }
						// Boolean comparison against isRuleActive.
						isPassed = ((boolean) subRule.getValue() == AppPreferences2.isRuleActive(context));
                        statusList = buildRuleEntries(rtc,
								AppPreferences2.isRuleActive(context));
                        break;
                    }
                    case -1180427234: {
                        // The name is decoded by StringDecoder with two keys taken from
                        // MaskSource.
                        String useOn = 
							StringDecoder.decodeText(
								"", 
								(short) (MaskSource.value() ^ 0xffff86b4),
								(short) (MaskSource.value() ^ 0xffff8998));
                        if (!kind.equals(useOn)) {
                            isPassed = false;
                            break;
                        }
						// Boolean comparison against isUserCheckedIn.
						isPassed = ((boolean) subRule.getValue() == AppPreferences2.isUserCheckedIn(context));
                        statusList = buildRuleEntries(useOn,
								AppPreferences2.isUserCheckedIn(context));
                        break;
                    }
                    case 642845115: {
                        short key = (short) (SaltSource.value() ^ 0xffffffed);
                        short shift = (short) (SaltSource.value() ^ 0xffffc8d4);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharCodec codec = CharCodec.forChar(ch);
                            // Each code gets key, its position and shift added to build the name
                            // this branch matches.
                            codes[length] = codec.fromCode(key + length + codec.toCode(ch) + shift);
                            length++;
                        }
                        String temsckd = new String(codes, 0, length);
                        if (!kind.equals(temsckd)) {
                            isPassed = false;
                            break;
                        }
						// Boolean comparison against isMaxCheckoutReached.
						isPassed = ((boolean) subRule.getValue() == AppPreferences2.isMaxCheckoutReached(context));
                        statusList = buildRuleEntries(temsckd,
								AppPreferences2.isMaxCheckoutReached(context));
                        break;
                    }
                    case 921857243: {
                        // The identifier entry is skipped and keeps the previous result
                        if (kind.equals(identifierKey)) {
                            // continue skips the failure handling below, so isPassed keeps the
                            // earlier sub-rule's result; if this entry comes first, isPassed is
                            // still false but checking goes on.
                            continue;
                        }
                        // A key with this hash code that is not the identifier counts as a
                        // failure.
                        isPassed = false;
                        break;
                    }
                    default:
                        // Any sub-rule name not handled above makes the whole rule fail.
                        isPassed = false;
                        break;
                }
				// A failure is logged once and then ends the loop; the detailed message is built
				// only when a recognised sub-rule has already filled statusList.
				if (!isPassed){
					if (statusList.size() > 0) {
						// Index 1 holds the checked names and index 0 the status text, in the
						// order buildRuleEntries adds them; buildStatusMessage appends the other
						// sub-rules' states to the index 0 builder.
						StringBuilder failMessage = new StringBuilder().append(prefix)
								.append(buildStatusMessage(entry, statusList.get(1),
										statusList.get(0)));
						{
							short key = (short) (MaskSource.value() ^ 0xffffdc9d);
							int[] codes = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int ch = cursor.next();
								CharCodec codec = CharCodec.forChar(ch);
								codes[length] = codec.fromCode(codec.toCode(ch) - (key + key + key + length));
								length++;
							}
							// The fail line ends with isPassed, which is always false here.
							lastMessage = failMessage.append(new String(codes, 0, length))
									.append(isPassed).toString();
						}
					}
                    {
						Logger3.write(logTag, lastMessage, 0);
						FileLogger.writeLog(logTag+lastMessage);
					}
                    // Leaves the sub-rule loop at the first failure, so this rule's remaining
                    // sub-rules are not evaluated.
                    break;
                }
            }

            // True only when the loop ran to its end and the last sub-rule that was compared
            // matched.
            if (isPassed) {
				// The debug lines and the pass message need the entries from buildRuleEntries;
				// without them, lastMessage keeps the header line and that line is logged.
				if (statusList.size() > 0) {
					{
						StringBuilder checkedMessage = new StringBuilder();
						short key = (short) (ShiftSource.value() ^ 0xfffff982);
						int[] codes = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int ch = cursor.next();
							CharCodec codec = CharCodec.forChar(ch);
							codes[length] = codec.fromCode(codec.toCode(ch) - (key + length));
							length++;
						}
						// Debug line showing the status text of the last matched sub-rule.
						Logger3.debug(logTag, 
							checkedMessage.append(new String(codes, 0, length))
								.append((Object) statusList.get(0))
								.append(LabelDecoder.decode(
									"", 
									(short) (BiasSource.value() ^ 0x51ab),
									(short) (BiasSource.value() ^ 0x68ce))).toString(), 0);
					}
					{
						StringBuilder satisfiedMessage = new StringBuilder();
						short key = (short) (SaltSource.value() ^ 0xffff8765);
						short shift = (short) (SaltSource.value() ^ 0xffffbbfe);
						int[] codes = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int ch = cursor.next();
							CharCodec codec = CharCodec.forChar(ch);
							codes[length] = codec.fromCode(key + length + codec.toCode(ch) - shift);
							length++;
						}
						// Debug line ending with the pass result.
						Logger3.debug(logTag, 
							satisfiedMessage.append(new String(codes, 0, length)).append(isPassed).toString(), 0);
					}
					{
						// Pass message: prefix, then the status text, then decoded text and the
						// result.
						StringBuilder passMessage = new StringBuilder().append(prefix)
								.append((Object) statusList.get(0));
						short key = (short) (ShiftSource.value() ^ 0xffffe594);
						short shift = (short) (ShiftSource.value() ^ 0xffffa415);
						int[] codes = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int length = 0;
						while (cursor.hasNext()) {
							int ch = cursor.next();
							CharCodec codec = CharCodec.forChar(ch);
							codes[length] = codec.fromCode(codec.toCode(ch) - (key + length) - shift);
							length++;
						}
						lastMessage = passMessage.append(new String(codes, 0, length))
								.append(isPassed).toString();
					}
				}
                // The pass line, or the header line if no status entries exist, goes to both logs.
                Logger3.write(logTag, lastMessage, 0);
				FileLogger.writeLog(logTag+lastMessage);
                // All conditions of this rule matched
                {
                    // The success marker 1 is stored under a key decoded with KeyTable values and
                    // a shift scaled by position.
                    Integer success = 1;
                    short key = (short) (MaskSource.value() ^ 0xfffff990);
                    short shift = (short) (MaskSource.value() ^ 0xffffd4a0);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        short[] table = KeyTable.values;
                        codes[length] = codec.fromCode(codec.toCode(ch) - (table[length % table.length] ^ length * shift + key));
                        length++;
                    }
                    hash.put(new String(codes, 0, length), success);
                }
                // The readable rule name comes from RuleInfo, looked up by the rule's key.
                String ruleName = RuleInfo.of(entry.getKey()).getName();
                {
                    short key = (short) (MaskSource.value() ^ 0xffff8fb3);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes[length] = codec.fromCode(codec.toCode(ch) - (key ^ length));
                        length++;
                    }
                    hash.put(new String(codes, 0, length), ruleName);
                }
                // The decoded flag key is set to true, and the method returns right away with
                // three entries: success marker, rule name and flag.
                hash.put(StringDecoder.decode(
					"", 
					(short) (MaskSource.value() ^ 0xffffea96),
					(short) (MaskSource.value() ^ 0xffffbfdb)), true);
                return hash;
            }
        }
        // No rule matched
        {
            // Reached only when no rule passed, including when the scan results hold no rules; a
            // closing line is decoded and logged.
            short key = (short) (BiasSource.value() ^ 0x49a7);
            short shift = (short) (BiasSource.value() ^ 0x2084);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[length] = codec.fromCode(codec.toCode(ch) - (length * shift ^ key));
                length++;
            }
            lastMessage = new String(codes, 0, length);
            Logger3.write(logTag, lastMessage, 0);
            FileLogger.writeLog(logTag+lastMessage);
        }
        // Same flag key as the pass path but set to false; on this path it is the only entry in
        // the returned map.
        hash.put(StringDecoder.decode(
			"", 
			(short) (MaskSource.value() ^ 0xffffea96),
			(short) (MaskSource.value() ^ 0xffffbfdb)), false);

        return hash;
    }

    /**
     * Builds status entries for a rule.
     * Index 0 holds the status text, index 1 the checked rule names.
     *
     * @param deviceState      Title of the rule entry.
     * @param deviceStateValue Status value of the rule.
     * @return List of StringBuilders containing status entries.
     */
    private ArrayList<StringBuilder> buildRuleEntries(String deviceState, Object deviceStateValue) {
        // Two fresh builders, one for the status text and one for the checked names, are filled
        // and returned as a pair.
        ArrayList<StringBuilder> statusList = new ArrayList<>();
        StringBuilder curStat = new StringBuilder();
        StringBuilder curRuleChecked = new StringBuilder();

        // Length of the status builder; it decides below whether an item separator is needed
        // first.
        int countCheckItems = curStat.length();
        String valueSeparator;
        {
			// Separator between a state's name and its value, decoded with keys mixed from
			// InbuiltRandom.generateRand().
			short key = (short) (InbuiltRandom.generateRand() ^ 0xffffd30b);
			short shift = (short) (InbuiltRandom.generateRand() ^ 0xffff9347);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[length] = codec.fromCode(codec.toCode(ch) - (key + length) + shift);
				length++;
			}
			valueSeparator = new String(codes, 0, length);
		}

        String itemSeparator;
        {
			// Separator between items, decoded with twice the key plus the position subtracted
			// from each code.
			short key = (short) (ShiftSource.value() ^ 0xffffae5a);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharCodec codec = CharCodec.forChar(ch);
				codes[length] = codec.fromCode(codec.toCode(ch) - (key + key + length));
				length++;
			}
			itemSeparator = new String(codes, 0, length);
		}

        // An entry is written as name, value separator, value; the item separator comes first only
        // when the builder already holds text.
        if (countCheckItems == 0) {
            curStat.append(deviceState + valueSeparator + deviceStateValue);
        } else {
            curStat.append(
				itemSeparator + deviceState + valueSeparator + deviceStateValue);
        }

        // The checked-name builder follows the same rule, with no separator before its first name.
        if (curRuleChecked.length() == 0) {
            curRuleChecked.append(deviceState);
        } else {
            curRuleChecked.append(itemSeparator + deviceState);
        }

        // Order matters: checkRules reads index 0 as the status text and index 1 as the checked
        // names.
        statusList.add(curStat);
        statusList.add(curRuleChecked);

        return statusList;
    }

    /**
     * Gets the details of a specific rule by its key.
     *
     * @param ruleNumber Key of the rule to fetch.
     * @return Map containing rule details.
     */
    public Map<String, Object> getRule(String ruleNumber) {
        // Reads the stored rules again on each call; HashMap.get returns null when no rule has
        // this key.
        HashMap<String, HashMap<String, Object>> rules = AppPreferences2.getScanResults(context);
        return rules.get(ruleNumber);
    }

    /**
     * Builds a status message for a rule check.
     *
     * @param rule           Rule entry to check.
     * @param curRuleChecked Details of the rule currently being checked.
     * @param curStat        Current status of the rule.
     * @return Status message as a string.
     */
    public String buildStatusMessage(Map.Entry<String, HashMap<String, Object>> rule,
            StringBuilder curRuleChecked, StringBuilder curStat) {
        // Names already checked are joined in one builder, so they are split apart to test each
        // sub-rule against them.
        String checkedText = curRuleChecked.toString();
        String rtc = 
			AppEncDecUtil.decryptDelimiter(
				"", 
				(short) (OffsetSource.value() ^ 0xffffce9e));
		// String.split treats the decoded delimiter as a regular expression.
		String[] ruleList = checkedText.split(rtc);
		{
			String valueKey;
			{
				// Name of the sub-rule whose stored value is quoted in the message; each code is
				// shifted by a KeyTable value mixed with key and position.
				short key = (short) (MaskSource.value() ^ 0xffffbb6f);
				int[] codes = new int["".length()];
				CharCursor cursor = new CharCursor("");
				int length = 0;
				while (cursor.hasNext()) {
					int ch = cursor.next();
					CharCodec codec = CharCodec.forChar(ch);
					short[] table = KeyTable.values;
					codes[length] = codec.fromCode(codec.toCode(ch) - (table[length % table.length] ^ key + length));
					length++;
				}
				valueKey = new String(codes, 0, length);
			}
			
			// Sub-rule keys that differ from a checked name; a key can appear more than once.
			ArrayList<String> misMatchedRules = new ArrayList<String>();
			String value = "";
			// A key is added once for each checked name it differs from, ignoring case; for
			// example, checked names X and Y with sub-rules X and B give [B, Y-mismatch X, B]...
			// that is, B twice and X once.
			for(Map.Entry<String, Object> logic:rule.getValue().entrySet()){
				for(int i = 0; i < ruleList.length; i++){
					if(!logic.getKey().equalsIgnoreCase(ruleList[i])){
						misMatchedRules.add(logic.getKey());
						if(logic.getKey().equalsIgnoreCase(valueKey)
								&& value.length() == 0){
							// Only the first value found for valueKey is kept; an empty value
							// string means nothing was captured yet.
							value = logic.getValue().toString();
						}
					}
				}
			}
			// For each mismatched key, a label and that condition's live state are appended to
			// curStat.
			for(int j = 0; j<misMatchedRules.size(); j++){
				String ruleKey = misMatchedRules.get(j);
				// As in checkRules, the hash code picks the branch and equals confirms the exact
				// name.
				switch(ruleKey.hashCode()){
					case -1836955893:{
						String simkey = 
							KeyDecoder.decode(
								"", 
								(short) (SaltSource.value() ^ 0xffff8d4c));
						if (!ruleKey.equals(simkey)) {
							break;
						}
						// Appends a decoded label followed by the SIM state.
						curStat.append(TextDecoder.decodeText(
							"", 
							(short) (SeedSource.value() ^ 0xffff815e))
							+ AppPreferences2.isSimStateOK(context));
						break;
					}
					case 642845115:{
						String temsckd;
						{
							short key = (short) (SeedSource.value() ^ 0xffffe419);
							short shift = (short) (SeedSource.value() ^ 0xffff996b);
							int[] codes = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int ch = cursor.next();
								CharCodec codec = CharCodec.forChar(ch);
								// Builds the max-checkout name by adding key, position and shift
								// to each code.
								codes[length] = codec.fromCode(key + length + codec.toCode(ch) + shift);
								length++;
							}
							temsckd = new String(codes, 0, length);
						}
						if (!ruleKey.equals(temsckd)) {
							break;
						}
						String label;
						{
							short key = (short) (KeySource.value() ^ 0x2088);
							short shift = (short) (KeySource.value() ^ 0x3790);
							int[] codes = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int ch = cursor.next();
								CharCodec codec = CharCodec.forChar(ch);
								codes[length] = codec.fromCode(key + length + codec.toCode(ch) - shift);
								length++;
							}
							label = new String(codes, 0, length);
						}
						// Appends the decoded label and whether the checkout limit is reached.
						curStat.append(label
							+ AppPreferences2.isMaxCheckoutReached(context));
						break;
					}
					case 657722554:{
						String activeKey;
						{
							short key = (short) (KeySource.value() ^ 0x798f);
							int[] codes = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int ch = cursor.next();
								CharCodec codec = CharCodec.forChar(ch);
								codes[length] = codec.fromCode(key + key + key + length + codec.toCode(ch));
								length++;
							}
							activeKey = new String(codes, 0, length);
						}
						if (!ruleKey.equals(activeKey)) {
							break;
						}
						String label;
						{
							short key = (short) (SaltSource.value() ^ 0xffffe5e8);
							short shift = (short) (SaltSource.value() ^ 0xfffff103);
							int[] codes = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int ch = cursor.next();
								CharCodec codec = CharCodec.forChar(ch);
								// The label code is shifted by position times shift, xor key,
								// before the active flag is appended.
								codes[length] = codec.fromCode((length * shift ^ key) + codec.toCode(ch));
								length++;
							}
							label = new String(codes, 0, length);
						}
						curStat.append(label
							+ AppPreferences2.isRuleActive(context));
						break;
					}
					case -1180427234:{
						String useOn;
						{
							short key = (short) (SeedSource.value() ^ 0xffffd4fd);
							short shift = (short) (SeedSource.value() ^ 0xffffc5f0);
							int[] codes = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int ch = cursor.next();
								CharCodec codec = CharCodec.forChar(ch);
								short[] table = KeyTable.values;
								// Builds the check-in name using a KeyTable value mixed with twice
								// the key and position times shift.
								codes[length] = codec.fromCode((table[length % table.length] ^ key + key + length * shift) + codec.toCode(ch));
								length++;
							}
							useOn = new String(codes, 0, length);
						}
						if (!ruleKey.equals(useOn)) {
							break;
						}
						// Appends a label from PairDecoder and the check-in state.
						curStat.append(PairDecoder.decode(
							"", 
							(short) (OffsetSource.value() ^ 0xffffcc0a),
							(short) (OffsetSource.value() ^ 0xfffff85e))
							+ AppPreferences2.isUserCheckedIn(context));
						break;
					}
					case -238158823:{
						String locKey;
						{
							short key = (short) (OffsetSource.value() ^ 0xffffb832);
							int[] codes = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int ch = cursor.next();
								CharCodec codec = CharCodec.forChar(ch);
								// Builds the battery name by adding key and position to each code.
								codes[length] = codec.fromCode(key + length + codec.toCode(ch));
								length++;
							}
							locKey = new String(codes, 0, length);
						}
						if (!ruleKey.equals(locKey)) {
							break;
						}
						// Appends a decoded label and the battery state.
						curStat.append(KeyDecoder.decodeText(
							"", 
							(short) (ShiftSource.value() ^ 0xffffb450),
							(short) (ShiftSource.value() ^ 0xfffff309))
							+ AppPreferences2.isBatteryLow(context));
						break;
					}
					case 720760915:{
						String conList;
						{
							short key = (short) (SeedSource.value() ^ 0xffffdd27);
							int[] codes = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int ch = cursor.next();
								CharCodec codec = CharCodec.forChar(ch);
								short[] table = KeyTable.values;
								// Builds the connection name with the KeyTable scheme used in
								// checkRules.
								codes[length] = codec.fromCode((table[length % table.length] ^ key + key + length) + codec.toCode(ch));
								length++;
							}
							conList = new String(codes, 0, length);
						}
						if (!ruleKey.equals(conList)) {
							break;
						}
						// Appends a decoded label and the int connection state.
						curStat.append(AppEncDecUtil.decryptLabel(
							"", 
							(short) (InbuiltRandom.generateRand() ^ 0xffffd8e5))
							+ AppPreferences2.getConnectionState(context));
						break;
					}
					case 921857243:{
						// Only the valueKey entry is reported here, with the value captured in the
						// loop above.
						if (!ruleKey.equals(valueKey)) {
							break;
						}
						String conCheckList;
						{
							short key = (short) (BiasSource.value() ^ 0x6005);
							int[] codes = new int["".length()];
							CharCursor cursor = new CharCursor("");
							int length = 0;
							while (cursor.hasNext()) {
								int ch = cursor.next();
								CharCodec codec = CharCodec.forChar(ch);
								codes[length] = codec.fromCode(codec.toCode(ch) - (key + key + key + length));
								length++;
							}
							conCheckList = new String(codes, 0, length);
						}
						// Writes the delimiter, the key, decoded text and the stored value; this
						// reports the stored value, not a live state.
						curStat.append(rtc + misMatchedRules.get(j) + conCheckList + value);
						break;
					}
				}
			}
		}
        // curStat is the builder passed in, so the appended text also remains in the caller's
        // statusList entry.
        return curStat.toString();
    }
}
