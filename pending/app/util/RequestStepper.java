/*
 * Drives the scanner through its declaration states, held in request.state: 17 runs the internal
 * declaration scan, 18 resolves an external source and 19 scans it. Every path that finishes sets
 * state 5 and hands control to the request's prolog stepper. All state, scanners, flags and
 * identifiers live in the shared request, which this stepper reads and changes. The input
 * manager's handler is cleared while stepping and put back to the request on every exit. Errors
 * are reported through the request and end stepping with false.
 */
package app.util;

import java.io.CharConversionException;
import java.io.EOFException;
import java.io.IOException;

/**
 * Steps the scanner through its internal and external declaration states.
 */
public final class RequestStepper implements StreamStepper {
    /**
     * Shared context that owns the current state, both scanners, the identifiers and the flags
     * this stepper reads and updates.
     */
    public final RequestContext2 request;

    public RequestStepper(RequestContext2 request) {
        this.request = request;
    }

    /**
     * Runs the declaration states until they are done or a fatal error is reported.
     *
     * @param retry whether to keep stepping when the last step did not load an external source.
     * @return false if a fatal error was reported, true otherwise.
     */
    @Override
    public boolean advance(boolean retry) throws IOException, WrappedException5 {
        // The handler stays cleared for the whole call; the finally block sets it back however the
        // method ends.
        request.inputManager.setHandler(null);
        try {
            // Each pass runs the current state once. The loop ends only through a return or a
            // thrown exception.
            while (true) {
                boolean advanced = false;
                try {
                    switch (request.state) {
                        case 17:
                            // A true result means more remains, so control reaches the break below
                            // and the loop runs again only when retry is set.
                            if (!request.declarationScanner.scanInternal(true, request.standalone,
                                    request.hasExternalSubset && request.loadExternal)) {
                                // ']'
                                if (!request.entityScanner.skipChar(93)) {
                                    // A missing ']' is reported as a fatal error with no
                                    // arguments.
                                    short key = (short) (KeySeed.get() ^ 0x739a);
                                    int[] codePoints = new int["".length()];
                                    CodePointIterator iterator = new CodePointIterator("");
                                    int index = 0;
                                    while (iterator.hasNext()) {
                                        int codePoint = iterator.next();
                                        CharTable table = CharTable.forCodePoint(codePoint);
                                        codePoints[index] = table.fromOffset(table.toOffset(codePoint) - (key + key + index));
                                        index++;
                                    }
                                    request.reportFatalError(new String(codePoints, 0, index), null);
                                }
                                request.entityScanner.skipSpaces();
                                // '>'
                                if (!request.entityScanner.skipChar(62)) {
                                    // A missing '>' is reported as fatal, with the root name as
                                    // the message argument.
                                    request.reportFatalError(JarVerifier.decodeShifted("", (short) (MaskSeed.get() ^ 0xffffec8f)),
                                            new Object[]{request.rootName});
                                }
                                // Markup depth drops by one only after both closing characters
                                // have been checked.
                                request.markupDepth--;
                                // Example: with a systemId, validating set and no cached DTD, the
                                // next state is 18. With a systemId but neither validating nor
                                // loadExternal, the else-if is skipped and control falls to state
                                // 5.
                                if (request.systemId != null) {
                                    if ((request.validating || request.loadExternal)
                                            && (request.validationManager == null || !request.validationManager.isCachedDtd())) {
                                        request.setState(18);
                                        break;
                                    }
                                } else if (RequestContext2.getExternalSource(request) != null
                                        && (request.validating || request.loadExternal)
                                        && (request.validationManager == null || !request.validationManager.isCachedDtd())) {
                                    request.declarationScanner.setInput(RequestContext2.getExternalSource(request));
                                    RequestContext2.setExternalSource(request, null);
                                    request.setState(19);
                                    break;
                                }
                                // Finishing hands control to the prolog stepper and restores the
                                // handler before returning true.
                                request.setState(5);
                                request.setStepper(request.prologStepper);
                                request.inputManager.setHandler(request);
                                return true;
                            }
                            break;

                        case 18: {
                            // The description gets the public and system ids, with the other two
                            // values null, and the root name before the input manager resolves it.
                            RequestContext2.getDescription(request).setValues(request.publicId, request.systemId, null, null);
                            RequestContext2.getDescription(request).setRootName(request.rootName);

                            final SourceInput input = request.inputManager.resolveInput(RequestContext2.getDescription(request));
                            request.declarationScanner.setInput(input);
                            request.setState(19);
                            // Setting advanced keeps the loop going even without retry, so state
                            // 19 starts on the newly set input in the same call.
                            advanced = true;
                            break;
                        }

                        case 19: {
                            // A false result means the external scan is done, which triggers the
                            // same hand-off to the prolog stepper as above.
                            if (!request.declarationScanner.scanExternal(true)) {
                                request.setState(5);
                                request.setStepper(request.prologStepper);
                                request.inputManager.setHandler(request);
                                return true;
                            }
                            break;
                        }

                        default:
                            // Any state other than 17, 18 or 19 is an internal error. Its message
                            // carries both the state number and its name.
                            throw new WrappedException5(JarVerifier.decodeWithTable("", (short) (SaltSeed.get() ^ 0xfffff157))
                                    + request.state
                                    + MessageDecoder.decode("", (short) (SaltSeed.get() ^ 0xffffa7a1))
                                    + request.getStateName(request.state) + ')');
                    }
                } catch (RetryException e) {
                    // A RetryException is passed to the error reporter with its own domain, key
                    // and arguments at severity 2, and stepping stops.
                    request.errorReporter
                            .reportError(e.getDomain(), e.getKey(), e.getArguments(), (short) 2);
                    return false;
                } catch (CharConversionException e) {
                    // A character conversion failure is reported as fatal and stops stepping.
                    request.reportFatalError(StringDecoderC.decodeDualShifted("", (short) (ShiftSeed.get() ^ 0xfffffec9),
                            (short) (ShiftSeed.get() ^ 0xfffffe41)), null);
                    return false;
                } catch (EOFException e) {
                    // Reaching end of input in the middle of the declarations is reported as
                    // fatal.
                    short key = (short) (ShiftSeed.get() ^ 0xffff8f67);
                    int[] codePoints = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharTable table = CharTable.forCodePoint(codePoint);
                        codePoints[index] = table.fromOffset(key + key + key + index + table.toOffset(codePoint));
                        index++;
                    }
                    request.reportFatalError(new String(codePoints, 0, index), null);
                    return false;
                }
                // Without retry, one step that did not switch input is enough and the call returns
                // true.
                if (!retry && !advanced) {
                    return true;
                }
            }
        } finally {
            // Runs on returns and on exceptions alike, so the handler is never left cleared.
            request.inputManager.setHandler(request);
        }
    }
}
