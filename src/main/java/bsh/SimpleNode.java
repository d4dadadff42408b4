/*
 * Base of every syntax tree node: its id and its children.
 */
package bsh;

import java.util.ArrayList;
import java.util.List;

class SimpleNode {
    final int id;
    final List<SimpleNode> children = new ArrayList<>();

    SimpleNode(int id) { this.id = id; }

    SimpleNode jjtGetChild(int i) { return children.get(i); }

    public Object eval( CallStack callstack, Interpreter interpreter ) throws EvalError {
        throw new EvalError(getClass().getName() + " has no value", this, callstack);
    }
}
