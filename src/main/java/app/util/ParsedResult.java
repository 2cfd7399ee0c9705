/*
 * Mutable holder implementing TypedMember. Each getter returns one field, often under an interface
 * name unrelated to that field's name. reset returns every field to its initial value so the
 * instance can be filled again.
 */
package app.util;

public class ParsedResult implements TypedMember
{

   public SessionData source       = null;
   public ConnectionSpec    sourceInfo   = null;
   public boolean          chaFlagged   = false;

   public String           value        = null;
   public Object           rValue       = null;
   /**
    * 45 is the initial type code, restored by reset and returned by getType.
    */
   public short            keyDim       = 45;
   public ShortSequence               secondaryType       = null;

   public MediaMetadata2         xConditions            = null;
   public short            startOffset  = 0;
   public short            endOffset    = 0;

   public String[]         saParams     = null;

   public String           tpLoggingInfo = null;

   /**
    * Returns tpLoggingInfo, not value; value is what getTitle returns.
    */
   @Override
   public String getRawValue()
   {
      return tpLoggingInfo;
   }

   @Override
   public ConnectionSpec getTypeDefinition()
   {
      return sourceInfo;
   }

   @Override
   public StringList getSegmentsIterator()
   {
      // A null parameter array yields null rather than an empty list. Otherwise the array and its
      // full length are wrapped in a StringList2.
      if (saParams == null)
      {
         return null;
      }
      return new StringList2(saParams, saParams.length);
   }

   @Override
   public ShortSequence getMeta()
   {
      return secondaryType;
   }

   /**
    * This must mirror the field initializers above. A field added without a line here keeps its
    * old contents after reset.
    */
   public void reset()
   {
      value = null;
      rValue = null;
      keyDim = 45;
      secondaryType = null;
      source = null;
      sourceInfo = null;
      chaFlagged = false;
      xConditions = null;
      startOffset = 0;
      endOffset = 0;
      saParams = null;
      tpLoggingInfo = null;
   }

   @Override
   public Object getValue()
   {
      return rValue;
   }

   @Override
   public String getTitle()
   {
      return value;
   }

   @Override
   public SessionData getKeyType()
   {
      return source;
   }

   @Override
   public boolean isFlagged()
   {
      return chaFlagged;
   }

   @Override
   public short getEndOffset()
   {
      return endOffset;
   }

   /**
    * Returns startOffset despite the method name.
    */
   @Override
   public short getValidity()
   {
      return startOffset;
   }

   @Override
   public MediaMetadata2 getMemberTypeDefinition()
   {
      return xConditions;
   }

   @Override
   public short getType()
   {
      return keyDim;
   }

   @Override
   public String getSourceName()
   {
      // Null when no source is set; otherwise delegates to the source's getName2.
      if (source == null)
      {
         return null;
      }
      return source.getName2();
   }
}
