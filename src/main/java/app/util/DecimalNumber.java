package app.util;

import java.math.BigDecimal;
import java.math.BigInteger;

public class DecimalNumber implements ExactNumberConvertible {

  //The sigNum is -1 for negative values, 0 for zero and 1 for positive values.
  public int signum = 1;

  //The number of digits that the number has.
  public int precision = 0;

  public int integerLength = 0;
  public int fractionLength = 0;

  //The integer component of the number, stored as a String.
  public String integerPart = "";

  //The fractional component of the number. This is also stored as a String.
  public String fractionPart = "";

  public String cachedString;

  public boolean isInteger = false;

  public DecimalNumber(String number) throws NumberFormatException{
    parseDecimal(number);
  }

  //Parses the data as an integer if "asInteger" is true, otherwise as a decimal number.
  public DecimalNumber(String unprocessedIntegerData, boolean asInteger) throws NumberFormatException{
    if (asInteger){
      parseInteger(unprocessedIntegerData);
    }
    else{
      //This call is here in case this constructor is called with an asInteger value of "false".
      parseDecimal(unprocessedIntegerData);
    }
  }

  //Returns 1 if this object has an absolute value greater than num's.
  //Returns 0 if the absolute values are equal, or -1 if this value is less than num's.
  private int compareMagnitude(DecimalNumber num){
    if (integerLength != num.integerLength){
      return integerLength > num.integerLength ? 1 : -1;
    }

    int compare = integerPart.compareTo(num.integerPart);
    if (compare != 0){
      return compare > 0 ? 1 : -1;
    }

    compare = fractionPart.compareTo(num.fractionPart);

    return compare == 0 ? 0 : compare > 0 ? 1 : -1;
  }

  //Sets the string value of this number.
  private void computeString(){
    if (signum == 0){
      cachedString = isInteger ? ShortKeyDecoder.decode("&", (short)(KeyProviderE.getKey() ^ 0x5b8c))
          : StringDecoderC.decodeWithKey("",
                                         (short)(XorShiftState.seedValue() ^ 0xffffd525),
                                         (short)(XorShiftState.seedValue() ^ 0xffffd255));
    }
    else if (isInteger && signum > 0){
      cachedString = integerPart;
    }
    else{
      StringBuffer result = new StringBuffer(precision + 3);
      if (signum == -1){
        result.append('-');
      }

      if (integerLength != 0){
        result.append(integerPart);
      }
      else{
        result.append('0');
      }

      if (!isInteger){
        result.append('.');

        if (fractionLength != 0){
          result.append(fractionPart);
        }
        else{
          result.append('0');
        }
      }

      cachedString = result.toString();
    }
  }

  //Compares this value with that of object. If this value is less than obj's, then this function
  //returns -1. If both values are equal, then it returns 0. Otherwise it returns 1.
  public int compareValue(DecimalNumber obj){
    if (signum != obj.signum){
      return signum > obj.signum ? 1 : -1;
    }
    else if (signum == 0){
      return 0;
    }
    else{
      return signum * compareMagnitude(obj);
    }
  }

  public void parseInteger(String unprocessedData) throws NumberFormatException{
    int length = unprocessedData.length();
    if (length == 0){
      throw new NumberFormatException();
    }

    int startIndex = 0;
    if (unprocessedData.charAt(0) == '+'){
      ++startIndex;
    }
    else if (unprocessedData.charAt(0) == '-'){
      signum = -1;
      ++startIndex;
    }

    int firstDigit = startIndex;
    //Ignore meaningless zeroes.
    while (firstDigit < length && unprocessedData.charAt(firstDigit) == '0'){
      ++firstDigit;
    }

    int endIndex = firstDigit;
    while (endIndex < length && DigitTester.isDigit(unprocessedData.charAt(endIndex))){
      ++endIndex;
    }

    //Any non-digit character after the sign makes the number invalid.
    if (endIndex < length){
      throw new NumberFormatException();
    }

    //Reject input that has no digits.
    if (startIndex == endIndex){
      throw new NumberFormatException();
    }

    integerLength = endIndex - firstDigit;
    fractionLength = 0;
    precision = integerLength;

    if (integerLength > 0){
      integerPart = unprocessedData.substring(firstDigit, endIndex);
    }
    else{
      signum = 0;
    }

    isInteger = true;
  }

  /**
   * Returns a BigDecimal value corresponding to the value of this object.
   */
  @Override
  public BigDecimal toBigDecimal(){
    return signum == 0 ? new BigDecimal(BigInteger.ZERO) : new BigDecimal(toString());
  }

  /**
   * Returns an int value corresponding to the value of this object. If the value of this object
   * is non-integral (a.k.a. it has a non-zero fraction component), then a NumberFormatException
   * is thrown.
   */
  @Override
  public int toInt() throws NumberFormatException{
    if (fractionLength != 0){
      throw new NumberFormatException();
    }

    if (signum == 0){
      return 0;
    }

    String wrapper;
    if (signum == 1){
      wrapper = integerPart;
    }
    else{
      StringBuffer buffer = new StringBuffer();
      short key = (short)(HashSeed.value() ^ 0xffffb542);
      short step = (short)(HashSeed.value() ^ 0xffffc8a1);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()){
        int codePoint = cursor.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        int value = codec.toValue(codePoint);
        short[] keys = KeyTable.keys;
        codePoints[count] = codec.fromValue(value - (keys[count % keys.length] ^ count * step + key));
        count++;
      }
      wrapper = buffer.append(new String(codePoints, 0, count)).append(integerPart).toString();
    }
    return Integer.parseInt(wrapper);
  }

  /**
   * Returns a BigInteger object corresponding to the value of this object. If the value of
   * this object is non-integral (a.k.a. it has a non-zero fraction component), then a
   * NumberFormatException is thrown.
   */
  @Override
  public BigInteger toBigInteger() throws NumberFormatException{
    if (fractionLength != 0){
      throw new NumberFormatException();
    }

    if (signum == 0){
      return BigInteger.ZERO;
    }

    String wrapper;
    if (signum == 1){
      wrapper = integerPart;
    }
    else{
      StringBuffer buffer = new StringBuffer();
      short key = (short)(XorShiftState.seedValue() ^ 0xffff80b0);
      short offset = (short)(XorShiftState.seedValue() ^ 0xffffedc0);
      int[] codePoints = new int["$".length()];
      CharCursor cursor = new CharCursor("$");
      int count = 0;
      while (cursor.hasNext()){
        int codePoint = cursor.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codePoints[count] = codec.fromValue(key + count + codec.toValue(codePoint) - offset);
        count++;
      }
      wrapper = buffer.append(new String(codePoints, 0, count)).append(integerPart).toString();
    }
    return new BigInteger(wrapper);
  }

  public void parseDecimal(String data) throws NumberFormatException{
    int length = data.length();
    int startIndex = 0;
    if (length == 0){
      throw new NumberFormatException();
    }
    else if (data.charAt(0) == '+'){
      ++startIndex;
    }
    else if (data.charAt(0) == '-'){
      signum = -1;
      ++startIndex;
    }

    int beginInt = startIndex;
    //Ignore meaningless zeroes.
    while (beginInt < length && data.charAt(beginInt) == '0'){
      ++beginInt;
    }

    int endInt = beginInt;
    while (endInt < length && DigitTester.isDigit(data.charAt(endInt))){
      ++endInt;
    }

    int beginFraction, endFraction;
    if (endInt < length){
      if (data.charAt(endInt) != '.'){
        throw new NumberFormatException();
      }
      //The first '.' occurs in the middle of the string. Everything after it (if anything)
      //should be part of a string that contains the fractional component of the Decimal
      //representation.
      beginFraction = endInt + 1;
      endFraction = length;
    }
    else{
      beginFraction = 0; //Indicates that there is no fraction component.
      endFraction = 0;
    }

    //Reject input with no digits before the point and nothing after it.
    if (startIndex == endInt && beginFraction == endFraction){
      throw new NumberFormatException();
    }

    //Remove trailing zeroes from the decimal number as they are meaningless.
    while (endFraction > beginFraction && data.charAt(endFraction - 1) == '0'){
      --endFraction;
    }

    //Go through all remaining characters in the fraction component to make sure they're
    //all digits.
    for (int i = beginFraction; i < endFraction; ++i){
      if (!DigitTester.isDigit(data.charAt(i))){
        throw new NumberFormatException();
      }
    }

    integerLength = endInt - beginInt;
    fractionLength = endFraction - beginFraction;
    precision = integerLength + fractionLength;

    if (integerLength > 0){
      integerPart = data.substring(beginInt, endInt);

      if (fractionLength <= 0){
        return;
      }
    }
    else if (fractionLength <= 0){
      signum = 0;
      //This (along with the code above) makes sure this number is zero.
      return;
    }

    fractionPart = data.substring(beginFraction, endFraction);
  }

  /**
   * Returns a short value corresponding to the value of this object. If the value of this object
   * is non-integral (a.k.a. it has a non-zero fraction component), then a NumberFormatException
   * is thrown.
   */
  @Override
  public short toShort() throws NumberFormatException{
    if (fractionLength != 0){
      throw new NumberFormatException();
    }

    if (signum == 0){
      return 0;
    }

    String wrapper = (signum == 1) ? integerPart :
        PairKeyDecoder.decode("",
                              (short)(MersenneTwister.getSeedInt() ^ 0xffffb6ad),
                              (short)(MersenneTwister.getSeedInt() ^ 0xffffb0b0)) + integerPart;
    return Short.parseShort(wrapper);
  }

  /**
   * Returns a byte value corresponding to the value of this object. If the value of this object
   * is non-integral (a.k.a. it has a non-zero fraction component), then a NumberFormatException
   * is thrown.
   */
  @Override
  public byte toByte() throws NumberFormatException{
    if (fractionLength != 0){
      throw new NumberFormatException();
    }

    if (signum == 0){
      return 0;
    }

    String wrapper = (signum == 1) ? integerPart :
        ApkPathResolver.decodeShifted("",
                                      (short)(SeedProvider.seedValue() ^ 0xfffff4ab),
                                      (short)(SeedProvider.seedValue() ^ 0xffffe7d1)) + integerPart;
    return Byte.parseByte(wrapper);
  }

  @Override
  public boolean equals(Object obj){
    if (obj == this){
      return true;
    }

    if (!(obj instanceof DecimalNumber)){
      return false;
    }

    DecimalNumber num = (DecimalNumber)obj;
    if (signum != num.signum){
      return false;
    }
    else if (signum == 0){
      return true;
    }
    else if (integerLength != num.integerLength || fractionLength != num.fractionLength){
      return false;
    }

    if (!integerPart.equals(num.integerPart)){
      return false;
    }

    if (!fractionPart.equals(num.fractionPart)){
      return false;
    }

    return true;
  }

  @Override
  public int hashCode(){
    return signum == 0 ? 0 : (signum * 31 + integerPart.hashCode()) * 31 + fractionPart.hashCode();
  }

  /**
   * Returns a long value corresponding to the value of this object. If the value of this object
   * is non-integral (a.k.a. it has a non-zero fractional component), then a NumberFormatException
   * is thrown.
   */
  @Override
  public long toLong() throws NumberFormatException{
    if (fractionLength != 0){
      throw new NumberFormatException();
    }

    if (signum == 0){
      return 0;
    }

    String wrapper;
    if (signum == 1){
      wrapper = integerPart;
    }
    else{
      StringBuffer buffer = new StringBuffer();
      short key = (short)(HashSeed.value() ^ 0xffffa1a4);
      int[] codePoints = new int["\r".length()];
      CharCursor cursor = new CharCursor("\r");
      int count = 0;
      while (cursor.hasNext()){
        int codePoint = cursor.next();
        CharCodec codec = CharCodec.forCodePoint(codePoint);
        codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key ^ count));
        count++;
      }
      wrapper = buffer.append(new String(codePoints, 0, count)).append(integerPart).toString();
    }
    return Long.parseLong(wrapper);
  }

  @Override
  public synchronized String toString(){
    if (cachedString == null){
      computeString();
    }
    return cachedString;
  }
}
