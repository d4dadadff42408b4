/*
 * A failure of evaluation, tied to a node and call stack.
 */
package bsh;

public class EvalError extends Exception {
    final SimpleNode node;
    final CallStack callstack;

    EvalError(String message, SimpleNode node, CallStack callstack) {
        super(message);
        this.node = node;
        this.callstack = callstack;
    }
}
