/*
 * Converts a Calendar to and from a JSON object with six integer members: year, month, day of
 * month, hour of day, minute and second. No member name is a literal. Each one is built at runtime
 * by a loop that walks a source string one code point at a time, shifts each decoded value by a
 * seed-derived mask and its position (sometimes also a step or a KeyTable entry), and re-encodes
 * it. read compares incoming names against names built this way, write emits names built the same
 * way, and the static initializer builds six more strings into the public constants.
 */
package app.util;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarTypeAdapter extends TypeAdapter<Calendar>
{

	/**
	 * A JSON null is consumed and yields a null Calendar. Otherwise each member's value is taken
	 * with nextInt before its name is checked, so a member matching no candidate is still consumed
	 * and the loop moves on. The candidates are tried in a fixed order, and the first match stores
	 * the value and skips the rest. Any part that never appears stays 0. The six ints go to the
	 * GregorianCalendar constructor, which counts months from 0 and uses the default time zone, so
	 * a month member of 2 gives March.
	 */
	@Override
	public Calendar read(JsonReader in) throws IOException
	{
		if (in.peek() == JsonToken.NULL)
		{
			in.nextNull();
			return null;
		}
		in.beginObject();
		int year = 0;
		int month = 0;
		int dayOfMonth = 0;
		int hourOfDay = 0;
		int minute = 0;
		int second = 0;
		while (in.peek() != JsonToken.END_OBJECT)
		{
			String name = in.nextName();
			int value = in.nextInt();
			{
				// The (short) cast keeps only the low 16 bits of the XOR, so mask may be negative.
				// Each code point's decoded value plus mask and its index is re-encoded to form
				// the candidate name for year.
				short mask = (short) (KeySeed.value() ^ 0xffffae22);
				// codes is sized by the source's char count, which is never smaller than its code
				// point count, and only the first i slots go into the String.
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int i = 0;
				while (reader.hasNext())
				{
					int codePoint = reader.next();
					CharCodec codec = CharCodec.of(codePoint);
					codes[i] = codec.encode(mask + i + codec.decode(codePoint));
					i++;
				}
				if (new String(codes, 0, i).equals(name))
				{
					year = value;
					continue;
				}
			}
			{
				short mask = (short) (KeySeed.value() ^ 0xffffb57f);
				short step = (short) (KeySeed.value() ^ 0xffffcee4);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int i = 0;
				while (reader.hasNext())
				{
					int codePoint = reader.next();
					CharCodec codec = CharCodec.of(codePoint);
					int decoded = codec.decode(codePoint);
					short[] key = KeyTable.keys;
					// Because + binds tighter than ^, the KeyTable entry (cycled with i %
					// key.length) is XORed with mask + mask + i*step, and only then is the decoded
					// value added.
					codes[i] = codec.encode((key[i % key.length] ^ mask + mask + i * step) + decoded);
					i++;
				}
				if (new String(codes, 0, i).equals(name))
				{
					month = value;
					continue;
				}
			}
			// The day-of-month candidate comes from ShiftDecoder with a seed-derived mask instead
			// of an inline loop.
			if (ShiftDecoder.decodeAlternate("", (short) (MixSeed.value() ^ 0xffffe9b5)).equals(name))
			{
				dayOfMonth = value;
				continue;
			}
			{
				short mask = (short) (PivotSeed.value() ^ 0xffff9cd6);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int i = 0;
				while (reader.hasNext())
				{
					int codePoint = reader.next();
					CharCodec codec = CharCodec.of(codePoint);
					// Here the shift is subtracted: three times mask plus the index.
					codes[i] = codec.encode(codec.decode(codePoint) - (mask + mask + mask + i));
					i++;
				}
				if (new String(codes, 0, i).equals(name))
				{
					hourOfDay = value;
					continue;
				}
			}
			{
				short mask = (short) (KeySeed.value() ^ 0xffffa80f);
				int[] codes = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int i = 0;
				while (reader.hasNext())
				{
					int codePoint = reader.next();
					CharCodec codec = CharCodec.of(codePoint);
					codes[i] = codec.encode(codec.decode(codePoint) - (mask + i));
					i++;
				}
				if (new String(codes, 0, i).equals(name))
				{
					minute = value;
					continue;
				}
			}
			// This is the last candidate, so it needs no continue. A member that matches none of
			// the six names is simply dropped.
			if (StringDecoderC.decodeAlternate("", (short) (MixSeed.value() ^ 0xffff8a71),
				(short) (MixSeed.value() ^ 0xffffda30)).equals(name))
			{
				second = value;
			}
		}
		in.endObject();
		return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
	}

	/**
	 * A null Calendar is written as JSON null. Otherwise six name/value pairs are written in the
	 * order year, month, day of month, hour of day, minute, second, each value taken with
	 * Calendar.get. MONTH is zero-based, so March is written as 2, and read passes that 2 back to
	 * the zero-based constructor unchanged.
	 */
	@Override
	public void write(JsonWriter2 out, Calendar value) throws IOException
	{
		if (value == null)
		{
			out.nullValue();
			return;
		}

		out.beginObject();
		{
			// The write-side names are built from their own seeds and constants. In this loop,
			// step is subtracted after mask plus the index is added.
			short mask = (short) (ShiftSeed.value() ^ 0x2d80);
			short step = (short) (ShiftSeed.value() ^ 0x1919);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codes[i] = codec.encode(mask + i + codec.decode(codePoint) - step);
				i++;
			}
			out.name(new String(codes, 0, i));
		}
		out.value(value.get(Calendar.YEAR));
		{
			short mask = (short) (OffsetSeed.value() ^ 0x7d65);
			short step = (short) (OffsetSeed.value() ^ 0x4eda);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codes[i] = codec.encode(codec.decode(codePoint) - (mask + i) - step);
				i++;
			}
			out.name(new String(codes, 0, i));
		}
		out.value(value.get(Calendar.MONTH));
		{
			short mask = (short) (KeySeed.value() ^ 0xffff9efe);
			short step = (short) (KeySeed.value() ^ 0xffffaad1);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				int decoded = codec.decode(codePoint);
				short[] key = KeyTable.keys;
				// Precedence makes this decoded - (key ^ (i*step + mask)), with the KeyTable entry
				// cycled by position.
				codes[i] = codec.encode(decoded - (key[i % key.length] ^ i * step + mask));
				i++;
			}
			out.name(new String(codes, 0, i));
		}
		out.value(value.get(Calendar.DAY_OF_MONTH));
		// The hour and minute names come from helper decoders with seed-derived masks.
		out.name(StringDecoderA2.decodeAlternate("", (short) (KeySeed.value() ^ 0xffff8664)));
		out.value(value.get(Calendar.HOUR_OF_DAY));
		out.name(PairDecoder.decode("", (short) (MaskSeed.value() ^ 0xffffd0b7), (short) (MaskSeed.value() ^ 0xffffd75d)));
		out.value(value.get(Calendar.MINUTE));
		{
			short mask = (short) (SaltSeed.value() ^ 0xffffbf04);
			short step = (short) (SaltSeed.value() ^ 0xffffd244);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				// Here mask plus the index is subtracted and step is added back.
				codes[i] = codec.encode(codec.decode(codePoint) - (mask + i) + step);
				i++;
			}
			out.name(new String(codes, 0, i));
		}
		out.value(value.get(Calendar.SECOND));
		out.endObject();
	}

	/**
	 * The six constants are each assigned exactly once, in the static initializer, from their own
	 * seed and transform.
	 */
	public static final String FIRST_FIELD;

	public static final String SECOND_FIELD;

	public static final String THIRD_FIELD;

	public static final String FOURTH_FIELD;

	public static final String FIFTH_FIELD;

	public static final String SIXTH_FIELD;

	/**
	 * Runs once at class initialization. Some masks come from one seed's value XORed with another
	 * seed's value, others from a chain of XORed constants, and each is truncated to short. The
	 * last two constants use OffsetDecoder and StringDecoderC instead of inline loops.
	 */
	static
	{
		{
			int seed = OffsetSeed.value() ^ 0x571581c;
			short mask = (short) (ShiftSeed.value() ^ seed);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codes[i] = codec.encode(codec.decode(codePoint) - (mask + mask + i));
				i++;
			}
			FIRST_FIELD = new String(codes, 0, i);
		}
		{
			int seed = MaskSeed.value() ^ 0x92f24319;
			short mask = (short) (SaltSeed.value() ^ seed);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				codes[i] = codec.encode(mask + mask + i + codec.decode(codePoint));
				i++;
			}
			SECOND_FIELD = new String(codes, 0, i);
		}
		{
			short mask = (short) (OffsetSeed.value() ^ (0x39f72282 ^ 0x39f75db7));
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				int decoded = codec.decode(codePoint);
				short[] key = KeyTable.keys;
				// Precedence makes this decoded - (key ^ (mask + i)).
				codes[i] = codec.encode(decoded - (key[i % key.length] ^ mask + i));
				i++;
			}
			THIRD_FIELD = new String(codes, 0, i);
		}
		{
			short mask = (short) (BaseSeed.value() ^ (0x71256dc1 ^ 0xb7b588 ^ 0x8e6d4ed1));
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int i = 0;
			while (reader.hasNext())
			{
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				int decoded = codec.decode(codePoint);
				short[] key = KeyTable.keys;
				// The KeyTable entry is XORed with mask + mask + i, and the decoded value is added
				// to the result.
				codes[i] = codec.encode((key[i % key.length] ^ mask + mask + i) + decoded);
				i++;
			}
			FOURTH_FIELD = new String(codes, 0, i);
		}
		FIFTH_FIELD = OffsetDecoder.decode("", (short) (OffsetSeed.value() ^ (0x135fe7ae ^ 0x135fe3b2)));
		{
			int seed = BaseSeed.value() ^ 0x5f7100f5;
			SIXTH_FIELD = StringDecoderC.decode("", (short) (KeySeed.value() ^ seed),
				(short) (KeySeed.value() ^ (0x129b3fd4 ^ 0x4156f9e4 ^ 0xac326a2d)));
		}
	}
}
