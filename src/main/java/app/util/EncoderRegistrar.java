/*
 * Configurator that registers object encoders with an EncoderConfig. Registrations come in pairs
 * that share one encoder instance, so both classes of a pair are serialized the same way. INSTANCE
 * is a ready-made shared configurator, so callers need not build their own.
 */
package app.util;

import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

public final class EncoderRegistrar implements Configurator {

  public static final int VERSION = 2;
  public static final Configurator INSTANCE = new EncoderRegistrar();

  @Override
  public void configure(EncoderConfig<?> configBuilder) {
    // A new type that must be serialized has to be registered here as well, or the config has no
    // encoder for it.
    configBuilder.registerEncoder(BatchLogRequest.class, BatchLogRequestEncoder.INSTANCE);
    configBuilder.registerEncoder(BatchLogRequestImpl.class, BatchLogRequestEncoder.INSTANCE);
    configBuilder.registerEncoder(LogEvent.class, SessionInfoEncoder.INSTANCE);
    configBuilder.registerEncoder(LogEventRecord.class, SessionInfoEncoder.INSTANCE);
    configBuilder.registerEncoder(ServerFactory.class, SessionEncoder.INSTANCE);
    configBuilder.registerEncoder(ServerFactoryImpl.class, SessionEncoder.INSTANCE);
    configBuilder.registerEncoder(LicenseRecordBase.class, SessionEncoder2.INSTANCE);
    configBuilder.registerEncoder(LicenseRecord.class, SessionEncoder2.INSTANCE);
    configBuilder.registerEncoder(DataValue.class, EventEncoder.INSTANCE);
    configBuilder.registerEncoder(Snapshot.class, EventEncoder.INSTANCE);
    configBuilder.registerEncoder(PipelineFactory.class, PipelineFactoryEncoder.INSTANCE);
    configBuilder.registerEncoder(Binding.class, PipelineFactoryEncoder.INSTANCE);
  }
}
