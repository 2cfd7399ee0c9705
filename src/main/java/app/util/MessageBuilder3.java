/*
 * Protobuf-lite builder for Measurement that starts from the default instance. Each setter and
 * clearer calls copyOnWrite first, so a message already returned by build is not altered by later
 * edits. It then delegates to a static Measurement helper. Getters read the current instance
 * directly, and mutators return this for chaining.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder3 extends GeneratedMessageLite.Builder<Measurement, MessageBuilder3> implements MeasurementOrBuilder {

	public MessageBuilder3(BuilderToken token) {
		// The token is unused; construction matches the no-argument form.
		this();
	}

	public MessageBuilder3() {
		super(Measurement.getDefaultInstance());
	}

	@Override
	public int getPrecision() {
		return instance.getPrecision();
	}

	public MessageBuilder3 setVersion(int value) {
		copyOnWrite();
		Measurement.setVersionOn(instance, value);
		return this;
	}

	public MessageBuilder3 clearVersion() {
		copyOnWrite();
		Measurement.clearVersionOn(instance);
		return this;
	}

	@Override
	public double getLongitude() {
		return instance.getLongitude();
	}

	public MessageBuilder3 setScale(double value) {
		copyOnWrite();
		Measurement.setScaleOn(instance, value);
		return this;
	}

	public MessageBuilder3 clearScale() {
		copyOnWrite();
		Measurement.clearScaleOn(instance);
		return this;
	}

	@Override
	public double getLatitude() {
		return instance.getLatitude();
	}

	public MessageBuilder3 setOffset(double value) {
		copyOnWrite();
		Measurement.setOffsetOn(instance, value);
		return this;
	}

	public MessageBuilder3 clearOffset() {
		copyOnWrite();
		Measurement.clearOffsetOn(instance);
		return this;
	}
}
