/*
 * Collects serialization settings through chainable setters and turns them into a FloatSink in
 * create(). Exclusion settings live in excluder, which each call replaces with the object returned
 * by one of its with... or exclude... methods. Type adapters go into two ordered lists: factories
 * for exact types and hierarchyFactories for class hierarchies. create() builds the final factory
 * list by reversing each list, so later registrations come first, and then appends date adapters
 * chosen from the pattern or from the date and time styles. The second constructor copies every
 * setting from an existing FloatSink, so that configuration can be changed and rebuilt.
 */
package app.util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonConfigBuilder {
    /**
     * When non-blank, this takes precedence over dateStyle and timeStyle in addDateAdapters;
     * setDateStyle and setDateStyles reset it to null.
     */
    public String datePattern;
    public int dateStyle;
    public FieldNaming fieldNamingStrategy;
    public final List<TypeAdapterFactory> hierarchyFactories;
    public final List<TypeAdapterFactory> factories;
    public boolean complexMapKeys;
    public boolean htmlEscaping;
    public final Map<Type, InstanceCreator<?>> instanceCreators;
    public boolean innerClassSerialization;
    public SerializationOptions excluder;
    public boolean serializeNulls;
    public boolean prettyPrinting;
    public int timeStyle;
    public NumberStrategy objectConstructorFactory;
    public SerializationPolicy longSerializationPolicy;
    public SerializationPolicy doubleSerializationPolicy;
    public boolean serializeSpecialFloats;
    public boolean nonExecutableJson;

    public GsonConfigBuilder() {
        this.excluder = SerializationOptions.DEFAULT;
        this.longSerializationPolicy = SerializationPolicy.DEFAULT;
        this.fieldNamingStrategy = FieldNaming.DEFAULT;
        this.instanceCreators = new HashMap<>();
        this.factories = new ArrayList<>();
        this.hierarchyFactories = new ArrayList<>();
        this.complexMapKeys = false;
        // Both styles start at 2, and with either style at 2, addDateAdapters adds no date
        // factories.
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.serializeNulls = false;
        this.htmlEscaping = true;
        this.prettyPrinting = false;
        this.serializeSpecialFloats = false;
        this.nonExecutableJson = false;
        this.innerClassSerialization = false;
        this.doubleSerializationPolicy = SerializationPolicy.DEFAULT;
        // Only the no-argument constructor sets ToNumberPolicy.DOUBLE; the copying constructor
        // takes this value from the source instead.
        this.objectConstructorFactory = ToNumberPolicy.DOUBLE;
    }

    /**
     * Starts from the same defaults, then overwrites them from the source's fields. The instance
     * creators and both factory lists are added into this builder's own HashMap and ArrayLists, so
     * registrations made here do not change the source's collections.
     */
    public GsonConfigBuilder(FloatSink gson) {
        this.excluder = SerializationOptions.DEFAULT;
        this.longSerializationPolicy = SerializationPolicy.DEFAULT;
        this.fieldNamingStrategy = FieldNaming.DEFAULT;
        this.instanceCreators = new HashMap<>();
        this.factories = new ArrayList<>();
        this.hierarchyFactories = new ArrayList<>();
        this.complexMapKeys = false;
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.serializeNulls = false;
        this.htmlEscaping = true;
        this.prettyPrinting = false;
        this.serializeSpecialFloats = false;
        this.nonExecutableJson = false;
        this.innerClassSerialization = false;
        this.doubleSerializationPolicy = SerializationPolicy.DEFAULT;
        this.excluder = gson.excluder;
        this.fieldNamingStrategy = gson.fieldNamingStrategy;
        this.instanceCreators.putAll(gson.instanceCreators);
        this.complexMapKeys = gson.complexMapKeys;
        this.serializeNulls = gson.serializeNulls;
        this.nonExecutableJson = gson.nonExecutableJson;
        this.htmlEscaping = gson.htmlEscaping;
        this.serializeSpecialFloats = gson.serializeSpecialFloats;
        this.innerClassSerialization = gson.innerClassSerialization;
        this.longSerializationPolicy = gson.longSerializationPolicy;
        this.datePattern = gson.datePattern;
        this.dateStyle = gson.dateStyle;
        this.timeStyle = gson.timeStyle;
        this.factories.addAll(gson.factories);
        this.hierarchyFactories.addAll(gson.hierarchyFactories);
        this.prettyPrinting = gson.prettyPrinting;
        this.objectConstructorFactory = gson.objectConstructorFactory;
        this.doubleSerializationPolicy = gson.doubleSerializationPolicy;
    }

    public GsonConfigBuilder setVersion(double d) {
        // The excluder is replaced by the one withVersion returns, rather than modified in place;
        // the other excluder setters below follow the same pattern.
        this.excluder = this.excluder.withVersion(d);
        return this;
    }

    public GsonConfigBuilder excludeFieldsWithModifiers(int... iArr) {
        this.excluder = this.excluder.withExcludedModifiers(iArr);
        return this;
    }

    public GsonConfigBuilder enableNonExecutableJson() {
        this.nonExecutableJson = true;
        return this;
    }

    public GsonConfigBuilder excludeInnerClasses() {
        this.excluder = this.excluder.disableInnerClassSerialization();
        return this;
    }

    public GsonConfigBuilder enableComplexMapKeySerialization() {
        this.complexMapKeys = true;
        return this;
    }

    public GsonConfigBuilder serializeNulls() {
        this.serializeNulls = true;
        return this;
    }

    public GsonConfigBuilder excludeFieldsWithoutExposeAnnotation() {
        this.excluder = this.excluder.excludeFieldsWithoutExposeAnnotation();
        return this;
    }

    public GsonConfigBuilder setFieldNamingStrategy(FieldNaming naming) {
        this.fieldNamingStrategy = naming;
        return this;
    }

    /**
     * This and setNumberStrategy write the same field, so whichever is called last decides the
     * value passed to FloatSink.
     */
    public GsonConfigBuilder setObjectConstructorFactory(ToNumberPolicy factory) {
        this.objectConstructorFactory = factory;
        return this;
    }

    public GsonConfigBuilder setNumberStrategy(NumberStrategy strategy) {
        this.objectConstructorFactory = strategy;
        return this;
    }

    public GsonConfigBuilder setLongSerializationPolicy(SerializationPolicy policy) {
        this.longSerializationPolicy = policy;
        return this;
    }

    public GsonConfigBuilder setDoubleSerializationPolicy(SerializationPolicy policy) {
        this.doubleSerializationPolicy = policy;
        return this;
    }

    public GsonConfigBuilder addExclusionStrategies(ExclusionStrategy... exclusionStrategyArr) {
        for (ExclusionStrategy exclusionStrategy : exclusionStrategyArr) {
            // Each strategy is added for both directions. The two booleans choose the directions,
            // as the single-direction methods below show with true/false and false/true.
            this.excluder = this.excluder.withExclusionStrategy(exclusionStrategy, true, true);
        }
        return this;
    }

    public GsonConfigBuilder addSerializationExclusionStrategy(ExclusionStrategy exclusionStrategy) {
        this.excluder = this.excluder.withExclusionStrategy(exclusionStrategy, true, false);
        return this;
    }

    public GsonConfigBuilder addDeserializationExclusionStrategy(ExclusionStrategy exclusionStrategy) {
        this.excluder = this.excluder.withExclusionStrategy(exclusionStrategy, false, true);
        return this;
    }

    public GsonConfigBuilder serializeSpecialFloatingPointValues() {
        this.serializeSpecialFloats = true;
        return this;
    }

    public GsonConfigBuilder disableInnerClassSerialization() {
        // Only the flag passed to FloatSink is changed here; excludeInnerClasses changes the
        // excluder instead.
        this.innerClassSerialization = true;
        return this;
    }

    public GsonConfigBuilder disableHtmlEscaping() {
        this.htmlEscaping = false;
        return this;
    }

    public GsonConfigBuilder setDatePattern(String str) {
        this.datePattern = str;
        return this;
    }

    public GsonConfigBuilder setDateStyle(int i) {
        // Choosing a style clears any pattern, so addDateAdapters uses the styles instead.
        this.dateStyle = i;
        this.datePattern = null;
        return this;
    }

    public GsonConfigBuilder setDateStyles(int i, int i2) {
        this.dateStyle = i;
        this.timeStyle = i2;
        this.datePattern = null;
        return this;
    }

    public GsonConfigBuilder registerTypeAdapter(Type type, Object obj) {
        boolean isSerializer = obj instanceof Serializer;
        // obj must be at least one of Serializer, Deserializer, InstanceCreator or TypeAdapter. An
        // object implementing several is registered once per role, so a single call can add an
        // instance creator and up to two factories.
        Preconditions6.checkArgument(isSerializer || (obj instanceof Deserializer) || (obj instanceof InstanceCreator) || (obj instanceof TypeAdapter));
        if (obj instanceof InstanceCreator) {
            this.instanceCreators.put(type, (InstanceCreator) obj);
        }
        if (isSerializer || (obj instanceof Deserializer)) {
            TypeToken typeToken = TypeToken.fromType(type);
            this.factories.add(TreeTypeAdapter.newFactory(typeToken, obj));
        }
        if (obj instanceof TypeAdapter) {
            // A TypeAdapter is bound to the exact type token, while serializers and deserializers
            // go through TreeTypeAdapter.
            this.factories.add(new TypeAdapterBinding(TypeToken.fromType(type), (TypeAdapter) obj));
        }
        return this;
    }

    public GsonConfigBuilder addFactory(TypeAdapterFactory factory) {
        this.factories.add(factory);
        return this;
    }

    public GsonConfigBuilder registerTypeHierarchyAdapter(Class<?> cls, Object obj) {
        boolean valid = false;
        boolean isSerializer = obj instanceof Serializer;
        // InstanceCreator is not accepted here. Serializers and deserializers go to
        // hierarchyFactories, but a TypeAdapter goes to factories wrapped in
        // AssignableTypeAdapterFactory, so in create() it is ordered with the exact-type
        // factories.
        if (isSerializer || (obj instanceof Deserializer) || (obj instanceof TypeAdapter)) {
            valid = true;
        }
        Preconditions6.checkArgument(valid);
        if ((obj instanceof Deserializer) || isSerializer) {
            this.hierarchyFactories.add(TreeTypeAdapter.newFactoryForRawType(cls, obj));
        }
        if (obj instanceof TypeAdapter) {
            this.factories.add(new AssignableTypeAdapterFactory(cls, (TypeAdapter) obj));
        }
        return this;
    }

    public GsonConfigBuilder enablePrettyPrinting() {
        this.prettyPrinting = true;
        return this;
    }

    public FloatSink create() {
        // The three extra slots leave room for the most date adapters addDateAdapters can add.
        List<TypeAdapterFactory> arrayList = new ArrayList<>(this.factories.size() + this.hierarchyFactories.size() + 3);
        arrayList.addAll(this.factories);
        // Reversing puts the most recent registration first. Example: factories A, B and hierarchy
        // factories H1, H2 give the order B, A, H2, H1, followed by any date adapters.
        Collections.reverse(arrayList);
        ArrayList arrayList2 = new ArrayList(this.hierarchyFactories);
        Collections.reverse(arrayList2);
        arrayList.addAll(arrayList2);
        addDateAdapters(this.datePattern, this.dateStyle, this.timeStyle, arrayList);
        // The builder's own factory lists are passed along with the ordered, combined list.
        return new FloatSink(this.excluder, this.objectConstructorFactory, this.instanceCreators, this.complexMapKeys, this.serializeNulls, this.nonExecutableJson, this.htmlEscaping, this.serializeSpecialFloats, this.innerClassSerialization, this.prettyPrinting, this.fieldNamingStrategy, this.datePattern, this.dateStyle, this.timeStyle, this.factories, this.hierarchyFactories, arrayList, this.longSerializationPolicy, this.doubleSerializationPolicy);
    }

    /**
     * Adds a factory from DateTypeAdapter3.DEFAULT and, when TypeSupport.available is true, also
     * date and timestamp factories. A non-blank pattern is used as given; otherwise the two styles
     * are used.
     */
    private void addDateAdapters(String str, int i, int i2, List<TypeAdapterFactory> list) {
        boolean available = TypeSupport.available;
        TypeAdapterFactory dateFactory = null;
        TypeAdapterFactory defaultFactory;
        TypeAdapterFactory timestampFactory;
        // A pattern made only of whitespace counts as absent and falls through to the styles.
        if (str != null && !str.trim().isEmpty()) {
            defaultFactory = DateTypeAdapter3.DEFAULT.forPattern(str);
            if (available) {
                dateFactory = TypeSupport.dateAdapter.forPattern(str);
                timestampFactory = TypeSupport.timestampAdapter.forPattern(str);
            } else {
                timestampFactory = null;
            }
        } else {
            // Style 2 is the default and needs no extra adapters
            if (i == 2 || i2 == 2) {
                return;
            }
            defaultFactory = DateTypeAdapter3.DEFAULT.forStyles(i, i2);
            if (available) {
                dateFactory = TypeSupport.dateAdapter.forStyles(i, i2);
                timestampFactory = TypeSupport.timestampAdapter.forStyles(i, i2);
            } else {
                timestampFactory = null;
            }
        }
        list.add(defaultFactory);
        // dateFactory and timestampFactory stay null only when available is false, and in that
        // case they are not added.
        if (available) {
            list.add(dateFactory);
            list.add(timestampFactory);
        }
    }
}
