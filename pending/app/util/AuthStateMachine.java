/*
 * Drives a markup reader one state at a time, keyed by the integer mode held in the shared
 * RequestContext2, and changes state only through moveTo. Mode 12 skips whitespace and branches on
 * '<' to mode 1, which uses the next character to choose a processing instruction (3), a
 * declaration (2) or error handling. Modes 2, 3 and 8 return to 12, and mode 14 is the end state.
 * Failures from the reader are caught and turned into reports or the end state.
 */
package app.util;

import java.io.CharConversionException;
import java.io.EOFException;
import java.io.IOException;

public final class AuthStateMachine implements StreamStepper{
    /**
     * Holds the mode, reader, depth counter and error reporting shared with the rest of the
     * parser, and every transition here goes through it.
     */
    public final RequestContext2 state;
    public AuthStateMachine(RequestContext2 state_){
        this.state=state_;
    }
    @Override
    public  boolean step(boolean runToEnd) throws IOException, ParserException{
        try{
            while(true){
                // set when the next state has to be handled before returning
                boolean mustContinue=false;
                if(this.state.mode==7){
                    // A peek result of -1 means no input is left, so the machine enters end state
                    // 14 instead of reporting an error.
                    if(this.state.reader.peek()==-1){
                        this.state.moveTo(14);
                        return false;
                    }else{
                        short key1=(short)(RandomBits.getSeed()^0x111);
                        short key2=(short)(RandomBits.getSeed()^0x1fbf);
                        int[] chars=new int["".length()];
                        CodePointReader codePoints=new CodePointReader("");
                        int count=0;
                        while(codePoints.hasNext()){
                            int codePoint=codePoints.next();
                            CharTable table=CharTable.forCodePoint(codePoint);
                            chars[count]=table.codePointAt(table.indexOf(codePoint)-(key1+count)+key2);
                            count++;
                        }
                        this.state.reportError(new String(chars,0,count),null);
                        // The text is skipped before the move to 12, so the next pass resumes
                        // after it.
                        this.state.reader.skipText();
                        this.state.moveTo(12);
                    }
                }else if(this.state.mode==1){
                    // Counts markup openings entered here; the EOF handler uses a depth of zero to
                    // tell a normal end from one inside markup.
                    this.state.depth++;
                    // 63 is '?' and 33 is '!', so '<?' leads to mode 3 and '<!' leads to mode 2,
                    // and mustContinue makes either run in this same call.
                    if(this.state.reader.tryConsume(63)){
                        this.state.moveTo(3);
                        mustContinue=true;
                    }else if(this.state.reader.tryConsume(33)){
                        this.state.moveTo(2);
                        mustContinue=true;
                    }else{
                        // An optional '/' (47) is consumed first so that its presence can choose
                        // the branch below.
                        boolean slash=this.state.reader.tryConsume(47);
                        short key=(short)(ShiftSeed.getSeed()^0xfffff46d);
                        int[] chars=new int["".length()];
                        CodePointReader codePoints=new CodePointReader("");
                        int count=0;
                        while(codePoints.hasNext()){
                            int codePoint=codePoints.next();
                            CharTable table=CharTable.forCodePoint(codePoint);
                            int index=table.indexOf(codePoint);
                            short[] keys=KeyTable.keys;
                            chars[count]=table.codePointAt(index-(keys[count%keys.length]^key+count));
                            count++;
                        }
                        String message=new String(chars,0,count);
                        if(slash){
                            this.state.reportError(message,null);
                            mustContinue=true;
                        }else if(this.state.isNameStart(this.state.reader.peek())){
                            this.state.reportError(message,null);
                            this.state.skipMarkup();
                            this.state.moveTo(7);
                        }else if(this.state.isNamePart(this.state.reader.peek())){
                            this.state.reportError(message,null);
                            this.state.skipMarkup();
                            this.state.moveTo(7);
                        }else{
                            this.state.reportError(message,null);
                        }
                    }
                }else if(this.state.mode==2){
                    // A report is made when the expected string is not next, but the declaration
                    // is still read and the machine moves on to 12.
                    if (!this.state.reader.tryConsumeString(LegacyUtils.decodeStringShift("", (short)(SeededRandom.nextInt()^0xfffffe68)))){
                        this.state.reportError(SingleKeyDecoder.decode("", (short)(RandomBits.getSeed()^0x5e87)),null);
                    }
                    this.state.readDeclaration();
                    this.state.moveTo(12);
                }else if(this.state.mode==3){
                    this.state.readProcessingInstruction();
                    this.state.moveTo(12);
                }else if(this.state.mode==8){
                    short key1=(short)(SeededRandom.nextInt()^0xffffd5ca);
                    short key2=(short)(SeededRandom.nextInt()^0xffffaca6);
                    int[] chars=new int["".length()];
                    CodePointReader codePoints=new CodePointReader("");
                    int count=0;
                    while(codePoints.hasNext()){
                        int codePoint=codePoints.next();
                        CharTable table=CharTable.forCodePoint(codePoint);
                        chars[count]=table.codePointAt(table.indexOf(codePoint)-(count*key2^key1));
                        count++;
                    }
                    this.state.reportError(new String(chars,0,count),null);
                    this.state.moveTo(12);
                }else if(this.state.mode==12){
                    this.state.reader.skipWhitespace();
                    // 60 is '<'. Any other character sends the text to mode 7, and mustContinue
                    // lets the chosen state run within this same call.
                    if(this.state.reader.tryConsume(60)){
                        this.state.moveTo(1);
                    }else{
                        this.state.moveTo(7);
                    }
                    mustContinue=true;
                }else if(this.state.mode==14){
                    return false;
                }
                // Single-step calls stop here with true, so the caller can step again later.
                if(!runToEnd && !mustContinue){
                    return true;
                }
            }
        }catch(RetryException retryex){
            // The exception's text, line and column go to the error handler with a severity code
            // of 2, and stepping stops.
            this.state.errorHandler.report(retryex.getMessageText(),retryex.getLineNumber(), retryex.getColumnNumber(), (short)2);
            return false;
        }catch(CharConversionException charEx){
            short key=(short)(XorShiftState.seedValue()^0xffffa06a);
            int[] chars=new int["".length()];
            CodePointReader codePoints=new CodePointReader("");
            int count=0;
            while(codePoints.hasNext()){
                int codePoint=codePoints.next();
                CharTable table=CharTable.forCodePoint(codePoint);
                chars[count]=table.codePointAt(key+key+key+count+table.indexOf(codePoint));
                count++;
            }
            this.state.reportError(new String(chars,0,count),null);
            return false;
        }catch(EOFException eofEx){
            // Running out of input at depth 0 counts as a normal end. At any greater depth it is
            // reported as an error and the mode is left unchanged.
            if(this.state.depth==0){
                this.state.moveTo(14);
            }else{
               this.state.reportError(StringDecoderC.decode("", (short)(KeyProviderC.getKey()^0xffffa62c)),null);
            }
            return false;
        }
    }
}
