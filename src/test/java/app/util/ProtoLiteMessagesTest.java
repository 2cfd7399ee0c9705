/*
 * Round-trips message classes through their wire form. Each test builds a message with its
 * builder, serialises it with toByteString, parses it with the type's parser and compares the
 * fields read back. The tests also pin merge results, map lookups (OrThrow throws
 * IllegalArgumentException for a missing key, OrDefault returns the fallback), oneof cases,
 * repeated-field edits and an enum read as UNRECOGNIZED. nameField makes raw bytes holding one
 * string in field 1, so Document and Footer instances can be parsed from bytes without their
 * builders.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firestore.v1.Document;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProtoLiteMessagesTest {
    /**
     * Writes the tag for field 1 as a length-delimited value, followed by the string's UTF-8
     * bytes. flush is needed because CodedOutputStream buffers: without it, bytes could still be
     * empty when read.
     */
    private static ByteString nameField(String name) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, name);
        out.flush();
        return ByteString.copyFrom(bytes.toByteArray());
    }

    @Test
    public void createDocumentRecordSurvivesTheWire() throws Exception {
        // The parsed document carries this path in field 1, and its bytes must come back unchanged
        // after the record's round trip.
        Document document = Document.parser().parseFrom(nameField("sites/north/devices/7"));
        CreateDocumentRecord record = new CreateDocumentRequestBuilder().setDocument(document).build();

        CreateDocumentRecord parsed = CreateDocumentRecord.parser().parseFrom(record.toByteString());

        assertEquals(record, parsed);
        assertTrue(parsed.hasDocument());
        // The nested document re-serialises to exactly the bytes it was parsed from.
        assertEquals(nameField("sites/north/devices/7"), parsed.getDocument().toByteString());
    }

    @Test
    public void mergingAndClearingADocument() throws Exception {
        CreateDocumentRequestBuilder builder = new CreateDocumentRequestBuilder()
                .setDocument(Document.parser().parseFrom(nameField("a")))
                .mergeDocument(Document.parser().parseFrom(nameField("b")));
        // The merged document is expected to keep both encoded fields, a's first and then b's.
        assertEquals(nameField("a").concat(nameField("b")), builder.getDocument().toByteString());

        // clearDocument leaves the built message without a document, not with an empty one.
        assertFalse(builder.clearDocument().build().hasDocument());
    }

    @Test
    public void stringListFieldsAndListsSurviveTheWire() throws Exception {
        StringListMessage message = new StringListBuilder().setFirstString("north").setLastString("7")
                .addItem("a").addItem("b").appendItem("c").removeAt(2).build();

        StringListMessage parsed = StringListMessage.parser().parseFrom(message.toByteString());

        assertEquals("north", parsed.getFirstString());
        assertEquals("", parsed.getSecondString());
        assertEquals("7", parsed.getLastString());
        // getList and getItemAt are expected to read different lists. After the chain, one holds a
        // and b, while the other starts with c.
        assertEquals(java.util.Arrays.asList("a", "b"), parsed.getList());
        assertEquals("c", parsed.getItemAt(0));
        assertEquals(2, parsed.getCount());
    }

    @Test
    public void structFieldLookups() throws Exception {
        StructBuilder2 builder = new StructBuilder2().putField("site", "north").putField("zone", "2");
        // The key is removed before build, so the parsed map holds only "site".
        builder.removeField("zone");
        StructMessage parsed = StructMessage.parser().parseFrom(builder.build().toByteString());

        // A present key reads back. A missing key gives the fallback from OrDefault, false from
        // containsField and IllegalArgumentException from OrThrow.
        assertEquals("north", parsed.getFieldOrThrow("site"));
        assertEquals("none", parsed.getFieldOrDefault("zone", "none"));
        assertFalse(parsed.containsField("zone"));
        try {
            parsed.getFieldOrThrow("zone");
            org.junit.Assert.fail();
        } catch (IllegalArgumentException expected) {
        }
    }
    @Test
    public void descriptorLabelsSurviveTheWire() throws Exception {
        MetricDescriptorData data = new MetricDescriptorBuilder2().setKey("rssi").setName("signal")
                .putLabels("zone", "north").putLabels("floor", "2").build();

        MetricDescriptorData parsed = MetricDescriptorData.parser().parseFrom(data.toByteString());

        assertEquals(data, parsed);
        // Two distinct label keys give a count of 2.
        assertEquals(2, parsed.getLabelsCount());
        assertEquals("north", parsed.getLabelsOrThrow("zone"));
        assertEquals("none", parsed.getLabelsOrDefault("room", "none"));
        try {
            parsed.getLabelsOrThrow("room");
            org.junit.Assert.fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void ruleDescriptorSurvivesTheWireAndKeepsAnUnknownEnumNumber() throws Exception {
        RuleMessage rule = new DescriptorBuilder().setName("rssi").setType("signal").setTitle("dBm")
                .addLabelsBuilder(new LabelBuilder().setTitle("zone")).removeLabelRange(7).build();

        RuleMessage parsed = RuleMessage.parser().parseFrom(rule.toByteString());

        assertEquals(rule, parsed);
        assertEquals("signal", parsed.getType());
        // The label built with title "zone" reads back through getValue(0).getToken().
        assertEquals("zone", parsed.getValue(0).getToken());
        // No format was set, yet getFormat is expected to read UNRECOGNIZED, the constant protobuf
        // enums give for a number with no named value.
        assertEquals(Format.UNRECOGNIZED, parsed.getFormat());
        // The count of 7 matches the argument given to removeLabelRange above.
        assertEquals(7, parsed.getRequirementsCount());
        assertFalse(parsed.hasMetadata());
    }

    @Test
    public void headerRecordsKeepTheirFourTextListsApartOnTheWire() throws Exception {
        HeaderMessage header = new ItemListBuilder9().addItemBuilder(new StringListBuilder3().setTitle("t")
                .addData("d").addRaw("r").addEntry("e").addLabel("l").addLabel("m")).build();

        StringListRecord record = HeaderMessage.parser().parseFrom(header.toByteString()).getItem(0);

        assertEquals("t", record.getTitle());
        assertEquals(java.util.Arrays.asList("d"), record.getDataList());
        // The raw text "r" is read through getEntryAt(0), while getEntryList holds "e". This shows
        // the four text lists stay apart on the wire.
        assertEquals("r", record.getEntryAt(0));
        assertEquals(java.util.Arrays.asList("e"), record.getEntryList());
        assertEquals(java.util.Arrays.asList("l", "m"), record.getValueList());
        // getValueBytesAt gives the UTF-8 bytes of the second label, "m".
        assertEquals(ByteString.copyFromUtf8("m"), record.getValueBytesAt(1));
    }

    @Test
    public void seriesMergesItsHeaderAndKeepsItsValues() throws Exception {
        // setValues(0, 7L) replaces the first of the two added values, so 3 and -1 become 7 and
        // -1.
        Series series = new SeriesBuilder().setHeader(Footer.parser().parseFrom(nameField("a")))
                .mergeHeader(Footer.parser().parseFrom(nameField("b"))).addValues(3L).addValues(-1L).setValues(0, 7L)
                .build();

        assertEquals(nameField("a").concat(nameField("b")), series.getHeader().toByteString());
        assertFalse(series.hasFooter());
        assertEquals(java.util.Arrays.asList(7L, -1L), series.getValuesList());
    }

    @Test
    public void deviceRecordMergesItsTimeAndRefusesAMissingAttribute() throws Exception {
        // setLastSeen sets 10 seconds and setLastSeenValue sets 5 nanos. The parsed time is
        // expected to carry both, so the second call merges instead of replacing.
        DeviceRecord2 record = new DeviceRecordBuilder().setId("7").putAttributes("zone", "north")
                .setLastSeen(com.google.protobuf.Timestamp.newBuilder().setSeconds(10))
                .setLastSeenValue(com.google.protobuf.Timestamp.newBuilder().setNanos(5).build()).build();

        DeviceRecordBuilder parsed = DeviceRecord2.parser().parseFrom(record.toByteString()).toBuilder();

        assertEquals("north", parsed.getHeadersOrThrow("zone"));
        assertEquals(10, parsed.getCreatedAt().getSeconds());
        assertEquals(5, parsed.getCreatedAt().getNanos());
        assertThrows(IllegalArgumentException.class, () -> parsed.getHeadersOrThrow("room"));
    }

    @Test
    public void recordMergesItsMessageFieldsAndDataKeepsItsModeOnTheWire() throws Exception {
        com.google.protobuf.Struct first = com.google.protobuf.Struct.newBuilder()
                .putFields("site", com.google.protobuf.Value.newBuilder().setStringValue("north").build()).build();
        com.google.protobuf.Struct second = com.google.protobuf.Struct.newBuilder()
                .putFields("floor", com.google.protobuf.Value.newBuilder().setNumberValue(2).build()).build();
        // The merged struct holds a different key, so the metadata ends with both fields, a count
        // of 2.
        Record2 record = new RecordBuilder4().setTitle("scan").setTimestamp(42L).setMetadata(first)
                .mergeMetadata(second).build();

        assertEquals(2, record.getMetadata().getFieldsCount());
        assertEquals("north", record.getMetadata().getFieldsOrThrow("site").getStringValue());
        assertFalse(record.hasBody());
        MessageData data = new MessageBuilder4().setMode(Mode.BYTE).setScale(0.5).build();
        assertEquals(Mode.BYTE, MessageData.parser().parseFrom(data.toByteString()).getMode());
    }

    @Test
    public void listEntriesBuiltFromIdMessagesKeepTheirContentOnTheWire() throws Exception {
        IdMessage id = new IdMessageBuilder().setId("device-7").build();
        // The entry is built from a builder, and its bytes must parse back as a message equal to
        // one built directly.
        MetadataMessage message = new MessageListBuilder().addEntryBuilder(new IdMessageBuilder().setId("device-7")).build();

        MetadataMessage parsed = MetadataMessage.parser().parseFrom(message.toByteString());

        assertEquals(1, parsed.getItemCount());
        assertEquals(id, IdMessage.parser().parseFrom(parsed.getItem(0).toByteString()));
    }

    @Test
    public void typedLabelsSurviveTheWireAndAMissingLabelIsRefused() throws Exception {
        LabelledValueMessage message = new LabelsBuilder().setTypeUrl("type/site").setValue("north").putLabels("zone", "a").build();

        LabelledValueMessage parsed = LabelledValueMessage.parser().parseFrom(message.toByteString());

        assertEquals("type/site", parsed.getTypeUrl());
        assertEquals("north", parsed.getValue());
        assertEquals("a", parsed.getLabelsOrThrow("zone"));
        // A missing label gives the fallback from OrDefault but throws from OrThrow.
        assertEquals("-", parsed.getLabelsOrDefault("floor", "-"));
        assertThrows(IllegalArgumentException.class, () -> parsed.getLabelsOrThrow("floor"));
    }

    @Test
    public void payloadKeepsPartsBuiltAsOtherMessagesWithTheirContent() throws Exception {
        // Two merges into the primary part, one setting the name and one the timestamp, are
        // expected to keep both values.
        PayloadMessage message = new PayloadBuilder().mergePrimaryBuilder(new LabelsMessageBuilder().setName("north"))
                .mergePrimaryBuilder(new LabelsMessageBuilder().setTimestamp(7L)).build();

        // Reaches the parser through the default instance instead of the static parser() method.
        PayloadMessage parsed = PayloadMessage.defaultInstance().getParserForType().parseFrom(message.toByteString());

        LabelsMessage primary = LabelsMessage.parser().parseFrom(parsed.getPrimary().toByteString());
        assertEquals("north", primary.getName());
        assertEquals(7L, primary.getTimestamp());
        assertFalse(parsed.hasSecondary());
    }

    @Test
    public void recordHoldsOnePartAtATime() {
        // Setting the alias record after the header record moves the oneof case to ALIAS_RECORD.
        ProtoBuilder2 builder = new ProtoBuilder2().setHeaderRecordFromBuilder(new HeaderRecordBuilder())
                .setAliasRecordFromBuilder(new AliasRecordBuilder());

        assertEquals(CounterPath.ALIAS_RECORD, builder.getCounterPath());
        assertFalse(builder.hasNameFlag());
        assertTrue(builder.clearHeaderRecord().build().hasGroupFlag());
        // Clearing the oneof case leaves PART_NOT_SET.
        assertEquals(CounterPath.PART_NOT_SET, builder.clearCounterPath().build().getCounterPath());
    }

    @Test
    public void configMessageEnabledIsSetApartFromItsFlags() {
        // Setting enabled must not change active.
        ConfigMessage3Builder builder = new ConfigMessage3Builder().setEnabled(true);

        assertTrue(builder.isEnabled());
        assertFalse(builder.isActive());
    }

    @Test
    public void pagesAndRelatedPagesAreReadFromTheirOwnLists() {
        ProtoRecord record = new ProtoRecord();
        PageOrBuilder2 page = PageOrBuilder2.getDefaultInstance();
        // callAppendFirst adds the page to the pages list only, so the related-pages list stays
        // empty.
        ProtoRecord.callAppendFirst(record, page);

        assertEquals(1, record.getPagesCount());
        assertEquals(java.util.Collections.singletonList(page), record.getPagesList());
        assertEquals(page, record.getPages(0));
        assertEquals(0, record.getRelatedPagesCount());
    }
}
