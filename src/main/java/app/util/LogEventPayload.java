/*
 * An immutable pair of an identifier and a list of Message events, with a shared default built
 * from an empty LogEventPayloadBuilder. The Firebase encoders annotation makes getEvents serialize
 * under the field name logEventDropped.
 */
package app.util;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

public final class LogEventPayload {
   public static final LogEventPayload DEFAULT_INSTANCE = new LogEventPayloadBuilder().build();
   public final String identifier;
   public final List<Message> events;

   public LogEventPayload(String identifier, List<Message> events) {
      this.identifier = identifier;
      this.events = events;
   }

   public static LogEventPayloadBuilder newBuilder() {
      return new LogEventPayloadBuilder();
   }

   public String getIdentifier() {
      return this.identifier;
   }

   @Encodable.Field(
      name = "logEventDropped"
   )
   public List<Message> getEvents() {
      return this.events;
   }

   public static LogEventPayload getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
