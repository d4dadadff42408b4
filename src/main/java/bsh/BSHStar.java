/*
 * Evaluates to one shared sentinel object, so callers can detect a star by identity.
 */
package bsh;

public class BSHStar extends SimpleNode {
    public static final Object STAR = new Object();

    BSHStar(int id) { super(id); }

    public Object eval( CallStack callstack, Interpreter it ) throws EvalError {
        return STAR;
    }
}
