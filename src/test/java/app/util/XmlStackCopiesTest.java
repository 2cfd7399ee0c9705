/*
 * Unit checks for standalone pieces of the XML processing code: each test builds one object
 * directly, drives it with small inputs and asserts on its results without running a parse. The
 * path matchers are driven by hand, with advance standing for a start tag and consume for its end
 * tag, in the order a parser would call them. The date, time and duration converters are checked
 * for normalization to UTC, equality across zones and refusal of invalid values.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The DOM copy's attribute map, the schema's node list, XPaths and matchers of identity constraints, validation messages, the text writer, date/time values, the enum and byte converters and the privileged loader and resource lookups filed with the XML stack. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmlStackCopiesTest {

    @Test
    public void attributeMapKeepsNodesSortedByNameAndTellsWhereAMissingNameGoes() {
        Document document = XmlDomImplementation.getInstance().createDocument(null, "site", null);
        AttributeMap3 map = new AttributeMap3(null);
        Attr zone = document.createAttribute("zone");
        Attr id = document.createAttribute("id");
        Attr name = document.createAttribute("name");
        // The nodes go in out of order; the map sorts them by name, giving id, name, zone.
        map.addItem(zone);
        map.addItem(id);
        map.addItem(name);

        assertEquals(3, map.getLength());
        assertSame(id, map.item(0));
        assertSame(name, map.item(1));
        assertSame(zone, map.item(2));
        assertSame(name, map.getNamedItem("name"));
        // A missing name returns minus its insertion point minus one. "type" would sit at index 2,
        // between name and zone, giving -3, and "alias" would sit at 0, giving -1.
        assertEquals(-3, map.findNodeIndex("type", 0));
        assertEquals(-1, map.findNodeIndex("alias", 0));
    }

    @Test
    public void selectorXPathSplitsUnionsAndRefusesAnAttributeAtTheEnd() throws Exception {
        PatternTemplate selector = new PatternTemplate("site/device|alarm", new Resolver2(), null);
        // The union bar splits the expression into two patterns, and the slash gives the first
        // pattern its two steps.
        assertEquals(2, selector.patterns.length);
        assertEquals(2, selector.patterns[0].steps.length);
        // A selector path ending in an attribute step is refused when the template is built.
        assertThrows(ScriptException.class, () -> new PatternTemplate("device/@id", new Resolver2(), null));
    }

    @Test
    public void xpathMatcherMatchesAPathStepByStepAndUndoesItOnTheWayOut() throws Exception {
        StateMatcher matcher = new StateMatcher(new PatternTemplate("site/device", new Resolver2(), null));
        AttributeTable none = new AttributeTable();
        // A match is pending only while the whole path site/device is open.
        matcher.advance(new Credentials2("", "site", "site", null), none);
        assertFalse(matcher.hasPendingMatch());
        matcher.advance(new Credentials2("", "device", "device", null), none);
        assertTrue(matcher.hasPendingMatch());
        matcher.consume(new Credentials2("", "device", "device", null), null, false, null, (short) 0, null);
        assertFalse(matcher.hasPendingMatch());
        // After consume pops device, the matcher is back under site, where alarm doesn't fit the
        // path's second step.
        matcher.advance(new Credentials2("", "alarm", "alarm", null), none);
        assertFalse(matcher.hasPendingMatch());
    }

    @Test
    public void mixedContentMatcherReadsTheNamespacesOfTheValuesFromItsStart() {
        // values[0] is in urn:other, the namespace of the single token, while values[1] has no
        // namespace.
        Credentials2[] values = {new Credentials2("", "a", "a", "urn:other"), new Credentials2("", "b", "b", null)};
        Credentials2[] tokens = {new Credentials2("", "any", "any", "urn:other")};
        // unordered: the local element at index 1 matches a wildcard for local names (type 8)
        assertEquals(-1, new OrderedValueMatcher(tokens, new int[] {8}, 0, 1, false).match(values, 1, 1));
        // ordered: it fails a wildcard for the namespace of the element at index 0 (type 6)
        assertEquals(0, new OrderedValueMatcher(tokens, new int[] {6}, 0, 1, true).match(values, 1, 1));
        // ordered: a value past the last token does not match
        assertEquals(1, new OrderedValueMatcher(tokens, new int[] {6}, 0, 1, true).match(values, 0, 2));
    }

    @Test
    public void identityConstraintSelectorActivatesItsFieldWhoseValueGoesToTheStore() throws Exception {
        // The key constraint named deviceKey on element site, with the field ./serial added to it;
        // the store and activator below only log what they receive.
        CodedException3 key = new CodedException3(null, "deviceKey", "site", (short) 1);
        RequestFactory5 field = new RequestFactory5(new DefaultConfiguration("./serial", new Resolver2(), null), key);
        key.addParameter(field);
        List<String> log = new ArrayList<>();
        EventSink store = new EventSink() {
            public void sendMessage(String message, Object[] args) { log.add("error " + args[0] + "/" + args[1]); }
            public void dispatchEvent(RequestFactory5 f, Object value, short type, ShortSequence items) { log.add(value + " " + type + " " + items.getShortAt(0)); }
        };
        // Kept in an array so the test can reach the field matcher that the activator creates when
        // the selector matches.
        StateMatcher[] fieldMatcher = new StateMatcher[1];
        Completer activator = new Completer() {
            public void onEnter(MethodInfo constraint, int level) { log.add("enter " + level); }
            public StateMatcher childFor(RequestFactory5 f, int level) { return fieldMatcher[0] = f.createRequest(this, store); }
            public void onExit(MethodInfo constraint, int level) { log.add("exit " + level); }
            public void complete(RequestFactory5 f, Boolean mayMatch) { log.add("mayMatch " + mayMatch); }
        };
        StateMatcher selector = new PairHolder(new PatternTemplate("device", new Resolver2(), null), key).createRequest(activator, 1);
        AttributeTable none = new AttributeTable();
        Credentials2 device = new Credentials2("", "device", "device", null);
        Credentials2 serial = new Credentials2("", "serial", "serial", null);
        // The selector matching device enters level 1 and obtains the field matcher from the
        // activator. The next lines drive that matcher through serial with value A1.
        selector.advance(device, none);
        fieldMatcher[0].advance(serial, none);
        fieldMatcher[0].consume(serial, null, false, "A1", (short) 25, new ShortArraySequence(new short[] {25}, 1));
        selector.consume(device, null, false, null, (short) 0, null);
        // The log fixes the order. enter 1 comes first, then an error naming the constraint and
        // its element. Next comes the value, with type and item code 25 reported as 2, then
        // completion with mayMatch false, and exit 1 last.
        assertEquals(Arrays.asList("enter 1", "error deviceKey/site", "A1 2 2", "mayMatch false", "exit 1"), log);
        // A field path may not continue past an attribute step.
        assertThrows(ScriptException.class, () -> new DefaultConfiguration("./@id/serial", new Resolver2(), null));
    }

    @Test
    public void validationMessagesComeFromXercesBundleWithTheirArguments() {
        // The key is looked up in the validator message bundle and its placeholder is filled with
        // X.
        assertEquals("Source parameter of type 'X' is not accepted by this validator.",
                MessageBundles.formatMessage(Locale.ENGLISH, "SourceNotAccepted", new Object[] {"X"}));
        // A null locale and null arguments get as far as the lookup; the unknown key is what
        // throws.
        assertThrows(MissingResourceException.class, () -> MessageBundles.formatMessage(null, "NoSuchKey", null));
    }

    @Test
    public void textWriterPrintsOnlyTheDocumentsTextUnescaped() throws Exception {
        Document document = XmlDomImplementation.getInstance().createDocument(null, "site", null);
        Element site = document.getDocumentElement();
        // The output keeps both texts, with & and < unescaped, and leaves out the comment and all
        // markup.
        site.appendChild(document.createTextNode("A & B "));
        site.appendChild(document.createElement("device")).appendChild(document.createTextNode("<x>"));
        site.appendChild(document.createComment("hidden"));
        StringWriter out = new StringWriter();
        XmlDocumentWriter writer = new XmlDocumentWriter();
        writer.setOutputCharStream(out);
        writer.serialize(document);
        // trim drops any whitespace the writer puts around the text.
        assertEquals("A & B <x>", out.toString().trim());
    }

    @Test
    public void scopeStackLooksPrefixesUpPastUnmarkedLevels() {
        ScopeStack scopes = new ScopeStack();
        scopes.reset();
        scopes.pushLevel();
        scopes.declarePrefix("d", "urn:site");
        scopes.pushLevel();
        scopes.declarePrefix("d", "urn:included");
        // After popping the second level and pushing a new one, getURI still finds urn:included,
        // while truncateToMark for d reaches urn:site.
        scopes.popLevel();
        scopes.pushLevel();
        assertEquals("urn:included", scopes.getURI("d"));
        assertEquals("urn:site", scopes.truncateToMark("d"));
    }

    @Test
    public void dateTimeValuesParseMoveToUtcAndCompareAcrossZones() throws Exception {
        // At +02:00, day 05 begins at 22:00 UTC on day 04, hence ---04Z; the calendar keeps the
        // original day and zone.
        XmlDurationValue day = (XmlDurationValue) new GDayConverter().parse("---05+02:00", null);
        assertEquals("---04Z", day.toString());
        assertEquals("---05+02:00", day.toCalendar().toXMLFormat());
        DateTimeParser times = new DateTimeParser();
        // Times in different zones are equal when they name the same UTC instant, but a time with
        // no zone does not equal the same clock time in UTC.
        assertEquals(times.parse("12:00:00Z", null), times.parse("14:00:00+02:00", null));
        assertFalse(times.parse("12:00:00", null).equals(times.parse("12:00:00Z", null)));
        XmlDateTimeFormat dates = new XmlDateTimeFormat();
        assertEquals("2024-02-29", dates.parse("2024-02-29", null).toString());
        // 2024 is a leap year and 2023 isn't, so only the first 29 February parses.
        assertThrows(JsonSyntaxError.class, () -> dates.parse("2023-02-29", null));
        DurationType durations = new DurationType();
        XmlDurationValue duration = (XmlDurationValue) durations.parse("P1Y2M", null);
        // P1Y2M and P14M are the same 14 months, yet the Duration keeps its fields, so getMonths
        // is 2. A day part is refused by this converter.
        assertEquals(durations.parse("P14M", null), duration);
        assertEquals(2, duration.toDuration().getMonths());
        assertThrows(JsonSyntaxError.class, () -> durations.parse("P1D", null));
    }

    @Test
    public void dayWithoutTimeZoneGivesACalendarWithoutOne() throws Exception {
        XmlDurationValue day = (XmlDurationValue) new GDayConverter().parse("---05", null);
        assertEquals("---05", day.toCalendar().toXMLFormat());
        // Integer.MIN_VALUE is the javax.xml.datatype marker for an undefined field, here the
        // missing time zone.
        assertEquals(Integer.MIN_VALUE, ((XmlDurationValue) new GMonthDayType().parse("--02", null)).toCalendar().getTimezone());
        assertEquals("2024-02-29", ((XmlDurationValue) new XmlDateTimeFormat().parse("2024-02-29", null)).toCalendar().toXMLFormat());
    }

    @Test
    public void potentialDeadlockTellsItsLocksAndTheConflictBehindIt() {
        NamedNode first = lock("first");
        NamedNode second = lock("second");
        FilteredIllegalStateException conflict = new FilteredIllegalStateException(second, first);
        WrappedException deadlock = new WrappedException(first, second, conflict);
        assertSame(conflict, deadlock.getCause());
        // The deadlock's message starts with the message of a conflict on its own two locks, in
        // their order, and ends with the message of the conflict it wraps.
        assertTrue(deadlock.getMessage().startsWith(new FilteredIllegalStateException(first, second).getMessage()));
        assertTrue(deadlock.getMessage().endsWith(conflict.getMessage()));
    }

    private static NamedNode lock(String name) {
        // Only getName matters to the exceptions; the other methods are stubs.
        return new NamedNode() {
            public NodeListView getElements() { return null; }
            public void setName(String ignored) { }
            public String getName() { return name; }
        };
    }

    @Test
    public void enumLookupFindsConstantsByNameOnly() {
        // Lookup is by exact constant name, so the lowercase name finds nothing and gives an empty
        // Optional.
        assertSame(Thread.State.BLOCKED, EnumCache.lookup(Thread.State.class, "BLOCKED").get());
        assertFalse(EnumCache.lookup(Thread.State.class, "blocked").isPresent());
    }

    @Test
    public void stringBytesConverterRoundTripsUtf8() throws Exception {
        StringBytesConverter converter = new StringBytesConverter();
        byte[] bytes = converter.doForward("Grüße");
        assertArrayEquals("Grüße".getBytes(StandardCharsets.UTF_8), bytes);
        // ü and ß take two bytes each in UTF-8, so five characters give seven bytes.
        assertEquals(7, bytes.length);
        assertEquals("Grüße", converter.doBackward(bytes));
    }

    @Test
    public void nodeListTakesItemsAgainAfterClear() {
        NodeList2 list = new NodeList2();
        Described id = new ParameterizedElement((short) 0, "id", false, null);
        list.add(id);
        // clear must leave the list usable: the same node goes back in at index 0.
        list.clear();
        assertEquals(0, list.getLength());
        list.add(id);
        assertEquals(1, list.getLength());
        assertSame(id, list.elementAt(0));
    }

    @Test
    public void privilegedLoadersAreTheContextAndTheSystemLoader() {
        ClassLoader saved = Thread.currentThread().getContextClassLoader();
        // An empty loader with no parent can't be mistaken for the system loader. The finally
        // block puts the thread's own loader back for later tests.
        ClassLoader context = new java.net.URLClassLoader(new java.net.URL[0], null);
        Thread.currentThread().setContextClassLoader(context);
        try {
            assertSame(context, PrivilegedAccess.getInstance().getContextClassLoader());
            assertSame(ClassLoader.getSystemClassLoader(), PrivilegedAccess.getInstance().getSystemClassLoader());
        } finally {
            Thread.currentThread().setContextClassLoader(saved);
        }
    }

    @Test
    public void privilegedResourceLookupsUseTheGivenLoader() throws Exception {
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("res");
        java.nio.file.Files.write(dir.resolve("only-here.txt"), new byte[] {1});
        // The null parent means the file can only be found in the temporary directory.
        ClassLoader loader = new java.net.URLClassLoader(new java.net.URL[] {dir.toUri().toURL()}, null);
        assertTrue(new PrivilegedResourceAccess().getResources(loader, "only-here.txt").hasMoreElements());
        assertEquals(dir.resolve("only-here.txt").toUri().toURL(), new PrivilegedAccess3().getResourceUrl(loader, "only-here.txt"));
    }
}
