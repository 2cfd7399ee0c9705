/*
 * A policy that is always ready, never blocked and treats no priority as terminal. It allows a
 * transition to any next priority except HIGH and LOW, and ignores the previous-terminal flag and
 * the token.
 */
package app.util;

public class NonTerminalPolicy extends AbstractPolicy { 


	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean isBlocked() {
		return false;
	}


	@Override
	public boolean isTerminal(PriorityLevel priority) {
		return false;
	}

	@Override
	public boolean allowsTransition(boolean prevIsTerminal, PriorityLevel nextPriority, Token liveToken) {
		return (nextPriority != PriorityLevel.HIGH)&&(nextPriority != PriorityLevel.LOW);
	}

}
