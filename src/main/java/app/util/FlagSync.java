package app.util;

import android.os.Build;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zebra.mdna.dg.DeviceGuardianApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Mirrors a per-device boolean flag stored in Firestore.
 */
public class FlagSync {

    public static final String rootPath = TextDecoder.decode("", (short) (GeoSeedSource.seed() ^ 0xffffc971),
            (short) (GeoSeedSource.seed() ^ 0xffff8d6d));

    public final String logTag;
    public final String logLabel;

    public DocumentReference docRef;
    public ListenerRegistration listener;

    public static boolean enabled = false;

    public FlagSync() {
        short offTag = (short) (GeoSeedSource.seed() ^ 0xffffaec2);
        short kTag = (short) (GeoSeedSource.seed() ^ 0xffffb989);
        int[] tagChars = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagIdx = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            tagChars[tagIdx] = decoder.decodeValue(decoder.encodeValue(codePoint) - (offTag + tagIdx) - kTag);
            ++tagIdx;
        }
        String tag = new String(tagChars, 0, tagIdx);
        this.logTag = tag;
        short offLabel = (short) (AppSeedSource.seed() ^ 0xffffd481);
        short kLabel = (short) (AppSeedSource.seed() ^ 0xffff88ba);
        int[] labelChars = new int["".length()];
        CodePointReader labelReader = new CodePointReader("");
        int labelIdx = 0;
        while (labelReader.hasNext()) {
            int codePoint = labelReader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.encodeValue(codePoint);
            labelChars[labelIdx] = decoder.decodeValue(
                    value - (KeyTable.table[labelIdx % KeyTable.table.length] ^ labelIdx * kLabel + offLabel));
            ++labelIdx;
        }
        String label = new String(labelChars, 0, labelIdx);
        this.logLabel = label;
    }

    public void startListening() {
        String tag = TextCodec.decode("", (short) (KeyMaterial.seed() ^ 0x51f4),
                (short) (KeyMaterial.seed() ^ 0xe43));
        short keyBase = (short) (DeviceSeedSource.seed() ^ 0xffff9cfc);
        short keyMul = (short) (DeviceSeedSource.seed() ^ 0xffffa86d);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int idx = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(codePoint);
            int value = decoder.encodeValue(codePoint);
            int k = keyBase + idx;
            int decoded = value + k - keyMul;
            chars[idx] = decoder.decodeValue(decoded);
            ++idx;
        }
        String message = new String(chars, 0, idx);
        Logger3.log(tag, message);
        stopListening();
        resolveDocument();
        this.listener = this.docRef.addSnapshotListener((snapshot, error) -> {
            short base = (short) (KeyMaterial.seed() ^ 0xf38);
            short k1 = (short) (KeyMaterial.seed() ^ 0x6c31);
            int[] chars_1 = new int["".length()];
            CodePointReader reader_1 = new CodePointReader("");
            int idx_1 = 0;
            while (reader_1.hasNext()) {
                int codePoint_1 = reader_1.nextChar();
                CharDecoder decoder_1 = CharDecoder.kindOf(codePoint_1);
                int v = decoder_1.encodeValue(codePoint_1);
                int keyVal = KeyTable.table[idx_1 % KeyTable.table.length] ^ base + base + idx_1 * k1;
                chars_1[idx_1] = decoder_1.decodeValue(keyVal + v);
                ++idx_1;
            }
            String tag1 = new String(chars_1, 0, idx_1);
            if (snapshot != null) {
                Map<String, Object> data = snapshot.getData();
                if (data != null) {
                    short fb = (short) (ConfigSeedSource.seed() ^ 0xfffffd65);
                    String key = LabelCodec.decode("", fb);
                    Object val = data.get(key);
                    enabled = Boolean.TRUE.equals(val);
                }
                short av = (short) (CipherKeySource.seed() ^ 0x66d);
                String label = LabelCodec.decodeAlternate("", av);
                Logger3.log(tag1, label + enabled);
            } else {
                short o2 = (short) (AppSeedSource.seed() ^ 0xffffc95e);
                int[] chars_2 = new int["".length()];
                CodePointReader reader_2 = new CodePointReader("");
                int idx_2 = 0;
                while (reader_2.hasNext()) {
                    int codePoint_2 = reader_2.nextChar();
                    CharDecoder decoder_2 = CharDecoder.kindOf(codePoint_2);
                    chars_2[idx_2] = decoder_2.decodeValue(decoder_2.encodeValue(codePoint_2) - (o2 + idx_2));
                    ++idx_2;
                }
                String failure = new String(chars_2, 0, idx_2);
                Logger3.log(tag1, failure);
            }
        });
    }

    public void stopListening() {
        short a1 = (short) (BuildSeedSource.seed() ^ 0xffffad32);
        short b1 = (short) (BuildSeedSource.seed() ^ 0xffff8952);
        String tag = TextDecoder.decodeAlternate("", a1, b1);
        String stopMsg = TextCodec.decodeAlternate("", (short) (GeoSeedSource.seed() ^ 0xffffba26),
                (short) (GeoSeedSource.seed() ^ 0xffffd917));
        Logger3.log(tag, stopMsg);
        if (this.listener != null) {
            this.listener.remove();
        }
    }

    public void writeFlag() {
        short t0b = (short) (DeviceSeedSource.seed() ^ 0xffffcb78);
        short t0a = (short) (DeviceSeedSource.seed() ^ 0xffff8692);
        int[] chars = new int["".length()];
        CodePointReader reader_3 = new CodePointReader("");
        int pos_3 = 0;
        while (reader_3.hasNext()) {
            int cp = reader_3.nextChar();
            CharDecoder dec = CharDecoder.kindOf(cp);
            int enc = dec.encodeValue(cp);
            int shift = t0b + pos_3 + t0a;
            chars[pos_3] = dec.decodeValue(enc - shift);
            ++pos_3;
        }
        String tag = new String(chars, 0, pos_3);
        short t1b = (short) (BuildSeedSource.seed() ^ 0xffff80bb);
        short t1m = (short) (BuildSeedSource.seed() ^ 0xfffff579);
        int[] msg_chars = new int["".length()];
        CodePointReader r4 = new CodePointReader("");
        int p4 = 0;
        while (r4.hasNext()) {
            int cc = r4.nextChar();
            CharDecoder cd = CharDecoder.kindOf(cc);
            int ev = cd.encodeValue(cc);
            int k1s = KeyTable.table[p4 % KeyTable.table.length] ^ p4 * t1m + t1b;
            msg_chars[p4] = cd.decodeValue(ev - k1s);
            ++p4;
        }
        String okMsg = new String(msg_chars, 0, p4);
        Logger3.log(tag, okMsg);
        resolveDocument();
        Map<String, Object> payload = new HashMap<>();
        short keyMask = (short) (ConfigSeedSource.seed() ^ 0xffffc12d);
        int[] f_chars = new int["".length()];
        CodePointReader r5 = new CodePointReader("");
        int p5 = 0;
        while (r5.hasNext()) {
            int c = r5.nextChar();
            CharDecoder d = CharDecoder.kindOf(c);
            int k = d.encodeValue(c);
            int mask = keyMask ^ p5;
            f_chars[p5] = d.decodeValue(k - mask);
            ++p5;
        }
        String fk = new String(f_chars, 0, p5);
        payload.put(fk, false);
        this.docRef.set(payload).addOnSuccessListener(v -> {
            short s1b = (short) (CipherKeySource.seed() ^ 0x5222);
            String tag1 = MessageCodec.decode("", s1b);
            short s1m = (short) (ClockSeedSource.seed() ^ 0xffffeec0);
            Logger3.log(tag1, SymbolCodec.decode("", s1m));
        }).addOnFailureListener(e -> {
            short t2b = (short) (CipherKeySource.seed() ^ 0x1313);
            short t2m = (short) (CipherKeySource.seed() ^ 0x4cda);
            int[] tagChars2 = new int["".length()];
            CodePointReader r6 = new CodePointReader("");
            int p6 = 0;
            while (r6.hasNext()) {
                int c6 = r6.nextChar();
                CharDecoder d6 = CharDecoder.kindOf(c6);
                tagChars2[p6] = d6.decodeValue(t2b + p6 + d6.encodeValue(c6) + t2m);
                ++p6;
            }
            String tag2 = new String(tagChars2, 0, p6);
            short t2b2 = (short) (KeyMaterial.seed() ^ 0xfc1);
            int[] errChars = new int["".length()];
            CodePointReader r7 = new CodePointReader("");
            int p7 = 0;
            while (r7.hasNext()) {
                int c7 = r7.nextChar();
                CharDecoder d7 = CharDecoder.kindOf(c7);
                errChars[p7] = d7.decodeValue(t2b2 + p7 + d7.encodeValue(c7));
                ++p7;
            }
            Logger3.log(tag2, new String(errChars, 0, p7));
        });
    }

    private void resolveDocument() {
        short o1 = (short) (GeoSeedSource.seed() ^ 0xffffe1ff);
        int[] d_chars = new int["".length()];
        CodePointReader rr = new CodePointReader("");
        int pp = 0;
        while (rr.hasNext()) {
            int codePoint3 = rr.nextChar();
            CharDecoder decoder3 = CharDecoder.kindOf(codePoint3);
            int encoded3 = decoder3.encodeValue(codePoint3);
            d_chars[pp] = decoder3.decodeValue(encoded3 - (o1 ^ pp));
            ++pp;
        }
        String dbg = new String(d_chars, 0, pp);
        short o2a = (short) (CipherKeySource.seed() ^ 0x1e4);
        short o2b = (short) (CipherKeySource.seed() ^ 0x22bb);
        String msg = TextDecoder.decodeAlternate("", o2a, o2b);
        Logger3.log(dbg, msg);
        DocumentReference root = FirebaseFirestore.getInstance()
                .collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(DeviceGuardianApp.appContext));
        short o3a = (short) (BuildSeedSource.seed() ^ 0xffffdb9f);
        short o3b = (short) (BuildSeedSource.seed() ^ 0xffffe1ac);
        String col2 = TextCodec.decodeAlternate("", o3a, o3b);
        DocumentReference device = root.collection(col2).document(
                Build.MODEL.toUpperCase()
                        + SymbolCodec.decodeAlternate("", (short) (ClockSeedSource.seed() ^ 0xffffce5a))
                        + DeviceInfoCollector.getSerialNumber(DeviceGuardianApp.appContext));
        short id = (short) (CipherKeySource.seed() ^ 0x531b);
        int[] part_chars = new int["".length()];
        CodePointReader rr4 = new CodePointReader("");
        int pp4 = 0;
        while (rr4.hasNext()) {
            int c4 = rr4.nextChar();
            CharDecoder d4 = CharDecoder.kindOf(c4);
            int v4 = d4.encodeValue(c4);
            int key4 = id + id + pp4;
            part_chars[pp4] = d4.decodeValue(key4 + v4);
            ++pp4;
        }
        String partition = new String(part_chars, 0, pp4);
        short f3a = (short) (BuildSeedSource.seed() ^ 0xffffc330);
        String field3 = KeyCodec.decode("", f3a);
        this.docRef = device.collection(partition).document(field3);
    }
}
