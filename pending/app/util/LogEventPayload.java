package app.util;

import com.google.firebase.encoders.annotations.Encodable;

import java.util.List;

public final class LogEventPayload {
   public static final LogEventPayload DEFAULT_INSTANCE = new LogEventPayloadBuilder().build();
   public final String identifier;
   public final List<LogEvent> events;

   public LogEventPayload(String identifier, List<LogEvent> events) {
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
   public List<LogEvent> getEvents() {
      return this.events;
   }

   public static LogEventPayload getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
