/*
 * Matches elements of a streamed document against a compiled path made of an optional selector and
 * a list of child positions. connect resets state, parses the expression into a StringTableStream
 * and reads it back, keeping the selector in a SelectorMatchState delegate and the positions in
 * expected. Each start call asks the delegate when a selector exists and, when positions exist,
 * calls step. step tracks the position of the current element at every depth in stack and compares
 * it with expected through checkStack. Parse and record errors go through fail, which always
 * throws.
 */
package app.util;

public class PatternMatcher2 implements SessionController {

  /**
   * name holds the session id and suffix the token; connect clears both through reset, so they
   * must be set after connect.
   */
  public String name;

  public String pattern;
  public String suffix;

  public boolean started = false;
  public boolean matched = false;
  public boolean done = false;
  /**
   * Set once the selector matches; from then on checkStack compares expected one level deeper,
   * skipping the selector's own level.
   */
  public boolean hasFallback = false;

  public SelectorMatchState delegate;
  /**
   * Required child positions, one per level and counted from 1, taken from records with id 1.
   */
  public int[] expected;
  /**
   * Position of the open element at each depth, indexed by depth.
   */
  public int[] stack;
  /**
   * Depth of the last recorded match; 0 means no match level is recorded.
   */
  public int maxDepth = 0;
  /**
   * Position the next element at the current depth will take; it restarts at 1 after a push.
   */
  public int nextIndex = 1;
  public int depth = 0;
  public boolean result = false;

  public Resolver2 loader;
  public XmlErrorReporter resourceLoader;
  public ErrorHandler2 listener;

  public PatternMatcher2() {
  }
  
  public PatternMatcher2(Resolver2 mgr) {
    loader = mgr;
  }
  
  public PatternMatcher2(Resolver2 mgr, XmlErrorReporter reporter) {
    loader = mgr;
    resourceLoader = reporter;
  }
  
  @Override
  public void setSessionId(String id) {
    this.name = id;
  }
  
  @Override
  public String getSessionId() {
    return this.name;
  }
  
  @Override
  public void setToken(String tk) {
    this.suffix = tk;
  }
  
  @Override
  public String getToken() {
    return this.suffix;
  }
  
  @Override
  public boolean isReady() {
    // With a matched selector and no positions, readiness is left to the selector's state.
    if (hasFallback && delegate != null && expected.length <= 0) {
      return delegate.isReady();
    }
    if (done) {
      return !done;
    }
    // Otherwise the matcher is ready only after a match whose level is still open, for example
    // result true with depth 2 and maxDepth 2.
    return result && depth >= maxDepth;
  }

  @Override
  public void connect(String expr) throws WrappedException5 {
    // reset also clears name and suffix and makes sure the reporter that fail relies on exists.
    this.reset();
    StringTableStream sink = new StringTableStream(this, loader, null);
    PatternHandler handler = new PatternHandler(this, loader);
    boolean ok = PatternHandler.parse(handler, loader, sink, expr, 0, expr.length());
    short s1 = (short) (KeyProviderE.getKey() ^ 0x2b38);
    short s2 = (short) (KeyProviderE.getKey() ^ 0x5931);
    int[] codes = new int["".length()];
    CharStream chars = new CharStream("");
    int n = 0;
    while (chars.hasNext()) {
      int cp = chars.next();
      CharCodec codec = CharCodec.of(cp);
      codes[n] = codec.encode(codec.decode(cp) - (s1 + n) - s2);
      n++;
    }
    String format = new String(codes, 0, n);
    // fail throws, so a failed parse ends connect here.
    if (!ok) {
      this.fail(format, expr);
    }
    // Scratch buffer for positions, sized from the stream position; only the first elemNum entries
    // are kept.
    final int[] tmp = new int[StringTableStream.position(sink) / 2 + 1];
    int elemNum = 0;
    
    while (StringTableStream.hasMore(sink)) {
      // Each record is an id followed by one int: for id 0 an index into the string table, for id
      // 1 a position.
      int id = StringTableStream.readInt(sink);
      switch (id) {
      case 0:
        this.pattern = StringTableStream.stringAt(sink, StringTableStream.readInt(sink));
        // A selector record replaces any earlier delegate and gives it the selector text as its
        // session id.
        this.delegate = new SelectorMatchState(this.loader);
        this.delegate.setSessionId(pattern);
        break;
      case 1:
        tmp[elemNum] = StringTableStream.readInt(sink); 
        elemNum++;
        break;
      default:
        // An unknown record id aborts connect through the exception that fail throws.
        this.fail(format, expr);
        break;
      }
    }
    
    this.expected = new int[elemNum]; 
    this.stack = new int[elemNum];
    System.arraycopy(tmp, 0, this.expected, 0, elemNum);
  }
  
  @Override
  public boolean isConnected() throws WrappedException5 {
    return result;
  }

  @Override
  public boolean start(Credentials2 tag, SaxAttributes attrs, AttributePayload attrHolder, int type) throws WrappedException5 {
    // Without a selector every element counts as started; with one, started follows the delegate's
    // answer for this element.
    boolean match = false;
    if (pattern != null) {
      match = delegate.start(tag, attrs, attrHolder, type);
      if (match) {
        started = true;
        hasFallback = true;
      } else {
        started = false;
      }
    } else {
      started = true;
    }
    
    // Positions decide the result when there are any; otherwise result is the selector match
    // alone, or false when there is no match.
    if (expected.length > 0) {
      result = this.step(tag, type);
    } else if (match && expected.length <= 0) {
      result = match;
    } else {
      result = false;
    }
    return result;
  }
  
  // type 0 pushes a level, 1 pops one, 2 advances the index on the current level
  public boolean step(Credentials2 tag, int type) throws WrappedException5 {
    if (depth >= stack.length) {
      int tmp[] = new int[stack.length];
      System.arraycopy(stack, 0, tmp, 0, stack.length);
      stack = new int[depth * 2];
      System.arraycopy(tmp, 0, stack, 0, tmp.length);
    }
    
    // Nothing is tracked until started is set; until then step returns matched unchanged.
    if (started) {
      if (type == 0) {
        // Example with expected {1} and no selector: at depth 0 with nextIndex 1, a push stores
        // stack[0] = 1 and depth becomes 1; checkStack finds 1 == 1, so matched is set and
        // maxDepth becomes 1.
        stack[depth] = nextIndex;
        depth++;
        nextIndex = 1;
        // The check is made only at or above the recorded match level, or when no level is
        // recorded.
        if (depth <= maxDepth || maxDepth == 0) {
          if (this.checkStack()) {
            matched = true;
            maxDepth = depth;
          } else {
            matched = false;
            maxDepth = 0;
          }
        }
      } else if (type == 1) {
        // Closing the matched level keeps matched true; closing a shallower level while one is
        // recorded, or any level when none is, clears it.
        if (depth == maxDepth) {
          matched = true;
        } else if ((depth < maxDepth && maxDepth != 0) || (depth > maxDepth && maxDepth == 0)) {
          matched = false;
        }
        stack[depth] = 0;
        depth--;
        // After the pop, the next sibling takes the position after the element just closed.
        nextIndex = stack[depth] + 1;
      } else if (type == 2) {
        stack[depth] = nextIndex;
        nextIndex++;
        // A sibling that completes the match also sets done.
        if (this.checkStack()) {
          matched = true;
          done = true;
        } else {
          matched = false;
        }
      }
    }
    return matched;
  }
  
  
  /**
   * Creates the reporter and listener only when they are missing, then registers a
   * LocalizedMessageFormatter under a computed key on every call.
   */
  public void initResources() {
    if (this.resourceLoader == null) {
      this.resourceLoader = new XmlErrorReporter();
    }
    if (this.listener == null) {
      this.listener = new ErrorReporter();
    }
    this.resourceLoader.register(StringDecoder.decode("", (short) (SeedSource.getKey() ^ 0xffffb9b6),
        (short) (SeedSource.getKey() ^ 0xffffa744)), new LocalizedMessageFormatter());
  }
  
  /**
   * Compares expected with stack from level 0, or from level 1 once a selector has matched; it can
   * only succeed once depth + 1 is at least the number of positions.
   */
  public boolean checkStack() {
    if (!hasFallback) {
      if (expected.length <= depth + 1) {
        for (int i = 0; i < expected.length; i++) {
          if (expected[i] != stack[i]) {
            return false;
          }
        }
        return true;
      }
      return false;
    }
    
    // with a selector in front, the stack is compared one level further down
    if (expected.length <= depth + 1) {
      for (int i = 0; i < expected.length; i++) {
        // The length test keeps stack[i + 1] inside the array.
        if (stack.length < i + 2 || expected[i] != stack[i + 1]) {
          return false;
        }
      }
      return true;
    }
    return false;
  }
  
  public void reset() {
    this.name = null;
    this.suffix = null;
    this.pattern = null;
    this.started = false;
    this.matched = false;
    this.done = false;
    this.maxDepth = 0;
    this.nextIndex = 1;
    this.depth = 0;
    this.result = false;
    this.delegate = null;
    this.initResources();
  }

  /**
   * Formats format with values through the formatter found under a computed key in resourceLoader,
   * then throws the result as WrappedException5; it never returns normally.
   */
  public void fail(String format, Object ... values) throws WrappedException5 {
    XmlErrorReporter reporter = this.resourceLoader;
    short s1 = (short) (RandomBits.getSeed() ^ 0x146c);
    short s2 = (short) (RandomBits.getSeed() ^ 0x487b);
    int[] codes = new int["".length()];
    CharStream chars = new CharStream("");
    int n = 0;
    while (chars.hasNext()) {
      int cp = chars.next();
      CharCodec codec = CharCodec.of(cp);
      int decoded = codec.decode(cp);
      short[] keys = CipherTable.KEYS;
      codes[n] = codec.encode(decoded - (keys[n % keys.length] ^ n * s2 + s1));
      n++;
    }
    String msg = reporter.lookup(new String(codes, 0, n)).format(this.resourceLoader.getContext(), format, values);
    throw new WrappedException5(msg);
  }

}
