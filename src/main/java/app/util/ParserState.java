/*
 * Holds a set of public parser fields: option specs, strings, counters, vectors and node
 * references.
 */
package app.util;

import java.util.Vector;

public class ParserState {

    public Vector list1;
    public OptionSpec option1;
    public String text1;
    public String text2;
    public int count1;
    public int count2;
    public short shortValue;
    public OptionSpec option2;
    public OptionSpec option3;
    public OptionSpec option4;
    public String text3;
    public OptionSpec option5;
    public int count3;
    public OptionSpec option6;
    public NodeList2 nodeList;
    public IndexedSequence sequence;
    public OptionSpec option7;
    public String text4;
    public int count4;
    public String text5;
    public Vector list2;
    public OptionSpec option8;
    public int count5;
    public OptionSpec option9;
    public OptionSpec option10;
    // the facet values the built-in type registries set: white space, pattern, minimum length, bounds
    public short mode;
    public String title;
    public int level;
    public String value;
    public String scopeLevel;

    /**
     * Clears only the option specs, the node list and the sequence. The strings, counters,
     * vectors, mode and short value keep their old contents.
     */
    public void reset() {
        option1 = null;
        option2 = null;
        option3 = null;
        option4 = null;
        option5 = null;
        option6 = null;
        option7 = null;
        option8 = null;
        option9 = null;
        nodeList = null;
        sequence = null;
        option10 = null;
    }
}
