/*
 * A node naming a type: a qualified name, or a simple one in java.lang.
 */
package bsh;

class BSHType extends SimpleNode {
    public String name;

    BSHType(int id) { super(id); }

    Class getType( CallStack callstack, Interpreter interpreter ) throws EvalError {
        try {
            return Class.forName(name.indexOf('.') < 0 ? "java.lang." + name : name);
        } catch (ClassNotFoundException e) {
            throw new EvalError("Class not found: " + name, this, callstack);
        }
    }
}
