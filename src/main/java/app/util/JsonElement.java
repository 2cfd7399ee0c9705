package app.util;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class JsonElement
{

   /**
    * Provides a check for verifying if this element is a JSON object or not.
    *
    * @return true if this element is of type {@link JsonObject},
    *         false otherwise.
    */
   public boolean getIsJsonObject()
   {
      return this instanceof JsonObject;
   }

   /**
    * Provides check for verifying if this element is an array or not.
    *
    * @return true if this element is of type {@link JsonArray}, false otherwise.
    */
   public boolean getIsJsonArray()
   {
      return this instanceof JsonArray;
   }

   /**
    * Provides check for verifying if this element is a primitive or not.
    *
    * @return true if this element is of type {@link PrimitiveValue}, false
    *         otherwise.
    */
   public boolean getIsJsonPrimitive()
   {
      return this instanceof PrimitiveValue;
   }

   /**
    * Provides check for verifying if this element is an {@link EmptyRangeSet}.
    *
    * @return true if this element is of type {@link EmptyRangeSet},
    *         false otherwise.
    */
   public boolean getIsJsonMediaQualifierBlob()
   {
      return this instanceof EmptyRangeSet;
   }

   /**
    * Convenience method to get this element as a {@link JsonArray}.  If this
    * element is not an array, then an exception is thrown.
    *
    * @return get this element as a {@link JsonArray}.
    * @throws IllegalStateException if this element is not a JsonArray.
    */
   public JsonArray getJsonArray()
   {
      if (getIsJsonArray())
      {
         return (JsonArray) this;
      }
      throw new IllegalStateException(
         StringDecoder.decode(
             "",
             (short) (MersenneTwister.getSeedInt() ^ 0xffffa541),
             (short) (MersenneTwister.getSeedInt() ^ 0xffffc2d4)) +
             this);
   }

   /**
    * Convenience method to get this element as a {@link JsonObject}.  If this
    * element is not an object, then an exception is thrown.
    *
    * @return get this element as a {@link JsonObject}.
    * @throws IllegalStateException if this element is not a JsonObject.
    */
   public JsonObject getJsonObject()
   {
      if (getIsJsonObject())
      {
         return (JsonObject) this;
      }
      StringBuilder builder = new StringBuilder();
      short seed = (short) (RandomBits.getSeed() ^ 0x2e4e);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      // Decode the message prefix one code point at a time.
      while (cursor.hasNext())
      {
         int codePoint = cursor.next();
         GlyphMapper mapper = GlyphMapper.of(codePoint);
         codePoints[i] = mapper.fromValue(mapper.toValue(codePoint) - (seed + seed + seed + i));
         i++;
      }
      String message = builder.append(new String(codePoints, 0, i)).append(this).toString();
      throw new IllegalStateException(message);
   }

   /**
    * Convenience method to get this element as a {@link PrimitiveValue}.  If
    * this element is not a primitive, then an exception is thrown.
    *
    * @return get this element as a {@link PrimitiveValue}.
    * @throws IllegalStateException if this element is not a PrimitiveValue.
    */
   public PrimitiveValue getJsonPrimitive()
   {
      if (getIsJsonPrimitive())
      {
         return (PrimitiveValue) this;
      }
      throw new IllegalStateException(
         StringDecoderB.decode(
             "",
             (short) (SeedHolder.getSeed() ^ 0xffffcfb4),
             (short) (SeedHolder.getSeed() ^ 0xffffe737)) + this);
   }

   /**
    * Convenience method to get this element as a {@link EmptyRangeSet}.
    * If this element is not a EmptyRangeSet, then an exception is thrown.
    *
    * @return get this element as a {@link EmptyRangeSet}.
    */
   public EmptyRangeSet getJsonMediaQualifierBlob()
   {
      if (getIsJsonMediaQualifierBlob())
      {
         return (EmptyRangeSet) this;
      }
      throw new IllegalStateException(
         MessageDecoder.decode(
             "",
             (short) (XorShiftState.seedValue() ^ 0xffff88c0)) + this);
   }

   /**
    * Convenience method to get this element as a boolean value.
    *
    * @return get this element as a primitive boolean value.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public boolean getAsBoolean()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a Number.
    *
    * @return get this element as a Number.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public Number getAsNumber()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a String.
    *
    * @return get this element as a String
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public String getAsString()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a primitive double.
    *
    * @return get this element as a primitive double.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public double getAsDouble()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a primitive float.
    *
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public float getAsFloat()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a primitive long.
    *
    * @return get this element as a primitive long.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public long getAsLong()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a primitive integer.
    *
    * @return get this element as a primitive integer.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public int getAsInt()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a primitive byte.
    *
    * @return get this element as a primitive byte.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public byte getAsByte()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a char.
    *
    * @return get this element as a char.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   @Deprecated
   public char getAsCharacter()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a {@link BigDecimal}.
    *
    * @return get this element as a {@link BigDecimal}.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public BigDecimal getAsBigDecimal()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a {@link BigInteger}.
    *
    * @return get this element as a {@link BigInteger}.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public BigInteger getAsBigInteger()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Convenience method to get this element as a primitive short.
    *
    * @return get this element as a primitive short.
    * @throws UnsupportedOperationException if not supported by this class.
    */
   public short getAsShort()
   {
      throw new UnsupportedOperationException(getClass().getSimpleName());
   }

   /**
    * Returns a string representation of this element.
    */
   @Override
   public String toString()
   {
      try
      {
         StringWriter stringWriter = new StringWriter();
         JsonWriter2 jsonWriter = new JsonWriter2(stringWriter);
         jsonWriter.setLenient(true);
         ValueReader2.writeTo(this, jsonWriter);
         return stringWriter.toString();
      }
      catch (IOException e)
      {
         throw new AssertionError(e);
      }
   }

   public abstract JsonElement deepCopy();
}
