package app.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** The message that {@link MessageBuilder3} builds. */
public final class Measurement extends GeneratedMessageLite<Measurement, MessageBuilder3> implements MeasurementOrBuilder {
    private static final Measurement DEFAULT_INSTANCE = new Measurement();
    private static volatile Parser<Measurement> PARSER;

    private int precision_ = 0;
    private double longitude_ = 0.0;
    private double latitude_ = 0.0;

    static {
        GeneratedMessageLite.registerDefaultInstance(Measurement.class, DEFAULT_INSTANCE);
    }

    private Measurement() {
    }

    @Override
    public int getPrecision() {
        return precision_;
    }

    @Override
    public double getLongitude() {
        return longitude_;
    }

    @Override
    public double getLatitude() {
        return latitude_;
    }

    static void setVersionOn(Measurement message, int value) {
        message.precision_ = value;
    }

    static void clearVersionOn(Measurement message) {
        message.precision_ = 0;
    }

    static void setScaleOn(Measurement message, double value) {
        message.longitude_ = value;
    }

    static void clearScaleOn(Measurement message) {
        message.longitude_ = 0.0;
    }

    static void setOffsetOn(Measurement message, double value) {
        message.latitude_ = value;
    }

    static void clearOffsetOn(Measurement message) {
        message.latitude_ = 0.0;
    }

    public static Measurement getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder3 newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageBuilder3 newBuilder(Measurement prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Measurement> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Measurement();
            case NEW_BUILDER:
                return new MessageBuilder3();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[] {"precision_", "longitude_", "latitude_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0000\u0003\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Measurement> parser = PARSER;
                if (parser == null) {
                    synchronized (Measurement.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<Measurement>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
