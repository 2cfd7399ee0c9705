/*
 * Identifies one decoded and transformed resource. equals and hashCode use every field except the
 * array pool, so the key can serve in memory maps. updateDiskCacheKey feeds the same fields into a
 * MessageDigest to make the disk-cache key, and takes a scratch array from the pool for the
 * dimensions.
 */
package app.util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A cache key based on the source key, signature, dimensions, transformation, resource class
 * and options.
 */
public final class ResourceKey implements Key {
  // Used in the computation of the resourceClassBytes byte array.
  public static final LruCache2<Class<?>, byte[]> RESOURCE_CLASS_BYTES_CACHE = new LruCache2<>(50L);
  /**
   * The pool is used only for the 8-byte dimension buffer and takes no part in equality.
   */
  public final ArrayPool arrayPool;
  public final Key sourceKey;
  public final Key signature;
  public final int width;
  public final int height;
  public final ResourceTransformer<?> transformation;
  public final Class<?> decodedResourceClass;
  public final Options options;

  public ResourceKey(
      ArrayPool arrayPool,
      Key sourceKey,
      Key signature,
      int width,
      int height,
      ResourceTransformer<?> appliedTransformation,
      Class<?> decodedResourceClass,
      Options options) {
    this.arrayPool = arrayPool;
    this.sourceKey = sourceKey;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.transformation = appliedTransformation;
    this.decodedResourceClass = decodedResourceClass;
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    // Any object that is not a ResourceKey, null included, is unequal. Only transformation is
    // compared in a null-tolerant way; the other object fields are dereferenced directly.
    if (o instanceof ResourceKey) {
      ResourceKey other = (ResourceKey) o;
      return height == other.height
          && width == other.width
          && Objects2.equal(transformation, other.transformation)
          && decodedResourceClass.equals(other.decodedResourceClass)
          && sourceKey.equals(other.sourceKey)
          && signature.equals(other.signature)
          && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier hash over the same fields that equals compares. A null transformation
    // is skipped rather than counted as zero.
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    if (transformation != null) {
      result = 31 * result + transformation.hashCode();
    }
    result = 31 * result + decodedResourceClass.hashCode();
    result = 31 * result + options.hashCode();
    return result;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Borrows an array of at least 8 bytes from the pool instead of allocating one on every call.
    byte[] dimensions =
        (byte[]) arrayPool.get(8, byte[].class);
    // ByteBuffer is big-endian, so width 100 and height 50 become the bytes 00 00 00 64 00 00 00
    // 32.
    ByteBuffer.wrap(dimensions).putInt(width).putInt(height).array();
    // The digest depends on order: signature, source key, dimensions, transformation (if any),
    // options, then the class name. Reordering these would change every disk key and orphan
    // existing cache entries.
    signature.updateDiskCacheKey(messageDigest);
    sourceKey.updateDiskCacheKey(messageDigest);
    messageDigest.update(dimensions);

    if (transformation != null) {
      transformation.updateDiskCacheKey(messageDigest);
    }
    options.updateDiskCacheKey(messageDigest);
    messageDigest.update(getResourceClassBytes());
    // The buffer goes back to the pool only after the digest has consumed it, so the pool cannot
    // hand it out while it is still in use.
    arrayPool.put(dimensions);
  }

  /**
   * Caches each class's encoded name in the shared LRU, so repeated keys for the same class skip
   * getName and encoding.
   */
  private byte[] getResourceClassBytes() {
    byte[] result = RESOURCE_CLASS_BYTES_CACHE.get(decodedResourceClass);
    if (result == null) {
      result = decodedResourceClass.getName().getBytes(CHARSET);
      RESOURCE_CLASS_BYTES_CACHE.put(decodedResourceClass, result);
    }
    return result;
  }

  @Override
  public String toString() {
    // Builds "label + value" pairs for source key, signature, width, height, class, transformation
    // and options. Each label comes from a loop that maps the code points of a literal through
    // CharCodec, with offsets derived from a seed value and the loop index.
    StringBuilder builder = new StringBuilder();

    short sourceSeed = (short) (BaseSeed.seed() ^ 0xffff82b2);
    int[] sourceCodes = new int["".length()];
    CodePointReader sourceReader = new CodePointReader("");
    int sourceIndex = 0;
    while (sourceReader.hasNext()) {
      int codePoint = sourceReader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      sourceCodes[sourceIndex] =
          mapper.fromValue(sourceSeed + sourceSeed + sourceSeed + sourceIndex + mapper.toValue(codePoint));
      sourceIndex++;
    }
    builder.append(new String(sourceCodes, 0, sourceIndex)).append(sourceKey);

    short signatureSeed = (short) (ShiftSeed.seed() ^ 0xffffeef2);
    short signatureStep = (short) (ShiftSeed.seed() ^ 0xffffdc26);
    int[] signatureCodes = new int["".length()];
    CodePointReader signatureReader = new CodePointReader("");
    int signatureIndex = 0;
    while (signatureReader.hasNext()) {
      int codePoint = signatureReader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      signatureCodes[signatureIndex] =
          mapper.fromValue(signatureSeed + signatureIndex + mapper.toValue(codePoint) + signatureStep);
      signatureIndex++;
    }
    builder.append(new String(signatureCodes, 0, signatureIndex)).append(signature);

    short widthSeed = (short) (OffsetSeed.seed() ^ 0x20a9);
    int[] widthCodes = new int["".length()];
    CodePointReader widthReader = new CodePointReader("");
    int widthIndex = 0;
    while (widthReader.hasNext()) {
      int codePoint = widthReader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      widthCodes[widthIndex] = mapper.fromValue(widthSeed + widthIndex + mapper.toValue(codePoint));
      widthIndex++;
    }
    builder.append(new String(widthCodes, 0, widthIndex)).append(width);

    short heightSeed = (short) (StepSeed.seed() ^ 0xffffc1ba);
    short heightStep = (short) (StepSeed.seed() ^ 0xffff9443);
    int[] heightCodes = new int["".length()];
    CodePointReader heightReader = new CodePointReader("");
    int heightIndex = 0;
    while (heightReader.hasNext()) {
      int codePoint = heightReader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      int value = mapper.toValue(codePoint);
      short[] table = KeyTable.values;
      heightCodes[heightIndex] =
          mapper.fromValue((table[heightIndex % table.length] ^ heightSeed + heightSeed + heightIndex * heightStep) + value);
      heightIndex++;
    }
    builder.append(new String(heightCodes, 0, heightIndex)).append(height);

    short classSeed = (short) (BaseSeed.seed() ^ 0xffffbf8a);
    int[] classCodes = new int["".length()];
    CodePointReader classReader = new CodePointReader("");
    int classIndex = 0;
    while (classReader.hasNext()) {
      int codePoint = classReader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      classCodes[classIndex] = mapper.fromValue((classSeed ^ classIndex) + mapper.toValue(codePoint));
      classIndex++;
    }
    builder.append(new String(classCodes, 0, classIndex)).append(decodedResourceClass);

    short transformationSeed = (short) (MaskSeed.seed() ^ 0x4e8d);
    int[] transformationCodes = new int["".length()];
    CodePointReader transformationReader = new CodePointReader("");
    int transformationIndex = 0;
    while (transformationReader.hasNext()) {
      int codePoint = transformationReader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      transformationCodes[transformationIndex] = mapper.fromValue(
          mapper.toValue(codePoint) - (transformationSeed + transformationSeed + transformationSeed + transformationIndex));
      transformationIndex++;
    }
    // A quote character follows the transformation's value.
    builder.append(new String(transformationCodes, 0, transformationIndex)).append(transformation).append('\'');

    short optionsSeed = (short) (BaseSeed.seed() ^ 0xffffad4e);
    int[] optionsCodes = new int["".length()];
    CodePointReader optionsReader = new CodePointReader("");
    int optionsIndex = 0;
    while (optionsReader.hasNext()) {
      int codePoint = optionsReader.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      optionsCodes[optionsIndex] = mapper.fromValue(mapper.toValue(codePoint) - (optionsSeed + optionsIndex));
      optionsIndex++;
    }
    // The options label and value come last, and the string closes with '}'.
    return builder.append(new String(optionsCodes, 0, optionsIndex)).append(options)
        .append('}').toString();
  }
}
