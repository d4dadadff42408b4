/*
 * A failure outside any node, until toEvalError ties it to one.
 */
package bsh;

public class UtilEvalError extends Exception {
    public UtilEvalError(String message) { super(message); }

    EvalError toEvalError(SimpleNode node, CallStack callstack) {
        return new EvalError(getMessage(), node, callstack);
    }
}
